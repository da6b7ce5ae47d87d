package cn.com.elrotor.mobile.base.mvvm.viewmodel

import cn.com.elrotor.mobile.base.customview.BaseComposableModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.delay

class Item(val name: String) : BaseComposableModel()

/**
 * A list view model over a paging model of the first commit's kind, whose load() answers with
 * the next queued answer: a page of items, or a String that fails the load with that message. A
 * load waits for its answer as a request in flight would.
 */
class PagesViewModel(vararg answers: Any) : MvvmBaseComposableModel<Item>(null) {
    val answers = ConcurrentLinkedQueue(answers.toList())

    fun queue(vararg more: Any) = answers.addAll(more)

    val pagesModel: MvvmBaseModel<*, *>? get() = model

    override fun createModel(): MvvmBaseModel<*, *> = PagesModel(this, answers)
}

class PagesModel(listener: IBaseModelListener<List<Item>>, private val answers: ConcurrentLinkedQueue<Any>) :
    MvvmBaseModel<List<Item>, List<Item>>(isPaging = true, listener = listener) {

    override suspend fun load() {
        while (answers.isEmpty()) delay(10)
        @Suppress("UNCHECKED_CAST")
        when (val answer = answers.poll()) {
            is String -> onFailure(ResponseThrowable(null, 500, answer))
            else -> onTransformNetworkData(answer as List<Item>, false)
        }
    }

    override fun onTransformNetworkData(t: List<Item>, isFromCache: Boolean) = notifyResultToListeners(t, t, isFromCache)

    override fun onFailure(e: ResponseThrowable) = loadFail(e.message)
}
