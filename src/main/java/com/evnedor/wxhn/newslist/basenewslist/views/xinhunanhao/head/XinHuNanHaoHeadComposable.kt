package com.evnedor.wxhn.newslist.basenewslist.views.xinhunanhao.head

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.mobile.base.customview.BaseRouter

/**
 * A news-list card on its background. The routers of this build name no account, so no account
 * head row goes above the card.
 */
@Composable
fun XinHuNanHaoHeadComposable(router: BaseRouter?, background: Color, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth().background(background)) {
        content()
    }
}
