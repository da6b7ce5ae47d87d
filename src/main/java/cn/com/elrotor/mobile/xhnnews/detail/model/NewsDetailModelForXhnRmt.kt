/*
 * Fetches one news item's detail from the remote service by tid, stores it in the local
 * News_detail table and passes it to the model listener. load starts three requests at once: the
 * article content, related news and a push list. Only the content response decides between success
 * and failure. The other two are added to the returned row as JSON strings when they succeed.
 * saveDetail maps the response bean onto a News_detail, decodes the Base64 body and serializes the
 * list-valued fields with Moshi, then creates or updates the row. convertRelatedNews turns the
 * stored related-news JSON back into list view models.
 */
package cn.com.elrotor.mobile.xhnnews.detail.model

import android.text.TextUtils
import android.util.Base64
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.util.MoshiUtils
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.xhnnews.detail.api.XhnRmtApiInterface
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailBeanForRmt
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsRelatedForRmt
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.Video
import cn.com.elrotor.network.VocRmtApi
import cn.com.elrotor.network.apiresponse.NetworkResponse
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsListBean
import com.evnedor.wxhn.newslist.basenewslist.views.newsnormal.NewsNormalViewModel
import com.evnedor.wxhn.newslist.utils.XhnRmtNewsListConverterUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The same tid is sent in all three requests that load makes; a null tid is passed on to the API
 * calls as it is.
 */
