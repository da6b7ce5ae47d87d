package cn.com.elrotor.mobile.common.basicdata.welcome

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The welcome ads the app has stored (a JSON list under [PREF_KEY]), shown on the next launches.
 */
class WelcomeInstance private constructor() {

    fun getWelcomeAds(): List<Welcome_ad> {
        val json = SharedPreferencesTools.getCommonDataString(PREF_KEY, "")
        if (json.isNullOrEmpty()) {
            return ArrayList()
        }
        return Gson().fromJson(json, object : TypeToken<ArrayList<Welcome_ad>>() {}.type)
    }

    companion object {
        const val PREF_KEY = "welcome_ads"

        private val instance = WelcomeInstance()

        @JvmStatic
        fun getInstance() = instance

        /**
         * Whether the ads are made for tall screens, which leaves less room below them.
         */
        @JvmStatic
        var isTallAd = false
    }
}
