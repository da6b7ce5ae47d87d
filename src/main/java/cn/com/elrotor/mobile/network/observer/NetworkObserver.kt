package cn.com.elrotor.mobile.network.observer

import cn.com.elrotor.mobile.base.beans.BaseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An Rx service call's answer or failure; the failure comes as a BaseBean with its message.
 */
abstract class NetworkObserver<T>(private val onSubscribed: ((Disposable) -> Unit)? = null) : Observer<T> {
    abstract fun onSuccess(t: T)

    abstract fun onFailure(e: BaseBean)

    override fun onSubscribe(d: Disposable) {
        onSubscribed?.invoke(d)
    }

    override fun onNext(t: T & Any) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        onFailure(BaseBean(0, 0, e.message))
    }

    override fun onComplete() {
    }
}
