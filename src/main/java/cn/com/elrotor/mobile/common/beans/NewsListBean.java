package cn.com.elrotor.mobile.common.beans;

import java.io.Serializable;
import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.common.db.tables.NewsMenu;

/**
 * A news-list answer of the cloud server: one page of a channel's news, with its top and hot news
 * on the first page and the channel's menu.
 */
public class NewsListBean extends BaseBean {
    public Data data;

    public static class Data {
        /** The time of the page, sent back with later pages. */
        public String lasttime;
        public List<NewsItem> data;
        /** The list of topic and Xinhunan answers (in place of data). */
        public List<NewsItem> value;
        public List<NewsItem> top_data;
        public List<NewsItem> hot_data;
        public List<NewsMenu> menu;
    }

    /**
     * One news entry as the server sends it.
     */
    public static class NewsItem {
        public String ID;
        public String title;
        public String pic;
        public List<String> pics;
        /** What kind of entry it is (see NewsListConverterUtil). */
        public int Type;
        public int IsAtlas;
        public int IsBigPic;
        public long PublishTime;
        public String source;
        public String url;
        public String video;
        /** In seconds. */
        public int duration;
        public int comments;
        public String ClassID;
        public String bgColor;
        public String tagColor;
        public String address;
        public int cardType;
        public List<NewsItem> data;
        public Media media;
        /** The entry's description (a video's text). */
        public String absContent;
    }

    /**
     * The media account that published an entry.
     */
    public static class Media implements Serializable {
        public int account_id;
        public String name;
        public String avatar;
    }
}
