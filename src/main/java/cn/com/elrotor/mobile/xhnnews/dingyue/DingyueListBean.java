package cn.com.elrotor.mobile.xhnnews.dingyue;

import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;

/**
 * The server's column list: every column, with whether it is subscribed by default.
 */
public class DingyueListBean extends BaseBean {
    public Data data;

    public static class Data {
        public List<Dingyue_list> list;
    }
}
