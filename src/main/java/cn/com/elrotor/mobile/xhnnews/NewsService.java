/*
 * Gives other modules, through INewsService, a way to open this module's list screens, get its
 * views and fragments, and make its comment, action and detail requests. The class is registered
 * both as a router route and through AutoService. Start methods build an explicit Intent with
 * extras and launch it from the given context. Fragment getters return a new instance on each
 * call. Network methods pass their arguments straight to NewsDetailApi, which reports to the
 * caller's callback or observer.
 */
package cn.com.elrotor.mobile.xhnnews;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.interoperability.XmlInstantiateFragmentView;
import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.common.commonview.comment.list.CommentFragment;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService;
import cn.com.elrotor.mobile.xhnnews.detail.api.NewsDetailApi;
import cn.com.elrotor.mobile.xhnnews.editor.EditorListActivity;
import cn.com.elrotor.mobile.xhnnews.iyuetangshiting.IYuetangShitingFragment;
import cn.com.elrotor.mobile.xhnnews.main.widget.HuodongPopWindow;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evnedor.wxhn.newslist.NewsListActivity;
import com.google.auto.service.AutoService;

import io.reactivex.Observer;

@Route(path = "/xhnnews/news_list_fragment_service")
@AutoService(INewsService.class)
public class NewsService implements INewsService {

    /**
     * what is always sent as an int extra, while topicId may be null or empty.
     */
    @Override
    public void startNewsListActivity(Context context, String title, int what, String topicId) {
        // The "id" extra is added only for a non-empty topicId, so the list screen sees no id
        // rather than an empty one.
        Intent intent = new Intent(context, NewsListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("what", what);
        if (!TextUtils.isEmpty(topicId))
            intent.putExtra("id", topicId);
        context.startActivity(intent);
    }

    @Override
    public void showHuodongPopWindow(Context context) {
        HuodongPopWindow.Companion.show(context);
    }

    /**
     * Only "title" is passed; a null title is stored as a null extra.
     */
    @Override
    public void startEditorListActivity(Context context, String title) {
        Intent intent = new Intent(context, EditorListActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void getCommentList(String newId, String newsType, String pageNo, BaseCallbackInterface<BaseBean> callback) {
        // pageNo stays a String and is passed through unchanged; results arrive asynchronously on
        // the callback.
        NewsDetailApi.Companion.getCommentList(newId, newsType, pageNo, callback);
    }

    @Override
    public View getNewsIndicatorView(Context context) {
        // Inflates a new view from the layout on each call; the caller has to attach it to a
        // parent.
        return XmlInstantiateFragmentView.INSTANCE.inflateContainerView(context, R.layout.xhn_cloud_news_indicator_fragment_for_compose);
    }

    @Override
    public Fragment getYuetangShitingFragment() {
        return new IYuetangShitingFragment();
    }

    @Override
    public void postNewsAction(String newId, String newsType, String messageTypeId, BaseCallbackInterface<BaseBean> callback) {
        // messageTypeId goes with the action, so the request is tied to a message type as well as
        // a news id.
        NewsDetailApi.Companion.postNewsAction(newId, newsType, messageTypeId, callback);
    }

    @Override
    public void getChildCommentList(String newId, String commentId, String messageTypeId, BaseCallbackInterface<BaseBean> callback) {
        NewsDetailApi.Companion.getChildCommentList(newId, commentId, messageTypeId, callback);
    }

    /**
     * Does nothing, so no method here depends on init having run.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void getNewsDetail(String newId, Observer<BaseBean> callback) {
        // Uses an RxJava Observer instead of a BaseCallbackInterface, so the caller gets the
        // onSubscribe, onNext, onError and onComplete events.
        NewsDetailApi.Companion.fetchNewsDetail(newId, callback);
    }

    @Override
    public Fragment getCommentFragment() {
        // A fresh CommentFragment with no arguments; the caller supplies whatever it needs to
        // show.
        return new CommentFragment();
    }
}
