/*
 * Computes the great-circle distance with the haversine formula on a sphere of the mean earth
 * radius and formats it for display; init does nothing.
 */
package com.evnedor.wxhn.gaodemap

import android.content.Context
import cn.com.elrotor.mobile.common.router.gaodemapservice.IGaodeMapService
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/** The map module's provider: distances between two points on the earth, "850m" or "1.2km". */
@Route(path = "/gaodemap/gaodemapsearch")
class GaodeMapService : IGaodeMapService {
    override fun init(context: Context?) {
    }

    override fun getDistance(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): String {
        val lat1 = Math.toRadians(latitude1)
        val lat2 = Math.toRadians(latitude2)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(longitude2 - longitude1)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
        // Example: points 0.01° of latitude apart are about 1112 m apart, so the result is
        // "1.1km".
        val metres = 2 * EARTH_RADIUS * asin(sqrt(h))
        // Below 1000 m the value is rounded to whole metres, so 849.6 gives "850m"; Locale.US
        // keeps the decimal point a dot.
        return if (metres < 1000) "${metres.roundToInt()}m" else String.format(Locale.US, "%.1fkm", metres / 1000)
    }

    companion object {
        private const val EARTH_RADIUS = 6371008.8
    }
}
