/*
 * Serves as the splash and host activity: it picks a launch theme, registers with RxBus, and sends
 * scheme, push and shortcut intents to SchemeAndPushAndShortCutHandler along with the view model.
 * Scheme URLs can arrive as real new intents or as a SchemeEvent on the bus. Both are funnelled
 * through onNewIntent, so they are handled the same way. The back key is intercepted for a
 * press-twice-to-leave prompt, which sends the task to the background instead of finishing it.
 */
package cn.com.elrotor.mobile.wxhn.splash

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.BaseSplashActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.video.VideoPlayer
import cn.com.elrotor.mobile.wxhn.scheme.SchemeEvent
import cn.com.elrotor.mobile.wxhn.splash.utils.SchemeAndPushAndShortCutHandler
import com.hdfb.moment.R
import com.tencent.smtt.sdk.QbSdk
import com.umeng.socialize.UMShareAPI

class SplashActivity : BaseSplashActivity() {

    /**
     * The base class handles the result first, then the same result is forwarded to the UMShareAPI
     * instance so it receives results of screens it opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("SplashActivityxxx", "onCreate" + this)
        // The theme is chosen before super.onCreate because the base class builds the window with
        // the theme active at that point.
        if (BaseApplication.sIsXinhunan) {
            setTheme(R.style.SplashTheme);// 设置启动页面的布局样式
        } else {
            setTheme(R.style.XhnCloudSplashTheme);// 设置启动页面的布局样式
        }
        super.onCreate(savedInstanceState)
        // QbSdk.preInit runs only on API levels below 24 (Build.VERSION_CODES.N).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            QbSdk.preInit(this)
        }
        // Registration lets RxBus deliver SchemeEvent to the @Subscribe method below.
        RxBus.getInstance().register(this)
    }

    @Subscribe
    fun onSchemeEvent(event: SchemeEvent) {
        // A bare Intent carrying only the scheme URL as its data is passed to onNewIntent, so bus
        // events and real intents share one handling path.
        val intent = Intent()
        intent.data = Uri.parse(event.getSchemeUrl())
        onNewIntent(intent)
    }

    //再次触发旧的SplashActivity
    override fun onNewIntent(incomingIntent: Intent) {
        super.onNewIntent(incomingIntent)
        Log.d("SplashActivity", "onNewIntent" + incomingIntent?.data)
        //开始消费Scheme,Push,Shortcut等
        if (incomingIntent != null && getWxhnViewModel() != null) {
            SchemeAndPushAndShortCutHandler.handle(
                this@SplashActivity,
                incomingIntent, getWxhnViewModel()!!
            )
        } else {
            Log.e(
                "SplashActivity",
                "onNewIntent" + this + "::incomingIntent=" + incomingIntent + "::viewModel=" + getWxhnViewModel()
            )
        }
    }

    private fun getWxhnViewModel() = viewModel

    /**
     * Starts at 0, so the first back press always finds a gap over 2000 ms and shows the prompt.
     */
    private var lastBackPressTime: Long = 0L

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //当视频播放时backKeyDisabled返回true，按返回键需要失效处理.
            if (!VideoPlayer.getInstance().backKeyDisabled()) {
                //此处防止在其他activity和fragment 触发后退时 误判为splash触发
                val model = getWxhnViewModel()
                if (model != null && model.isOnCurrentRoute()) {
                    // Example: a press at 10000 ms shows the toast and stores 10000. A press at
                    // 11500 ms gives a gap of 1500, which is not over 2000, so the task moves
                    // back.
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        MyToast.show(
                            BaseApplication.INSTANCE,
                            "再按一次退出" + getString(R.string.application_name)
                        )
                        lastBackPressTime = System.currentTimeMillis()
                    } else {
                        // The task goes to the background and the activity is not finished.
                        super.moveTaskToBack(true)
                    }
                    // Returning true consumes the key so the base class does not finish the
                    // activity.
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }
}
