package cn.com.elrotor.mobile.xhnmedia.live.bean;

import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;

/**
 * A page of the live hub: coming lives (pre), lives now (ing), past lives (off).
 */
public class VideoLiveHomeBean extends BaseBean {
    public Data data;

    public static class Data {
        public Block pre;
        public Block ing;
        public Block off;
    }

    public static class Block {
        public List<LiveItem> data;
        public int total;
    }
}
