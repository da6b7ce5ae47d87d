package cn.com.elrotor.loginutil;

import android.content.Context;

import cn.com.elrotor.mobile.common.router.loginutil.ILoginService;

/**
 * Stand-in for the sign-in module's service, which is not rebuilt here: nobody is ever signed
 * in, and there is no sign-in screen to ask for it.
 */
public class LoginServiceStandIn implements ILoginService {
    @Override
    public boolean checkLogin(Context context) {
        return false;
    }
}
