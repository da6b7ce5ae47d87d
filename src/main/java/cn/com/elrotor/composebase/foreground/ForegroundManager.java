/*
 * Counts the started activities of one application through the lifecycle callbacks that init
 * registers, and turns moves of that count to and from zero into background and foreground events
 * for the listeners. Callers share the instance from getInstance, and nothing is counted until
 * init has run. Only a rise to one after a drop to zero fires onBecameForeground, so the first
 * launch fires nothing.
 */
package cn.com.elrotor.composebase.foreground;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks whether any activity of the app is started, and tells its listeners when the app goes
 * to the background or comes back to the foreground.
 */
public class ForegroundManager implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ForegroundManager instance;

    /**
     * Copy-on-write, so a listener can add or remove listeners inside a callback without
     * disturbing the loop that is calling it.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int startedActivities = 0;
    private boolean wasInBackground = false;
    private boolean backToForeground = false;

    public static synchronized ForegroundManager getInstance() {
        if (instance == null) {
            instance = new ForegroundManager();
        }
        return instance;
    }

    /**
     * Starts tracking the activities of the application.
     */
    public void init(Application application) {
        // Unregistering first stops a second init on the same application from registering twice,
        // which would count each start and stop twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    public void addListener(Listener listener) {
        // A listener that is already present by equals is ignored, so each one is called once per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean isInBackground() {
        // Also true before the first activity starts, because the count begins at zero.
        return startedActivities == 0;
    }

    /**
     * True once the app has been in the background and came back to the foreground.
     */
    public boolean isBackToForeground() {
        return backToForeground;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // Trace: A starts (1), B starts (2), A stops (1), B stops (0, background), then A starts
        // (1). wasInBackground is set by then, so listeners hear onBecameForeground, and
        // backToForeground stays true from then on.
        if (startedActivities == 1 && wasInBackground) {
            backToForeground = true;
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero.
        if (startedActivities > 0) {
            startedActivities--;
        }
        if (startedActivities == 0) {
            wasInBackground = true;
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
