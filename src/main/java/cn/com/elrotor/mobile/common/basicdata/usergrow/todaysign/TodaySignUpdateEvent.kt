package cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign

/**
 * Posted after each load of today's sign-in, successful or not: read TodaySign again.
 */
class TodaySignUpdateEvent
