package cn.com.elrotor.mobile.video;

/**
 * The app's one video player, shared by every screen that plays a video.
 */
public class VideoPlayer {
    private static VideoPlayer instance;

    private boolean fullScreen = false;

    /** What plays; null when nothing does. No video decoder is linked in, so nothing is shown. */
    private String playingUrl;
    private boolean paused;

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

    public void play(String url) {
        playingUrl = url;
        paused = false;
    }

    public String getPlayingUrl() {
        return playingUrl;
    }

    public boolean isPlaying() {
        return playingUrl != null && !paused;
    }

    public void pause() {
        paused = true;
    }

    public void stop() {
        playingUrl = null;
        paused = false;
    }

    /** Lets go of the player when the page that played ends: nothing plays any more. */
    public void release() {
        stop();
    }
}
