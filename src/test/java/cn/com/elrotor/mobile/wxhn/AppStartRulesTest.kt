/*
 * Checks two start-up rules. The first is which init phases the application runs, depending on
 * whether privacy consent is stored. The second is that SignCheck accepts the SHA1 fingerprint of
 * the installed signing certificate and refuses another one. RecordingInitHandler appends one
 * label per phase to a companion list shared by every instance. The test clears that list before
 * each onCreate, so the labels show the phases of one start in the order they ran.
 */
package cn.com.elrotor.mobile.wxhn

import android.content.pm.PackageInfo
import android.content.pm.Signature
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.application.IApplicationInitHandler
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.wxhn.splash.utils.SignCheck
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest

/** Registered in the tests' META-INF/services: records the init phases the app runs. */
class RecordingInitHandler : IApplicationInitHandler {
    override fun onApplicationInitWhetherPrivacyAgreedOrNot(application: BaseApplication) {
        calls += "always"
    }

    override fun onApplicationInitWithPrivacyAgreed(application: BaseApplication, isMainProcess: Boolean) {
        calls += "agreed"
    }

    override fun onApplicationInitWithPrivacyDenied(application: BaseApplication, isMainProcess: Boolean) {
        calls += "denied"
    }

    companion object {
        /**
         * A plain shared list that lasts across instances and calls, so it must be cleared before
         * each start.
         */
        val calls = mutableListOf<String>()
    }
}

@RunWith(RobolectricTestRunner::class)
class AppStartRulesTest {

    @Test
    fun initHandlersRunByPrivacyConsent() {
        RecordingInitHandler.calls.clear()
        RuntimeEnvironment.getApplication().onCreate()
        // With no consent stored, the unconditional phase runs first and then the denied one.
        assertEquals(listOf("always", "denied"), RecordingInitHandler.calls)
        RecordingInitHandler.calls.clear()
        // Storing the consent flag switches the next start to the agreed phase.
        SharedPreferencesTools.setCommonDataBoolean("privacy_policy_pref_key_v2", true)
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(listOf("always", "agreed"), RecordingInitHandler.calls)
    }

    @Test
    fun signCheckAcceptsOnlyTheSigningCertificatesFingerprint() {
        val context = RuntimeEnvironment.getApplication()
        val certificate = Signature(byteArrayOf(1, 2, 3, 4))
        // The mutable package info is edited in place, so the app reads this certificate as its
        // signature.
        val info: PackageInfo = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
        @Suppress("DEPRECATION")
        info.signatures = arrayOf(certificate)
        // The fingerprint is two upper-case hex digits per digest byte joined by colons, so the
        // bytes 0x0A and 0xFF give "0A:FF".
        val fingerprint = MessageDigest.getInstance("SHA1").digest(certificate.toByteArray())
            .joinToString(":") { String.format("%02X", it) }
        assertTrue(SignCheck(context, fingerprint).isSignatureValid())
        // A different fingerprint must be refused for the same certificate.
        assertFalse(SignCheck(context, "15:81:0B:26:3E:8B:C1:BB:D7:F7:08:B5:BD:43:9E:CF:F9:97:5E:8D").isSignatureValid())
    }
}
