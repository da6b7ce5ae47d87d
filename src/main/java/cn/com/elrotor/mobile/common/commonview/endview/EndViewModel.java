package cn.com.elrotor.mobile.common.commonview.endview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * The last row of a list that has no more pages.
 */
public class EndViewModel extends BaseViewModel {
}
