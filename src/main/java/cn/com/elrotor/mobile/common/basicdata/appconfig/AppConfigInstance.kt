/*
 * Singleton model that fetches the app configuration from one of two backends, chosen by
 * BaseApplication.sIsXinhunan, and spreads the result into preferences, theme state and observable
 * fields. load builds the request map. The Rx path hands this model to BaseObserver as the
 * callback target, while the suspend path maps each NetworkResponse variant itself and sends
 * success to onTransformNetworkData. That method serializes the data and compares it with
 * lastConfigJson, so only changed configs update state, notify listeners and post
 * AppConfigFinishEvent. Returning to the foreground calls the inherited refresh(), and failures
 * still post the finish event.
 */
package cn.com.elrotor.mobile.common.basicdata.appconfig

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.util.MoshiUtils
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.api.XhnCloudNewsListApiInterface
import cn.com.elrotor.mobile.common.api.XhnRmtNewsListApiInterface
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg
import cn.com.elrotor.mobile.common.beans.AppConfigBean
import cn.com.elrotor.mobile.common.beans.AppConfigData
import cn.com.elrotor.mobile.common.beans.MoshiHuodong
import cn.com.elrotor.mobile.common.beans.MoshiNewsTopBg
import cn.com.elrotor.mobile.common.beans.ShortVideoNavBean
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.network.VocRmtApi
import cn.com.elrotor.network.apiresponse.NetworkResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.net.URL

/**
 * 配置文件单例
 * lastConfigJson 用于 refresh 时的比较
 */
class AppConfigInstance private constructor() : MvvmBaseModel<AppConfigBean, AppConfigData>(false, PREF_KEY, "", false, null), ForegroundManager.Listener {

    init {
        // Registration happens in init, so the instance starts listening as soon as sharedInstance
        // first creates it; nothing here removes the listener.
        ForegroundManager.getInstance().addListener(this)
    }

    /**
     * Reassigned each time a changed config is applied; it is true only when the config's update
     * value equals 1.
     */
    var hasUpdate = false

    override fun onBecameForeground() {
        // Every return to the foreground asks for the config again; identical results are dropped
        // by the JSON comparison in onTransformNetworkData.
        refresh()
    }

    override fun onBecameBackground() {}

    /**
     * 这里异常了，也要通知
     */
    override fun onFailure(e: ResponseThrowable) {
        e.printStackTrace()
        Log.e(TAG, "ExceptionMessage:" + e.message)
        // Posting the finish event on failure as well means subscribers waiting for the config can
        // continue even when the request fails.
        RxBus.getInstance().post(AppConfigFinishEvent())
    }

    override suspend fun load() {
        // 将需要的数据放到Map里去
        val map = ApixhncloudApi.getRequestMap()
        map["os"] = "0"
        map["phone"] = "android"
        // Version code and SDK level are sent as strings by concatenating them onto an empty
        // string.
        map["version"] = "" + Tools.getVersionCode()
        map["osvr"] = "" + Build.VERSION.SDK_INT

        // 当前皮肤方案 id，非默认时才带上
        val ph = SharedPreferencesTools.getCommonDataInt("skin_pref_key", 0)
        // Skin id 0 is the default, and in that case the ph parameter is left out of the request.
        if (ph != 0) {
            map["ph"] = ph.toString()
        }

        if (!BaseApplication.sIsXinhunan) {
            ApixhncloudApi.getService(XhnCloudNewsListApiInterface::class.java).getAppConfig(map).subscribe(BaseObserver(null, this))
        } else {
            val xrnInterface = VocRmtApi.getService(XhnRmtNewsListApiInterface::class.java)

            // Success goes to onTransformNetworkData with isFromCache false; each error variant
            // goes to loadFail with the body text or error message, either of which may be null.
            when (val response =xrnInterface.getAppConfig(map)){
                is NetworkResponse.Success -> {
                    onTransformNetworkData(response.body,false)
                }
                is NetworkResponse.ApiError -> {
                    loadFail(response.body?.toString())
                }
                is NetworkResponse.NetworkError -> {
                    loadFail(response.error?.message)
                }
                is NetworkResponse.UnknownError -> {
                    loadFail(response.error?.message)
                }
            }
        }

    }
        /**
         * Holds the last applied config; it stays null until the first changed, non-null result
         * arrives.
         */
        var appConfigData: AppConfigData? = null

        fun getShortVideoNavList():List<ShortVideoNavBean>?{
           // Finds the first tab with id "3" that has a non-empty shortVideo list and returns that
           // list; it returns null if no tab matches or no config is loaded.
           return  appConfigData?.tabs?.find {
               it.id =="3" && it.shortVideo !=null&& !it.shortVideo.isNullOrEmpty()
            }?.shortVideo
        }

