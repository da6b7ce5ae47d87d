package cn.com.elrotor.mobile.common.db.tables;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.beans.NewsListBean;

/**
 * One entry of a news list as the app keeps it, made from the server's entries by parseNewsList.
 */
public class News_list implements Serializable {
    /** IsAtlas of a video entry. */
    public static final int TYPE_VIDEO = 3;

    public String ID;
    public String title;
    public String pic;
    public String url;
    public long PublishTime;
    public int IsAtlas;
    public String video_url;
    public String absContent;
    public NewsListBean.Media media;
    /** Where a short video is shown (0 the news list; set by the lists that load it). */
    public int benType;
    /** The entries grouped under this one. */
    public List<News_list> data;

    public static List<News_list> parseNewsList(List<NewsListBean.NewsItem> items) {
        List<News_list> list = new ArrayList<>();
        if (items == null) {
            return list;
        }
        for (NewsListBean.NewsItem item : items) {
            News_list news = new News_list();
            news.ID = item.ID;
            news.title = item.title;
            news.pic = item.pic;
            news.url = item.url;
            news.PublishTime = item.PublishTime;
            news.IsAtlas = item.IsAtlas;
            news.video_url = item.video_url;
            news.absContent = item.absContent;
            news.media = item.media;
            list.add(news);
        }
        return list;
    }
}
