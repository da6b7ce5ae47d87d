package cn.com.elrotor.mobile.common.router.loginutil

/**
 * The signed-in user's data has changed; cleared is true when it has been forgotten.
 */
class UpdateInfoEvent(val cleared: Boolean)
