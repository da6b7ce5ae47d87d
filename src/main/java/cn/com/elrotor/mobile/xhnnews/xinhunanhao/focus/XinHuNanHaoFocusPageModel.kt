/*
 * Builds the followed-accounts page by loading two network results in parallel and merging them
 * into one list of view models for the listener. The followed-accounts response becomes at most
 * one XinHuNanHaoFocusViewModel placed first, and the media-news response is converted item by
 * item after it. The news request decides the outcome: its success delivers both parts, while its
 * failure delivers the focus block alone if there is one, or reports a load failure otherwise.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.xinhunanhao.XinHuNanHaoApiInterface
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans.XinHuNanHaoFocusListBean
import cn.com.elrotor.network.VocRmtApi
import cn.com.elrotor.network.apiresponse.NetworkResponse
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsListBean
import com.evnedor.wxhn.newslist.basenewslist.views.xinhunanhao.recommend.XinHuNanHaoRecommendItemViewModel
import com.evnedor.wxhn.newslist.utils.XhnRmtNewsListConverterUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * @Name: XinHuNanHaoFocusPageModel
 */
class XinHuNanHaoFocusPageModel(iBaseModelListener: IBaseModelListener<List<BaseViewModel>>) :
    MvvmBaseModel<XhnRmtNewsListBean, List<BaseViewModel>>(true, null, null, listener = iBaseModelListener) {
    override fun onFailure(e: ResponseThrowable) {
        // Passes the throwable's message to loadFail, or an empty string when it has none.
        loadFail(e.message ?: "")
    }

    override fun onTransformNetworkData(t: XhnRmtNewsListBean, isFromCache: Boolean) {
    }

    /**
     * Wraps every returned account in one XinHuNanHaoFocusViewModel, so the result holds either
     * nothing or a single entry; four accounts, for example, give a one-element list whose items
     * holds four entries in response order.
     */
    private fun XinHuNanHaoFocusListBean.toFocusItems(): MutableList<BaseViewModel> {
        var viewModels = mutableListOf<BaseViewModel>()
        if (data?.data != null && data.data.isNotEmpty()) {
            val xinHuNanHaoFocusViewModel = XinHuNanHaoFocusViewModel()
            data.data.forEach {
                val xinHuNanHaoRecommendItemViewModel = XinHuNanHaoRecommendItemViewModel()
                xinHuNanHaoRecommendItemViewModel.setAccountId(it.account_id)
                xinHuNanHaoRecommendItemViewModel.account_name = it.account_name
                xinHuNanHaoRecommendItemViewModel.avatar = it.avatar
                xinHuNanHaoRecommendItemViewModel.setIsFocus(it.is_focus)
                xinHuNanHaoRecommendItemViewModel.setUnread(it.unread)
                xinHuNanHaoFocusViewModel.items.add(xinHuNanHaoRecommendItemViewModel)
            }
            viewModels.add(xinHuNanHaoFocusViewModel)
        }
        return viewModels
    }

    private fun XhnRmtNewsListBean.toNewsItems(): MutableList<BaseViewModel> {
        var viewModels = mutableListOf<BaseViewModel>()
        // Converts each news entry on its own; a missing data or newsList yields an empty list
        // rather than an error.
        data?.newsList
            ?.forEach {
                val model: BaseViewModel? = XhnRmtNewsListConverterUtil.convertToViewModel(
                        it,
                        "",
                    )
                // The router is set through a safe call, so entries the converter could not map
                // are neither routed nor added.
                model?.router = XhnRmtNewsListConverterUtil.getRouter(it)
                if (model != null) {
                    viewModels.add(model)
                }
            }

        return viewModels
    }

    override suspend fun load() {
        // Work runs in GlobalScope, so this suspend function returns at once and results reach the
        // listener later through notifyResultToListeners or loadFail.
        GlobalScope.launch {

            /**
             * 推荐
             */
            val recommendNewsListJob = async {
                 // Both requests are started with async before either is awaited, so they run
                 // concurrently.
                 VocRmtApi.getService(XinHuNanHaoApiInterface::class.java).getMyFocus(BaseApplication.sAppId)
            }

            /**
             * 新闻
             */
            val  newsListJob  =  async {
                // Sends the stored oauth_token and the current pageNumber as text.
                VocRmtApi.getService(XinHuNanHaoApiInterface::class.java).getMediaNews(
                    SharedPreferencesTools.getUserInfo("oauth_token"),
                    pageNumber.toString()
                )
            }

            var contentModels = mutableListOf<BaseViewModel>()

            // Only a successful followed-accounts response adds content; any other result is
            // dropped without a report and leaves contentModels empty.
            when (val resultRecommendNewsList = recommendNewsListJob.await()) {
                is NetworkResponse.Success<XinHuNanHaoFocusListBean> -> {
                    contentModels.addAll(resultRecommendNewsList.body.toFocusItems())
                }
                else -> {}
            }



            // Each failure branch below follows the same rule: if the focus block was loaded, it
            // is delivered alone instead of reporting the error.
            when (val reusltNewsList = newsListJob.await()) {
                is NetworkResponse.UnknownError -> {
                    if (contentModels.isEmpty()) {
                        loadFail(reusltNewsList.error?.message)
                    } else {
                        notifyResultToListeners(
                            null,
                            contentModels,
                            false
                        )
                    }
                }
                is NetworkResponse.NetworkError -> {
                    if (contentModels.isEmpty()) {
                        loadFail(reusltNewsList.error?.message)
                    } else {
                        notifyResultToListeners(
                            null,
                            contentModels,
                            false
                        )
                    }
                }
                is NetworkResponse.ApiError -> {
                    if (contentModels.isEmpty()) {
                        // ApiError reports its body's string form as the failure message, unlike
                        // the other two failure branches, which use the error's message.
                        loadFail(reusltNewsList.body?.toString())
                    } else {
                        notifyResultToListeners(
                            null,
                            contentModels,
                            false
                        )
                    }
                }
                is NetworkResponse.Success -> {
                    // News view models go after the focus block, so the focus entry, when present,
                    // stays at index 0.
                    contentModels.addAll(reusltNewsList.body.toNewsItems())
                    notifyResultToListeners(
                        null,
                        contentModels,
                        false
                    )
                }
            }
        }
    }
}
