/*
 * Shows the home page's news columns as a tab strip above a ViewPager, filled from the stored
 * subscription list that DingyueListModel returns and refreshes through baseCallback. init builds
 * the header first, then the pager, and setupViewPager's loadColumns binds the cached list at
 * once, while the callback rebinds or falls back once the refresh answers. Two one-way flags,
 * locationReady and dingyueLoaded, gate checkCityColumn, so the located city's column is placed at
 * slot cityIndex only after both the location and the column list are known, whichever arrives
 * second. RxBus handlers rebuild the adapter, jump to columns after short delays, toggle the
 * new-column badge and refresh the hotspot. Visibility changes of this fragment are pushed down to
 * the child fragment of the current page.
 */
package cn.com.elrotor.mobile.xhnnews.main

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData
import cn.com.elrotor.mobile.common.router.loginutil.ILoginService
import cn.com.elrotor.mobile.common.rxbusevent.AdFinishEvent
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent
import cn.com.elrotor.mobile.common.rxbusevent.DisNewColumnEvent
import cn.com.elrotor.mobile.common.rxbusevent.GcdtDataReturnEvent
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpColumnEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpXiangWenEvent
import cn.com.elrotor.mobile.common.rxbusevent.LocationSuccessEvent
import cn.com.elrotor.mobile.common.rxbusevent.ShowNewColumnEvent
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentNewsIndicatorBinding
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueActivity
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueListModel
import cn.com.elrotor.mobile.xhnnews.dingyue.NewsIndicatorAdapter
import cn.com.elrotor.mobile.xhnnews.main.widget.BaseNewsIndicatorFragment
import cn.com.elrotor.mobile.xhnnews.main.widget.HotspotManager
import kotlinx.android.synthetic.main.fragment_news_indicator.*
import org.jetbrains.anko.startActivity

/**
 * 首页新闻栏目页：顶部栏目标签与栏目 ViewPager
 */
