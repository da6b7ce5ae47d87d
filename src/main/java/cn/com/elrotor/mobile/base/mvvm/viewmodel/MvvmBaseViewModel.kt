package cn.com.elrotor.mobile.base.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult

/**
 * The LiveData view model of a View-based list page: it owns one model (made on first use), keeps
 * the items of the pages loaded so far and what the page shows (ViewStatus).
 */
abstract class MvvmBaseViewModel<D : BaseViewModel> : ViewModel(), IBaseModelListener<List<D>> {
    val dataList = MutableLiveData<ArrayList<D>>()
    val viewStatusLiveData = MutableLiveData(ViewStatus.LOADING)
    var errorMessage: String? = null
    protected val model: MvvmBaseModel<*, *> by lazy { createModel() }

    abstract fun createModel(): MvvmBaseModel<*, *>

    fun refresh() {
        model.refresh()
    }

    fun loadNextPage() {
        model.loadNextPage()
    }

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<D>?, vararg pageResult: PagingResult) {
        val firstPage = pageResult.isEmpty() || pageResult[0].isFirstPage
        val items = if (firstPage) ArrayList() else ArrayList(dataList.value ?: emptyList())
        data?.let { items.addAll(it) }
        dataList.value = items
        viewStatusLiveData.value = when {
            items.isEmpty() -> ViewStatus.EMPTY
            data.isNullOrEmpty() -> ViewStatus.NO_MORE_DATA
            else -> ViewStatus.SHOW_CONTENT
        }
    }

    override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
        errorMessage = errorBean?.message
        val firstPage = pageResult.isEmpty() || pageResult[0].isFirstPage
        viewStatusLiveData.value =
            if (firstPage || dataList.value.isNullOrEmpty()) ViewStatus.REFRESH_ERROR else ViewStatus.LOAD_MORE_FAILED
    }

    override fun onCleared() {
        model.cancel()
    }
}
