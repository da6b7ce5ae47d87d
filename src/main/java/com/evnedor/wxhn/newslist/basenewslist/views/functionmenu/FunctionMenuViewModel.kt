package com.evnedor.wxhn.newslist.basenewslist.views.functionmenu

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.NewsMenu

/**
 * A channel's function menu: a row of entries.
 */
class FunctionMenuViewModel : BaseViewModel() {
    var menuList: MutableList<NewsMenu> = ArrayList()
}
