package cn.com.elrotor.mobile.common.db;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;

/**
 * The app's local news tables, kept as JSON in the preferences.
 */
public class NewsDBHelper {
    static final String DINGYUE_LIST_KEY = "dingyue_list";

    /** The subscription of the channel classId; null when it is not subscribed. */
    public static Dingyue_list getDingyueList(String classId) {
        List<Dingyue_list> rows = GsonUtils.fromLocalJson(SharedPreferencesTools.getNetworkApiDataString(DINGYUE_LIST_KEY),
                new TypeToken<List<Dingyue_list>>() {
                }.getType());
        if (rows != null) {
            for (Dingyue_list row : rows) {
                if (row != null && classId.equals(row.ClassID)) {
                    return row;
                }
            }
        }
        return null;
    }
}
