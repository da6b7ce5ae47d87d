/*
 * Event carrying a column id and whether that column is now subscribed.
 */
package cn.com.elrotor.mobile.common.rxbusevent

/**
 * 监听topnews订阅事件
 */
class DingyueChangeEvent {
    var subscribed: Boolean = true
    var columnId: String? = null
}
