package cn.com.elrotor.mobile.video;

import android.view.ViewGroup;

/**
 * The app's one video player, shared by every screen that plays a video. The decoder and the
 * video surface are the device's; here the player keeps what it plays, where, and its state.
 */
public class VideoPlayer {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_RELEASED = 3;

    private static VideoPlayer instance;

    private boolean fullScreen = false;
    private int state = STATE_IDLE;
    private String url;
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

    /** Plays url in container, in place of whatever played before. */
    public void play(ViewGroup container, String url) {
        this.container = container;
        this.url = url;
        state = STATE_PLAYING;
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSED;
        }
    }

    /** Stops the video; the player stays ready for the next one. */
    public void stopPlay() {
        state = STATE_IDLE;
        url = null;
        container = null;
    }

    /** Stops and frees the decoder; the next play starts it again. */
    public void release() {
        state = STATE_RELEASED;
        url = null;
        container = null;
        fullScreen = false;
    }

    public int getState() {
        return state;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /** What plays or is paused, or null. */
    public String getUrl() {
        return url;
    }

    /** Where the video shows, or null. */
    public ViewGroup getContainer() {
        return container;
    }
}
