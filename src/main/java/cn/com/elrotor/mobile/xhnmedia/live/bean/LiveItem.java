/*
 * One live broadcast. The live hub's grid shows its title, and its cover comes from pic.
 */
package cn.com.elrotor.mobile.xhnmedia.live.bean;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * One live broadcast.
 */
public class LiveItem extends BaseViewModel {
    public String id;
    public String title;
    public String pic;
    public String url;
    /** In seconds. */
    public long start_time;
}
