package cn.com.elrotor.mobile.base.mvvm.model

/**
 * Receives a request's answer, from the network or from the cache, or its failure.
 */
interface MvvmNetworkObserver<T> {
    fun onTransformNetworkData(t: T, isFromCache: Boolean)

    fun onFailure(e: ResponseThrowable)
}
