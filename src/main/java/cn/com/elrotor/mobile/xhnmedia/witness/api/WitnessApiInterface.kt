package cn.com.elrotor.mobile.xhnmedia.witness.api

import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Witness (user-shot) videos: the cloud server's paths, and the Xinhunan server's twins.
 */
interface WitnessApiInterface {
    /** The signed-in user's videos, by status. */
    @GET("witness/mylist")
    fun getWitnessList(@QueryMap map: Map<String, String>): Observable<WitnessVideoListBean>

    @GET("witness/mylist")
    fun getXhnWitnessList(@QueryMap map: Map<String, String>): Observable<WitnessVideoListBean>

    /** The published videos of the user [map]["uid"]. */
    @GET("witness/userlist")
    fun getUserWitnessList(@QueryMap map: Map<String, String>): Observable<WitnessVideoListBean>

    @GET("witness/userlist")
    fun getXhnUserWitnessList(@QueryMap map: Map<String, String>): Observable<WitnessVideoListBean>

    /** The videos of a class, in an order. */
    @GET("witness/list")
    fun getWitnessVideoList(@QueryMap map: Map<String, String>): Observable<WitnessVideoListBean>

    @GET("witness/list")
    fun getXhnWitnessVideoList(@QueryMap map: Map<String, String>): Observable<WitnessVideoListBean>
}