class NewsIndicatorFragment : BaseNewsIndicatorFragment<NewsPresenter>(),
    View.OnClickListener,
    NewsContract.View {

    /**
     * Assigned in setupHeader, which init runs before setupViewPager because setupViewPager and
     * bindAdapter both use headerView.tablayout.
     */
    private lateinit var headerView: FragmentHeaderView
    /**
     * Last page reported by onPageSelected; bindAdapter uses it to put the pager back on the same
     * index after each adapter rebuild.
     */
    private var currentPosition = 0
    /**
     * Slot in the column list reserved for the city column, and also the page the big-screen jumps
     * go to; with 4 or fewer columns neither the city swap nor the jumps happen.
     */
    private val cityIndex = 4
    private var hotspotManager: HotspotManager? = null
    /**
     * Both flags are only ever set to true here, never reset, and checkCityColumn returns early
     * until both are true.
     */
    private var locationReady = false
    private var dingyueLoaded = false

    override fun isUserDataBinding(): Boolean = true

    /**
     * Inflates through data binding, keeps the binding and hands its root back as the fragment's
     * view.
     */
    override fun getDataBindingView(container: ViewGroup?): View? {
        binding =
            DataBindingUtil.inflate<FragmentNewsIndicatorBinding>(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                R.layout.fragment_news_indicator,
                container,
                false)
        return binding!!.root
    }

    var binding: FragmentNewsIndicatorBinding? = null

    override fun setContentView(): Int = R.layout.fragment_news_indicator


    /**
     * Order matters: setupHeader must create headerView before setupViewPager configures its tab
     * layout and loads columns.
     */
    override fun init() {
        iv_new_column_note.setOnClickListener(this)

        initPresenterAndHotspot()
        updateLocationCity()
        setupHeader()
        setupViewPager()
        bindRxBus()

    }

    private fun initPresenterAndHotspot() {

        // loadColumns is handed to initTips as its callback, so that path reloads the column list.
        initTips(mViewPager) { loadColumns() }

        presenter = NewsPresenter(context, this)

        hotspotManager = HotspotManager(mContext, mHotspotView)
        hotspotManager?.refresh()

    }


    private lateinit var pagerAdapter: NewsIndicatorAdapter


    private fun setupViewPager() {
        // Starts with an empty placeholder adapter so pagerAdapter is initialized before any
        // column data; bindAdapter replaces it only with a non-empty list, so with no data
        // getColumnList() stays empty.
        pagerAdapter =
            NewsIndicatorAdapter(context,
                childFragmentManager,
                ArrayList(),
                arguments?.getString("title"))
        headerView.tablayout.setCustomTabView(
            R.layout.custom_tab_layout,
            R.id.custom_tab_title
        )
        headerView.tablayout.setTabOptions(
            true,
            false
        )
        mViewPager?.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    Logcat.I("onPageScrolled:" + position + "---" + positionOffset + "---" + positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    Logcat.I("onPageSelected:" + position + "---")
                    currentPosition = position
                    // Marks the newly selected child page visible, then logs the selected column's
                    // title and class id, indexing the adapter's list by the page position.
                    pagerAdapter?.getFragment(mViewPager, position)?.let { fragment ->
                        fragment.userVisibleHint = true
                    }
                    // 记录栏目点击事件
                    Monitor.getInstance().onEvent("news_list",
                        Monitor.buildParams(
                            Pair("title", pagerAdapter.getColumnList()[position].getTitle()),
                            Pair("class_id", pagerAdapter.getColumnList()[position].getClassId().toString())))
                }

                override fun onPageScrollStateChanged(state: Int) {
                    Logcat.I("onPageScrollStateChanged:" + state + "---")
                }
            })

        loadColumns()

    }

    override fun selectFirstPage() {
        mViewPager.setCurrentItem(0);
    }

    private fun setupHeader() {


        // Header shows the action bar and tab layout but no back button or bottom line, with the
        // home-page action bar config.
        val headerViewModel =
            FragmentHeaderViewModel()
        headerViewModel.showActionBar = true
        headerViewModel.showBack = false
        headerViewModel.showBottomLine = false
        headerViewModel.showTabLayout = true
        headerViewModel.tabLayoutType =
            FragmentHeaderViewModel.TabLayoutType.FragmentTabHost

        headerViewModel.actionBarParams.configArrayId =
            R.array.action_bar_config_for_first_tab
        headerViewModel.actionBarParams.isHomePage = true

        headerView = FragmentHeaderView(context, headerViewModel)
        headerView.btnDingyue.setOnClickListener(this)
        // Index 0 places the header before the root view's other children.
        news_rootview.addView(headerView, 0)

    }


    /**
     * Linear scan that jumps without animation to the first column whose class id matches; nothing
     * happens on a null or empty id, an empty list or no match.
     */
    private fun selectColumnById(toClassId: String?) {
        if (pagerAdapter.getColumnList().size > 0 && !toClassId.isNullOrEmpty()) {
            val size = pagerAdapter.getColumnList().size
            for (i in 0 until size) {
                if (pagerAdapter.getColumnList()[i].getClassId() == toClassId) {
                    mViewPager?.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }

    /**
     * Receives the outcome of getDingyueList's refresh; every branch checks isAdded before
     * touching views, except onFinish.
     */
    private val baseCallback: NoRefreshCallbackInterface<BaseBean> =
        object : NoRefreshCallbackInterface<BaseBean>() {
            // The list is left as bound; only the loaded flag is set, which may trigger the city
            // check.
            override fun onNoRefresh() {
                if (!isAdded) {
                    return
                }
                markDingyueLoaded()
            }

            // With no columns on screen it falls back to the stored subscriptions, and shows the
            // full error only if that is empty too; with columns already shown it calls showError
            // with false.
            override fun onFailure(cacheAndError: BaseBean) {
                if (isAdded) {
                    MyToast.show(activity, cacheAndError.message as String)
                    if (pagerAdapter.getColumnList().size <= 0) {
                        if (DingyueListModel.getColumnDingyue(mContext)?.size ?: 0 > 0) {
                            bindAdapter(DingyueListModel.getColumnDingyue(mContext))
                        } else {
                            showError(true, cacheAndError.message as String)
                            return
                        }
                    } else {
                        showError(false, cacheAndError.message as String)
                    }
                }
            }

            // Rebinds from the list stored in DingyueListModel rather than from newsBean, then
            // marks the list loaded.
            override fun onSuccess(newsBean: BaseBean) {
                if (isAdded) {
                    bindAdapter(DingyueListModel.getColumnDingyue(mContext))
                    markDingyueLoaded()
                }
            }

            // Runs for any outcome: hides loading, and 1000 ms later jumps to the city slot if
            // big-screen mode is on.
            override fun onFinish() {
                hideLoading()
                mViewPager?.postDelayed({ scrollToSavedPage() }, 1000)
            }

            private fun scrollToSavedPage() {
                if (SharedPreferencesTools.getXhnBigScreenModeEnable()) {  // 执行跳转开关
                    if (pagerAdapter.getColumnList().size > cityIndex) {
                        mViewPager?.setCurrentItem(cityIndex)
                    }
                }
            }
        }

    /**
     * Edits the stored subscription list, not the adapter's; it acts only when the list has more
     * than cityIndex items and slot 4 holds a different title. Example: [A,B,C,D,E,F,X] with city
     * X present swaps to [A,B,C,D,X,F,E]; with X absent and E flagged as city, E is unflagged and
     * removed and X is inserted, giving [A,B,C,D,X,F]; if E is not flagged, X is inserted and E
     * shifts to slot 5.
     */
    private fun updateCityColumn(cityColumn: Dingyue_list) {
        val list = DingyueListModel.getColumnDingyue(mContext)
        if (list.size > cityIndex
            && list[cityIndex].getTitle() != cityColumn.getTitle()
        ) {
            cityColumn.setIsCity(1)
            var isMove = false
            // If the city column is already somewhere in the list, it changes places with slot 4's
            // column. The previous city column is then not demoted.
            for (i in 0 until list.size) {
                if (list[i].getTitle() == cityColumn.getTitle()) {
                    // list.set returns the element it replaced, so this one line swaps the two
                    // columns.
                    list[i] = list.set(cityIndex, cityColumn)
                    isMove = true
                    break
                }
            }
            // Collects columns whose city flag changed so saveDingyueList can persist that change
            // along with the new order.
            val updateFlagList = ArrayList<Dingyue_list>()
            if (!isMove) {
                val oldCityColumn = list[cityIndex]
                if (oldCityColumn.getIsCity() == 1) { // 上次城市栏目没选择订阅的把类型改成不是城市栏目
                    oldCityColumn.setIsCity(0)
                    updateFlagList.add(oldCityColumn)
                    list.removeAt(cityIndex)
                }
            }
            if (!isMove) list.add(cityIndex, cityColumn)

            DingyueListModel.saveDingyueList(mContext, list, updateFlagList)
        }
    }

    /**
     * An empty list is ignored and the old adapter stays; otherwise a fresh adapter is built each
     * time, attached to the pager and tab strip and themed.
     */
    private fun bindAdapter(data: ArrayList<Dingyue_list>) {
        if (data.size > 0) {
            pagerAdapter =
                NewsIndicatorAdapter(context,
                    childFragmentManager,
                    data,
                    arguments?.getString("title"))
            mViewPager.adapter = pagerAdapter
            headerView.tablayout.setViewPager(mViewPager)
            ThemeManager.getInstance()
                .applyTabTheme(mContext as LifecycleOwner?,
                    headerView.tablayout,
                    pagerAdapter,
                    mViewPager)
            // Logs the column at the restored position, the same event onPageSelected sends.
            if (currentPosition < pagerAdapter.getColumnList().size
                && currentPosition >= 0) {
                Monitor.getInstance().onEvent("news_list",
                    Monitor.buildParams(
                        Pair("title", pagerAdapter.getColumnList()[currentPosition].getTitle()),
                        Pair("class_id", pagerAdapter.getColumnList()[currentPosition].getClassId().toString())))
            }
            // Clamps the restore: with currentPosition 7 and 5 new columns the pager moves to
            // index 4; otherwise it moves only if the pager is not already on currentPosition.
            if (currentPosition > pagerAdapter.getColumnList().size - 1) {
                mViewPager?.setCurrentItem(pagerAdapter.getColumnList().size - 1, false)
            } else if (currentPosition != mViewPager.currentItem) {
                mViewPager?.setCurrentItem(currentPosition, false)
            }
        }
    }

    @Subscribe
    fun onLocationSuccess(locationSuccessEvent: LocationSuccessEvent) {
        onLocationReady()
    }

    /**
     * Sets its flag before checking, so if the column list is already loaded the city check runs
     * now.
     */
    private fun onLocationReady() {
        locationReady = true
        checkCityColumn()
        updateLocationCity()
    }

    /**
     * Element 0 of the stored location is compared with the LiveData's city and element 4 with its
     * district; if either differs, including when the LiveData holds no value, changeCity is
     * called with both.
     */
    private fun updateLocationCity() {
        val currentCityName = SharedPreferencesTools.getLocationAddress()
            .get(0)
        if (!currentCityName.equals(
                ChangeCityColumnLiveData
                    .getInstance().getValue()?.getCity())
            || !SharedPreferencesTools.getLocationAddress()
                .get(4).equals(
                    ChangeCityColumnLiveData
                        .getInstance().getValue()?.getDistrict())) {
            ChangeCityColumnLiveData.getInstance()
                .changeCity(
                    SharedPreferencesTools.getLocationAddress()[0],
                    SharedPreferencesTools.getLocationAddress()[4])
        }
    }

    /**
     * Called from both markDingyueLoaded and onLocationReady; it does nothing until both flags are
     * set, and never in big-screen mode.
     */
    private fun checkCityColumn() {
        if (mContext == null
            || !locationReady
            || !dingyueLoaded
            || SharedPreferencesTools.getXhnBigScreenModeEnable()
        ) {
            return
        }
        val currentCityName = SharedPreferencesTools.getLocationAddress()
            .get(0)
        if (!TextUtils.isEmpty(currentCityName)) {
            // 定位到城市 并且 服务器存在对应的栏目 则进行相关处理
            val cityColumn = DingyueListModel.getCityColumn(
                mContext,
                currentCityName)
            // Disabled columns are ignored; a subscribed city column already at slot 4, or an
            // adapter with cityIndex or fewer columns, also stops here, while an unsubscribed city
            // column is still moved in.
            if (cityColumn != null && cityColumn.getIsDisabled() != 1) {
                if (cityColumn.getIsSubscribed() == 1) {
                    // 如果定位到的城市栏目跟原来的一致，说明用户已经选择了自己选择地理城市栏目，这里不处理
                    if (pagerAdapter.getColumnList().size <= cityIndex
                        || pagerAdapter.getColumnList().get(cityIndex)
                            .getTitle() == currentCityName
                    ) {
                        return
                    }
                }
                // After the stored list is rewritten, the posted event with subscribed set to
                // false makes onDingyueChange rebind from storage without jumping to the column.
                updateCityColumn(cityColumn)
                // 发出刷新栏目的事件
                val dingyueChangeEvent = DingyueChangeEvent()
                dingyueChangeEvent.columnId = cityColumn.getClassId()
                dingyueChangeEvent.subscribed = false
                RxBus.getInstance().post(dingyueChangeEvent)
            }
        }
    }

    private val dingyueListModel: DingyueListModel = DingyueListModel()
    private val loginService: ILoginService

    init {
        // Resolved once, when the fragment is constructed.
        loginService = VocServiceLoader.load<ILoginService>(ILoginService::class.java)
    }

    /**
     * The cached list is bound right away; baseCallback then handles the refresh result and may
     * rebind.
     */
    private fun loadColumns() {
        val cache: ArrayList<Dingyue_list> =
            dingyueListModel.getDingyueList(mContext, baseCallback)
        bindAdapter(cache)
    }

    /**
     * The subscription screen opens only when columns are shown, and opening it hides the
     * new-column badge; CommonTools.onViewClicked runs for every click, matched or not.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_new_column_note, R.id.btn_dingyue -> {
                val dingyueList: List<Dingyue_list> = pagerAdapter.getColumnList()
                if (dingyueList != null && !dingyueList.isEmpty()) {
                    mContext.startActivity<DingyueActivity>()
                    (mContext as Activity)
                        .overridePendingTransition(R.anim.slide_in_top, R.anim.scale_out)
                    iv_new_column_note?.visibility = View.GONE
                    Monitor.getInstance()
                        .onSimpleEvent("homepage_channel_subscription")
                }
            }
            R.id.iv_top_no_network -> {
                mContext.startActivity<NoNetworkActivity>()
            }
            R.id.tv_reload -> loadColumns()
        }
        CommonTools.onViewClicked(v)
    }

    @Subscribe
    fun onDingyueChange(dingyueChangeEvent: DingyueChangeEvent) {
        val list = DingyueListModel.getColumnDingyue(mContext)
        bindAdapter(list)
        if (dingyueChangeEvent.subscribed) {   // 如果是订阅
            Handler().postDelayed({ selectColumnById(dingyueChangeEvent.columnId) },
                100)
        }
    }

    @Subscribe
    fun onAdFinish(checkEvent: AdFinishEvent) {
        // Same big-screen jump as baseCallback's scrollToSavedPage, delayed 1000 ms after the ad
        // ends.
        mViewPager.postDelayed({
            if (SharedPreferencesTools.getXhnBigScreenModeEnable()) {  // 执行跳转开关
                if (pagerAdapter.getColumnList().size > cityIndex) {
                    mViewPager?.setCurrentItem(cityIndex)
                }
            }
        }, 1000)
    }

    @Subscribe
    fun onJumpColumnEvent(jumpColumnEvent: JumpColumnEvent) {
        Handler().postDelayed({ selectColumnById(jumpColumnEvent.columnId) }, 100)
    }

    @Subscribe
    fun onJumpXiangWenEvent(jumpXiangWenEvent: JumpXiangWenEvent) {
        // Jumps to the column with this fixed class id, if present, after 100 ms.
        Handler().postDelayed({
            if (pagerAdapter.getColumnList().size > 0) {
                val size = pagerAdapter.getColumnList().size
                for (i in 0 until size) {
                    if (pagerAdapter.getColumnList()[i].getClassId() == "xhn_2638") {
                        mViewPager?.setCurrentItem(i, false)
                        break
                    }
                }
            }
        }, 100)
    }

    @Subscribe
    fun onShowNewColumn(checkEvent: ShowNewColumnEvent) {
        // The view can be absent when the event arrives, hence the null check; onDisNewColumn
        // mirrors this.
        if (iv_new_column_note != null) {
            iv_new_column_note.visibility = View.VISIBLE
        }
    }

    @Subscribe
    fun onDisNewColumn(checkEvent: DisNewColumnEvent) {
        if (iv_new_column_note != null) {
            iv_new_column_note.visibility = View.GONE
        }
    }

    @Subscribe
    fun onHuodongEvent(huodongEvent: HuodongEvent) {
        // Re-runs the hotspot load whenever a HuodongEvent is posted.
        hotspotManager?.refresh()
    }

    @Subscribe
    fun onGcdtDataReturn(gcdtDataReturnEvent: GcdtDataReturnEvent) {
        showGuide()
    }

    /**
     * Shows the overlay only while the preference for this key allows it and the screen is not
     * big; the top padding equals the status bar height, and a tap hides it and calls cancelGuide
     * for the same key.
     */
    private fun showGuide() {
        if (!SharedPreferencesTools.isShowGuide(
                mContext, "gerenzhongxin_guide")) {
            return
        }
        if (!Tools.isBigScreen()) {
            val guildLayout = guide_layout
            if (guildLayout != null) {
                val statHeight = Tools.getStatusBarHeight(
                    activity)
                guildLayout.setPadding(0, statHeight, 0, 0)
                guildLayout.setVisibility(View.VISIBLE)
                guildLayout.setOnClickListener {
                    guide_layout.setVisibility(View.GONE)
                    SharedPreferencesTools.cancelGuide(
                        mContext, "gerenzhongxin_guide")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the hotspot manager along with the fragment.
        hotspotManager?.destroy()
    }

    override fun showHotspot(huodong: Huodong?) {
        // A null activity hides the hotspot; otherwise it is shown with that activity.
        huodong?.let { hotspotManager?.show(huodong) } ?: hotspotManager?.hide()
    }

    /**
     * Forwards the inverse of hidden to the current page's fragment, so a hidden home tab also
     * hides its active column.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        Logcat.D("NewsIndicatorFragment",
            "onHiddenChanged-------" + this
                    + "---------" + hidden)
        super.onHiddenChanged(hidden)
        mViewPager.let {
            pagerAdapter?.getFragment(it, mViewPager.currentItem)?.let { fragment ->
                fragment.userVisibleHint = !hidden
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Logcat.D("NewsIndicatorFragment",
            "onHiddenChanged-------" + this
                    + "---------" + isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        // The framework can call this before init has assigned pagerAdapter; reading the lateinit
        // then would throw, so the check skips forwarding.
        if (::pagerAdapter.isInitialized) {
            mViewPager.let {
                pagerAdapter?.getFragment(it, mViewPager.currentItem)?.let { fragment ->
                    fragment.userVisibleHint = isVisibleToUser
                }
            }
        }
    }

    /**
     * Entry point for baseCallback; sets the flag, then retries the city placement in case the
     * location came first.
     */
    fun markDingyueLoaded() {
        dingyueLoaded = true
        checkCityColumn()
    }
}
