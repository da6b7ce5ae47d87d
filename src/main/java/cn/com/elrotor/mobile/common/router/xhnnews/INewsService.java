package cn.com.elrotor.mobile.common.router.xhnnews;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import io.reactivex.Observer;

/**
 * What the news module offers the other modules: its screens, pages, popups and news requests.
 */
public interface INewsService extends IProvider {
    void startNewsListActivity(Context context, String title, int what, String topicId);

    /** Pops up the campaign the app config brought, if any. */
    void showHuodongPopWindow(Context context);

    void startEditorListActivity(Context context, String title);

    void getCommentList(String newId, String newsType, String pageNo, BaseCallbackInterface<BaseBean> callback);

    View getNewsIndicatorView(Context context);

    Fragment getYuetangShitingFragment();

    void postNewsAction(String newId, String newsType, String messageTypeId, BaseCallbackInterface<BaseBean> callback);

    void getChildCommentList(String newId, String commentId, String messageTypeId, BaseCallbackInterface<BaseBean> callback);

    void getNewsDetail(String newId, Observer<BaseBean> callback);

    Fragment getCommentFragment();
}
