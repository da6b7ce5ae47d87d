package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.bean;

import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle.BenHot24ItemViewModel;

/**
 * A page of the 24h hot short videos.
 */
public class BenHot24Bean extends BaseBean {
    public List<BenHot24ItemViewModel> data;
}
