package cn.com.elrotor.mobile.common.rxbusevent

/**
 * The user has signed in (isLogin true) or out (false).
 */
class LoginEvent(val isLogin: Boolean)
