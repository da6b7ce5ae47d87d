package cn.com.elrotor.mobile.common.tuiguang;

import cn.com.elrotor.mobile.base.beans.BaseBean;

/**
 * The server's answer about a promotion code: who promotes it and the page it leads to.
 */
public class TuiGuangBean extends BaseBean {
    public DataBean data;

    public TuiGuangBean() {
    }

    public TuiGuangBean(String message) {
        super(message);
    }

    public static class DataBean {
        public String userName;
        /** Whether this user has already been promoted, so the code can't be taken again. */
        public boolean isHasPromoted;
        public String url;
        /** 1: open the page at once, without asking. */
        public int jumpNow;
    }
}