    fun getShowAr(): Int {

        // Defaults to 1 when saveShowAr has never stored a value.
        return SharedPreferencesTools.getCommonDataInt("show_ar_pref", 1)
    }
    /**
     * Compose state bumped once per applied config so readers recompose; for example, the first
     * applied config moves it from 0 to 1 and a repeated identical one leaves it at 1.
     */
    val dataVersion: MutableState<Int> = mutableStateOf(0)
    /**
     * 与上次的配置比较，有变化时才处理
     * @param isFromCache 为true，说明是缓存数据
     */
    override fun onTransformNetworkData(t: AppConfigBean, isFromCache: Boolean) {
        // A response with null data is ignored entirely: no listener call and no finish event.
        if (t.data != null) {
            val jsonString = MoshiUtils.moshiBuild.adapter(AppConfigData::class.java).toJson(t.data) ?: ""
            // If the server returns the same data twice, the second serialization equals
            // lastConfigJson and nothing below runs, including the AppConfigFinishEvent post.
            if (jsonString != lastConfigJson) {
                dataVersion.value += 1
                this.appConfigData = t.data
                notifyResultToListeners(t, t.data, isFromCache)
                RxBus.getInstance().post(AppConfigFinishEvent())
                if (!TextUtils.isEmpty(appConfigData?.detail?.contentCss) || !TextUtils.isEmpty(appConfigData?.detail?.contentJs)) {
                    // Created lazily on the first config carrying content CSS or JS, then reused
                    // for later updates.
                    if (newsDetailModel == null) {
                        newsDetailModel = NewsDetailCssAndJsModel()
                    }
                    newsDetailModel?.setCssAndJs(appConfigData?.detail?.contentCss, appConfigData?.detail?.contentJs)
                }

                if (BaseApplication.sIsXinhunan) {
                    //初始化刷新提示语
                    if (t.data?.refreshBg != null) {
                        var refreshbgs =
                            MoshiUtils.moshiBuild.adapter(MutableList::class.java).toJson(t.data?.refreshBg) ?: ""

                        // The refresh texts are stored as a JSON list. This is written only when
                        // refreshBg is present, so a config without it keeps the previously stored
                        // value.
                        if (!TextUtils.isEmpty(refreshbgs)) {
                            SharedPreferencesTools.setRefreshText(
                                BaseApplication.INSTANCE,
                                refreshbgs
                            )
                        } else {
                            SharedPreferencesTools.setRefreshText(
                                BaseApplication.INSTANCE,
                                ""
                            )
                        }
                    }
                    //初始化 uuidToken
                    if (!TextUtils.isEmpty(t.data?.uuidToken)) {
                        SharedPreferencesTools.setUuidToken(
                            BaseApplication.INSTANCE,
                            t.data?.uuidToken
                        )
                    } else {
                        SharedPreferencesTools.setUuidToken(BaseApplication.INSTANCE, "")
                    }

                    //初始化vip评论
                    if (t.data?.uidComemt != null) {
                        var uidComemts =
                            MoshiUtils.moshiBuild.adapter(MutableList::class.java).toJson(t.data?.uidComemt) ?: ""
                        if (!TextUtils.isEmpty(uidComemts)) {
                            SharedPreferencesTools.setVVip(BaseApplication.INSTANCE, uidComemts)
                        } else {
                            SharedPreferencesTools.setVVip(BaseApplication.INSTANCE, "")
                        }
                    }

                    //初始化视频录制默认值
                    if (t.data?.shortVideo != null) {
                        // A missing value counts as -1 and a negative one is skipped, leaving the
                        // stored limit unchanged; 0 is accepted.
                        if ((t.data?.shortVideo?.recordMaxDuration ?: -1) >= 0) {
                            SharedPreferencesTools.setRecordMaxDuration(t.data?.shortVideo?.recordMaxDuration!!)
                        }

                        if ((t.data?.shortVideo?.videoMaxSize ?: -1) >= 0) {
                            SharedPreferencesTools.setRecordFileMaxSize(t.data?.shortVideo?.videoMaxSize)
                        }

                    }
                    // showAr falls back to 1 when absent and is both persisted and posted to
                    // showArLiveData.
                    saveShowAr(t.data?.showAr ?: 1)
                }
                //保存当前组织id 指定
                BaseApplication.orgId = appConfigData?.orgId ?: 0
                hasUpdate = appConfigData?.update?.equals(1) == true

                // newsTopBg is serialized with Moshi, then parsed by Gson into NewsTopBg for the
                // theme and also stored as JSON; when it is absent, both the stored value and the
                // theme background are cleared.
                if (t.data?.newsTopBg != null) {
                    val newsTopBgJsonString =
                        MoshiUtils.moshiBuild.adapter(MoshiNewsTopBg::class.java).toJson(t.data!!.newsTopBg)
                            ?: ""
                    ThemeManager.getInstance().setNewsTopBg(
                        GsonUtils.fromLocalJson(
                            newsTopBgJsonString,
                            NewsTopBg::class.java
                        )
                    )
                    SharedPreferencesTools.setNewsTopbg(
                        BaseApplication.INSTANCE,
                        MoshiUtils.moshiBuild.adapter(MoshiNewsTopBg::class.java).toJson(t.data!!.newsTopBg) ?: ""
                    )
                } else {
                    SharedPreferencesTools.setNewsTopbg(BaseApplication.INSTANCE, "")
                    ThemeManager.getInstance().setNewsTopBg(null)
                }

                // A null or empty allowScheme list is stored as an empty string, replacing any
                // earlier list.
                if (t.data?.allowScheme != null && t.data?.allowScheme!!.size > 0) {
                    SharedPreferencesTools.setAllowScheme(
                        MoshiUtils.moshiBuild.adapter(MutableList::class.java).toJson(t.data?.allowScheme) ?: ""
                    )
                } else {
                    SharedPreferencesTools.setAllowScheme("")
                }

                if (t.data?.allowSchemeToast != null && t.data?.allowSchemeToast!!.size > 0) {
                    SharedPreferencesTools.setAllowSchemeToast(
                        MoshiUtils.moshiBuild.adapter(MutableList::class.java)
                            .toJson(t.data?.allowSchemeToast) ?: ""
                    )
                } else {
                    SharedPreferencesTools.setAllowSchemeToast("")
                }

                // The watermark is fetched only for a non-empty URL; otherwise the previously
                // loaded bitmap stays in place.
                if (appConfigData?.shortVideo != null && !TextUtils.isEmpty(appConfigData?.shortVideo?.shortVideoWatermark)) {
                    loadWatermark(appConfigData?.shortVideo?.shortVideoWatermark!!)
                }


                // Activity data is stored, and HuodongEvent posted, only when present; a config
                // without it keeps the old stored value and posts nothing.
                if (appConfigData?.huodong != null) {
                    val json = MoshiUtils.moshiBuild.adapter(MoshiHuodong::class.java)
                        .toJson(appConfigData?.huodong) ?: ""
                    if (!TextUtils.isEmpty(json)) {
                        SharedPreferencesTools.setHuodong(BaseApplication.INSTANCE, json)
                    } else {
                        SharedPreferencesTools.setHuodong(BaseApplication.INSTANCE, "")
                    }
                    RxBus.getInstance().post(HuodongEvent())
                }

                // Recorded last, so the comparison at the top only matches a config that has been
                // fully applied.
                lastConfigJson = MoshiUtils.moshiBuild.adapter(AppConfigData::class.java).toJson(t.data) ?: ""

            }
        }


    }

