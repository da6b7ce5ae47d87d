package cn.com.elrotor.mobile.common.beans;

import java.io.Serializable;

import cn.com.elrotor.mobile.base.beans.BaseBean;

/**
 * The cloud server's news lists; NewsItem is one entry as the server sends it.
 */
public class NewsListBean extends BaseBean {

    public static class NewsItem implements Serializable {
        public String ID;
        public String title;
        public String pic;
        /** The news page's address. */
        public String url;
        /** In seconds. */
        public long PublishTime;
        /** The kind of entry: News_list.TYPE_VIDEO for a video. */
        public int IsAtlas;
        public String video_url;
        public String absContent;
        public Media media;
    }

    /** The media account that published an entry. */
    public static class Media implements Serializable {
        public int account_id;
        public String name;
        public String avatar;
    }
}
