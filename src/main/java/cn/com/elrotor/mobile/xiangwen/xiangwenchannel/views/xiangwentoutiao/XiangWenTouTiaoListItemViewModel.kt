package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwentoutiao

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * One headline: its title led by its tag, and the news item it came from as JSON (newsListString).
 */
class XiangWenTouTiaoListItemViewModel : BaseViewModel() {
    var newsItem: CharSequence? = null
}
