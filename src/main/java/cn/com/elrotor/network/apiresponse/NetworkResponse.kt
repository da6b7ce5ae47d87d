package cn.com.elrotor.network.apiresponse

import java.io.IOException

/**
 * The answer of a suspend service call: the body, an HTTP error with its body, a failed
 * connection, or anything else that went wrong (such as a body that could not be read).
 */
sealed class NetworkResponse<out T> {
    data class Success<T>(val body: T) : NetworkResponse<T>()
    data class ApiError(val body: String?, val code: Int) : NetworkResponse<Nothing>()
    data class NetworkError(val error: IOException?) : NetworkResponse<Nothing>()
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing>()
}
