/*
 * Fetches the personal page of user uid in one request. A success passes the parsed page to the
 * listener, and each kind of failure goes to loadFail. The model does no paging, so every load
 * asks for the same page.
 */
package cn.com.elrotor.loginutil.model

import cn.com.elrotor.loginutil.api.PersonalApiInterface
import cn.com.elrotor.loginutil.bean.PersonalData
import cn.com.elrotor.loginutil.bean.PersonalDataBeanForRmt
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.network.VocRmtApi
import cn.com.elrotor.network.apiresponse.NetworkResponse

/**
 * The personal page (photo, name, counts) of user uid; loads by itself once made.
 */
class PersonalHomeInfoModel(listener: IBaseModelListener<PersonalData>, private val uid: String?) :
    MvvmBaseModel<PersonalDataBeanForRmt, PersonalData>(listener = listener) {

    override fun onTransformNetworkData(t: PersonalDataBeanForRmt, isFromCache: Boolean) {
        // The page is passed on as parsed, so the listener gets null when the answer has no data.
        notifyResultToListeners(t, t.data, isFromCache)
    }

    override suspend fun load() {
        // The same app id and uid are sent each time, so a reload repeats the same request.
        when (val response = VocRmtApi.getService(PersonalApiInterface::class.java)
            .getPersonalData(BaseApplication.sAppId, uid)) {
            is NetworkResponse.Success -> onTransformNetworkData(response.body, false)
            is NetworkResponse.ApiError -> loadFail(response.body, response.code)
            is NetworkResponse.NetworkError -> loadFail(response.error?.message)
            is NetworkResponse.UnknownError -> loadFail(response.error?.message)
        }
    }

    /**
     * Errors reported through the base model go to loadFail with only their message.
     */
    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
