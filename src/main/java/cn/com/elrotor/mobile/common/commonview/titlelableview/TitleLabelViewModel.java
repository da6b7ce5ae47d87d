package cn.com.elrotor.mobile.common.commonview.titlelableview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A section header row of a list, with or without a line above and below it.
 */
public class TitleLabelViewModel extends BaseViewModel {
    public String title;
    public boolean showTopLine;
    public boolean showBottomLine;

    public TitleLabelViewModel(String title, boolean showTopLine, boolean showBottomLine) {
        this.title = title;
        this.showTopLine = showTopLine;
        this.showBottomLine = showBottomLine;
    }
}
