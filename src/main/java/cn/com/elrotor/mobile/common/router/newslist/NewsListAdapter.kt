package cn.com.elrotor.mobile.common.router.newslist

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * A list adapter that takes its whole item list at once.
 */
interface NewsListAdapter {
    fun setItems(mItems: MutableList<out BaseViewModel>?)
}
