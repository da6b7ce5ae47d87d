package cn.com.elrotor.loginutil;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the sign-in module's screen (route /user/login), which is not rebuilt here: nobody
 * can sign in, so it answers at once that the user is not signed in (RESULT_CANCELED). Signed in
 * or not is what SharedPreferencesTools.isLogin reads (a stored oauth_token).
 */
public class LoginStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
