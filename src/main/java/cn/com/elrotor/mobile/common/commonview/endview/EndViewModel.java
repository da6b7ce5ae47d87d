package cn.com.elrotor.mobile.common.commonview.endview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * The row after a list's last page.
 */
public class EndViewModel extends BaseViewModel {

}
