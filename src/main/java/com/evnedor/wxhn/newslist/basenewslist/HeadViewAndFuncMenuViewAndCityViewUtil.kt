package com.evnedor.wxhn.newslist.basenewslist

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams

/**
 * The rows a list shows above its news (head view, function menu, city row): none of those kinds
 * is in this build, so a list starts with its banner and news.
 */
object HeadViewAndFuncMenuViewAndCityViewUtil {
    @JvmStatic
    fun getHeadViewModels(params: NewsListParams?): List<BaseViewModel> = emptyList()
}
