package cn.com.elrotor.mobile.video.util.cache;

import android.content.Context;

/**
 * Preloads the videos next to the one playing, in the direction the user scrolls. The video cache
 * downloads are the device's; here the manager keeps where preloading stands and whether it runs.
 */
public class PreloadManager {
    private static PreloadManager instance;

    private int position;
    private boolean reverse;
    private boolean paused;

    private PreloadManager() {
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager();
        }
        return instance;
    }

    /** Preloading around position stops (while the pager moves). */
    public void pausePreload(int position, boolean isReverseScroll) {
        this.position = position;
        this.reverse = isReverseScroll;
        paused = true;
    }

    /** Preloading goes on from position, backwards if isReverseScroll. */
    public void resumePreload(int position, boolean isReverseScroll) {
        this.position = position;
        this.reverse = isReverseScroll;
        paused = false;
    }
}
