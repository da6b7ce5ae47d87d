package cn.com.elrotor.mobile.common.beans;

import java.io.Serializable;

/**
 * What the video player plays: the video of a news item.
 */
public class VideoPackage implements Serializable {
    public Video video;

    public static class Video implements Serializable {
        public String url;
        public String cover;
        /** In seconds. */
        public Float duration;
    }
}
