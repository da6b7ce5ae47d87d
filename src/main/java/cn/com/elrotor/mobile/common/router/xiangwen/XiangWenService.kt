package cn.com.elrotor.mobile.common.router.xiangwen

import androidx.fragment.app.Fragment

/**
 * What the complaints module offers the news tab: the page of its channel.
 */
interface XiangWenService {
    fun createFragment(): Fragment
}
