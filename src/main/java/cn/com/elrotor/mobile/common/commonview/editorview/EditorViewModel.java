package cn.com.elrotor.mobile.common.commonview.editorview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import java.util.ArrayList;
import java.util.List;

/**
 * The chief editor's recommendation: its heading and the recommended articles.
 */
public class EditorViewModel extends BaseViewModel {
    public String title;
    public List<BaseViewModel> items = new ArrayList<>();
}
