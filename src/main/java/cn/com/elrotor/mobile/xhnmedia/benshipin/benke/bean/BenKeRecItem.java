package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A media account of the short-video section: who it is, as a recommendation or a page's header.
 */
public class BenKeRecItem extends BaseViewModel {
    public int account_id;
    public String name;
    public String avatar;
    public String intro;
}
