package cn.com.elrotor.mobile.tcvideo.api

import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The upload signature the cloud server issues for a media upload. */
class SignatureBean(val data: Data? = null) {
    class Data(val key: String = "")
}

interface SignatureApiInterface {
    @GET("vod/signature")
    fun getSignature(@QueryMap map: Map<String, String>): Observable<SignatureBean>
}

object SignatureApi {
    /** Asks the server for an upload signature of the given upload type; answers on the main thread. */
    fun fetchSignature(uploadType: Int, observer: NetworkObserver<SignatureBean>) {
        val map = ApixhncloudApi.getRequestMap()
        map["type"] = uploadType.toString()
        ApixhncloudApi.getService(SignatureApiInterface::class.java)
            .getSignature(map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
