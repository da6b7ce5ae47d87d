package com.evnedor.wxhn.newslist.basenewslist.views.multiplepictures;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import java.util.List;

/**
 * A news card with three pictures under its title.
 */
public class MultiplePicturesViewModel extends BaseViewModel {
    public String title;
    public List<String> pics;
    public CommonBottomViewModel bottomViewModel;
}
