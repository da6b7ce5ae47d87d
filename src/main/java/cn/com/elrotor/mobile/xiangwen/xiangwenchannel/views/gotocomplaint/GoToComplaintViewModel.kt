package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.gotocomplaint

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * The channel's "go to complaint" entry.
 */
class GoToComplaintViewModel : BaseViewModel()
