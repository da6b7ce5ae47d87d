package cn.com.elrotor.mobile.wxhn.splash.mainpage

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.interoperability.FragmentView
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.BottomNavigationItem
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.DialogPopupTask
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.MainComposableFactory
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.router.benshipin.BenShiPinService
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService
import cn.com.elrotor.mobile.wxhn.main.H5ServiceFragment
import cn.com.elrotor.mobile.wxhn.splash.mainpagepopuptasks.huodong.HuodongPopupComposable
import cn.com.elrotor.mobile.wxhn.splash.mainpagepopuptasks.loginchecker.LoginCheckerPopupComposable
import cn.com.elrotor.mobile.wxhn.splash.mainpagepopuptasks.notificationdialog.NotificationPromptDialogComposable
import cn.com.elrotor.mobile.wxhn.splash.mainpagepopuptasks.tuiguang.TuiguangPopupComposable
import cn.com.elrotor.splash.mainpage.utils.XhnCloudTabId
import cn.com.elrotor.splash.mainpage.xhnnavigationitem.XhnCloudBottomNavigationItem

/**
 * The app's home screen: one bottom tab for each tab of the app config whose id the app knows,
 * in the config's order, the news tab showing the news module's columns, the video tab the
 * short-video feed and the others the tab's web page; and the home popups.
 */
class XhnMainComposableFactory : MainComposableFactory() {

    override fun initialize() {
        // rebuilds the tabs on AppConfigFinishEvent
        RxBus.getInstance().register(this)
    }

    /**
     * The home screen left: the next one starts from new tabs and popups.
     */
    override fun reload() {
        newsTabView = null
        bottomNavigationItems.clear()
        bottomNavigationItems.addAll(createBottomNavigationItems())
        dialogPopupTasks.clear()
        dialogPopupTasks.addAll(createDialogPopupTasks())
    }

    override fun createBottomNavigationItems(): List<BottomNavigationItem> =
        AppConfigInstance.sharedInstance!!.appConfigData?.tabs.orEmpty().mapNotNull { tab ->
            XhnCloudTabId.fromValue(tab.id)?.let { id ->
                val page: (Context) -> View = when (id) {
                    XhnCloudTabId.NEWS -> { context -> newsTab(context) }
                    XhnCloudTabId.VIDEO -> { context -> FragmentView(context, VocServiceLoader.load(BenShiPinService::class.java).createHomeFragment()) }
                    else -> WebTabPage(tab.url, tab.title)
                }
                XhnCloudBottomNavigationItem(tab.title ?: "", page is WebTabPage, id, page)
            }
        }

    /**
     * The news tab's page: made once, and handed again when the tab is shown again (its columns
     * fragment is bound to the first container made for it).
     */
    private var newsTabView: View? = null

    private fun newsTab(context: Context): View {
        val view = newsTabView ?: VocServiceLoader.load(INewsService::class.java).getNewsIndicatorView(context)
        (view.parent as? ViewGroup)?.removeView(view)
        newsTabView = view
        return view
    }

    override fun createDialogPopupTasks(): List<DialogPopupTask> = listOf(
        HuodongPopupComposable(),
        LoginCheckerPopupComposable(),
        NotificationPromptDialogComposable(),
        TuiguangPopupComposable()
    )
}

/**
 * A tab's page: the web page at [url] in an H5ServiceFragment.
 */
class WebTabPage(private val url: String?, private val title: String?) : (Context) -> View {
    override fun invoke(context: Context): View = FragmentView(context, H5ServiceFragment().apply {
        arguments = Bundle().apply {
            putString("url", url)
            putString("title", title)
        }
    })
}
