package com.evnedor.wxhn.newslist.basenewslist.views.xinhunanhao.recommend;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * One media account's chip: its id, name and avatar, whether the user follows it and its unread
 * count, all as the server sends them (text).
 */
public class XinHuNanHaoRecommendItemViewModel extends BaseViewModel {
    public String account_name;
    public String avatar;
    private String accountId;
    private String isFocus;
    private String unread;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }
}
