package cn.com.elrotor.mobile.common.basicdata.message

/**
 * Posted after each load of the unread count: read UnReadNumInstance again.
 */
class UnReadNumUpdateEvent
