/*
 * Sets up the app process: starts the router before the base start-up, reports a fixed application
 * id and release mode, and gates behavior on a stored privacy flag. It also drops Glide's memory
 * cache when the system runs low on memory.
 */
package cn.com.elrotor.mobile.wxhn.application

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide

class XApplication : BaseApplication() {
    override val applicationId = "com.hdfb.moment"
    override fun isDebug(): Boolean {
        return false
    }

    /**
     * The router first, so the modules' start-up code can already look up routes and services.
     */
    override fun onCreate() {
        ARouter.init(this)
        super.onCreate()
    }
    override fun isPrivacyAgreementAgreed(): Boolean {
        // The stored flag defaults to false, so the agreement counts as not given until this key
        // is saved as true.
        return SharedPreferencesTools.getCommonDataBoolean(
            "privacy_policy_pref_key_v2",
            false
        )
    }

    override fun onLowMemory() {
        Glide.get(this).clearMemory()
        super.onLowMemory()
    }
}
