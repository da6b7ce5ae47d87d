package cn.com.elrotor.mobile.common.router.gaodemapservice

import com.alibaba.android.arouter.facade.template.IProvider

/** The map module's services, reached through the router at /gaodemap/gaodemapsearch. */
interface IGaodeMapService : IProvider {
    /** How far the second point lies from the first, as shown to the user. */
    fun getDistance(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): String
}
