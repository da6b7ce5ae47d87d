/*
 * Event carrying the id of the column to jump to.
 */
package cn.com.elrotor.mobile.common.rxbusevent

class JumpColumnEvent {
    var columnId:String?=null
}
