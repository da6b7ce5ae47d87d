package cn.com.elrotor.mobile.common.utils

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import cn.com.elrotor.mobile.common.R

/**
 * Asks the user to turn on the app's notifications while they are off, one prompt at a time;
 * "turn on" opens the app's notification settings.
 */
object NotificationTipsDialog {
    private var dialog: AlertDialog? = null

    @JvmStatic
    fun show(activity: Activity) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled() || dialog?.isShowing == true) {
            return
        }
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.notification_tips_title)
            .setMessage(R.string.notification_tips_message)
            .setPositiveButton(R.string.notification_tips_open) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                )
            }
            .setNegativeButton(R.string.notification_tips_cancel, null)
            .show()
    }
}
