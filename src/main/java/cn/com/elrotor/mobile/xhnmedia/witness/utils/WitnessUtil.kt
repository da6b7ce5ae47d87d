/*
 * Turns a witness page bean into list items. It takes data.list, falls back to data.witnesses only
 * when list is null, and otherwise uses nothing. Each Witness becomes a WitnessViewModel with its
 * cover, address, a witness-style bottom bar with the creation time, and a router for opening it.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.utils

import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean
import com.evnedor.wxhn.newslist.basenewslist.views.witnessview.WitnessViewModel

object WitnessUtil {
    /** The list items of a page: a user's list, else a class's list. */
    @JvmStatic
    fun toViewModels(bean: WitnessVideoListBean): List<BaseViewModel> =
        (bean.data?.list ?: bean.data?.witnesses ?: emptyList()).map { witness ->
            WitnessViewModel().apply {
                title = witness.title
                iconUrl = witness.cover
                landmarks = witness.address
                // The bottom bar shows create_time exactly as the server sent it.
                bottomViewModel = CommonBottomViewModel().apply {
                    isWitnessViewBottom = true
                    publishTime = witness.create_time
                }
                // The router repeats the title and time and adds the witness id as newsId.
                router = BaseRouter().apply {
                    newsId = witness.id
                    title = witness.title
                    publishTime = witness.create_time
                }
            }
        }
}
