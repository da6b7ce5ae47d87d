/*
 * Shows a news list as the page body in Compose: the fragment from the INewsListFragmentService
 * loaded through VocServiceLoader is wrapped in a FragmentView and hosted by AndroidView, filling
 * the full width and height.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.interoperability.FragmentView
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType
import com.google.accompanist.pager.ExperimentalPagerApi

/**
 * @Name: XinHuNanHaoFocusPageComposable
 */
@ExperimentalPagerApi
@Composable
fun XinHuNanHaoFocusPageComposable() {
    // The factory runs when the view is first created, so the service lookup and fragment creation
    // are not repeated on each recomposition.
    AndroidView(factory = { context ->
        val itemView = FragmentView(context, VocServiceLoader.load(INewsListFragmentService::class.java).getNewsListFragment(NewsListParams().apply {
            // Only listType is set; every other NewsListParams field keeps its default.
            this.listType = NewsListStringType.XHNH_RECOMMEND_PAGE.value
        }))
        itemView
    }, modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight())
}
