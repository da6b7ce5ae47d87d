/*
 * Loads one page of replies to the user's comments and turns each entry into a
 * CommentReplyViewModel for the list. load signs the request with the device id, time and hash
 * from XhnapiApi.getHashMap and sends the current pageNumber; onTransformNetworkData maps the
 * response and notifies listeners, and onFailure passes the error message to loadFail.
 */
package cn.com.elrotor.mobile.xhnmessage.mycomment

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhn.XhnapiApi
import cn.com.elrotor.mobile.xhnmessage.api.XhnapiInterface
import cn.com.elrotor.mobile.xhnmessage.mycomment.itemview.CommentReplyViewModel

class CommentReplyListModel(
        iBaseModelListener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<CommentReplyListBean, List<BaseViewModel>>(
        true, null, null, listener = iBaseModelListener
) {

    override fun onTransformNetworkData(t: CommentReplyListBean,isFromCache: Boolean) {
        val list = mutableListOf<BaseViewModel>()
        // When data is null the empty list is still delivered, so listeners see an empty page
        // rather than nothing.
        t.data?.let { data ->
            data.list.forEach {
                val vm = CommentReplyViewModel().apply {
                    // Drops a leading "nickname：" (full-width colon) from the reply. Example:
                    // nickname "Li", replyContent "Li：thanks" loses its "Li：", so content
                    // becomes "thanks"; the rest of the reply is kept whole.
                    content =
                            if (it.replyContent?.startsWith("${it.nickname}：") == true) {
                                // A reply that starts with the prefix always splits into at least
                                // two parts (even "Li：" alone gives two empty strings), so this
                                // check passes whenever the outer one does.
                                if (it.replyContent!!.split("${it.nickname}：").size > 1) {
                                    it.replyContent?.removePrefix("${it.nickname}：")
                                } else {
                                    it.replyContent
                                }
                            } else {
                                it.replyContent
                            }
                    id = it.id.toString()
                    userid = it.userid
                    username = it.username
                    // The fields cross over: the source reply text becomes content, while
                    // replyContent shows the user's own comment as nickname：content, for example
                    // "Li：nice post".
                    replyContent = "${it.nickname}：${it.content}"
                    date = DateUtil.formatTimestamp(it.time.toInt())
                    articleMediaid = it.articleMediaid
                    articleTitle = it.articleTitle
                }
                list.add(vm)
            }
        }
        notifyResultToListeners(t, list, isFromCache)
    }

    override suspend fun load() {
        val hashMap = XhnapiApi.getHashMap("comment")
        XhnRmtApi.getService(XhnapiInterface::class.java).getCommentReplyList(
                apikey = BaseApplication.sAppId,
                pagenum = pageNumber.toString(),
                deviceid = hashMap["deviceid"],
                time = hashMap["time"],
                hash = hashMap["hash"],
        ).subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

}
