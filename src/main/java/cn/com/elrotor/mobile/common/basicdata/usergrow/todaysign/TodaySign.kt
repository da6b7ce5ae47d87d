package cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign

import android.util.Log
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.api.beans.TodaySignResponseData
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi

/**
 * Whether the signed-in user has signed in today (the daily sign-in of the points), loaded on
 * refresh while the app gives points; TodaySignUpdateEvent tells when it has been read again.
 */
class TodaySign private constructor() :
    MvvmBaseModel<TodaySignResponseData, TodaySignResponseData>(listener = null, isNeedAutoLoad = false) {
    private var signData: TodaySignResponseData.Data? = null

    val isSigned: Boolean
        get() = signData?.isSign == 1

    override fun onTransformNetworkData(t: TodaySignResponseData, isFromCache: Boolean) {
        signData = t.data
        RxBus.getInstance().post(TodaySignUpdateEvent())
    }

    override suspend fun load() {
        if (AppInfoManager.isPointsEnabled()) {
            TuiGuangApi.getService(UserGrowApiInterface::class.java)
                .getTodaySign(
                    "v2",
                    SharedPreferencesTools.getUserInfo("oauth_token"),
                    BaseApplication.INSTANCE!!.resources.getString(R.string.appid),
                )
                .subscribe(BaseObserver(null, this))
        }
    }

    override fun onFailure(e: ResponseThrowable) {
        Log.e(TAG, "" + e.message)
        signData = null
        RxBus.getInstance().post(TodaySignUpdateEvent())
    }

    companion object {
        const val TAG = "TodaySign"

        @Volatile
        private var instance: TodaySign? = null

        @JvmStatic
        fun getInstance(): TodaySign {
            return instance ?: synchronized(TodaySign::class.java) {
                instance ?: TodaySign().also { instance = it }
            }
        }
    }
}
