package cn.com.elrotor.network.base

/**
 * The envelope of the media platform's answers; beans of that server extend it with their data.
 */
open class VocBaseResponse {
    var errorID: Int = 0
    var message: String? = null
    var oldStateCode: Int = 0
    var requestTime: String? = null
    var stateCode: Int = 0
}
