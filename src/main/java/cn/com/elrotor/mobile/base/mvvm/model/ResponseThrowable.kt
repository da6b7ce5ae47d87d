package cn.com.elrotor.mobile.base.mvvm.model

/**
 * A failed request: the HTTP or server code, and a message to show.
 */
class ResponseThrowable(cause: Throwable?, val code: Int, override val message: String?) : Exception(message, cause)
