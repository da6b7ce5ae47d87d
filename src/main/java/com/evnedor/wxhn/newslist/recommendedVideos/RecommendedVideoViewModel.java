/*
 * Builds the data model for the recommended-video list from the classId, newsId and from
 * arguments, which the constructor reads once from the SavedStateHandle. createModel picks the
 * model class by the application-wide sIsXinhunan flag, and the XhnRmt variant needs only newsId.
 */
package com.evnedor.wxhn.newslist.recommendedVideos;

import androidx.lifecycle.SavedStateHandle;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

import java.util.List;

public class RecommendedVideoViewModel extends MvvmBaseViewModel<BaseViewModel> {

    String classId;
    String newsId;
    String fromSource;

    //构造函数获取传入参数
    public RecommendedVideoViewModel(SavedStateHandle savedStateHandle) {
        classId = savedStateHandle.get("classId");
        newsId = savedStateHandle.get("newsId");
        fromSource = savedStateHandle.get("from");
    }

    @Override
    public MvvmBaseModel createModel() {
        //新湖南版本使用单独的数据模型
        if (BaseApplication.sIsXinhunan) {
            return new RecommendedVideoModelForXhnRmt(this, newsId);
        } else {
            // The cast through the raw IBaseModelListener lets this ViewModel, typed on
            // BaseViewModel, be passed where a listener for List<RecommendedVideoData> is
            // expected; the compiler cannot check it.
            return new RecommendedVideoModel((IBaseModelListener<List<RecommendedVideoData>>) (IBaseModelListener) this,
                    classId, newsId, fromSource);
        }
    }
}
