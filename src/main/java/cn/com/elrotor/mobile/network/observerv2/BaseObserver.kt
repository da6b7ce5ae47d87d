/*
 * Adapts an Rx stream to an MvvmNetworkObserver: each item goes to onTransformNetworkData and an
 * error becomes a ResponseThrowable.
 */
package cn.com.elrotor.mobile.network.observerv2

import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

/**
 * Hands an Rx service call's answer to [observer]; the model, if any, can cancel the call.
 */
class BaseObserver<T : Any>(private val model: MvvmBaseModel<*, *>?, private val observer: MvvmNetworkObserver<T>) : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        model?.addDisposable(d)
    }

    override fun onNext(t: T) {
        observer.onTransformNetworkData(t, false)
    }

    override fun onError(e: Throwable) {
        // An HTTP error keeps its status, e.g. 404; other failures carry code 0.
        val code = if (e is HttpException) e.code() else 0
        // A throwable without a message falls back to its class name, e.g. SocketTimeoutException.
        observer.onFailure(ResponseThrowable(e, code, e.message ?: e.javaClass.simpleName))
    }

    override fun onComplete() {
    }
}
