/*
 * Keeps one ORMLite helper over the SQLite file xhn_media.db for the media module, built lazily on
 * first getInstance. The VideoChannel table is created when the database is first made, and
 * callers reach tables through getDao.
 */
package cn.com.elrotor.mobile.xhnmedia.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.xhnmedia.video.table.VideoChannel
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

/**
 * The media module's local database (ORMLite on SQLite): the video channels.
 */
class MediaDBHelper private constructor(context: Context) {
    private val helper = object : OrmLiteSqliteOpenHelper(context, DB_NAME, null, DB_VERSION) {
        override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
            TableUtils.createTable(connectionSource, VideoChannel::class.java)
        }

        override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
            // On a version change, this drops the channel table (the true argument ignores errors,
            // such as a missing table) and recreates it, so the stored channels are lost.
            TableUtils.dropTable<VideoChannel, Any>(connectionSource, VideoChannel::class.java, true)
            onCreate(database, connectionSource)
        }
    }

    /** The DAO of a table of this database. */
    fun <T> getDao(clazz: Class<T>): Dao<T, *> = helper.getDao<Dao<T, *>, T>(clazz)

    companion object {
        private const val DB_NAME = "xhn_media.db"
        private const val DB_VERSION = 1

        @Volatile
        private var instance: MediaDBHelper? = null

        @JvmStatic
        fun getInstance(): MediaDBHelper =
            instance ?: synchronized(this) {
                // Double-checked locking with the volatile field builds the helper once across
                // threads. It needs BaseApplication.INSTANCE to be set already; otherwise !!
                // throws.
                instance ?: MediaDBHelper(BaseApplication.INSTANCE!!).also { instance = it }
            }
    }
}
