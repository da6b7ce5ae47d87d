/*
 * Implements IXinHuNanHaoService and registers it through AutoService. bindAccount calls
 * focusMedia on the VocRmtApi service and turns each NetworkResponse outcome into a BaseBean, so
 * callers get a value instead of an exception. init and clear each start an activity from the
 * application instance.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao

import android.content.Intent
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.common.router.xinhunanhao.IXinHuNanHaoService
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.xinhunanhao.XinHuNanHaoApiInterface
import cn.com.elrotor.network.VocRmtApi
import cn.com.elrotor.network.apiresponse.NetworkResponse

import com.google.auto.service.AutoService

/**
 * 新湖南号接口实现类
 */
@AutoService(IXinHuNanHaoService::class)
class XinHuNanHaoServiceImpl : IXinHuNanHaoService {

    /**
     * Suspends until focusMedia answers, passing appId, account_id, uid and the optional type
     * straight through; only a Success returns the server's own body.
     */
    override suspend fun bindAccount(
        appId: String,
        account_id: String,
        uid: String,
        type: Int?,
    ): BaseBean {
        // An ApiError yields BaseBean(0, code, body.toString()), for example code 500 becomes
        // BaseBean(0, 500, body text); a NetworkError uses 0 for both numbers and the error
        // message, which may be null.
        return when (val response =
            VocRmtApi.getService(XinHuNanHaoApiInterface::class.java).focusMedia(appId, account_id, uid, type)) {
            is NetworkResponse.ApiError -> BaseBean(
                0,
                response.code,
                response.body.toString()
            )
            is NetworkResponse.NetworkError -> BaseBean(
                0,
                0,
                response.error?.message
            )
            is NetworkResponse.Success -> response.body
            is NetworkResponse.UnknownError -> BaseBean(response.error?.message)
        }
    }

    override fun init() {
        // Nothing is started while the application instance is still null. Started from the
        // application context, so the activity needs a new task.
        BaseApplication.INSTANCE?.let {
            it.startActivity(Intent(it, XinHuNanHaoHomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Works like init but opens XinHuNanHaoPersonalHomeActivity, and it does nothing while the
     * application instance is null.
     */
    override fun clear() {
        BaseApplication.INSTANCE?.let {
            it.startActivity(Intent(it, XinHuNanHaoPersonalHomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

        }
    }
}
