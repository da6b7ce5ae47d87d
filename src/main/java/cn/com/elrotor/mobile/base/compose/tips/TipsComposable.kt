/*
 * Turns a view model's status into what the screen shows: a skeleton or a Lottie loader while
 * loading, a no-data image with a refresh button when empty, a no-network image with reload and
 * network-settings buttons on refresh errors, and the caller's content otherwise. The states that
 * show content all wrap it in DelayComposable, and NO_MORE_DATA and LOAD_MORE_FAILED also raise a
 * long toast through the application instance. Every retry button calls item.refresh() on the same
 * model whose status picks the branch. Three file-level TipsModel values are also built here from
 * fixed strings.
 */
package cn.com.elrotor.mobile.base.compose.tips

import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.dimen.dp
import cn.com.elrotor.composebase.splashactivity.utils.DelayComposable
import cn.com.elrotor.mobile.base.R
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseComposableModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * These are file-level values, built once when this file's class initializes. This one and
 * TipsModel_ReLoadBlockSlot below are created from identical arguments, each with a lambda that
 * renders a Text.
 */
val TipsModel_ReLoadBlock: TipsModel = TipsModel.Factory({ ""},"模版加载失败","重新加载", { Text(text = "重新加载")})

val TipsModel_ReLoadBlockSlot : TipsModel = TipsModel.Factory({ ""},"模版加载失败","重新加载", { Text(text = "重新加载")})

val TipsModel_CheckNetWork : TipsModel = TipsModel.Factory({ ""},"网络开了小差,再重新加载试一下吧","重新加载", { Text(text = "检查网络")})

/**
 * isUsingSkeltonLoadingView:是否使用骨架屏 loading
 */
