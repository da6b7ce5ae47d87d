package com.evnedor.wxhn.newslist.basenewslist.views.xinhunanhao.recommend

import android.content.Context
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.XinHuNanHaoFocusViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.functionmenu.EntryRowComposable
import com.evnedor.wxhn.newslist.basenewslist.views.functionmenu.EntryRowView
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * Media accounts (followed or recommended) in a row: each account's avatar and name.
 */
class XinHuNanHaoFocusView(context: Context) : EntryRowView<XinHuNanHaoFocusViewModel>(context) {
    override fun addEntries(data: XinHuNanHaoFocusViewModel) {
        data.items.forEach { addEntry(it.avatar, it.account_name) }
    }
}

/** Its card in the Compose lists (registered in META-INF/services). */
@AutoService(INewsListComposableService::class)
class XinHuNanHaoFocusComposable :
    EntryRowComposable<XinHuNanHaoFocusViewModel>(XinHuNanHaoFocusViewModel::class.java, ::XinHuNanHaoFocusView)
