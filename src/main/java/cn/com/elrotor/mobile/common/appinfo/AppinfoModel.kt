package cn.com.elrotor.mobile.common.appinfo

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.common.api.AppInfoApiInterface
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Fetches the app's settings for this app id; the answer reaches the callback on the main thread.
 */
class AppinfoModel {
    fun getAppInfo(callback: BaseCallbackInterface<AppInfoBean>) {
        TuiGuangApi.getService(AppInfoApiInterface::class.java)
            .getAppInfo("v2", BaseApplication.sAppId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                callback.onSuccess(bean)
                callback.onFinish()
            }, { error ->
                callback.onFailure(AppInfoBean(error.message))
                callback.onFinish()
            })
    }
}
