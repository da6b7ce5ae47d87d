package cn.com.elrotor.mobile.common.router;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.com.elrotor.mobile.base.customview.BaseRouter;

/**
 * Opens what a list item leads to.
 */
public class IntentUtil {
    /** The news detail screen, given the item's router as extra "router". */
    public static final String NEWS_DETAIL_PATH = "/xhnnews/detail";

    public static void launch(Context context, BaseRouter router) {
        if (router == null) {
            return;
        }
        ARouter.getInstance().build(NEWS_DETAIL_PATH).withSerializable("router", router).navigation(context);
    }
}
