/*
 * Holds the signed-in user's points summary from the user-growth service and keeps it current. The
 * private constructor registers the single instance for foreground changes and with RxBus.
 * Returning to the foreground and receiving a LoginEvent both call refresh. load sends the stored
 * oauth token and app id only while points are enabled and observes the answer on the main thread.
 * onTransformNetworkData stores the data, handles code 20004 as an expired login and posts
 * PointsInfoUpdateEvent; onFailure clears the data. ruleCount and validPoints read the stored
 * data.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo

import android.util.Log
import android.widget.Toast
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.api.beans.PointsInfoResponseData
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * PointsInfo
 * 积分单例类
 * 1、请求用户积分接口
 * 2、缓存接口数据
 */
class PointsInfo private constructor() :
    MvvmBaseModel<PointsInfoResponseData, PointsInfoResponseData>(
        listener = null,
    ), ForegroundManager.Listener {
    /**
     * Stays null until a response arrives. It is replaced by each response's data, even when that
     * data is null.
     */
    private var pointData: PointsInfoResponseData.Data? = null

    init {
        ForegroundManager.getInstance().addListener(this)
        // This RxBus registration is what lets the @Subscribe handler onLoginEvent receive events.
        RxBus.getInstance().register(this)
    }

    override fun onTransformNetworkData(
        t: PointsInfoResponseData,
        isFromCache: Boolean
    ) {
        // Stored before the code check, so a response without data clears the earlier values.
        pointData = t.data
        // Same expiry handling as the rules model: clear stored user info, post
        // UpdateInfoEvent(true), show a toast, then post LoginEvent(false).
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
        // Posted for every response so listeners re-read ruleCount and validPoints.
        RxBus.getInstance().post(PointsInfoUpdateEvent())

    }

    override suspend fun load() {
        // When points are disabled no request is made, and the last data is kept.
        if(AppInfoManager.isPointsEnabled()){
            // The oauth token is read again on every load, so a refresh after login sends the new
            // token.
            val observable =
                TuiGuangApi.getService(UserGrowApiInterface::class.java)
                    .getPointsInfo(
                        "v2",
                        SharedPreferencesTools.getUserInfo("oauth_token"),
                        BaseApplication.INSTANCE!!.resources.getString(R.string.appid),
                    )
            // answered on the main thread: the expiry handling shows a toast
            observable.observeOn(AndroidSchedulers.mainThread()).subscribe(BaseObserver(null, this))
        }
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        Log.d(TAG, "LoginEvent received:" + loginEvent.isLogin)
        refresh()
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
        pointData = null
        RxBus.getInstance().post(PointsInfoUpdateEvent())
    }

    /**
     * -1 means no data, which keeps it distinct from a real count of 0.
     */
    val ruleCount: Int
        get() = if (pointData != null) pointData!!.ruleCount.toInt() else -1
    /**
     * Returns -1 when there is no data. Otherwise it returns the stored value converted with
     * toInt().
     */
    val validPoints: Int
        get() {
            if (pointData != null) {
                Log.d(TAG, "" + pointData!!.validPoints.toInt())
                return pointData!!.validPoints.toInt()
            }
            return -1
        }

    companion object {
        @Volatile
        private var instance: PointsInfo? = null
        const val TAG = "PointsInfo"

        @JvmStatic
        fun getInstance(): PointsInfo? {
            // Double-checked locking over the volatile field creates one instance, so the
            // constructor's registrations happen only once.
            if (instance == null) {
                synchronized(PointsInfo::class.java) {
                    if (instance == null) {
                        instance = PointsInfo()
                    }
                }
            }
            return instance
        }
    }
}
