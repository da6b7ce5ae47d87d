/*
 * Hosts a web page whose address comes from the "url" argument, inside an X5 web view with
 * pull-to-refresh. init wires the web view and the refresh layout, reads the argument, shows the
 * loading view and starts the load. Pull-to-refresh and the retry action both call loadPageUrl
 * again, and onPageFinished hides the loading view and ends the refresh. Hide/show and pager
 * visibility changes are forwarded to onPause/onResume, so the web view pauses whenever the
 * fragment is not visible. onDestroy tears the web view down and nulls it, so later null-safe
 * calls do nothing.
 */
package cn.com.elrotor.mobile.wxhn.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import com.evnedor.wxhn.activity.databinding.FragmentH5ServiceBinding
import com.hdfb.moment.R
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.voc.xhn.social_sdk_library.JSObject

class H5ServiceFragment : BaseMvpFragment<Nothing>() {
    /**
     * Set in getDataBindingView; the !! there assumes the inflate returned a binding.
     */
    var binding: FragmentH5ServiceBinding? = null

    /**
     * Stays empty until readUrlArgument runs, and loadPageUrl treats an empty value as an error.
     */
    private var url: String = ""
    var headerView: FragmentHeaderView? = null
    override fun getDataBindingView(container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(
            requireContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.fragment_h5_service,
            container,
            false
        )
        return binding!!.root
    }

    /**
     * The order matters: the web view must exist and the url must be read before loadPageUrl.
     * Otherwise the null-safe loadUrl silently does nothing, or the empty url shows an error.
     */
    override fun init() {
        initWebView()
        initRefreshLayout()
        readUrlArgument()
        showLoading(true)
        loadPageUrl()
    }

    private var webView: X5WebView? = null
    private fun readUrlArgument() {
        // Without arguments the url stays empty and no retry action is set up, so the first load
        // shows the error view.
        arguments?.apply {
            url = getString("url", "")
            initTips(findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout) {
                loadPageUrl()
            }
        }

    }
    /**
     * Pull-to-refresh reloads the same url, and load-more is turned off. The refresh indicator is
     * stopped in onPageFinished, not here.
     */
    private fun initRefreshLayout() {
        (findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout).setRefreshHeader(ClassicsHeader(mContext))
        (findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout).setEnableLoadMore(false)
        (findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout).setOnRefreshListener { refreshLayout: RefreshLayout ->
            loadPageUrl()
        }

        (findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout).setRefreshHeader(MaterialHeader(activity))
    }
    private fun initHeaderView() {
        val fragmentHeaderViewModel = FragmentHeaderViewModel().apply {
                isHomePage = false;
                tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None
                if(BaseApplication.sIsXinhunan){
                    actionBarParams.configArrayId = R.array.action_bar_config_for_other_tabs_xhn;
                }else{
                    actionBarParams.configArrayId = R.array.action_bar_config_for_other_tabs;
                }
                actionBarParams.title = requireArguments().getString("title")
                actionBarParams.showTopBarBg =
                        !BaseApplication.INSTANCE!!.getResources().getBoolean(R.bool.is_only_homepage_show_topbar_bg);
                if(resources.getBoolean(R.bool.is_show_other_topbar_bg)){
                    actionBarParams.backgroundResId = R.drawable.other_topbar_bg
                }

        }
        headerView = FragmentHeaderView(context,fragmentHeaderViewModel)

        val mainLayout = findViewById(R.id.rootView) as LinearLayout
        mainLayout.addView(headerView, 0)
        ImmersedStatusbarUtils.initAfterSetContentViewForFragment(activity, mainLayout.findViewById(R.id.top_bar))

    }


    private fun initWebView() {
        val x5WebView = findViewById(R.id.webView) as X5WebView
        webView = x5WebView

        // Page scripts can reach the JSObject bound to this view under the name "vmobile".
        webView?.addJavascriptInterface(JSObject(x5WebView), "vmobile")
        webView?.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                url: String?,
                userAgent: String?,
                contentDisposition: String?,
                mimetype: String?,
                contentLength: Long
            ) {
                // Downloads go to another app through a VIEW intent; one that no app can handle
                // is dropped.
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        })
        // 未使用X5内核时允许媒体自动播放
        if (webView?.getX5WebViewExtension() == null) {
            webView?.settings?.setMediaPlaybackRequiresUserGesture(false)
        }

        webView?.let { x5 ->
            x5.setWebViewClient(object : X5WebView.MyWebViewClient(x5) {
                // Runs after both the first load and each refresh, so it clears both the loading
                // view and the pull indicator.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    hideLoading()
                    val refreshLayout =
                        findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout
                    refreshLayout.finishRefresh()
                }

                override fun onReceivedError(
                    webview: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    super.onReceivedError(webview, errorCode, description, failingUrl)
                    // Replaces the page with the error view, using the web view's description of
                    // the failure.
                    showError(true, description)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // Takes the base client's decision; when it declines, the web view loads the
                    // url itself.
                    if (super.shouldOverrideUrlLoading(view, url)) {
                        return true
                    }
                    return false
                }
            })
        }

        // Passed false here, so console messages only reach the default handling and are never
        // logged.
        setWebChromeClient(false)

        // createInstance comes first because the getInstance call on the next line needs the
        // instance to exist.
        CookieSyncManager.createInstance(context)
        CookieSyncManager.getInstance().sync()
    }
    /**
     * An empty url shows the error view instead of loading a blank page.
     */
    private fun loadPageUrl() {
        if (!TextUtils.isEmpty(url)) {
            webView?.loadUrl(url)
        } else {
            showError(true)
        }
    }

    private fun setWebChromeClient(isDebug: Boolean) {
        webView?.setWebChromeClient(object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // 调试模式下输出网页控制台日志
                if (isDebug) {
                    Logcat.D("H5ServiceFragment", consoleMessage?.message())
                }
                return super.onConsoleMessage(consoleMessage)
            }
        })
    }

    override fun setContentView(): Int {
        return R.layout.fragment_h5_service
    }

    /**
     * Hide/show transactions don't pause a fragment on their own, so they are forwarded here to
     * pause the web view and resume it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            this.onPause()
        } else {
            this.onResume()
        }
    }

    /**
     * Covers pager-hosted use, where the page changes visibility without hide/show calls.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Logcat.D("H5ServiceFragment", "onHiddenChanged-------$this---------$isVisibleToUser")
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            onResume()
        } else {
            onPause()
        }
    }
    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }
    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }
    /**
     * The client is detached before destroy so no page callbacks reach this fragment afterwards. A
     * failure to stop cookie sync is caught so teardown still finishes, and nulling the field
     * turns later web view calls into no-ops.
     */
    override fun onDestroy() {
        if (webView != null) {
            webView?.stopLoading()
            webView?.removeAllViewsInLayout()
            webView?.removeAllViews()
            webView?.setWebViewClient(null)
            try {
                CookieSyncManager.getInstance().stopSync()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            webView?.destroy()
            webView = null
        }
        super.onDestroy()
        unBindRxBus()
    }
}
