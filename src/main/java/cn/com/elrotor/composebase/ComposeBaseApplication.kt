/*
 * Base application that stores itself in a static companion field when created and starts the
 * foreground manager; subclasses must report whether the privacy agreement was accepted.
 */
package cn.com.elrotor.composebase

import android.app.Application
import cn.com.elrotor.composebase.foreground.ForegroundManager

abstract class ComposeBaseApplication : Application() {
    companion object {
        var sApplication: ComposeBaseApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        sApplication = this
        ForegroundManager.getInstance().init(this)
    }

    abstract fun isPrivacyAgreementAgreed(): Boolean
}
