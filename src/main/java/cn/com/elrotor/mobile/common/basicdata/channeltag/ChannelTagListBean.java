package cn.com.elrotor.mobile.common.basicdata.channeltag;

import java.io.Serializable;
import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;

/**
 * The server's sub-channels: each names the column (parentId) it belongs to.
 */
public class ChannelTagListBean extends BaseBean {
    public List<Clas> data;

    public static class Clas implements Serializable {
        public String parentId;
        public String classId;
        public String title;
        public String channelType;
        public String channelExtra;
        public String channelStyle;
    }
}
