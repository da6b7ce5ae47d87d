/*
 * Shows a creator's profile screen: header info bound from BenKePersonalViewModel and a three-tab
 * ViewPager of list fragments for the same account. accountId is read from the intent before
 * super.onCreate. It is therefore set by the time the base class may call createViewModel, and
 * before the page adapter is built in onViewCreated. Network results bind the first returned item
 * as the header media.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityBenKePersonalBinding
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate

/**
 * 本刻视频
 */
class BenKePersonalActivity :
    MvvmActivity<ActivityBenKePersonalBinding, BenKePersonalViewModel, BaseViewModel>(), View.OnClickListener {
    /**
     * -1 is both the starting value and the intent default. A launch without "accountId" therefore
     * passes -1 to the view model and to every tab.
     */
    private var accountId = -1
    override fun createViewModel(): BenKePersonalViewModel {
        // The 0 reaches BenKePersonalModel, where it is sent as the Arttype query value.
        return BenKePersonalViewModel(accountId, 0)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ben_ke_personal
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        accountId = intent.getIntExtra("accountId", -1)
        super.onCreate(savedInstanceState)
    }

    override fun onNetworkResponded(sender: List<BaseViewModel>?, isDataUpdated: Boolean) {
        if (isDataUpdated) {
            showSuccess()
            // Only the first item is used, cast to BenKeRecItem. BenKePersonalModel puts at most
            // one item, t.data.media, into the list.
            if (!sender.isNullOrEmpty()) {
                viewDataBinding.setMedia(sender[0] as BenKeRecItem)
            }
        }
    }

    override fun onViewCreated() {
        initTips(viewDataBinding.contentLayout, {
            viewModel.refresh()
        }, false)
        setupViewPager()
    }

    private fun setupViewPager() {
        val adapter =
            BenKePersonalPageAdapter(
                accountId,
                supportFragmentManager
            )
        // A limit of 3 covers every other page of the three-page adapter, so switching tabs keeps
        // all list fragments alive.
        findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = 3
        // The delegate links tab taps to page changes and swipes to tab selection.
        ViewPager1Delegate.install(
            findViewById<ViewPager>(R.id.mViewPager),
            findViewById<DslTabLayout>(R.id.tabLayout)
        )
        findViewById<ViewPager>(R.id.mViewPager).adapter = adapter
    }

    override fun getFragmentTag(): String {
        return "BenKePersonalActivity"
    }
}
