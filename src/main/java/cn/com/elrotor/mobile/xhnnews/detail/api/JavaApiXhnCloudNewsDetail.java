/*
 * Builds the cloud platform's news detail query and hands the request's result to the caller's
 * observer.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage;
import io.reactivex.Observer;

/**
 * The news detail request of the cloud platform.
 */
public class JavaApiXhnCloudNewsDetail {
    public static void getNewsDetail(String id, String zt, Observer<NewsDetailPackage> observer, String from) {
        // A new map, so adding id, zt and from leaves the shared request map unchanged.
        Map<String, String> params = new HashMap<>(ApixhncloudApi.getRequestMap());
        params.put("id", id);
        // Empty or null zt and from are left out of the query.
        if (!TextUtils.isEmpty(zt)) {
            params.put("zt", zt);
        }
        if (!TextUtils.isEmpty(from)) {
            params.put("from", from);
        }
        ApixhncloudApi.INSTANCE.getService(XhnApiCloudNewsDetailApiInterface.class)
                .getNewsDetail(params)
                .subscribe(observer);
    }
}
