/*
 * Draws a Compose page from two snapshot states: blocks, the view models delivered to
 * onLoadFinish, and failure, set by onLoadFail. The channel model is created in onViewCreated with
 * this fragment as its listener and is cancelled in onDestroyView. Block chooses a layout by the
 * view model's type. Headline titles keep their tag colours because their Android spans are turned
 * into an AnnotatedString.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel

import android.os.Bundle
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.widget.IHistoryService
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models.XiangWenChannelHomeCgiModel
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.gotocomplaint.GoToComplaintViewModel
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwentoutiao.XiangWenTouTiaoViewModel
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenvideoview.XiangWenVideoViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.banner.BannerViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.basenewslist.views.functionmenu.FunctionMenuViewModel

/**
 * The complaints channel of the news tab: the blocks of XiangWenChannelHomeCgiModel (banner,
 * function menu, go-to-complaint entry, headlines, videos), one under the other. A headline or
 * video opens its article (a headline is kept in the reading history), a menu entry its address
 * in the app's web screen.
 */
class XiangWenChannelFragment : Fragment(), IBaseModelListener<List<BaseViewModel>> {
    /**
     * ChannelPage reads this snapshot list, so clearing or filling it recomposes the page; it
     * belongs to the fragment, so it outlives a view recreation.
     */
    private val blocks = mutableStateListOf<BaseViewModel>()
    /**
     * Null means no failure; an error without a message stores an empty string, which still counts
     * as a failure.
     */
    private val failure = mutableStateOf<String?>(null)
    /**
     * Null until onViewCreated; every new view gets its own model.
     */
    private var model: XiangWenChannelHomeCgiModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { ChannelPage() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = XiangWenChannelHomeCgiModel(this)
    }

    override fun onDestroyView() {
        model?.cancel()
        super.onDestroyView()
    }

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
        // Clearing the failure first hides the retry line even if the new list is empty.
        failure.value = null
        // The list is replaced, not appended, so a reload never duplicates blocks; a null result
        // leaves the page empty.
        blocks.clear()
        data?.let { blocks.addAll(it) }
    }

    override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
        // Blocks already shown stay, and the text itself is never displayed; only a non-null value
        // matters, for the retry line.
        failure.value = errorBean?.message ?: ""
    }

    @Composable
    private fun ChannelPage() {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // Retry appears only when nothing is loaded and a failure is recorded; a failed reload
            // over loaded blocks keeps them with no notice.
            if (blocks.isEmpty() && failure.value != null) {
                Text("加载失败，点击重试", Modifier.fillMaxWidth().clickable { model?.refresh() }.padding(24.dp))
            }
            blocks.forEach { Block(it) }
        }
    }

    @Composable
    private fun Block(block: BaseViewModel) {
        // Each branch chains onto this margin, so it sits outside any background the branch adds,
        // as on the red complaint bar.
        val padding = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
        // The when has no else branch, so any other BaseViewModel type draws nothing.
        when (block) {
            is BannerViewModel -> Row(padding.horizontalScroll(rememberScrollState()), Arrangement.spacedBy(8.dp)) {
                block.bannerList.forEach {
                    Text(it.title ?: "", Modifier.background(Color(0xFFDDE6F0)).padding(16.dp))
                }
            }
            is FunctionMenuViewModel -> Row(padding.horizontalScroll(rememberScrollState()), Arrangement.spacedBy(16.dp)) {
                block.menuList.forEach { entry ->
                    Text(entry.Title ?: "", Modifier.clickable {
                        ARouter.getInstance().build("/social_sdk_library/web").withString("url", entry.Url).navigation()
                    })
                }
            }
            is GoToComplaintViewModel ->
                Text("我要投诉", padding.fillMaxWidth().background(Color(0xFFC8102E)).padding(12.dp), color = Color.White)
            is XiangWenTouTiaoViewModel -> Column(padding, Arrangement.spacedBy(6.dp)) {
                block.items.forEach { headline ->
                    Text(annotated(headline.newsItem), Modifier.clickable {
                        // The article opens first; history is recorded only when the router has a
                        // news id and an IHistoryService loads.
                        IntentUtil.launch(requireContext(), headline.router)
                        headline.router?.newsId?.let { id ->
                            VocServiceLoader.load(IHistoryService::class.java)?.takeHistoryAction(id, headline.newsListString)
                        }
                    })
                }
            }
            is XiangWenVideoViewModel -> Row(padding, Arrangement.spacedBy(8.dp)) {
                // Exactly two videos per block, side by side with equal weight.
                listOf(block.firstNewsModel, block.secondNewsModel).forEach {
                    Text(it.newsTitle ?: "", Modifier.weight(1f).clickable { IntentUtil.launch(requireContext(), it.router) }
                        .background(Color(0xFF333333)).padding(16.dp), color = Color.White)
                }
            }
        }
    }

    /** The text with the colours of its tag (see TagUtil.createTagTitle). */
    private fun annotated(text: CharSequence?): AnnotatedString {
        // Unspanned text becomes plain text, and null becomes an empty string.
        if (text !is Spanned) {
            return AnnotatedString(text?.toString() ?: "")
        }
        val builder = AnnotatedString.Builder(text.toString())
        // Every span is read, but only foreground and background colours carry over; other span
        // types are dropped. A ForegroundColorSpan over characters 0 to 2 becomes a colour style
        // over the same range.
        text.getSpans(0, text.length, Any::class.java).forEach {
            val style = when (it) {
                is ForegroundColorSpan -> SpanStyle(color = Color(it.foregroundColor))
                is BackgroundColorSpan -> SpanStyle(background = Color(it.backgroundColor))
                else -> null
            }
            // The builder holds the same string, so span offsets carry over without shifting.
            style?.let { s -> builder.addStyle(s, text.getSpanStart(it), text.getSpanEnd(it)) }
        }
        return builder.toAnnotatedString()
    }
}
