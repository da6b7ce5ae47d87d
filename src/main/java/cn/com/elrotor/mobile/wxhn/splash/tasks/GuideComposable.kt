/*
 * Decides during composition whether to show a swipeable onboarding guide or to skip to the view
 * model's next task. The guide shows only when the isShowGuide boolean resource, the stored
 * "showhelp_9_1" preference and a non-big screen all allow it, and that result is remembered once.
 * Each page puts a centered foreground image over a cropped full-screen background, both taken
 * from resource id arrays by page index. Tapping the bottom area of the last page sets the
 * remembered flag to false, and the recomposition that follows reaches findNextTask.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import cn.com.elrotor.composebase.dimen.dp
import cn.com.elrotor.composebase.dimen.dpHeight
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.Tools
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.hdfb.moment.R

@OptIn(ExperimentalPagerApi::class)
@Composable
fun AppGuideComposableSection(viewModel: SplashViewModel, guideEnabled: Boolean) {
    val pagerState = rememberPagerState(initialPage = 0)
    // Because it is remembered, the preference and screen checks run only once while this stays in
    // composition. After that, only the last-page tap changes it.
    val guideVisible = remember {
        mutableStateOf(
            BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isShowGuide) &&
            SharedPreferencesTools.isShowGuide(BaseApplication.INSTANCE, "showhelp_9_1") &&
            !Tools.isBigScreen()
        )
    }

    // Runs on every recomposition while guideEnabled is false. It does not touch guideVisible,
    // which is already computed.
    if (!guideEnabled) {
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_9_1")
    }

    if (guideVisible.value) {
        // The page count comes from the foreground array, but backgroundIds is indexed by the same
        // page, so it needs at least as many entries.
        HorizontalPager(
            count = foregroundIds.size,
            state = pagerState
        ) { page ->
            // Our page content
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(id = backgroundIds[page]),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentScale = ContentScale.Crop
                )
                Image(
                    painter = painterResource(id = foregroundIds[page]),
                    contentDescription = ""
                )
                // With three foreground entries, only page 2 gets the button.
                if (page == foregroundIds.size - 1) {
                    // The click handler covers the whole column, so tapping the spacer below the
                    // button also hides the guide.
                    Column(
                        modifier = Modifier
                            .noRippleClickable { guideVisible.value = false }
                            .align(Alignment.BottomCenter),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.wel_btn),
                            contentDescription = "",
                            modifier = Modifier
                                .width(dp(200))
                                .height(dp(40))
                        )
                        Spacer(modifier = Modifier.height(dpHeight(40)))
                    }
                }
            }
        }
    } else {
        // Called from composition, so it may run again on any recomposition that lands here.
        viewModel.findNextTask()
    }
}

// Clickable without the ripple indication
inline fun Modifier.noRippleClickable(crossinline onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
    ) {
        onClick()
    }
}

/**
 * Initialized on first access to this file's top-level members, so BaseApplication.INSTANCE must
 * be set by then or the !! throws.
 */
private val foregroundIds = Tools.getMipmapArrayToRes(
    BaseApplication.INSTANCE!!,
    R.array.guide_fg_list
)

private val backgroundIds = Tools.getMipmapArrayToRes(
    BaseApplication.INSTANCE!!,
    R.array.guide_bg_list
)
