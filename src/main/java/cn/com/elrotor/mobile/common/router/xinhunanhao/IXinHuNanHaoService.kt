/*
 * Declares init, clear and a suspending bindAccount that returns a BaseBean; unlike the router
 * providers, it does not extend IProvider.
 */
package cn.com.elrotor.mobile.common.router.xinhunanhao

import cn.com.elrotor.mobile.base.beans.BaseBean

interface IXinHuNanHaoService  {
    //初始化新湖南服务
    fun init()
    /*
    绑定xinhunanhao账号
     */
    suspend fun bindAccount(appId: String, account_id: String, uid: String, type: Int?): BaseBean
    fun clear()
}
