package com.evnedor.wxhn.newslist.basenewslist.views.video;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.com.elrotor.mobile.video.VideoPlayer;

/**
 * Plays a featured video, or opens a video collection.
 */
public class VideoColletionUtil {
    /** The video collection screen: extras "id", "title" and "url". */
    public static final String COLLECTION_PATH = "/video/collection";

    public static void playVideo(VideoViewModel videoViewModel) {
        if (videoViewModel.videoPackage != null && videoViewModel.videoPackage.video != null) {
            VideoPlayer.getInstance().play(videoViewModel.videoPackage.video.url);
        }
    }

    public static void openCollection(String id, String title, String url) {
        ARouter.getInstance().build(COLLECTION_PATH).withString("id", id).withString("title", title).withString("url", url).navigation();
    }
}
