/*
 * Implements the router's BenShiPinService for the short-video module. One call opens an account's
 * page with its id as the extra "accountId", and the other builds a new home fragment on each
 * call.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import cn.com.elrotor.mobile.common.router.benshipin.BenShiPinService
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home.BenKeHomeFragment
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.BenKePersonalActivity

/**
 * The short-video module's BenShiPinService (registered in META-INF/services).
 */
class BenShiPinServiceImpl : BenShiPinService {
    override fun openBenKePersonalPage(context: Context, accountId: Int) {
        val intent = Intent(context, BenKePersonalActivity::class.java).putExtra("accountId", accountId)
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun createHomeFragment(): Fragment = BenKeHomeFragment()
}
