package cn.com.elrotor.mobile.common.router.gaodemapservice;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/** A place near the user in a list: its name, keywords, distance, picture and address. */
public class PoiItemModel extends BaseViewModel {
    public String id;
    public String title;
    public String keys;
    public String distance;
    public String imageUrl;
    public String address;
}
