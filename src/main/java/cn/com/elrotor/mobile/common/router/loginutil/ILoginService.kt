package cn.com.elrotor.mobile.common.router.loginutil

import android.content.Context

/**
 * What the sign-in module offers the other modules.
 */
interface ILoginService {
    /**
     * Whether the user is signed in; where the app requires it, this also asks the user to sign
     * in.
     */
    fun checkLogin(context: Context): Boolean
}