@Composable
fun Tips(
    item: MvvmBaseComposableModel<*>,
    isUsingSkeltonLoadingView: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Reads the current status. Any value not matched below, including null, reaches the empty
    // else branch and draws nothing.
    when (item.composableStatusLiveData.value) {
        ViewStatus.LOADING -> {
            // Callers opt into the skeleton with this flag; otherwise the smaller Lottie loader
            // below is used.
            if (isUsingSkeltonLoadingView) {
                // Logs on every composition of this branch.
                Log.d("ske", "isUsingSkeltonLoadingView = $isUsingSkeltonLoadingView")
                // Fake list layout: a banner block of dp(180), then ten rows of dp(100). All are
                // set with requiredHeight, so they keep their size even when the screen is
                // shorter.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    //顶部banner
                    Spacer(
                        Modifier
                            .requiredHeight(dp(180))
                            .fillMaxWidth()
                            .background(Color(0xFFF2F2F2))
                    )

                    //repeat 相当于 for 循环,生成"列表项"骨架
                    repeat(10) {
                        //每列项目的横向Row
                        Row(
                            modifier = Modifier
                                .requiredHeight(dp(100))
                                .fillMaxWidth()
                                .padding(horizontal = dp(13), vertical = 0.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {

                            //每列的纵向Column: 新闻标题，时间等属性
                            Column(
                                modifier = Modifier
                                    .requiredHeight(dp(73))
                                    .weight(1f),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Title placeholder: a full-width bar, a gap, a half-width bar and
                                // a larger gap stack 16 + 5 + 16 + 21 = 58 of the column's 73,
                                // leaving 15 for the row of small blocks below.
                                Spacer(
                                    Modifier
                                        .fillMaxWidth()
                                        .requiredHeight(dp(16))
                                        .background(Color(0xFFF2F2F2))
                                )
                                Spacer(Modifier
                                    .fillMaxWidth()
                                    .requiredHeight(dp(5)))
                                Spacer(
                                    Modifier
                                        .fillMaxWidth(0.5f)
                                        .requiredHeight(dp(16))
                                        .background(Color(0xFFF2F2F2))
                                )
                                Spacer(Modifier
                                    .fillMaxWidth()
                                    .requiredHeight(dp(21)))

                                //标题下方的一行小块: 来源，时间等
                                Row(
                                    modifier = Modifier
                                        .fillMaxSize(),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    // Source and time placeholders: blocks of 40, 20 and 30
                                    // separated by gaps of 5, 100 wide in all, left-aligned and
                                    // centered vertically in the remaining space.
                                    Spacer(
                                        Modifier
                                            .requiredWidth(dp(40))
                                            .requiredHeight(dp(12))
                                            .background(Color(0xFFF2F2F2))
                                    )
                                    Spacer(Modifier
                                        .requiredWidth(dp(5))
                                        .requiredHeight(dp(12))) //占位
                                    Spacer(
                                        Modifier
                                            .requiredWidth(dp(20))
                                            .requiredHeight(dp(12))
                                            .background(Color(0xFFF2F2F2))
                                    )
                                    Spacer(Modifier
                                        .requiredWidth(dp(5))
                                        .requiredHeight(dp(12)))  //占位
                                    Spacer(
                                        Modifier
                                            .requiredWidth(dp(30))
                                            .requiredHeight(dp(12))
                                            .background(Color(0xFFF2F2F2))
                                    )
                                }
                            }

                            // A fixed gap of 10 and a preview block 96 wide. The text column's
                            // weight(1f) takes whatever width is left after these and the row's
                            // horizontal padding.
                            Spacer(Modifier
                                .requiredWidth(dp(10))
                                .requiredHeight(dp(73))) //占位，相当于设置间距。
                            //右边的预览图
                            Spacer(
                                Modifier
                                    .requiredWidth(dp(96))
                                    .requiredHeight(dp(73))
                                    .background(Color(0xFFF2F2F2))

                            )
                        }
                    }
                }
            } else {
                //loading 通用属性
                Column(
                    modifier = Modifier.requiredWidth(dp(180)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    //loading动画
                    if (BaseApplication.sIsXinhunan) {
                        // The Lottie loader is drawn only when BaseApplication.sIsXinhunan is
                        // true; otherwise this dp(180)-wide Column stays empty and the loading
                        // state shows nothing. The composition loads asynchronously from the
                        // xhn_loading.json asset, with image assets looked up in the images
                        // folder, and composition.value stays null until loading finishes.
                        val composition = rememberLottieComposition(
                            spec = LottieCompositionSpec.Asset("xhn_loading.json"),
                            imageAssetsFolder = "images"
                        )
                        // Int.MAX_VALUE iterations keep the animation looping for as long as this
                        // branch stays composed. Progress is read through a delegate, so each
                        // change to it recomposes this part.
                        val progress by animateLottieCompositionAsState(
                            composition = composition.value,
                            iterations = Int.MAX_VALUE
                        )

                        // With a null composition nothing visible is drawn, so the animation
                        // appears only once the asset has loaded.
                        LottieAnimation(
                            composition = composition.value,
                            progress = progress,
                        )
                    }
                }
            }
        }

        // No-data state: a fixed 210-by-210 image, stretched by FillBounds to exactly that box,
        // above a button that retries through item.refresh().
        ViewStatus.EMPTY -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.tips_no_data),
                    contentDescription = "",
                    modifier = Modifier
                        .height(dp(210))
                        .width(dp(210)),       //固定图片宽高
                    contentScale = ContentScale.FillBounds,
                )
                // This button has no size modifier, unlike the two in REFRESH_ERROR, so it wraps
                // its text; its red border is 3 thick.
                Button(
                    onClick = { item.refresh() },
                    shape = RoundedCornerShape(23.dp),
                    border = BorderStroke(3.dp, Color.Red),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = Color.Red,
                    ),
                ) {
                    Text(stringResource(R.string.tips_refresh))
                }
            }
        }

        // NO_MORE_DATA and LOAD_MORE_FAILED use the same DelayComposable wrapper, so the caller's
        // content keeps being shown in those states too.
        ViewStatus.SHOW_CONTENT -> {
            DelayComposable {
                content()
            }
        }

        ViewStatus.NO_MORE_DATA -> {
            DelayComposable {
                content()
            }
            // Uses the application instance as context, so no Activity is needed. The text is
            // fixed here, whereas LOAD_MORE_FAILED shows item.errorMessage.
            Toast.makeText(BaseApplication.INSTANCE, "没有更多了", Toast.LENGTH_LONG).show()
        }

        //网络错误情况,显示"重新加载"
        ViewStatus.REFRESH_ERROR -> {
            // Refresh-error screen: a 210-by-210 no-network image, then two 90-by-30 buttons
            // stacked vertically. The first button retries through item.refresh(), as the EMPTY
            // state's button does.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.tips_no_network),
                    contentDescription = "",
                    modifier = Modifier
                        .height(dp(210))
                        .width(dp(210)),
                    contentScale = ContentScale.FillBounds,
                )

                //"重新加载"按钮
                Button(
                    onClick = { item.refresh() },
                    modifier = Modifier
                        .requiredWidth(dp(90))
                        .requiredHeight(dp(30)),
                    shape = RoundedCornerShape(dp(23)),
                    border = BorderStroke(dp(1), Color.Red),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = Color.Red,
                    ),
                ) {
                    Text(stringResource(R.string.tips_reload))
                }
                // Separates reload from the network-settings button. That button opens
                // NoNetworkActivity instead of retrying, and its handler force-unwraps
                // BaseApplication.INSTANCE, so that instance must be set before a click.
                Spacer(Modifier
                    .requiredHeight(dp(10))
                    .requiredWidth(dp(10)))
                //"网络设置"按钮
                Button(
                    onClick = {
                        // started from the application context, so it needs its own task
                        BaseApplication.INSTANCE!!.startActivity(
                            Intent(BaseApplication.INSTANCE, NoNetworkActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    },
                    modifier = Modifier
                        .requiredWidth(dp(90))
                        .requiredHeight(dp(30)),
                    shape = RoundedCornerShape(dp(23)),
                    border = BorderStroke(dp(1), Color.Gray),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = Color.Gray,
                    ),
                ) {
                    Text(stringResource(R.string.tips_network_settings))
                }
            }
        }

        //加载更多失败
        ViewStatus.LOAD_MORE_FAILED -> {
            // Content stays visible after a failed page load; the toast below shows the model's
            // own error text.
            DelayComposable {
                content()
            }
            // Like the NO_MORE_DATA toast, this is called directly in the composable body rather
            // than in an effect, so it runs whenever this branch is composed.
            Toast.makeText(BaseApplication.INSTANCE, item.errorMessage, Toast.LENGTH_LONG).show()
        }

        else -> {

        }
    }
}