class NewsDetailModelForXhnRmt(private val listener: IBaseModelListener<List<News_detail>>, private val tid: String?) :
    MvvmBaseModel<NewsDetailBeanForRmt, List<News_detail>>(
        false,
        null,
        null,
        listener = listener
    ) {
    /**
     * Left empty because load builds the result itself and delivers it straight to the listeners.
     */
    override fun onTransformNetworkData(t: NewsDetailBeanForRmt, isFromCache: Boolean) {
    }

    override suspend fun load() {
        // The three requests run at the same time in GlobalScope, so load() returns before any of
        // them finishes. The result reaches the listener only through notifyResultToListeners or
        // loadFail; a throw inside (such as content that is absent or not Base64) is a load failure.
        GlobalScope.launch(CoroutineExceptionHandler { _, e -> loadFail(e.message) }) {
            val newsDetailPackageNetworkResponse = async {
                VocRmtApi.getService(XhnRmtApiInterface::class.java).getNewsContent(tid, BaseApplication.sAppId)
            }
            val relatedNewsNetworkResponse = async {
                VocRmtApi.getService(XhnRmtApiInterface::class.java).getRelatedNews(tid, BaseApplication.sAppId)
            }
            val pushlistNewsNetworkResponse = async {
                VocRmtApi.getService(XhnRmtApiInterface::class.java).getPushList(tid, BaseApplication.sAppId, System.currentTimeMillis().toString())
            }
            // All three Deferreds are awaited before the when, so the getCompleted calls below
            // find them finished; getCompleted throws on a Deferred that is still running.
            val newsDetailPackageResponse = newsDetailPackageNetworkResponse.await()
            relatedNewsNetworkResponse.await()
            pushlistNewsNetworkResponse.await()
            // Only the content response picks the branch. A failed related or push-list request
            // just leaves content.related or content.pushlist unset.
            when (newsDetailPackageResponse) {
                is NetworkResponse.Success -> {
                    val newsDetailPackage = newsDetailPackageResponse.body
                    // saveDetail writes the row to the database before related and pushlist are
                    // filled in, so those two values exist only on the returned object and are not
                    // stored by this load.
                    var content = saveDetail(newsDetailPackage)
                    val relatedNewsResponse = relatedNewsNetworkResponse.getCompleted()
                    if (relatedNewsResponse is NetworkResponse.Success) {
                        // The response body is serialized back to JSON so the row can hold it as a
                        // string; a null result becomes an empty string.
                        content.related = MoshiUtils.moshiBuild.adapter(NewsRelatedForRmt::class.java)
                            .toJson(relatedNewsResponse.body) ?: ""
                    }
                    val pushlistNewsResponse = pushlistNewsNetworkResponse.getCompleted()
                    if (pushlistNewsResponse is NetworkResponse.Success) {
                        content.pushlist = MoshiUtils.moshiBuild.adapter(XhnRmtNewsListBean::class.java)
                            .toJson(pushlistNewsResponse.body) ?: ""
                    }
                    // The listener always receives a single-element list holding the freshly built
                    // row.
                    notifyResultToListeners(null, listOf(content), false)
                }
                is NetworkResponse.ApiError -> {
                    // An API error reports the body's text together with the HTTP status code.
                    loadFail(newsDetailPackageResponse.body?.toString(), newsDetailPackageResponse.code)
                }

                is NetworkResponse.NetworkError -> {
                    loadFail(newsDetailPackageResponse.error?.message)
                }
                is NetworkResponse.UnknownError -> {
                    loadFail(newsDetailPackageResponse.error?.message)
                }
            }
        }
    }

    /**
     * A 404 is reported with the literal message "404" instead of the throwable's own message.
     */
    override fun onFailure(e: ResponseThrowable) {
        if (e.code == 404) {
            loadFail("404")
        } else {
            loadFail(e.message)
        }
    }

    companion object {

        /**
         * Builds a new News_detail from newsDetailPackage.data, keyed by data.tid. Fields missing
         * from the response fall back to null or 0 and do not keep the stored values, because the
         * new object replaces the whole row on update.
         */
        fun saveDetail(newsDetailPackage: NewsDetailBeanForRmt): News_detail {
            val newsDetailDao = NewsDBHelper.getInstance(
                BaseApplication.INSTANCE
            ).getRuntimeDao(News_detail::class.java)
            // The stored row is read before the new one is built, so the comparison at the end can
            // decide between create, update and no write.
            val newsDetailInLocal = newsDetailDao.queryForId(newsDetailPackage?.data?.tid)
            val newsDetail = News_detail()
            newsDetail.ID = newsDetailPackage?.data?.tid
            // An empty or null classId leaves ClassID at the default of a new News_detail.
            if (!TextUtils.isEmpty(newsDetailPackage?.data?.classId)) {
                newsDetail.ClassID = newsDetailPackage?.data?.classId
            }
            // desc and isStore are filled only when BaseApplication.sIsXinhunan is set; otherwise
            // they keep their defaults.
            if (BaseApplication.sIsXinhunan) {
                newsDetail.desc = newsDetailPackage?.data?.description
                newsDetail.isStore = newsDetailPackage?.data?.isCollect ?: 0
            }
                newsDetail.css_type = newsDetailPackage?.data?.cssType ?: 0
                newsDetail.title = newsDetailPackage?.data?.title
                newsDetailPackage?.data?.shareDesc?.let { newsDetail.share_desc = it }
                newsDetailPackage?.data?.shareImg?.let { newsDetail.share_img = it }


            newsDetail.ParentID = newsDetailPackage?.data?.channelId
            newsDetailPackage?.data?.channelName?.let { newsDetail.ParentName = it }

            newsDetail.icon_like = newsDetailPackage?.data?.iconLike
            newsDetail.icon_liked = newsDetailPackage?.data?.iconLiked


            val contentBase64 = newsDetailPackage?.data?.contentBase64
            newsDetail.Content = contentBase64
            // The decoded bytes are read as UTF-8 text; for example, "aGk=" becomes "hi".
            newsDetail.Content = String(Base64.decode(contentBase64, Base64.DEFAULT), Charsets.UTF_8)

            newsDetail.Editor = newsDetailPackage?.data?.editor
            newsDetail.Author = newsDetailPackage?.data?.author
            newsDetail.PublishTime = newsDetailPackage?.data?.publishTime?:0
            newsDetail.ClassCn = newsDetailPackage?.data?.className
            newsDetail.Url = newsDetailPackage?.data?.url
            newsDetail.absContent = newsDetailPackage?.data?.description
            if (newsDetailPackage?.data?.video != null) {
                newsDetail.video =
                    MoshiUtils.moshiBuild.adapter(Video::class.java).toJson(newsDetailPackage.data?.video)
                        ?: ""
            }
            newsDetail.pic = newsDetailPackage?.data?.pictureUrl
            // Missing counters become 0, so a response without readNumber stores Hits = 0.
            newsDetail.Hits = newsDetailPackage?.data?.readNumber ?: 0
            newsDetail.reply = newsDetailPackage?.data?.commentNumber ?: 0
            // replynumber is the text form of the count, for example 12 becomes "12". It is set
            // only when commentNumber is present, while reply falls back to 0.
            newsDetailPackage?.data?.commentNumber?.let { newsDetail.replynumber = it.toString() }
            newsDetail.zan = newsDetailPackage?.data?.supportNumber ?: 0
            newsDetail.isreply = newsDetailPackage?.data?.canComment ?: 0
            newsDetail.issupport = newsDetailPackage?.data?.canSupport ?: 0
            newsDetail.isindex = newsDetailPackage?.data?.isGoushou ?: 0

            // 字段 tnum 为 tuji 的条数
            if (newsDetailPackage?.data?.tuji?.isEmpty() == false) {
                // The !! cannot fail here, because isEmpty() == false only holds for a non-null
                // list. A three-picture tuji gives tnum 3 and a three-element JSON array.
                newsDetail.tnum = newsDetailPackage.data!!.tuji!!.size
                newsDetail.tuji = MoshiUtils.moshiBuild.adapter(List::class.java).toJson(
                    newsDetailPackage.data!!.tuji
                )
                    ?: ""
            }
            // A null list leaves img unset, but an empty list is still stored, as "[]".
            if (newsDetailPackage?.data?.contentImages != null) {
                newsDetail.img =
                    MoshiUtils.moshiBuild.adapter(List::class.java).toJson(newsDetailPackage?.data?.contentImages)
                        ?: ""
            }
            if (newsDetailPackage?.data?.contentAudio != null) {
                newsDetail.audio =
                    MoshiUtils.moshiBuild.adapter(List::class.java).toJson(newsDetailPackage?.data?.contentAudio)
                        ?: ""
            }
            if (newsDetailPackage?.data?.contentVideo != null) {
                newsDetail.contentvideo = MoshiUtils.moshiBuild.adapter(List::class.java).toJson(
                    newsDetailPackage?.data?.contentVideo
                ) ?: ""
            }
            if (newsDetailPackage?.data?.huati != null) {
                newsDetail.huati =
                    MoshiUtils.moshiBuild.adapter(List::class.java).toJson(newsDetailPackage?.data?.huati)
                        ?: ""
            }

            // adList is stored in the adimg column.
            if (newsDetailPackage?.data?.adList != null) {
                newsDetail.adimg =  MoshiUtils.moshiBuild.adapter(List::class.java).toJson(
                    newsDetailPackage.data?.adList
                )
                    ?: ""
            }
            newsDetail.editor_text = newsDetailPackage?.data?.editText
            newsDetailPackage?.data?.shareDesc?.let { newsDetail.share_desc = it }
            newsDetailPackage?.data?.shareImg?.let { newsDetail.share_img = it }
            //先判断本地库中有没有这条数据，没有就创建，有的话对比一下，
            // 如果有差异就更新
            if (newsDetailInLocal == null) {
                newsDetailDao.create(newsDetail)
            } else if (newsDetailInLocal != newsDetail) {
                newsDetailDao.update(newsDetail)
            }
            // The row is returned whether it was created, updated or left unchanged.
            return newsDetail
        }

        /**
         * An empty or null string returns null. A non-empty string whose parsed value or data is
         * null returns an empty list, so callers can tell "nothing stored" from "nothing related".
         */
        fun convertRelatedNews(relatedString: String): MutableList<NewsNormalViewModel>? {
            val relatedList = ArrayList<NewsNormalViewModel>()
            if (!TextUtils.isEmpty(relatedString)) {
                val newsRelatedForRmt =
                    MoshiUtils.fromJson<NewsRelatedForRmt>(relatedString, NewsRelatedForRmt::class.java)

                newsRelatedForRmt?.data?.forEach {
                    // Items the converter maps to null are skipped. Each kept item gets its router
                    // from the same source item and is cast to NewsNormalViewModel, which throws
                    // if the converter returns any other type.
                    XhnRmtNewsListConverterUtil.convertToViewModel(it, "", true, false)?.apply {
                        router = XhnRmtNewsListConverterUtil.getRouter(it)
                        relatedList.add(this as NewsNormalViewModel)
                    }
                }
                return relatedList
            }
            return null
        }
    }
}
