package com.evnedor.wxhn.newslist.basenewslist.views.functionmenu

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * A channel's function menu: its entries in a row, each opening its address in the web screen.
 */
class FunctionMenuView(context: Context) : EntryRowView<FunctionMenuViewModel>(context) {
    override fun addEntries(data: FunctionMenuViewModel) {
        data.menuList.forEach { menu ->
            addEntry(menu.pic, menu.Title) {
                ARouter.getInstance().build("/social_sdk_library/web").withString("url", menu.Url).navigation()
            }
        }
    }
}

/** Its card in the Compose lists (registered in META-INF/services). */
@AutoService(INewsListComposableService::class)
class FunctionMenuComposable : EntryRowComposable<FunctionMenuViewModel>(FunctionMenuViewModel::class.java, ::FunctionMenuView)
