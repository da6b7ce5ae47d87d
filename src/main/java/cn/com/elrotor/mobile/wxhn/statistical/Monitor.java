package cn.com.elrotor.mobile.wxhn.statistical;

import android.util.Log;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's usage statistics: named events with their parameters. No statistics service is
 * linked in, so the events go to the log.
 */
public class Monitor {
    private static final Monitor INSTANCE = new Monitor();

    public static Monitor getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public static Map<String, String> buildParams(Pair<String, String>... params) {
        Map<String, String> map = new HashMap<>();
        for (Pair<String, String> param : params) {
            map.put(param.first, param.second);
        }
        return map;
    }

    public void onEvent(String event, Map<String, String> params) {
        Log.d("Monitor", event + " " + params);
    }

    public void onSimpleEvent(String event) {
        Log.d("Monitor", event);
    }
}
