package cn.com.elrotor.mobile.xhnnews.detail.api

import cn.com.elrotor.mobile.base.beans.BaseBean

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.PUT

/**
 * Sends a news update to comment/newsupdate as a form-encoded PUT, one form field per map entry.
 */
interface XhnapiNewsDetailApiInterface {

    /**
     * 更新新闻数据
     */
    @PUT("comment/newsupdate")
    @FormUrlEncoded
    fun updateNewsComment(@FieldMap map : MutableMap<String, String>):Observable<BaseBean>
}
