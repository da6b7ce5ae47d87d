/*
 * Shows a no-network picture, a message and a button, built in code without a layout file; the
 * button opens the system's wireless settings, and this activity stays open beneath them.
 */
package cn.com.elrotor.mobile.base.tips

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.mobile.base.R

/**
 * Tells the user there is no network, with a button that opens the system's network settings.
 */
class NoNetworkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ImageView(context).apply { setImageResource(R.mipmap.tips_no_network) })
            addView(TextView(context).apply { setText(R.string.no_network_tips) })
            addView(Button(context).apply {
                setText(R.string.tips_network_settings)
                // No result is awaited, so when the user comes back this page is still shown,
                // whether or not a network came up.
                setOnClickListener { startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) }
            })
        })
    }
}
