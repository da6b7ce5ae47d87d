package cn.com.elrotor.mobile.common.tuiguang

import android.annotation.SuppressLint
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Looks a promotion code up on the server; the answer comes on the main thread. An answer whose
 * state code is not 1 is a failure.
 */
class TuiGuangModel {
    @SuppressLint("CheckResult")
    fun getTuiGuangData(code: String, callback: BaseCallbackInterface<TuiGuangBean>) {
        TuiGuangApi.getService(TuiGuangApiInterface::class.java).getTuiGuangData(code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                if (bean.stateCode == 1 && bean.data != null) callback.onSuccess(bean) else callback.onFailure(bean)
                callback.onFinish()
            }, { error ->
                callback.onFailure(TuiGuangBean(error.message))
                callback.onFinish()
            })
    }
}
