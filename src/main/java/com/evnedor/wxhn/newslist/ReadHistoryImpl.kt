/*
 * Records a read news item in a most-recent-first history kept as JSON in shared preferences,
 * capped at 100 entries. The incoming item is parsed, then on a single background thread the
 * stored list is loaded, any entry with the same newsID is dropped, the oldest is trimmed if the
 * cap is reached, and the item is put at the head before the list is saved. When
 * BaseApplication.sIsXinhunan is set, the id is handed to AiRefreshReadDidUtil instead and nothing
 * is stored here. Using one thread keeps concurrent calls from interleaving their
 * read-modify-write of the stored list.
 */
package com.evnedor.wxhn.newslist

import android.annotation.SuppressLint
import android.text.TextUtils
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.widget.IHistoryService
import cn.com.elrotor.mobile.common.db.tables.News_list
import com.evnedor.wxhn.newslist.utils.AiRefreshReadDidUtil
import com.google.auto.service.AutoService
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

@AutoService(IHistoryService::class)
class ReadHistoryImpl : IHistoryService {
    /**
     * The history never exceeds this many entries after an add.
     */
    private val maxHistorySize = 100

    @SuppressLint("CheckResult")
    override fun takeHistoryAction(id: String, newsListString: String?) {
        // In this mode only the id is recorded, and the JSON argument is ignored.
        if (BaseApplication.sIsXinhunan) {
            AiRefreshReadDidUtil.addToReadHistory(id,false);
            return
        }
        try {
            val listBean = GsonUtils.fromLocalJson(newsListString, News_list::class.java)
            // Unparseable or empty input leaves the history unchanged.
            if (listBean == null) return
            Observable.just(listBean)
                    .observeOn(Schedulers.single())
                    .subscribe { newsList ->
                        // 已阅读列表
                        val newsListHistory = ArrayList<News_list>()
                        if (!TextUtils.isEmpty(SharedPreferencesTools.getReadHistoryList())) {
                            // 提前添加所有已读消息
                            newsListHistory.addAll(GsonUtils.fromLocalJson(SharedPreferencesTools.getReadHistoryList(),
                                    object : TypeToken<List<News_list>>() {}.type))
                        }
                        // 补录这种情况：如果这条消息已经存在于已阅读列表里，则删除
                        val iterator = newsListHistory.listIterator()
                        // Holds the index of the last entry whose newsID matches, or -1 when there
                        // is none; only that one entry is removed.
                        var contains = -1
                        var iteratorIndex = 0
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            if (next.newsID == newsList.newsID) contains = iteratorIndex
                            iteratorIndex++
                        }
                        if (contains >= 0) newsListHistory.removeAt(contains)
                        // Example: with 100 stored entries and no match, the last one is removed
                        // and the new head brings the count back to 100.
                        if (newsListHistory.size >= maxHistorySize) {
                            newsListHistory.remove(newsListHistory.last())
                        }

                        // 添加到已阅读列表头
                        newsListHistory.add(0, newsList)
                        // The whole list is rewritten on every call.
                        SharedPreferencesTools.setReadHistoryList(GsonUtils.toJson(newsListHistory))
                    }
        } catch (e: Exception) {
            // Parse errors are swallowed, so a bad argument silently records nothing.
            return
        }
    }

}
