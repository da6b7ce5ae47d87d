package com.evnedor.wxhn.newslist.basenewslist.views.rewen;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import java.util.ArrayList;
import java.util.List;

/**
 * The hot articles card: a list of titles, each leading to its article.
 */
public class ReWenViewModel extends BaseViewModel {
    public List<BaseViewModel> items = new ArrayList<>();
}
