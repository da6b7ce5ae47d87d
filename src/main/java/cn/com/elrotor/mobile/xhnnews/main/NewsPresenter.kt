/*
 * Requests the hotspot through ApixhncloudApi with the app id and handles the answer on the main
 * thread. The view then shows the campaign, or hides the badge on an unusable answer or any error.
 * The request starts in the constructor, so the view must accept showHotspot as soon as the
 * presenter exists.
 */
package cn.com.elrotor.mobile.xhnnews.main

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Asks the server for the news tab's current campaign (hotspot) and has the view show it, or hide
 * the badge when there is none.
 */
class NewsPresenter(context: Context?, private val view: NewsContract.View) {

    class HotspotBean : BaseBean() {
        var data: Huodong? = null
    }

    interface HotspotApiInterface {
        @GET("huodong/hotspot")
        fun getHotspot(@Query("appid") appId: String?): Observable<HotspotBean>
    }

    init {
        loadHotspot()
    }

    @SuppressLint("CheckResult")
    fun loadHotspot() {
        ApixhncloudApi.getService(HotspotApiInterface::class.java)
            .getHotspot(BaseNetworkApi.appId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                val huodong = bean.data
                // A campaign counts only with stateCode 1, a data object and a non-empty pic; a
                // successful answer without a picture hides the badge just as an error does.
                view.showHotspot(if (bean.stateCode == 1 && huodong != null && !TextUtils.isEmpty(huodong.pic)) huodong else null)
            }, { view.showHotspot(null) })
    }
}
