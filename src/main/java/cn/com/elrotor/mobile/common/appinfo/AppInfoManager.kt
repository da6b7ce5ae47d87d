/*
 * Keeps the app configuration cached in shared preferences as JSON and answers queries from that
 * cache. The singleton registers itself as a foreground listener, so each return to the foreground
 * calls getAppInfo. Unless on a big screen, getAppInfo requests fresh data. On success it stores
 * the data part, then refreshes the theme and the points info. The readers only parse the stored
 * string and never fetch.
 */
package cn.com.elrotor.mobile.common.appinfo

import android.text.TextUtils
import android.util.Log
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo

object AppInfoManager : ForegroundManager.Listener {
    /**
     * 模块的唯一标识
     */
    private val logTag = "tag_appinfo_manager"
    private val preferenceKey = "tag_appinfo"
    private var appInfoModel: AppinfoModel = AppinfoModel()
    init {
        // Registration runs once, when the object is first accessed, so foreground refreshes begin
        // only after something first references it.
        ForegroundManager.getInstance().addListener(this)
    }

    fun getAppInfo(): String {
        if (Tools.isBigScreen()){
            //大屏不做请求
        }else{
            appInfoModel.getAppInfo(object : BaseCallbackInterface<AppInfoBean> {

                override fun onSuccess(data: AppInfoBean) {
                    // Only the data part is stored, which is why the readers parse it as DataBean.
                    SharedPreferencesTools.setCommonDataString(
                        preferenceKey,
                        GsonUtils.toJson(data.data)
                    )
                    ThemeManager.getInstance().refreshTheme()
                    //app 配置信息获取完成，刷新积分
                    AppPointsInfo.getInstance()!!.refresh()
                }
                override fun onFailure(cacheAndError: AppInfoBean) {
                    Log.e(logTag, " onFailure : " + cacheAndError.message)
                }

                override fun onFinish() {

                }
            })
        }

        // Returns whatever is stored when this line runs, so the result of this request shows up
        // only if the callback has already run; an empty string means nothing was cached yet.
        return SharedPreferencesTools.getCommonDataString(preferenceKey, "")!!
    }

    fun getCachedDataBean(): AppInfoBean.DataBean? {
        val objectStr = SharedPreferencesTools.getCommonDataString(
            preferenceKey,
            ""
        )
        // A missing or empty cache yields null instead of being parsed.
        return if (!TextUtils.isEmpty(objectStr)) {
            GsonUtils.fromLocalJson(objectStr, AppInfoBean.DataBean::class.java)
        } else null
    }

    fun getPreferenceKey(): String {
        return preferenceKey
    }

    /**
     * 是否启用了积分
     */
    fun isPointsEnabled():Boolean{
        val objectStr = SharedPreferencesTools.getCommonDataString(preferenceKey, "")
        if (!TextUtils.isEmpty(objectStr)) {
            // Points count as enabled only when isPoints is exactly 1; any other value, or no
            // cache, returns false.
            return GsonUtils.fromLocalJson(objectStr, AppInfoBean.DataBean::class.java).isPoints == 1
        } else {
            return false
        }

    }

    override fun onBecameForeground() {
        getAppInfo()
    }

    override fun onBecameBackground() {

    }

    fun release() {
    }
}
