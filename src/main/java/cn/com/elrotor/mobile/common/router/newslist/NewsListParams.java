package cn.com.elrotor.mobile.common.router.newslist;

import java.io.Serializable;

/**
 * What a news-list page shows: its channel (title, class id), the kind of list and where it loads
 * from. Passed to the list fragments as JSON under "NewsListFragmentParams".
 */
public class NewsListParams implements Serializable {
    public String title;
    public String classId;
    public String listType;
    public String url;
    public String channelType;
    public String channelExtra;
    public String channelStyle;
    public boolean isMainTab;
    public String bannerId;
    public String bannerType;
    public String siteId;
    public String hot24Id;
    public String listUrl;
}
