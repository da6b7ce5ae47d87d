package com.evnedor.wxhn.newslist.basenewslist.views.webview

import android.content.Context
import android.util.AttributeSet
import cn.com.elrotor.mobile.common.x5webview.X5WebView

/**
 * The web view of a column shown as a web page (listType "url").
 */
class NewsListWebview(context: Context, attrs: AttributeSet?) : X5WebView(context, attrs)
