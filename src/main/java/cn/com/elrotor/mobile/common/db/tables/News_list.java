package cn.com.elrotor.mobile.common.db.tables;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.beans.NewsListBean;

/**
 * One row of a channel's news: a server news entry with the channel it was listed in. The
 * converters turn rows into list cards.
 */
public class News_list implements Serializable {
    public String newsID;
    public String title;
    public String pic;
    public List<String> pics;
    public int Type;
    public int IsAtlas;
    public int IsBigPic;
    public long PublishTime;
    public String source;
    public String url;
    public String video;
    public int duration;
    public int comments;
    public String classId;
    public String bgColor;
    public String tagColor;
    public String address;
    public int cardType;
    /** The label shown before the source (such as "置顶"). */
    public String tag;
    /** Set by the list models (1: a top or hot entry of a video build). */
    public int benType;
    /** The rows a card of several entries holds (a hot row, a list card). */
    public List<News_list> data;
    /** Rows read back from the reading history. */
    public boolean isHistory;
    public NewsListBean.Media media;
    public String absContent;

    public static List<News_list> parseNewsList(List<NewsListBean.NewsItem> items) {
        return parseNewsList(items, null, false);
    }

    /**
     * The rows of a server list; entries keep their own channel when they name one, else get
     * classId. A null list gives an empty one.
     */
    public static List<News_list> parseNewsList(List<NewsListBean.NewsItem> items, String classId, boolean isHistory) {
        List<News_list> rows = new ArrayList<>();
        if (items == null) {
            return rows;
        }
        for (NewsListBean.NewsItem item : items) {
            if (item == null) {
                continue;
            }
            News_list row = new News_list();
            row.newsID = item.ID;
            row.title = item.title;
            row.pic = item.pic;
            row.pics = item.pics;
            row.Type = item.Type;
            row.IsAtlas = item.IsAtlas;
            row.IsBigPic = item.IsBigPic;
            row.PublishTime = item.PublishTime;
            row.source = item.source;
            row.url = item.url;
            row.video = item.video;
            row.duration = item.duration;
            row.comments = item.comments;
            row.classId = item.ClassID != null ? item.ClassID : classId;
            row.bgColor = item.bgColor;
            row.tagColor = item.tagColor;
            row.address = item.address;
            row.cardType = item.cardType;
            row.isHistory = isHistory;
            row.media = item.media;
            row.absContent = item.absContent;
            if (item.data != null) {
                row.data = parseNewsList(item.data, classId, isHistory);
            }
            rows.add(row);
        }
        return rows;
    }
}
