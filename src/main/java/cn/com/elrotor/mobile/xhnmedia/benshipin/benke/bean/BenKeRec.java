package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean;

import java.util.List;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * The row of recommended accounts at the top of the short-video feed.
 */
public class BenKeRec extends BaseViewModel {
    public final List<BenKeRecItem> list;

    public BenKeRec(List<BenKeRecItem> list) {
        this.list = list;
    }
}
