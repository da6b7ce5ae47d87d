package cn.com.elrotor.mobile.common.router.benshipin

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The short-video ("本刻") module's entry points, found through VocServiceLoader.
 */
interface BenShiPinService {
    /** Opens the page of the media account [accountId]. */
    fun openBenKePersonalPage(context: Context, accountId: Int)

    /** The short-video feed, the page of the home's video tab. */
    fun createHomeFragment(): Fragment
}
