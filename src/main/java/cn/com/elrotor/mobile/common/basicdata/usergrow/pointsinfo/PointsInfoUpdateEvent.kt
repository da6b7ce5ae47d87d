package cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo

/**
 * Posted after each load of the points balance or rules, successful or not: read them again.
 */
class PointsInfoUpdateEvent
