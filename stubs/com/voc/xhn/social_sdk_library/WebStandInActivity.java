package com.voc.xhn.social_sdk_library;

import android.app.Activity;
import android.os.Bundle;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;

/**
 * Stand-in for the share module's web screen (route /social_sdk_library/web; the module is not in
 * this source): shows the page at the "url" extra in the app's X5WebView.
 */
public class WebStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        X5WebView webView = new X5WebView(this);
        webView.setWebViewClient(new X5WebView.MyWebViewClient(webView));
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
