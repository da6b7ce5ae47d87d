/*
 * Searches complaints by keyword and highlights the keyword in each result's title and content
 * before turning the results into list item view models. setKeyword stores the keyword and starts
 * a refresh. load() sends the keyword with the page number. On a refresh, load() clears nextCursor
 * first and onTransformNetworkData then stores the new value, so the cursor always belongs to the
 * latest first page.
 */
package cn.com.elrotor.mobile.xiangwen.search

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.router.search.SearchKeywordUtil
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenHomeBean
import cn.com.elrotor.mobile.xiangwen.utils.CommonViewModelConvertUtils

class XiangWenSearchModel(
    private val listener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<XiangWenHomeBean, List<BaseViewModel>>(
    true, null, null, listener = listener
) {
    /**
     * The keyword is read by both load() and the highlighting step, so a change between those two
     * calls would highlight a different word than the one searched.
     */
    private var keyword: String? = null
    /**
     * Reset to null when a refresh starts, and set again only from a refresh response.
     */
    private var nextCursor: String? = null

    override fun onTransformNetworkData(t: XiangWenHomeBean, isFromCache: Boolean) {
        val data = ArrayList<BaseViewModel>()
        if (!t.data?.complaintList.isNullOrEmpty()) {
            t.data?.complaintList?.forEach {
                // This overwrites title and content on the response bean itself, so the converter
                // sees the highlighted text.
                it.title = SearchKeywordUtil.getMatcherHighLightStringBuilder(
                    keyword, it.title
                )
                it.content = SearchKeywordUtil.getMatcherHighLightStringBuilder(
                    keyword, it.content
                )
                data.add(CommonViewModelConvertUtils.convertToXiangWenRecyclerViewItemViewModel(it))
            }
        }
        //仅在刷新时记录cursor值
        if (isRefresh()) {
            nextCursor = t.data?.nextCursor
        }
        notifyResultToListeners(t, data, isFromCache)
    }

    /**
     * Setting the keyword always starts a refresh, so the results for a new keyword begin at the
     * first load.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
        refresh()
    }

    override suspend fun load() {
        //刷新前清空原下一页数据
        if (isRefresh()) {
            nextCursor = null
        }
        // Unlike the other models, this request sends no oauth_token, and the keyword may be null.
        TsApi.getService(XiangWenApiInterface::class.java)
            .searchComplaint(
                keyword,
                pageNumber.toString()
            ).subscribe(BaseObserver(this, this))
    }

    /**
     * 刷新失败
     */
    override fun onFailure(responseThrowable: ResponseThrowable) {
        loadFail(responseThrowable.message)
    }
}
