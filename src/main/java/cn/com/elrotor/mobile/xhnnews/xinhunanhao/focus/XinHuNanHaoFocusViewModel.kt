package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.xinhunanhao.recommend.XinHuNanHaoRecommendItemViewModel

/**
 * @Description: 订阅推荐
 * @Name: XinHuNanHaoFocusViewModel
 */
class XinHuNanHaoFocusViewModel : BaseViewModel() {
    /**
     * Holds one entry per account (followed, or recommended in a column), in response order.
     */
    var items = ArrayList<XinHuNanHaoRecommendItemViewModel>()
}
