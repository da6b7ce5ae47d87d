/*
 * Builds request parameter maps for article details, favorites, comments and article actions,
 * sends them through the service proxies of ApixhncloudApi, XhnRmtApi and CgiApi, and hands the
 * results to RxJava observers or BaseCallbackInterface callbacks. Most methods copy a base map
 * from ApixhncloudApi.getRequestMap or CgiApi.getRequestMap, add their own keys, then subscribe to
 * the returned call. BaseApplication.sIsXinhunan chooses the route: getNewsDetail and
 * fetchNewsDetail switch backends on it, and the four favorite methods send nothing when it is
 * false. Depending on the method, the oauth_token comes from the USERINFO preferences file or from
 * SharedPreferencesTools.getUserInfo.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.network.xhn.CgiApi
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage

import com.evnedor.wxhn.newslist.api.xhnrmt.NewsListModuleXhnRmtApiInterface

import io.reactivex.Observer

/**
 * Silences Android lint's CheckResult warning for the whole class, which covers the subscribe
 * calls below.
 */
@SuppressLint("CheckResult")
class NewsDetailApi(model: BaseModel?) {

    /**
     * All request methods sit in the companion object and keep no state between calls; each one
     * builds its own parameter map and its own subscription.
     */
    companion object {

        /**
         * 获取新闻详情
         *
         * @param id    新闻稿件ID
         * @param zt    专题ID
         * @param what  1 是领导简历接口
         */
        fun getNewsDetail(
            id: String?,
            zt: String?,
            what: Int,
            observer: Observer<NewsDetailPackage>,
            from: String?
        ) {
            // sIsXinhunan picks the backend. When it is true, the request goes through
            // requestDetail to CgiApi, where what chooses article content (0) or leader info (1).
            // When it is false, the call goes to JavaApiXhnCloudNewsDetail, which is not given
            // what, so the leader distinction is not passed along.
            if (BaseApplication.sIsXinhunan) {
                requestDetail(id, zt, what, observer,from)
            } else {
                JavaApiXhnCloudNewsDetail.getNewsDetail(id, zt, observer,from)
            }
        }


        /**
         * 云平台请求新闻详情接口
         */
        fun fetchCloudNewsDetail(
            id: String?,
            observer: Observer<NewsDetailPackage>
        ) {
            // Copying into a new HashMap means the id put below changes only this request's map,
            // not the map that getRequestMap returned.
            val paramsMap: MutableMap<String, String?> = HashMap(ApixhncloudApi.getRequestMap())
            paramsMap["id"] = id
            val call =
                ApixhncloudApi.getService(
                    XhnApiCloudNewsDetailApiInterface::class.java
                ).getNewsDetail(paramsMap)
            // The caller's observer is subscribed directly, so it receives the NewsDetailPackage
            // values and errors exactly as the interface call emits them.
            call.subscribe(observer)
        }

        /**
         * Unlike getNewsDetail, the result goes to an Observer<BaseBean>, so the caller gets the
         * bean that the chosen interface returns instead of a NewsDetailPackage.
         */
        fun fetchNewsDetail(id: String?, observer: Observer<BaseBean>) {

            // Both branches start from ApixhncloudApi.getRequestMap(); only the service and interface
            // differ.
            if (BaseApplication.sIsXinhunan) {
                val xhnrmtNewsListParamsApiRequest: MutableMap<String, String?> =
                    HashMap(ApixhncloudApi.getRequestMap())
                xhnrmtNewsListParamsApiRequest["id"] = id
                val call = XhnRmtApi.getService(
                    NewsListModuleXhnRmtApiInterface::class.java
                ).getNewsDetail(xhnrmtNewsListParamsApiRequest)
                call.subscribe(observer)
            } else {
                val paramsMap: MutableMap<String, String?> =
                    HashMap(ApixhncloudApi.getRequestMap())
                paramsMap["id"] = id
                val call =
                    ApixhncloudApi.getService(
                        XhnapiNewsDetailApiInterface::class.java
                    )
                        .getNewsDetail(paramsMap)
                call.subscribe(observer)
            }
        }

        /**
         * 检测收藏状态
         *
         * @param tid            稿件ID
         * @param url            url
         * @param title          稿件title
         * @param callbackInterface 查询回调函数
         */
        fun checkShoucang(
            tid: String?,
            url: String?,
            title: String?,
            callbackInterface: BaseCallbackInterface<BaseBean?>
        ) {
            // Both conditions must hold, or the method returns without sending anything and
            // without calling callbackInterface, so a caller gets no callback at all when logged
            // out or when sIsXinhunan is false.
            if (BaseApplication.sIsXinhunan) {
                if (SharedPreferencesTools.isLogin()) {
                    val xhnrmtCheckShoucangParamsApiRequest
                            : MutableMap<String, String?> = HashMap(ApixhncloudApi.getRequestMap())
                    xhnrmtCheckShoucangParamsApiRequest["tid"] = tid
                    xhnrmtCheckShoucangParamsApiRequest["url"] = url
                    xhnrmtCheckShoucangParamsApiRequest["title"] = title
                    // The token is read straight from the USERINFO preferences file; if it is
                    // missing, the request carries an empty string. BaseApplication.INSTANCE must
                    // be set, or the !! operator throws NullPointerException.
                    xhnrmtCheckShoucangParamsApiRequest["oauth_token"] = BaseApplication.INSTANCE!!.getSharedPreferences(
                        "USERINFO",
                        Context.MODE_PRIVATE
                    ).getString("oauth_token", "")
                    XhnRmtApi.getService(
                        XhnRmtApiInterface::class.java
                    )
                        .checkStore(xhnrmtCheckShoucangParamsApiRequest)  //检测收藏
                        .subscribe(object : NetworkObserver<XhnFavBaseBean>(null) {
                            override fun onFailure(error: BaseBean) {
                                callbackInterface.onFailure(error)
                            }

                            override fun onSuccess(value: XhnFavBaseBean) {
                                callbackInterface.onSuccess(value)
                            }
                        })
                }
            }
        }


        /**
         * @param tid            稿件id或者约稿id
         * @param url            链接地址
         * @param title          稿件title
         * @param callbackInterface 收藏回调函数
         */
        fun setShoucang(
            tid: String?,
            url: String?,
            title: String?,
            callbackInterface: BaseCallbackInterface<BaseBean?>
        ) {
            // Unlike checkShoucang there is no login check here: with sIsXinhunan true, the
            // request is sent even when no token is stored, carrying an empty oauth_token.
            if (BaseApplication.sIsXinhunan) {
                val xhnrmtCheckShoucangParamsApiRequest
                        : MutableMap<String, String?> = HashMap(ApixhncloudApi.getRequestMap())
                xhnrmtCheckShoucangParamsApiRequest["tid"] = tid
                xhnrmtCheckShoucangParamsApiRequest["url"] = url
                xhnrmtCheckShoucangParamsApiRequest["title"] = title
                xhnrmtCheckShoucangParamsApiRequest["oauth_token"] = BaseApplication.INSTANCE!!.getSharedPreferences(
                    "USERINFO",
                    Context.MODE_PRIVATE
                ).getString("oauth_token", "")
                // Because of the safe call on setStore, a null result sends nothing and never
                // reaches callbackInterface.
                XhnRmtApi.getService(
                    XhnRmtApiInterface::class.java
                )
                    .setStore(xhnrmtCheckShoucangParamsApiRequest)?.subscribe(object :
                        NetworkObserver<BaseBean?>(null) {
                        override fun onFailure(error: BaseBean) {
                            callbackInterface.onFailure(error)
                        }

                        override fun onSuccess(value: BaseBean?) {
                            callbackInterface.onSuccess(value)
                        }
                    })
            }
        }


        /**
         * Sends the same request as setShoucang, but relays the outcome to a caller-supplied
         * NetworkObserver. Only its onSuccess and onFailure are called; the observer itself is
         * never subscribed to anything.
         */
        fun setShoucangObserved(
            tid: String?,
            url: String?,
            title: String?,
            observer: NetworkObserver<BaseBean?>
        ) {
            // As in setShoucang, nothing happens when sIsXinhunan is false, and the given observer
            // is not called either.
            if (BaseApplication.sIsXinhunan) {
                val xhnrmtCheckShoucangParamsApiRequest
                        : MutableMap<String, String?> = HashMap(ApixhncloudApi.getRequestMap())
                xhnrmtCheckShoucangParamsApiRequest["tid"] = tid
                xhnrmtCheckShoucangParamsApiRequest["url"] = url
                xhnrmtCheckShoucangParamsApiRequest["title"] = title
                xhnrmtCheckShoucangParamsApiRequest["oauth_token"] = BaseApplication.INSTANCE!!.getSharedPreferences(
                    "USERINFO",
                    Context.MODE_PRIVATE
                ).getString("oauth_token", "")
                XhnRmtApi.getService(
                    XhnRmtApiInterface::class.java
                )
                    .setStore(xhnrmtCheckShoucangParamsApiRequest)?.subscribe(object :
                        NetworkObserver<BaseBean?>(null) {
                        override fun onFailure(error: BaseBean) {
                            observer.onFailure(error)
                        }

                        override fun onSuccess(value: BaseBean?) {
                            observer.onSuccess(value)
                        }
                    })
            }
        }

        /**
         * @param tid            稿件id或者约稿id
         * @param url            链接地址
         * @param title          稿件title
         * @param callbackInterface 删除收藏回调函数
         */
        fun unSetShoucang(
            tid: String?,
            url: String?,
            title: String?,
            callbackInterface: BaseCallbackInterface<BaseBean?>
        ) {
            // Sends the same four fields as setShoucang, but to unsetStore. With sIsXinhunan
            // false, or a null result from unsetStore, the callback is never called.
            if (BaseApplication.sIsXinhunan) {
                val xhnrmtCheckShoucangParamsApiRequest
                        : MutableMap<String, String?> = HashMap(ApixhncloudApi.getRequestMap())
                xhnrmtCheckShoucangParamsApiRequest["tid"] = tid
                xhnrmtCheckShoucangParamsApiRequest["url"] = url
                xhnrmtCheckShoucangParamsApiRequest["title"] = title
                xhnrmtCheckShoucangParamsApiRequest["oauth_token"] = BaseApplication.INSTANCE!!.getSharedPreferences(
                    "USERINFO",
                    Context.MODE_PRIVATE
                ).getString("oauth_token", "")
                XhnRmtApi.getService(
                    XhnRmtApiInterface::class.java
                )
                    .unsetStore(xhnrmtCheckShoucangParamsApiRequest)
                    ?.subscribe(object : NetworkObserver<BaseBean?>(null) {
                        override fun onFailure(error: BaseBean) {
                            callbackInterface.onFailure(error)
                        }

                        override fun onSuccess(value: BaseBean?) {
                            callbackInterface.onSuccess(value)
                        }
                    })
            }
        }

        /**
         * 新闻的评论列表
         */
        fun getCommentList(newId: String, newsType: String, pageNo: String, callback: BaseCallbackInterface<BaseBean>) {
            // Here the map from getRequestMap is filled in place rather than copied first, as the
            // detail and favorite methods do; id, type and page are passed through as the caller
            // gave them.
            val params = ApixhncloudApi.getRequestMap()
            params["id"] = newId
            params["type"] = newsType
            params["page"] = pageNo
            ApixhncloudApi.getService(XhnapiNewsDetailApiInterface::class.java).getCommentList(params)
                .subscribe(callbackObserver(callback))
        }

        /**
         * 一条评论的回复列表
         */
        fun getChildCommentList(newId: String, commentId: String, messageTypeId: String, callback: BaseCallbackInterface<BaseBean>) {
            // comment_id selects the parent comment whose replies are listed, id still names the
            // article, and type carries messageTypeId.
            val params = ApixhncloudApi.getRequestMap()
            params["id"] = newId
            params["comment_id"] = commentId
            params["type"] = messageTypeId
            ApixhncloudApi.getService(XhnapiNewsDetailApiInterface::class.java).getChildCommentList(params)
                .subscribe(callbackObserver(callback))
        }

        /**
         * 对新闻的操作（点赞等），messageTypeId 为操作类型
         */
        fun postNewsAction(newId: String, newsType: String, messageTypeId: String, callback: BaseCallbackInterface<BaseBean>) {
            // The operation goes under "action" while "type" carries newsType. The token comes
            // from SharedPreferencesTools.getUserInfo rather than from the USERINFO file that the
            // favorite methods read.
            val params = ApixhncloudApi.getRequestMap()
            params["id"] = newId
            params["type"] = newsType
            params["action"] = messageTypeId
            params["oauth_token"] = SharedPreferencesTools.getUserInfo("oauth_token")
            ApixhncloudApi.getService(XhnapiNewsDetailApiInterface::class.java).postNewsAction(params)
                .subscribe(callbackObserver(callback))
        }

        /** The answer goes to onSuccess, a failed request to onFailure. */
        private fun callbackObserver(callback: BaseCallbackInterface<BaseBean>) = object : NetworkObserver<BaseBean>(null) {
            override fun onSuccess(t: BaseBean) {
                callback.onSuccess(t)
            }

            override fun onFailure(e: BaseBean) {
                callback.onFailure(e)
            }
        }

        /**
         * Builds the CgiApi request for getNewsDetail. For example, getNewsDetail("42", null, 0,
         * obs, "app") sends the CgiApi base map plus oauth_token, action get_news_content, from
         * "app" and id 42. It sends no zt, because TextUtils.isEmpty treats null and an empty
         * string alike.
         */
        private fun requestDetail(
            article_id: String?,
            zt: String?,
            leader: Int,
            observer: Observer<NewsDetailPackage>,
            from: String?
        ) {
            val xhnapiContentParamsApiRequestMap: MutableMap<String, String?> =
                HashMap(CgiApi.getRequestMap())
            // Any leader value other than 0 or 1 adds no action key at all, and the request is
            // still sent with only the base map and the id.
            when (leader) {
                0 -> {
                    xhnapiContentParamsApiRequestMap["oauth_token"] = SharedPreferencesTools.getUserInfo(
                        "oauth_token"
                    )
                    xhnapiContentParamsApiRequestMap["action"] = "get_news_content"
                    // zt is added only when non-empty, so a null or empty topic id leaves the key
                    // out entirely.
                    if (!TextUtils.isEmpty(zt)) {
                        xhnapiContentParamsApiRequestMap["zt"] = zt
                    }
                    // from is always put, even when null, so the key exists in the map whatever
                    // the caller passed.
                    xhnapiContentParamsApiRequestMap["from"] = from
                }
                // The leader-info branch sends no oauth_token, no zt and no from.
                1 ->  //领导人简历获取主体信息
                    xhnapiContentParamsApiRequestMap["action"] = "get_leader_info"
            }
            // The id is set after the when so that both branches carry it; it replaces any id
            // already present in the CgiApi base map.
            xhnapiContentParamsApiRequestMap["id"] = article_id
            val call = CgiApi.getService(
                CgiNewsDetailApiInterface::class.java
            )
                .getNewsDetail(xhnapiContentParamsApiRequestMap)
            call.subscribe(observer)
        }
    }
}
