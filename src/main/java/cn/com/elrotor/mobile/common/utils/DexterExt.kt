/*
 * Wraps one Dexter multi-permission request: callers build the list with permissionsOf, then
 * checkPermissions asks for it and turns Dexter's report into exactly one callback call.
 */
package cn.com.elrotor.mobile.common.utils

import android.content.Context
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Asks for runtime permissions (through Dexter) and answers once all are granted or some denied.
 */
object DexterExt {
    interface CheckPermissionCallback {
        fun onGranted()

        /**
         * Has an empty default, so a caller that only cares about a grant implements onGranted
         * alone.
         */
        fun onDenied(deniedPermissions: List<String>) {}
    }

    fun permissionsOf(vararg permissions: String): List<String> = permissions.toList()

    fun checkPermissions(context: Context, permissions: List<String>, callback: CheckPermissionCallback) {
        Dexter.withContext(context)
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        callback.onGranted()
                    } else {
                        // Only the denied names are passed; e.g. asking for camera and microphone
                        // with camera denied gives a one-item list.
                        callback.onDenied(report.deniedPermissionResponses.map { it.permissionName })
                    }
                }

                override fun onPermissionRationaleShouldBeShown(requests: MutableList<PermissionRequest>, token: PermissionToken) {
                    // Goes straight on to the system prompt without showing any explanation first.
                    token.continuePermissionRequest()
                }
            })
            .check()
    }
}
