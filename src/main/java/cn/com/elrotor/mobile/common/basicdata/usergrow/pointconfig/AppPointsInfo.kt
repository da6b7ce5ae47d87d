/*
 * Keeps this app's points rules from the user-growth service and awards points when an outgoing
 * request matches one of them. The private constructor registers the single instance with the
 * foreground manager and with both response interceptors, so every intercepted request reaches
 * onRequest. load fetches the rules only while points are enabled and observes the answer on the
 * main thread. onTransformNetworkData stores the data, picks out rules "1" and "2", treats code
 * 20004 as an expired login and posts PointsInfoUpdateEvent; onFailure clears the same state.
 * onRequest, getPointsName, getPointsText and hasRule all read that shared state.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.api.beans.AppPointsInfoResponseData
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.PointsInfoUpdateEvent
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.network.interceptor.ResponseInterceptor
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import cn.com.elrotor.network.commoninterceptor.CommonResponseInterceptor
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.Request

/**
 * AppPointsInfo
 * 积分规则单例类
 * 1、拉取子app积分规则
 * 2、缓存接口数据
 * 3、监听网络请求，根据积分规则实现不同的积分回调
 */
class AppPointsInfo private constructor() :
    MvvmBaseModel<AppPointsInfoResponseData, AppPointsInfoResponseData>(
        cachePreferenceKey = "usergrow_app_points_info_pref_key",
        listener = null,
    ), ForegroundManager.Listener, ResponseInterceptor.RequestCallback {
    /**
     * Last rules payload. While it is null, onRequest awards nothing, hasRule returns false and
     * getPointsName falls back to its default.
     */
    private var pointData: AppPointsInfoResponseData.Data? = null
    /**
     * Rule whose id text equals RULE_ID_ONE. getPointsText reads it.
     */
    private var firstRule: AppPointsInfoResponseData.PointsRule? = null
    /**
     * Rule whose id text equals RULE_ID_TWO. It is reset together with firstRule on each response.
     */
    private var secondRule: AppPointsInfoResponseData.PointsRule? = null

    init {
        // Registration happens only in the private constructor, so callbacks reach just the
        // singleton and are never added twice.
        ForegroundManager.getInstance().addListener(this)
        ResponseInterceptor.addRequestCallback(this)
        // Both interceptors get the callback so requests passing through either one are checked
        // against the rules.
        CommonResponseInterceptor.addRequestCallback(this)
    }

    /**
     * 监听到子app请求，需要根据子app积分规则判断 监听那个url
     */
    override fun onRequest(request: Request) {
        val params: String = RequestUtil.getRequestParams(request)
        Log.i("point_onRequest", "1、requestParams:$params")
        // An empty parameter string never matches a rule.
        if (!TextUtils.isEmpty(params)) {
            if (pointData == null) {
                return
            }
            // Null or empty rules mean no request can earn points.
            if (pointData!!.rules != null && pointData!!.rules.size > 0) {
                val rules = pointData!!.rules
                for (rule in rules) {
                    Log.d("point_onRequest", "2.1、Rule:" + GsonUtils.toJson(rule))
                    if (rule == null || rule.appUrl == null) {
                        continue
                    }
                    // Matching is by substring: a rule matches when its appUrl appears anywhere in
                    // the request's parameter string.
                    if (params.contains(rule.appUrl)) {
                        // A blank appMethod accepts any HTTP method. Otherwise the check is a
                        // case-insensitive contains, so "GET,POST" lowercased to "get,post" admits
                        // a request whose method is "POST".
                        if (!TextUtils.isEmpty(rule.appMethod)) {
                            val apiMethod = rule.appMethod.lowercase()
                            val requestMethod = request.method.lowercase()
                            if (!apiMethod.contains(requestMethod)) {
                                Log.i(
                                    "point_onRequest",
                                    "2.2、Rule:" + GsonUtils.toJson(rule) + " method does not match."
                                )
                                continue
                            }
                        }
                        Log.i("point_onRequest", "2、MatchedRule:" + GsonUtils.toJson(rule))
                        // 获取积分规则，调用积分服务
                        PointsApiUtil.addPoints(rule.ruleId.toString())
                        return
                    }
                }
            }
        }
    }

    override fun onTransformNetworkData(
        t: AppPointsInfoResponseData,
        isFromCache: Boolean
    ) {
        // Both are cleared before each response so a rule missing from the new data does not
        // linger.
        firstRule = null
        secondRule = null
        if (t.data != null) {
            pointData = t.data
            // If a rule id appears twice, the later entry overwrites the earlier one.
            for (rule in pointData!!.rules) {
                // The id is compared as text, so a numeric ruleId of 1 becomes "1" and matches.
                if (rule != null && RULE_ID_ONE.equals(rule.ruleId.toString(), ignoreCase = true)) {
                    firstRule = rule
                } else if (rule != null && RULE_ID_TWO.equals(
                        rule.ruleId.toString(),
                        ignoreCase = true
                    )
                ) {
                    secondRule = rule
                }
            }
        } else {
            // 清空数据
            pointData = null
        }
        // Code 20004 means the login expired. Stored user info is cleared, UpdateInfoEvent(true)
        // is posted, a toast is shown and LoginEvent(false) is posted, in that order.
        if (t.code == 20004) { // 登录过期
            SharedPreferencesTools.clearUserInfo(BaseApplication.INSTANCE)
            RxBus.getInstance()
                .post(UpdateInfoEvent(true))
            Toast.makeText(
                BaseApplication.INSTANCE,
                R.string.login_expired,
                Toast.LENGTH_LONG
            ).show()

            RxBus.getInstance().post(LoginEvent(false))
        }
        // Posted for every response, cached or fresh, expired or not, so listeners re-read the
        // getters.
        RxBus.getInstance().post(PointsInfoUpdateEvent())
        // Saves a network answer under the preference key, so the next start has the rules at once.
        notifyResultToListeners(t, t, isFromCache)
    }

    override suspend fun load() {
        // When points are disabled nothing is requested, and the previous state stays as it was.
        if (AppInfoManager.isPointsEnabled()) {
            TuiGuangApi.getService(UserGrowApiInterface::class.java)
                .getAppPointsInfo(
                    "v2",
                    BaseApplication.INSTANCE!!.resources.getString(R.string.appid)
                )
                // answered on the main thread: the expiry handling shows a toast
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BaseObserver(null, this))
        }
    }

    /**
     * 返回前台
     */
    override fun onBecameForeground() {
        // APP进入前台刷新积分信息
        refresh()
    }

    override fun onBecameBackground() {}

    override fun onFailure(e: ResponseThrowable) {
        e.printStackTrace()
        Log.e(TAG, e.message!!)
        // Without pointData and its rules, onRequest awards nothing, hasRule returns false and
        // getPointsText is empty until the next successful load.
        pointData = null
        firstRule = null
        secondRule = null
        RxBus.getInstance().post(PointsInfoUpdateEvent())
    }

    /**
     * 当需要支持积分功能，先调用此方法
     *
     * @return boolean值，标示功能是否开启
     */
    override fun isEnabled(): Boolean {
        return AppInfoManager.isPointsEnabled()
    }

    /**
     * 获取当前子app积分名称
     */
    fun getPointsName(): String {
        // Falls back to "积分" when there is no data or no config.
        return if (pointData == null || pointData!!.config == null) {
            "积分"
        } else pointData!!.config.pointsName
    }

    /**
     * 首条积分规则的积分文案
     *
     * @return 积分文案，如：100积分
     */
    fun getPointsText(): String {
        // Example: firstRule.points 100 with name "积分" gives "100积分". Without rule 1 the result is
        // "".
        return if (firstRule == null) {
            ""
        } else firstRule!!.points.toString() + getInstance()!!
            .getPointsName()
    }

    /**
     * 根据某一规则的id判断是否存在
     */
    fun hasRule(ruleId: String): Boolean {
        if (pointData == null) {
            return false
        }
        if (pointData!!.rules != null && pointData!!.rules.size > 0) {
            for (rule in pointData!!.rules) {
                if (rule == null || rule.ruleId == null) {
                    continue
                }
                // Unlike onTransformNetworkData, this comparison is exact and case-sensitive.
                if (rule.ruleId.toString() == ruleId) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        const val RULE_ID_ONE = "1"

        const val RULE_ID_TWO = "2"

        const val RULE_ID_FIVE = "5"

        const val TAG = "AppPointsInfo"

        /**
         * Volatile, so the instance created inside the lock is visible to threads reading it
         * without the lock.
         */
        @Volatile
        private var instance: AppPointsInfo? = null

        @JvmStatic
        fun getInstance(): AppPointsInfo? {
            // Double-checked locking builds one instance even under concurrent first calls. This
            // matters because the constructor registers listeners.
            if (instance == null) {
                synchronized(AppPointsInfo::class.java) {
                    if (instance == null) {
                        instance = AppPointsInfo()
                    }
                }
            }
            return instance
        }
    }
}
