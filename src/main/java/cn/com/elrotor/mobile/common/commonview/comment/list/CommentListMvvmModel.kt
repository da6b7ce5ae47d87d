/*
 * Loads one page of comments from the endpoint picked by listType, then flattens the response bean
 * into a list of view models for the paging base model's listeners. load starts the request with a
 * BaseObserver built from this model, and the overrides onTransformNetworkData and onFailure
 * handle the outcome. The cache key joins the prefix, listType and id, so each list type and
 * target has its own cache entry. The four fields are set once in a constructor and read on every
 * load and transform.
 */
package cn.com.elrotor.mobile.common.commonview.comment.list

import android.annotation.SuppressLint
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentBean
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentViewModel
import cn.com.elrotor.mobile.common.commonview.comment.api.CommentApi
import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.MyCommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.ReplyBean
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment
import cn.com.elrotor.mobile.common.commonview.titlelableview.TitleLabelViewModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import java.text.ParseException
import java.text.SimpleDateFormat

class CommentListMvvmModel : MvvmBaseModel<BaseBean, List<BaseViewModel>> {
    private var targetId: String? = null
    private var listType = 0
    /**
     * Only the second constructor sets this, and listType 6 dereferences it with !!, so that list
     * type needs the second constructor.
     */
    private var extraType: String? = null
    /**
     * When false, the title flag starts out true, so the first section header is built with its
     * second argument false.
     */
    private var needTopLine = false

    /**
     * The cache key is the prefix followed by listType and id; for example, listType 0 with id
     * "123" gives new_comment_list_key_0123, and a null id adds the text "null".
     */
    constructor(
        iBaseModelListener: IBaseModelListener<List<BaseViewModel>>,
        isPaging: Boolean,
        listType: Int,
        id: String?,
        needTopLine: Boolean,
        apkPredefinedData: String?,
        vararg initPageNumber: Int
    ) : super(
        isPaging,
        "$CACHE_KEY_PREFIX$listType$id",
        apkPredefinedData, false, iBaseModelListener
    ) {
        targetId = id
        this.listType = listType
        this.needTopLine = needTopLine
    }


    /**
     * Same as the first constructor but also keeps type as extraType for the listType 6 request.
     */
    constructor(
        iBaseModelListener: IBaseModelListener<List<BaseViewModel>>,
        isPaging: Boolean,
        listType: Int,
        id: String,
        type: String?,
        needTopLine: Boolean,
        apkPredefinedData: String?,
        vararg initPageNumber: Int
    ) : super(
        isPaging,
        "$CACHE_KEY_PREFIX$listType$id",
        apkPredefinedData,
        false,
        iBaseModelListener
    ) {
        targetId = id
        this.listType = listType
        extraType = type
        this.needTopLine = needTopLine
    }

    /**
     * Copies fields one by one, turns the date text into epoch seconds and sets isXW to true so
     * these items can be told apart from native comments.
     */
    private fun convertXiangWenComment(xwModel: XiangWenCommentViewModel): Comment {
        val comment = Comment()
        comment.ID = xwModel.id
        comment.UserID = xwModel.user_id
        comment.UserName = xwModel.user_name
        comment.Content = xwModel.content
        comment.AddTime = parseDateToSeconds(xwModel.create_time)
        comment.avatar = xwModel.avatar
        comment.isXW = true
        return comment
    }

    @SuppressLint("SimpleDateFormat")
    fun parseDateToSeconds(s: String?): Long {
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s)
            date?.let { it.time / 1000 } ?: 0
        } catch (e: ParseException) {
            e.printStackTrace()
            0
        }
    }

    override fun onTransformNetworkData(data: BaseBean, isFromCache: Boolean) {
        //当前有网时，忽略缓存数据。
        if (Tools.isNetworkConnected(BaseApplication.INSTANCE) && isFromCache) return

        val list: MutableList<BaseViewModel> = mutableListOf()
        if (data is CommentBean) {
            // Serializes the raw data back to JSON and parses it as CommentDataBean, so the hot
            // and latest sections can be read as typed fields.
            data.dataBean = GsonUtils.fromLocalJson(
                GsonUtils.toJson(data.data),
                CommentBean.CommentDataBean::class.java
            )
            // An unparsable payload becomes an empty bean, so dataBean is never left null and the
            // list stays empty.
            if (data.dataBean == null) {
                data.dataBean = CommentBean.CommentDataBean()
            } else {
                // Tracks whether a header has already been built: after the hot header the flag
                // turns true and the latest header gets false. With needTopLine true and no hot
                // items, the latest header gets true.
                var hadAddTopTitleLine = !needTopLine
                data.dataBean.hot.forEachIndexed { index, comment ->
                    if (isRefresh() && index == 0) {
                        list.add(
                            TitleLabelViewModel(
                                if (listType == 1) "热门互动" else "热门评论",
                                !hadAddTopTitleLine,
                                true
                            ).apply {
                                hadAddTopTitleLine = true
                            }
                        )
                    }
                    list.add(comment)
                }
                data.dataBean.list.data.forEachIndexed { index, comment ->
                    if (isRefresh() && index == 0)
                        list.add(
                            TitleLabelViewModel(
                                if (listType == 1) "最新互动" else "最新评论",
                                !hadAddTopTitleLine,
                                true
                            )
                        )

                    list.add(comment)
                }
            }
        } else if (data is MyCommentBean) {
            list.addAll(data.data.data)
        } else if (data is ReplyBean) {
            // The original comment comes first, followed by its replies.
            list.add(data.data.origial)
            list.addAll(data.data.data)
        } else if (data is XiangWenCommentBean) {
            if (data.data!!.list != null && data.data!!.list.size > 0) {
                data.data!!.list.forEach {
                    list.add(convertXiangWenComment(it))
                }
            }
        }
        // Listeners are told even when the list is empty or the bean type matched no branch.
        notifyResultToListeners(data, list, isFromCache)
    }


    companion object {
        const val CACHE_KEY_PREFIX = "new_comment_list_key_"
    }

    // 按列表类型请求对应的评论接口
    override suspend fun load() {
        // A null targetId is sent as an empty string, types 3 and 4 send no id, and any other
        // listType sends no request.
        when (listType) {
            0, 1 -> {
                CommentApi.getCommentList(
                    targetId ?: "", pageNumber,
                    BaseObserver(this, this)
                )
            }
            2 -> {
                CommentApi.getMyCommentList(
                    targetId ?: "", pageNumber,
                    BaseObserver(this, this)
                )
            }
            3 -> {
                CommentApi.getBoardCommentList(
                    pageNumber,
                    BaseObserver(this, this)
                )
            }
            4 -> {
                CommentApi.getTopicCommentList(
                    pageNumber,
                    BaseObserver(this, this)
                )
            }
            5 -> {
                CommentApi.getLiveCommentList(
                    targetId ?: "",
                    pageNumber,
                    BaseObserver(this, this)
                )
            }
            6 -> {
                CommentApi.getPostCommentList(
                    targetId ?: "",
                    pageNumber,
                    extraType!!,
                    BaseObserver(this, this)
                )
            }
            else -> {
            }
        }
    }

    override fun onFailure(e: ResponseThrowable) {
        // Passes only the failure message on to loadFail.
        loadFail(e.message)
    }
}
