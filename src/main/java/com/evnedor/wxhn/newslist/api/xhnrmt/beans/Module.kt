package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * One module of a page's news list. Its "module_type" picks the subtype (see
 * NewsListModuleTypeAdapterFactory) and its "data" holds the module's content.
 */
sealed class Module {
    data class News(@Json(name = "data") val data: XhnRmtNewsItem?) : Module()

    data class BannerBean(@Json(name = "data") val data: XhnRmtBannerData?) : Module()

    data class FunctionEntrances(@Json(name = "data") val data: List<MenuForXhnRmt>?) : Module()

    data class JingXuan(@Json(name = "data") val data: ListCardData?) : Module()

    data class HeXinYaoWen(@Json(name = "data") val data: HeXinYaoWenData?) : Module()

    data class TwentyForHoursListCard(@Json(name = "data") val data: ListCardData?) : Module()

    data class MainEditorCard(@Json(name = "data") val data: ListCardData?) : Module()

    data class CityListCard(@Json(name = "data") val data: ListCardData?) : Module()

    data class DuanShiPin(@Json(name = "data") val data: XhnRmtDuanShiPinData?) : Module()

    data class XinHuNanHaoRecommend(@Json(name = "data") val data: XinHuNanHaoRecommendData?) : Module()

    /**
     * Stands for a module this version cannot show.
     */
    data class BaseModule(val message: String, val isSupported: Boolean) : Module()
}
