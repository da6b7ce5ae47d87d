package cn.com.elrotor.mobile.common.beans;

import java.io.Serializable;

/**
 * One witness (user-shot) video.
 */
public class Witness implements Serializable {
    public String id;
    public String title;
    public String cover;
    public String video_url;
    public String address;
    public String user_name;
    public String avatar;
    public String status;
    public long create_time;
}