    @SuppressLint("CheckResult")
    private fun loadWatermark(url: String) {
        // The download and decode run on the IO scheduler, so watermark is assigned from a
        // background thread. An exception leaves the old bitmap, and an undecodable stream makes
        // decodeStream return null.
        Observable.just(url)
            .subscribeOn(Schedulers.io())
            .subscribe {
                if (!TextUtils.isEmpty(it)) {
                    try {
                        watermark = URL(url).openStream().use { stream -> BitmapFactory.decodeStream(stream) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
    }

    fun saveShowAr(isShow: Int) {
        SharedPreferencesTools.setCommonDataInt("show_ar_pref", isShow)
        // postValue lets this run from any thread; the value is also persisted so getShowAr
        // returns it later.
        showArLiveData.postValue(isShow)
    }

    companion object {
        const val TAG = "XhnCloudAppConfig"
        private const val PREF_KEY = "pref_key_xhn_cloud_app_config"

        /**
         * The volatile field plus the double-checked lock in the getter ensure only one instance
         * is constructed.
         */
        @Volatile
        private var
                // 单例
                instance: AppConfigInstance? = null
        var pendingUrl: String? = null

        @JvmStatic
        val sharedInstance: AppConfigInstance?
            get() {
                if (instance == null) {
                    synchronized(AppConfigInstance::class.java) {
                        if (instance == null) {
                            instance = AppConfigInstance()
                        }
                    }
                }
                // The instance is created on first access and returned on every later call.
                return instance
            }

        fun clearPendingUrl() {
            pendingUrl = null
        }


        /**
         * Starts at 0 even though getShowAr defaults to 1; it only reflects the stored value after
         * saveShowAr posts.
         */
        var showArLiveData = MutableLiveData<Int>(0)
    }

    /**
     * Receives the content CSS and JS from the config each time they are present.
     */
    private var newsDetailModel: NewsDetailCssAndJsModel? = null

    /**
     * Starts empty, so the first config whose serialization is non-empty is always applied.
     */
    var lastConfigJson = ""

    /**
     * Written only by loadWatermark; it stays null until a watermark URL has been downloaded and
     * decoded.
     */
    var watermark: Bitmap? = null
        private set
}
