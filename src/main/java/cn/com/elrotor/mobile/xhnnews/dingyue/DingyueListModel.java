package cn.com.elrotor.mobile.xhnnews.dingyue;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The home tab's columns: the saved list (local database) at once, then the server's list merged
 * into it. A column the user already has keeps his subscription and order; a new column comes with
 * the server's subscription default; a column the server dropped is removed.
 */
public class DingyueListModel {

    private static RuntimeExceptionDao<Dingyue_list, String> dao(Context context) {
        return NewsDBHelper.getInstance(context).getRuntimeExceptionDao(Dingyue_list.class);
    }

    /**
     * Returns the saved columns now and asks the server for its list: the callback hears
     * onSuccess (saved list changed), onNoRefresh (nothing changed) or onFailure, then onFinish.
     */
    @SuppressLint("CheckResult")
    public ArrayList<Dingyue_list> getDingyueList(Context context, NoRefreshCallbackInterface<BaseBean> callback) {
        ArrayList<Dingyue_list> cache = getColumnDingyue(context);
        ApixhncloudApi.INSTANCE.getService(DingyueApiInterface.class)
                .getColumnList(BaseNetworkApi.Companion.getAppId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.stateCode != 1 || bean.data == null || bean.data.list == null) {
                        callback.onFailure(new BaseBean(bean.stateCode, bean.errorID, bean.message == null ? "" : bean.message));
                    } else if (merge(context, bean.data.list)) {
                        callback.onSuccess(bean);
                    } else {
                        callback.onNoRefresh();
                    }
                    callback.onFinish();
                }, error -> {
                    callback.onFailure(new BaseBean(0, 0, error.getMessage() == null ? error.toString() : error.getMessage()));
                    callback.onFinish();
                });
        return cache;
    }

    /** Stores the server's list; true when anything stored changed. */
    static boolean merge(Context context, List<Dingyue_list> serverList) {
        RuntimeExceptionDao<Dingyue_list, String> dao = dao(context);
        Map<String, Dingyue_list> saved = new HashMap<>();
        for (Dingyue_list column : dao.queryForAll()) {
            saved.put(column.getClassId(), column);
        }
        boolean changed = false;
        int nextSort = saved.size();
        for (int i = 0; i < serverList.size(); i++) {
            Dingyue_list column = serverList.get(i);
            Dingyue_list old = saved.remove(column.getClassId());
            if (old == null) {
                column.setSort(nextSort + i);
                dao.create(column);
                changed = true;
            } else if (!old.sameServerFields(column)) {
                column.setIsSubscribed(old.getIsSubscribed());
                column.setIsCity(old.getIsCity());
                column.setSort(old.getSort());
                dao.update(column);
                changed = true;
            }
        }
        for (Dingyue_list dropped : saved.values()) {
            dao.delete(dropped);
            changed = true;
        }
        return changed;
    }

    /** The columns shown as tabs: subscribed, not disabled, in the user's order. */
    public static ArrayList<Dingyue_list> getColumnDingyue(Context context) {
        ArrayList<Dingyue_list> list = new ArrayList<>();
        try {
            list.addAll(dao(context).queryBuilder().orderBy("sort", true)
                    .where().eq("isSubscribed", 1).and().ne("isDisabled", 1).query());
        } catch (java.sql.SQLException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    /** Every column the server offers (subscribed or not), in the user's order. */
    public static ArrayList<Dingyue_list> getAllDingyue(Context context) {
        ArrayList<Dingyue_list> list = new ArrayList<>();
        try {
            list.addAll(dao(context).queryBuilder().orderBy("sort", true).where().ne("isDisabled", 1).query());
        } catch (java.sql.SQLException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    /** The column named after the city, subscribed or not; null when the server has none. */
    public static Dingyue_list getCityColumn(Context context, String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return null;
        }
        List<Dingyue_list> found = dao(context).queryForEq("title", cityName);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Saves the tab list: the columns of {@code list} become subscribed in that order, every other
     * subscribed column is unsubscribed, and the columns of {@code updateFlagList} are stored with
     * their changed flags.
     */
    public static void saveDingyueList(Context context, List<Dingyue_list> list, ArrayList<Dingyue_list> updateFlagList) {
        RuntimeExceptionDao<Dingyue_list, String> dao = dao(context);
        Map<String, Dingyue_list> kept = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            Dingyue_list column = list.get(i);
            column.setIsSubscribed(1);
            column.setSort(i);
            kept.put(column.getClassId(), column);
        }
        for (Dingyue_list flagged : updateFlagList) {
            if (!kept.containsKey(flagged.getClassId())) {
                flagged.setIsSubscribed(0);
                dao.update(flagged);
            }
        }
        for (Dingyue_list column : dao.queryForAll()) {
            if (column.getIsSubscribed() == 1 && !kept.containsKey(column.getClassId())) {
                column.setIsSubscribed(0);
                dao.update(column);
            }
        }
        for (Dingyue_list column : kept.values()) {
            dao.createOrUpdate(column);
        }
    }
}
