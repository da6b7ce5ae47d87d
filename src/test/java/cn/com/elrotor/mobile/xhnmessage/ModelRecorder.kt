package cn.com.elrotor.mobile.xhnmessage

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.xhnmessage.home.MessageTypeListBean
import cn.com.elrotor.mobile.xhnmessage.home.MessageTypeListModel
import testsupport.TestSupport

/** What a model told its listener: each result (from its cache or the network) and each failure. */
class ModelRecorder<T> : IBaseModelListener<T> {
    val results = mutableListOf<T?>()
    val failures = mutableListOf<BaseBean?>()
    private var model: MvvmBaseModel<*, *>? = null

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: T?, vararg pageResult: PagingResult) {
        this.model = model
        results += data
    }

    override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
        failures += errorBean
    }

    /** The result of the request under way (a cached result before it is passed over). */
    fun awaitResult(): T? {
        TestSupport.waitFor { (results.isNotEmpty() && model?.isLoading == false) || failures.isNotEmpty() }
        check(failures.isEmpty()) { "load failed: " + failures[0]?.message }
        return results.last()
    }
}

/** The unread count of each message type, as the message type list loads it now. */
fun unreadCounts(): Map<String, Int> {
    val recorder = ModelRecorder<MessageTypeListBean.Data>()
    MessageTypeListModel(recorder)
    return recorder.awaitResult()!!.list!!.associate { it.typeId!! to it.unreadCount }
}
