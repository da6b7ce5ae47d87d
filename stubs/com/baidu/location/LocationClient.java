package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu location SDK (not served here; the position is a device service). A
 * started client is told, on the main thread, the last fix it was given when it starts and every
 * fix given afterwards through {@link #deliver(double, double)}. The start command can give a
 * first fix with the system property app.location ("latitude,longitude").
 */
public class LocationClient {
    private static final List<LocationClient> STARTED = new CopyOnWriteArrayList<>();
    private static BDLocation lastFix = fromProperty(System.getProperty("app.location"));

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption locOption = new LocationClientOption();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption locOption) {
        this.locOption = locOption;
    }

    public void start() {
        if (!STARTED.contains(this)) {
            STARTED.add(this);
        }
        BDLocation fix = lastFix;
        if (fix != null) {
            post(fix);
        }
    }

    public void stop() {
        STARTED.remove(this);
    }

    /** Stand-in only: a new fix, told to every started client. */
    public static void deliver(double latitude, double longitude) {
        BDLocation fix = new BDLocation(latitude, longitude);
        lastFix = fix;
        for (LocationClient client : STARTED) {
            client.post(fix);
        }
    }

    private void post(BDLocation fix) {
        main.post(() -> {
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(fix);
            }
        });
    }

    private static BDLocation fromProperty(String value) {
        if (value == null || !value.contains(",")) {
            return null;
        }
        String[] parts = value.split(",");
        return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
    }
}
