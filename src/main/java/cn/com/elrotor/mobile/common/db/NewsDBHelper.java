/*
 * Opens the on-device news database through ORMLite and hands out DAOs for its tables. One helper
 * per process is created lazily from the application context. onCreate creates each table listed
 * in TABLES if it is missing. onUpgrade just reruns that step, so existing tables and rows stay
 * and only missing tables get added.
 */
package cn.com.elrotor.mobile.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.News_detail;

/**
 * The news database on the device (ORMLite on SQLite): one table per stored kind.
 */
public class NewsDBHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "news.db";
    private static final int DATABASE_VERSION = 1;
    private static final Class<?>[] TABLES = {News_detail.class, Dingyue_list.class};
    private static NewsDBHelper instance;

    private NewsDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized NewsDBHelper getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context rather than the caller's stops the long-lived helper
            // from holding on to an Activity.
            instance = new NewsDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The table's DAO; a row is looked up by its id field.
     */
    @SuppressWarnings("unchecked")
    public <T> RuntimeExceptionDao<T, Object> getRuntimeDao(Class<T> clazz) {
        // The cast through a wildcard changes only the static id type to Object; the DAO object is
        // the one ORMLite returns.
        return (RuntimeExceptionDao<T, Object>) (RuntimeExceptionDao<T, ?>) getRuntimeExceptionDao(clazz);
    }

    /** The stored column with this class id, or null. */
    public static Dingyue_list getDingyueList(String classId) {
        // Uses BaseApplication.INSTANCE as the context, so callers need no Context of their own.
        // queryForId returns null when no row has this classId.
        RuntimeExceptionDao<Dingyue_list, String> dao = getInstance(BaseApplication.INSTANCE).getRuntimeExceptionDao(Dingyue_list.class);
        return dao.queryForId(classId);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Tables are created in TABLES order. A SQLException is rethrown unchecked because
            // this override cannot declare it.
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Reruns onCreate, which only adds tables that are missing and never drops or alters
        // existing ones.
        onCreate(database, connectionSource);
    }
}
