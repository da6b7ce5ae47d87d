package cn.com.elrotor.mobile.common.basicdata.message

import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi

/**
 * The signed-in user's unread message count, loaded on refresh; 0 when unknown (signed out, or
 * the load failed). UnReadNumUpdateEvent tells when it has been read again.
 */
class UnReadNumInstance private constructor() :
    MvvmBaseModel<UnReadNumBean, UnReadNumBean>(listener = null, isNeedAutoLoad = false) {

    var unReadNum = 0
        private set

    override fun onTransformNetworkData(t: UnReadNumBean, isFromCache: Boolean) {
        unReadNum = t.data?.num ?: 0
        RxBus.getInstance().post(UnReadNumUpdateEvent())
    }

    override suspend fun load() {
        TuiGuangApi.getService(UnReadNumApiInterface::class.java)
            .getUnReadNum("v2", BaseApplication.sAppId, SharedPreferencesTools.getUserInfo("oauth_token"))
            .subscribe(BaseObserver(null, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        unReadNum = 0
        RxBus.getInstance().post(UnReadNumUpdateEvent())
    }

    companion object {
        @JvmField
        val instance = UnReadNumInstance()
    }
}
