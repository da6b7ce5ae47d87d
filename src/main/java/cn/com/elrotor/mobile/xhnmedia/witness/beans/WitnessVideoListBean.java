package cn.com.elrotor.mobile.xhnmedia.witness.beans;

import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.common.beans.Witness;

/**
 * A page of witness videos: a user's list (list, totals) or a class's list (witnesses, cursor).
 */
public class WitnessVideoListBean extends BaseBean {
    public Data data;

    public static class Data {
        public String lasttime;
        public List<Witness> list;
        public String total;
        public String user_video_count;
        public int more;
        public String cursor;
        public List<Witness> witnesses;
    }
}
