/*
 * Loads the accounts followed by user uid as a paged model. load sends the page number from the
 * base model. A successful answer is turned into a plain list for the listener, and each kind of
 * failure goes to loadFail. The base class decides when load and onFailure run.
 */
package cn.com.elrotor.loginutil.model

import cn.com.elrotor.loginutil.api.PersonalApiInterface
import cn.com.elrotor.loginutil.bean.PersonalFollowBeanForRmt
import cn.com.elrotor.loginutil.bean.PersonalFollowData
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.network.VocRmtApi
import cn.com.elrotor.network.apiresponse.NetworkResponse

/**
 * The accounts user uid follows, a page at a time: refresh loads the first page, loadNextPage
 * the next; a page without accounts is past the end.
 */
class PersonalFollowModel(listener: IBaseModelListener<ArrayList<PersonalFollowData>>, private val uid: String?) :
    MvvmBaseModel<PersonalFollowBeanForRmt, ArrayList<PersonalFollowData>>(isPaging = true, listener = listener) {

    override fun onTransformNetworkData(t: PersonalFollowBeanForRmt, isFromCache: Boolean) {
        // A missing page or missing account list gives an empty list, never null. A fresh
        // ArrayList is built each time, so the listener always gets the list type it declares.
        notifyResultToListeners(t, ArrayList(t.data?.data ?: emptyList()), isFromCache)
    }

    override suspend fun load() {
        // pageNumber is maintained by the base model because the model is constructed with
        // isPaging set.
        when (val response = VocRmtApi.getService(PersonalApiInterface::class.java)
            .getFollowList(BaseApplication.sAppId, uid, pageNumber)) {
            is NetworkResponse.Success -> onTransformNetworkData(response.body, false)
            is NetworkResponse.ApiError -> loadFail(response.body, response.code)
            is NetworkResponse.NetworkError -> loadFail(response.error?.message)
            is NetworkResponse.UnknownError -> loadFail(response.error?.message)
        }
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
