package cn.com.elrotor.mobile.video;

/**
 * The app's one video player, shared by every screen that plays a video.
 */
public class VideoPlayer {
    private static VideoPlayer instance;

    private boolean fullScreen = false;

    public static synchronized VideoPlayer getInstance() {
        if (instance == null) {
            instance = new VideoPlayer();
        }
        return instance;
    }

    /**
     * True while a video plays full screen, where the back key leaves full screen only.
     */
    public boolean backKeyDisabled() {
        return fullScreen;
    }
}
