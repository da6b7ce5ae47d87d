/*
 * Shows the launch screen: a static splash image first, then, when stored welcome ads exist, an ad
 * banner with a skip button that counts down. Each constructor builds the views and then loads the
 * ad data. When there are no ads, on the first launch, on a skip click or when the countdown ends,
 * control reaches finishWelcome. That method either sets the shared Compose state passed to the
 * first constructor or, when no state was given, releases the video player and finishes the host
 * Activity.
 */
package cn.com.elrotor.mobile.wxhn.ad.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import androidx.compose.runtime.MutableState
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewImpl
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.evnedor.wxhn.activity.databinding.WelcomeViewLayoutBinding
import com.evnedor.wxhn.newslist.basenewslist.views.ad.AdBannerViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.banner.banneritemview.vocvideoview.BannerVideoPlayerV2
import com.hdfb.moment.R
import java.util.ArrayList

class WelcomeView : BaseViewImpl<WelcomeViewLayoutBinding, AdBannerViewModel> {

    /**
     * Field initializers run before each constructor body, so this assignment is not overwritten
     * by the null initializer of finishNotifyEvent below.
     */
    constructor(context: Context, finishNotifyEvent: MutableState<Int>) : super(context) {
        this.finishNotifyEvent = finishNotifyEvent
        setupViews()
        getWelcomeData()
    }

    /**
     * Views inflated from XML never receive a finish state, so finishing always goes through the
     * Activity path and needs an Activity context.
     */
    constructor(context: Context, attributes: AttributeSet) : super(
        context,
        attributes
    ) {
        setupViews()
        getWelcomeData()
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        setupViews()
        getWelcomeData()
    }

    private var welcomeInstance = WelcomeInstance.getInstance();

    /**
     * Null unless the first constructor was used; it is also handed to the banner in
     * setDataToView.
     */
    var finishNotifyEvent : MutableState<Int>? = null
    /**
     * 结束页面
     */
    private fun finishWelcome() {
        // Writing 1 notifies whoever observes this state; the view itself does nothing more on
        // this path.
        finishNotifyEvent?.let {
            it.value = 1
        }?: kotlin.run {
            BannerVideoPlayerV2.instance.release()
            (context as Activity).finish()
        }
    }

    override fun setViewLayoutId(): Int {
        return R.layout.welcome_view_layout
    }

    override fun onRootClick(view: View) {

    }

    /**
     * Child 0 of the flipper holds the splash image, which stays visible until setDataToView
     * switches to the ad.
     */
    private fun setupViews(){
        //默认显示两个viewFlipper中的第一个
        dataBinding.viewFlipper.displayedChild = 0
        dataBinding.tvJumpCount.setOnClickListener(this)
        // 显示不同启动页
        if (BaseApplication.sIsXinhunan) {
            dataBinding.welcomeImage.setImageResource(R.drawable.welcome_drawable)
        } else {
            dataBinding.welcomeImage.setImageResource(R.drawable.welcome_xhncloud_drawable)
        }
        //根据屏幕比例调整下方背景层高度
        adjustLayoutHeight()
    }

    private fun createViewModel(data : ArrayList<Welcome_ad>) : AdBannerViewModel {
        return AdBannerViewModel().apply {
            setAdList(data)
        }
    }

    /**
     * The bottom layer takes whatever height is left below a box of width times the ratio, clamped
     * at 0. For a 1080 by 2340 screen the short ratio gives 1080 × 1.5324074 = 1655, leaving 685;
     * the tall ratio gives 2010, leaving 330.
     */
    private fun adjustLayoutHeight() {
        //屏幕宽
        val width = Tools.get_screenWidth(context)
        //屏幕高
        val height = Tools.get_screenHeight(context)

        //根据屏幕比例调整下方背景层高度
        val percent = if (WelcomeInstance.isTallAd)
            1.8611112f
        else 1.5324074f

        val layoutHeight = (height - width * percent).toInt()

        dataBinding.bottomLayout
            .layoutParams.height = if (layoutHeight < 0) 0 else layoutHeight
        //w-h--dw-dh
        Monitor.getInstance()
            .onEvent(
                "screen_size", Monitor.buildParams(
                    Pair.create(
                        "w-h--d_w-d_h",
                        width.toString()+"-"+height+"--"+
                                Tools.getDisplayWidth(context)+"-"+
                                Tools.getDisplayHeight(context))
                )
            )
    }
    /**
     * 获取欢迎广告数据
     */
    private fun getWelcomeData() {

        // On the first launch the ad is skipped and the screen ends at once, before any ad data is
        // read.
        if (SharedPreferencesTools.getIsFirst()) {
            finishWelcome()
        } else {

            // The cast requires getWelcomeAds to return an ArrayList; an empty list also ends the
            // screen immediately.
            var welcomes = welcomeInstance.getWelcomeAds() as ArrayList<Welcome_ad>
            if (!welcomes.isEmpty()) {
                setData(createViewModel(welcomes))
            } else {
                finishWelcome()
            }
        }

    }
    /**
     * 点击跳转按钮
     */
    override fun onClick(v: View) {
        // The view registered itself as the skip button's listener in setupViews, so clicks arrive
        // here.
        when (v.id) {
            R.id.tv_jump_count -> {
                Monitor.getInstance().onSimpleEvent("welcome_skip")
                BannerVideoPlayerV2.instance.release()
                finishWelcome()
            }
            else -> {

            }
        }

    }

    /**
     * The skip button counts down the seconds the ad stays.
     */
    override fun onVisibilityCountDown(secondsLeft: Int) {
        dataBinding.tvJumpCount.text = context.getString(R.string.welcome_skip_count, secondsLeft)
    }

    /**
     * The countdown ending finishes the screen like a skip, but without logging the skip event.
     */
    override fun onVisibilityTimeUp() {
        finishWelcome()
    }

    /**
     * Shows flipper child 1 and gives the banner the same finish state, null for XML-built views,
     * so it can end the screen too.
     */
    override fun setDataToView(data: AdBannerViewModel) {
        dataBinding.setViewModel(data)
        //数据添加给适配器后,显示出viewflipper中的第2个view
        dataBinding.viewFlipper.displayedChild = 1
        dataBinding.adBannerView.setData(data)
        dataBinding.adBannerView.setFinishNotifyEvent(finishNotifyEvent)
    }
}
