package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Posted when the device's location (city and district) is known.
 */
class LocationSuccessEvent
