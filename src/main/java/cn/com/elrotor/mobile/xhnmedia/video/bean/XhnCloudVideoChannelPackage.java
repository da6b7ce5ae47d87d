package cn.com.elrotor.mobile.xhnmedia.video.bean;

import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.xhnmedia.video.table.VideoChannel;

/**
 * The video channel tabs with the answer's state.
 */
public class XhnCloudVideoChannelPackage extends BaseBean {
    public List<VideoChannel> list;

    public XhnCloudVideoChannelPackage(BaseBean bean) {
        super(bean);
    }
}
