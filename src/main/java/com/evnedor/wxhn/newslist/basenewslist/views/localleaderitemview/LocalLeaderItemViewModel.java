package com.evnedor.wxhn.newslist.basenewslist.views.localleaderitemview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A local leader: portrait, name and post.
 */
public class LocalLeaderItemViewModel extends BaseViewModel {
    public String name;
    public String position;
    public String avatar;
}
