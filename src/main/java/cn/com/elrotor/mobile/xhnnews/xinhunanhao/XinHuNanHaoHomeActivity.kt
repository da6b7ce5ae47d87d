/*
 * Shows a two-tab screen: a header holding a back icon and a tab row, with a horizontal pager
 * below it. One PagerState is created in onCreate and passed to both the tab row and the pager.
 * Tapping a tab animates the pager to that page, and swiping the pager updates the selected tab.
 * Each page renders XinHuNanHaoFocusPageComposable, whatever its index. When the activity is
 * destroyed, it releases the shared VideoPlayer instance.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import cn.com.elrotor.composebase.dimen.dp
import cn.com.elrotor.composebase.dimen.sp
import cn.com.elrotor.composebase.theme.XhnTheme
import cn.com.elrotor.mobile.video.VideoPlayer
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.XinHuNanHaoFocusPageComposable
import com.evnedor.wxhn.newslist.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

class XinHuNanHaoHomeActivity : AppCompatActivity() {

    /**
     * This list sets both the number of tabs and the number of pager pages, so adding a title also
     * adds a page.
     */
    private val tabTitles = listOf("推荐", "关注")

    @ExperimentalPagerApi
    @Composable
    fun XinHuNanHaoHomeHeadComposable(
        pagerState: PagerState,
        content: @Composable () -> Unit
    ) {
        // The context is read during composition and used later in the click handler. The cast
        // assumes the composable is hosted directly in an Activity and throws ClassCastException
        // otherwise.
        val context = LocalContext.current
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back icon and the tab row share this Box. The tab row's own full-width Box
            // centres it, so it stays centred while the icon sits at the start.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dp(10), end = dp(10)),
                contentAlignment = Alignment.CenterStart
            ) {
                Image(
                    modifier = Modifier
                        .width(dp(20))
                        .height(dp(20))
                        .clickable {
                            (context as Activity).finish()
                        },
                    painter = painterResource(id = R.mipmap.icon_back),
                    contentDescription = null
                )
                XinHuNanHaoTabRowComposable(pagerState)
            }
            // The caller's content is laid out under the header. In onCreate that content is the
            // pager.
            content.invoke()
        }
    }

    @ExperimentalPagerApi
    @Composable
    fun XinHuNanHaoPageComposable(pagerState: PagerState) {
        // The page lambda ignores the page index, so both pages render the same focus composable.
        HorizontalPager(
            count = tabTitles.size,
            modifier = Modifier.fillMaxWidth().fillMaxWidth(),
            state = pagerState
        ) {
            XinHuNanHaoFocusPageComposable()
        }
    }

    @ExperimentalPagerApi
    @Composable
    fun XinHuNanHaoTabRowComposable(pagerState: PagerState) {
        // animateScrollToPage is a suspend function, so tab clicks need a scope. This scope is
        // cancelled when the composable leaves composition.
        val coroutineScope = rememberCoroutineScope()
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The selected tab follows pagerState.currentPage. pagerTabIndicatorOffset moves the
            // 7×7 indicator image with the pager's scroll position. The empty divider lambda
            // replaces the default divider.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .width(dp(122))
                    .height(dp(32)),
                backgroundColor = Color.White,
                indicator = {
                    Image(
                        modifier = Modifier
                            .pagerTabIndicatorOffset(pagerState, it)
                            .size(dp(7), dp(7)),
                        painter = painterResource(id = R.mipmap.icon_title),
                        contentDescription = null
                    )
                },
                divider = {

                }
            ) {
                // Example: with currentPage 1, the tab at index 1 is drawn bold in the darker
                // colour and the tab at index 0 in normal weight. This updates as currentPage
                // changes.
                tabTitles.forEachIndexed { index, title ->
                    Tab(
                        modifier = Modifier.fillMaxHeight(),
                        selected = pagerState.currentPage == index,
                        onClick = {
                            coroutineScope.launch {
                                // The launch returns at once, and currentPage changes as the
                                // animation settles.
                                pagerState.animateScrollToPage(index)
                            }
                        }
                    ) {
                        Text(
                            text = title,
                            color = if (index == pagerState.currentPage) Color(0xFF191F24) else Color(0xFF505154),
                            fontSize = sp(15),
                            fontWeight = if (index == pagerState.currentPage) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }
        }
    }

    @ExperimentalPagerApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The state starts on page 0. It is remembered inside setContent, so it survives
            // recomposition, and the same instance reaches both the header and the pager.
            val pagerState = rememberPagerState(0)
            XhnTheme() {
                XinHuNanHaoHomeHeadComposable(pagerState) {
                    XinHuNanHaoPageComposable(pagerState)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // VideoPlayer is reached through getInstance, so it is released here when this screen is
        // destroyed rather than with any one page.
        VideoPlayer.getInstance().release()
    }

}
