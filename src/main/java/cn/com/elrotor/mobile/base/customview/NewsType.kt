/*
 * Maps string type codes of news items to enum constants, falling back to UNKNOWN_NEWS for any
 * unlisted code.
 */
package cn.com.elrotor.mobile.base.customview

import java.io.Serializable

enum class NewsType(val type: String) : Serializable {
    UNKNOWN_NEWS("-1"), NORMAL_NEWS("0"),
    TUJI("1"),
    ZHUANTI("2"),
    VERTICAL_VIDEO("3"),
    DETAIL_VIDEO("4"),
    H5("5"),
    LINK("6"),
    LIVE_BROADCAST("10"),
    SHORT_VIDEO("19"),
    WECHAT_DOCUMENT("21"),
    REFERENCE_DOCUMENT("23"),
    ZHUANTI_TIMELINE("35"),
    ZHUANTI_LEADER("36"),
    ZHUANTI_QUICK("37"),
    VIDEO_COLLECTION("38");

    companion object {
        //转换新闻类型
        @JvmStatic
        fun fromString(type: String): NewsType {
            // Scans all constants, comparing codes as exact strings: "19" yields SHORT_VIDEO, but
            // "07" yields UNKNOWN_NEWS.
            for (newsType in values()) {
                if (newsType.type == type) {
                    return newsType
                }
            }
            return UNKNOWN_NEWS
        }
    }
}
