package cn.com.elrotor.mobile.common.x5webview

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * The app's web view: Tencent's X5 web view, which falls back to the system one.
 */
open class X5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
