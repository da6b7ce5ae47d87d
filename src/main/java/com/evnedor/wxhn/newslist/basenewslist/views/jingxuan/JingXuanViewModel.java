package com.evnedor.wxhn.newslist.basenewslist.views.jingxuan;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.NewsType;

/**
 * The featured ("jingxuan") articles, shown as pages or as a row.
 */
public class JingXuanViewModel extends BaseViewModel {
    public List<JingXuanItemViewModel> items = new ArrayList<>();

    /**
     * One featured article: its title and picture, where it leads (a video plays, a collection
     * opens, anything else goes through its router) and whether it was read.
     */
    public static class JingXuanItemViewModel extends BaseViewModel {
        private String title;
        private String pic;
        private String newsId;
        /** The article's list row as JSON, kept with the reading history. */
        private String newsListString;
        private boolean history;
        private int typeCode;
        private NewsType newsType = NewsType.NORMAL_NEWS;
        /** The card the article was made from (a VideoViewModel plays in place). */
        private BaseViewModel originalModel;
        public String collection_id;
        public String collection_title;
        public String collection_url;

        public JingXuanItemViewModel(String title, String pic, String newsId, String newsListString, boolean history,
                                     int typeCode, NewsType newsType, BaseViewModel originalModel) {
            this.title = title;
            this.pic = pic;
            this.newsId = newsId;
            this.newsListString = newsListString;
            this.history = history;
            this.typeCode = typeCode;
            this.newsType = newsType;
            this.originalModel = originalModel;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getNewsId() {
            return newsId;
        }

        public String getNewsListString() {
            return newsListString;
        }

        public boolean isHistory() {
            return history;
        }

        public int getTypeCode() {
            return typeCode;
        }

        public NewsType getNewsType() {
            return newsType;
        }

        public BaseViewModel getOriginalModel() {
            return originalModel;
        }
    }
}
