package cn.com.elrotor.composebase.splashactivity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.com.elrotor.composebase.R
import cn.com.elrotor.composebase.theme.XhnTheme
import com.gyf.immersionbar.ImmersionBar

/**
 * Splash activity with a transparent system bar that sets its Compose content after onCreate and
 * drives the shared SplashViewModel from inside that content.
 */
open class BaseSplashActivity : AppCompatActivity() {
    var viewModel: SplashViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .barColor("#00000000")
            .init()
        window.decorView.setBackgroundColor(resources.getColor(R.color.white))

        // ViewModel初始化工作
        this.window.decorView.post {
            // Posting to the decor view runs setContent on a later pass of the main thread, after
            // onCreate has returned.
            setContent {
                XhnTheme {
                    viewModel = viewModel<SplashViewModel>()
                    // Runs during composition, so it is called again on every recomposition of
                    // this block.
                    viewModel!!.executeCurrentTask()
                }
            }
        }
    }
}
