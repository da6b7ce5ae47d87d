package cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig

import android.util.Log
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.PointsInfo
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi

/**
 * Awards the points of a rule to the signed-in user; the balance is reloaded afterwards.
 */
object PointsApiUtil {
    private const val TAG = "PointsApiUtil"

    @JvmStatic
    fun addPoints(ruleId: String) {
        TuiGuangApi.getService(UserGrowApiInterface::class.java)
            .addPoints(
                "v2",
                SharedPreferencesTools.getUserInfo("oauth_token"),
                BaseApplication.INSTANCE!!.resources.getString(R.string.appid),
                ruleId
            )
            .subscribe({
                PointsInfo.getInstance()?.refresh()
            }, { e ->
                Log.e(TAG, "addPoints $ruleId: " + e.message)
            })
    }
}
