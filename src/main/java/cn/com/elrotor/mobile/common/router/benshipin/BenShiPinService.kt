package cn.com.elrotor.mobile.common.router.benshipin

import android.content.Context

/**
 * The short-video ("本刻") module's entry points, found through VocServiceLoader.
 */
interface BenShiPinService {
    /** Opens the page of the media account [accountId]. */
    fun openBenKePersonalPage(context: Context, accountId: Int)
}
