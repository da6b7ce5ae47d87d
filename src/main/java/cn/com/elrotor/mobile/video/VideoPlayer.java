package cn.com.elrotor.mobile.video;

import android.view.ViewGroup;

/**
 * The app's one video player, shared by every screen that plays a video.
 */
public class VideoPlayer {
    private static VideoPlayer instance;

    private boolean fullScreen = false;

    /** What plays; null when nothing does. No video decoder is linked in, so nothing is shown. */
    private String playingUrl;
    private boolean paused;
    /** Where the video shows (the device's video surface goes there). */
    private ViewGroup container;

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

    /** Plays url in container, in place of whatever played before. */
    public void play(ViewGroup container, String url) {
        this.container = container;
        play(url);
    }

    public ViewGroup getContainer() {
        return container;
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

    /** Plays on what was paused. */
    public void resume() {
        paused = false;
    }

    /** Enters or leaves full screen. */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void stop() {
        playingUrl = null;
        paused = false;
    }

    /** Stops and frees the decoder; the next play starts it again. */
    public void release() {
        stop();
        container = null;
        fullScreen = false;
    }
}
