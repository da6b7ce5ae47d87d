package testsupport

import android.content.Context
import org.robolectric.RuntimeEnvironment

/**
 * Sign-in is not rebuilt: a test signs a user in by storing what the sign-in module would store.
 */
object SignIn {
    fun asUser(uid: String, oauthToken: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("USERINFO", Context.MODE_PRIVATE).edit()
            .putString("uid", uid).putString("oauth_token", oauthToken).commit()
    }
}
