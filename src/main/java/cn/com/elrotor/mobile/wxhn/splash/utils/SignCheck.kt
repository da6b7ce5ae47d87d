package cn.com.elrotor.mobile.wxhn.splash.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Log
import java.security.MessageDigest

/**
 * Compares the SHA-1 fingerprint of the certificate the installed package is signed with against
 * the expected one, written as upper-case hex pairs joined by colons.
 */
class SignCheck(private val context: Context, private val realCer: String) {

    fun getCertificateSHA1Fingerprint(): String? {
        val signatures = try {
            packageSignatures()
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("SignCheck", "package not found", e)
            null
        }
        val signature = signatures?.firstOrNull() ?: return null
        return MessageDigest.getInstance("SHA1").digest(signature.toByteArray())
            .joinToString(":") { String.format("%02X", it) }
    }

    @Suppress("DEPRECATION")
    private fun packageSignatures(): Array<Signature>? =
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures

    fun isSignatureValid(): Boolean {
        val fingerprint = getCertificateSHA1Fingerprint() ?: return false
        return realCer.trim().equals(fingerprint, ignoreCase = true)
    }
}
