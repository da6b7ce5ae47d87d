package cn.com.elrotor.mobile.common.appinfo;

import cn.com.elrotor.mobile.base.beans.BaseBean;

/**
 * The app's settings as the server keeps them for this app id.
 */
public class AppInfoBean extends BaseBean {
    public DataBean data;

    public AppInfoBean() {
    }

    public AppInfoBean(String message) {
        super(message);
    }

    public static class DataBean {
        /**
         * 1 when the app gives points (sign-in, points rules and balance); anything else turns
         * them off.
         */
        public int isPoints;
    }
}
