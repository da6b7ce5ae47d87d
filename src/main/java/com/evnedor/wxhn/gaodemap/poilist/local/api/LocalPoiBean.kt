package com.evnedor.wxhn.gaodemap.poilist.local.api

/** One page of the places around a position, as the cloud server answers it. */
class LocalPoiBean(val data: Data? = null) {
    class Data(val list: List<Poi>? = null)

    class Poi(
        val id: String = "",
        val title: String? = null,
        /** Keywords separated by full-width commas. */
        val keys: String = "",
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val imageUrl: String? = null,
        val address: String? = null,
    )
}
