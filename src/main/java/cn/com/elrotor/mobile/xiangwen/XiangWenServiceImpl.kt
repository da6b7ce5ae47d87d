/*
 * Supplies the complaints channel page; each createFragment call builds a new
 * XiangWenChannelFragment.
 */
package cn.com.elrotor.mobile.xiangwen

import androidx.fragment.app.Fragment
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.XiangWenChannelFragment

/**
 * The complaints module's service, registered for VocServiceLoader.
 */
class XiangWenServiceImpl : XiangWenService {
    override fun createFragment(): Fragment = XiangWenChannelFragment()
}
