package cn.com.elrotor.mobile.base.mvvm.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult

/**
 * The LiveData sibling of MvvmBaseComposableModel: it holds the list its model loads, page after
 * page, and the page's status, for a view-based screen to observe.
 */
abstract class MvvmBaseViewModel<D : BaseViewModel>() : ViewModel(), IBaseModelListener<List<D>> {
    protected var savedStateHandle: SavedStateHandle? = null

    constructor(savedStateHandle: SavedStateHandle?) : this() {
        this.savedStateHandle = savedStateHandle
    }

    /** The whole list shown, replaced after every load. */
    @JvmField
    val dataList = MutableLiveData<List<D>>()

    @JvmField
    val viewStatusLiveData = MutableLiveData(ViewStatus.LOADING)

    @JvmField
    val errorMessage = MutableLiveData<String?>()

    protected var model: MvvmBaseModel<*, *>? = null
    private val items = ArrayList<D>()
    private var cleared = false

    abstract fun createModel(): MvvmBaseModel<*, *>

    init {
        // The model is made once the subclass's constructor has run, since createModel reads
        // what that constructor sets.
        Handler(Looper.getMainLooper()).post {
            createdModel()
        }
    }

    /** The model, made now if nothing has asked for it yet (a subclass may refresh in its init). */
    private fun createdModel(): MvvmBaseModel<*, *>? {
        if (model == null && !cleared) model = createModel()
        return model
    }

    fun refresh() {
        createdModel()?.refresh()
    }

    fun loadNextPage() {
        createdModel()?.loadNextPage()
    }

    override fun onCleared() {
        cleared = true
        model?.cancel()
    }

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<D>?, vararg pageResult: PagingResult) {
        if (model !== this.model) return
        val paging = pageResult.firstOrNull()
        // A first page (or a model without paging) replaces the list; later pages are appended.
        if (paging == null || paging.isFirstPage) items.clear()
        if (data != null) items.addAll(data)
        dataList.value = ArrayList(items)
        viewStatusLiveData.value = when {
            items.isEmpty() -> ViewStatus.EMPTY
            paging != null && paging.isEmpty && !paging.isFirstPage -> ViewStatus.NO_MORE_DATA
            else -> ViewStatus.SHOW_CONTENT
        }
    }

    override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
        errorMessage.value = errorBean?.message
        viewStatusLiveData.value = if (items.isEmpty()) ViewStatus.REFRESH_ERROR else ViewStatus.LOAD_MORE_FAILED
    }
}
