package cn.com.elrotor.mobile.common.basicdata.channeltag;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The sub-channels of the news columns: the saved list at once, refreshed from the server when the
 * instance is made (and by refresh()).
 */
public class ChannelTagInstance {
    private static final String PREF_KEY = "channel_tag_list";
    private static ChannelTagInstance instance;
    private volatile List<ChannelTagListBean.Clas> classes = new ArrayList<>();

    public interface ChannelTagApiInterface {
        @GET("column/sub_channels")
        io.reactivex.Observable<ChannelTagListBean> getSubChannels(@Query("appid") String appId);
    }

    public static synchronized ChannelTagInstance getInstance() {
        if (instance == null) {
            instance = new ChannelTagInstance();
            instance.refresh();
        }
        return instance;
    }

    private ChannelTagInstance() {
        String saved = SharedPreferencesTools.getNetworkApiDataString(PREF_KEY);
        if (!TextUtils.isEmpty(saved)) {
            ChannelTagListBean bean = GsonUtils.fromLocalJson(saved, ChannelTagListBean.class);
            if (bean != null && bean.data != null) {
                classes = bean.data;
            }
        }
    }

    @SuppressLint("CheckResult")
    public void refresh() {
        ApixhncloudApi.INSTANCE.getService(ChannelTagApiInterface.class)
                .getSubChannels(BaseNetworkApi.Companion.getAppId())
                .subscribe(bean -> {
                    if (bean.stateCode == 1 && bean.data != null) {
                        classes = bean.data;
                        SharedPreferencesTools.setNetworkApiDataString(PREF_KEY, GsonUtils.toJson(bean));
                    }
                }, Throwable::printStackTrace);
    }

    /** The sub-channels of the column, in the server's order; empty when it has none. */
    public List<ChannelTagListBean.Clas> getClassesById(String classId) {
        List<ChannelTagListBean.Clas> found = new ArrayList<>();
        for (ChannelTagListBean.Clas clas : classes) {
            if (clas.parentId != null && clas.parentId.equals(classId)) {
                found.add(clas);
            }
        }
        return found;
    }
}
