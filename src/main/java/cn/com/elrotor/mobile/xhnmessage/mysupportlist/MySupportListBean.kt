/*
 * One page of the likes the user gave, as returned by getMySupportList.
 */
package cn.com.elrotor.mobile.xhnmessage.mysupportlist

/**
 * The likes the user gave, one page.
 */
class MySupportListBean {
    /**
     * Null when the response carries no data; list can also be null.
     */
    var data: Data? = null

    class Data {
        var list: List<Support>? = null
    }

    class Support {
        var id: String? = null
        var title: String? = null
        var picUrl: String? = null
        /** In seconds. */
        var time: Long = 0
        var name: String? = null
        var role: String? = null
        var count: String? = null
        var status: String? = null
    }
}
