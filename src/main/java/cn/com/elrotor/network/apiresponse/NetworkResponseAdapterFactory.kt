/*
 * Wraps a Retrofit call so that each response and each failure reaches the caller as a successful
 * Response that carries a NetworkResponse case. get matches only return types of the form
 * Call<NetworkResponse<T>>. It tells Retrofit to convert bodies to T and adapts each call to a
 * NetworkResponseCall. That wrapper enqueues the delegate and maps its outcome; synchronous
 * execute is refused.
 */
package cn.com.elrotor.network.apiresponse

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets suspend service methods return NetworkResponse<T>: the call never throws, its outcome is
 * one of the NetworkResponse cases.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Any return type other than a parameterized Call is left to other factories by returning
        // null.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        // For Call<NetworkResponse<User>>, bodyType is User, which the converter then decodes.
        val bodyType = getParameterUpperBound(0, responseType)
        return object : CallAdapter<Any, Call<NetworkResponse<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<NetworkResponse<Any>> = NetworkResponseCall(call)
        }
    }

    private class NetworkResponseCall(private val delegate: Call<Any>) : Call<NetworkResponse<Any>> {
        override fun enqueue(callback: Callback<NetworkResponse<Any>>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    val body = response.body()
                    val result: NetworkResponse<Any> = when {
                        // A 2xx with no body (for example 204) becomes UnknownError, so Success
                        // never holds null.
                        response.isSuccessful && body != null -> NetworkResponse.Success(body)
                        response.isSuccessful -> NetworkResponse.UnknownError(IOException("empty body"))
                        else -> NetworkResponse.ApiError(response.errorBody()?.string(), response.code())
                    }
                    // Wrapped in Response.success so the awaiting caller gets the case rather than
                    // an exception.
                    callback.onResponse(this@NetworkResponseCall, Response.success(result))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    // An IOException (timeout, no connection) becomes NetworkError; any other
                    // throwable becomes UnknownError.
                    val result = if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)
                    callback.onResponse(this@NetworkResponseCall, Response.success(result))
                }
            })
        }

        override fun execute(): Response<NetworkResponse<Any>> = throw UnsupportedOperationException("suspend calls only")
        /**
         * Clones the delegate so the copy can be enqueued again.
         */
        override fun clone(): Call<NetworkResponse<Any>> = NetworkResponseCall(delegate.clone())
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
