package com.voc.xhn.social_sdk_library

import cn.com.elrotor.mobile.common.x5webview.X5WebView

/**
 * The object the app's web pages reach as window.vmobile. The pages here call none of its
 * methods, so it offers none yet; it keeps the web view it serves.
 */
class JSObject(val webView: X5WebView)
