/*
 * Keeps a news list's rows as two parts, other models' items on top and the main model's pages
 * below. Whenever either part changes, it publishes their joined copy to dataList with a matching
 * viewStatus. The main model comes from the subclass's createModel in a posted main-thread task;
 * until it exists, refresh and loadNextPage reach no model. Pages arrive through onLoadFinish,
 * where a first page replaces the main items and later pages append, and failures arrive through
 * onLoadFail.
 */
package com.evnedor.wxhn.newslist.basenewslist;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;

/**
 * The view model of a RecyclerView news list: its params (from the page's arguments), the items of
 * its main model's pages so far, with the items of other models (banner, head views) on top.
 */
public abstract class BaseNewsListViewModel extends ViewModel implements IBaseModelListener<List<BaseViewModel>> {
    public NewsListParams newsListParams;
    /**
     * Starts as an empty list, so getDataCount is 0 until the first publish.
     */
    public final MutableLiveData<ArrayList<BaseViewModel>> dataList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Stays LOADING until the first publish or error.
     */
    public final MutableLiveData<ViewStatus> viewStatus = new MutableLiveData<>(ViewStatus.LOADING);
    public String errorMessage = "";
    protected MvvmBaseModel model;
    private final ArrayList<BaseViewModel> mainModelData = new ArrayList<>();
    private final ArrayList<BaseViewModel> otherModelsData = new ArrayList<>();
    private int firstVisiblePosition;
    private int lastVisiblePosition;

    public BaseNewsListViewModel(SavedStateHandle savedStateHandle) {
        newsListParams = GsonUtils.fromLocalJson((String) savedStateHandle.get("NewsListFragmentParams"), NewsListParams.class);
        // made once the subclass is constructed, since its models report to its fields
        new Handler(Looper.getMainLooper()).post(() -> {
            // A model a subclass already set is kept.
            if (model == null) {
                model = createModel();
            }
        });
    }

    public abstract MvvmBaseModel createModel();

    /** Called on every refresh, before the main model reloads: other models refresh here. */
    protected void onRefresh() {
    }

    /** Called when the main model's first page came: other models put their items back on top. */
    protected void addOtherModelsDataAfterWholeListCleared() {
    }

    public void refresh() {
        // Other models refresh even when the main model is not made yet.
        onRefresh();
        if (model != null) {
            model.refresh();
        }
    }

    public void loadNextPage() {
        if (model != null) {
            model.loadNextPage();
        }
    }

    protected void addOtherModelsDataToTop(List<BaseViewModel> items) {
        otherModelsData.clear();
        otherModelsData.addAll(items);
        publish();
    }

    protected void clearOtherModelsData() {
        otherModelsData.clear();
        publish();
    }

    protected void handleApiError(String message) {
        // Set before the status, so an observer of viewStatus reads the new message.
        errorMessage = message;
        // Counts the whole published list, other models' rows included: with only a banner shown,
        // a failure is LOAD_MORE_FAILED, not REFRESH_ERROR.
        viewStatus.setValue(getDataCount() == 0 ? ViewStatus.REFRESH_ERROR : ViewStatus.LOAD_MORE_FAILED);
    }

    private void publish() {
        // Other models' items go first, and a new list object is set each time.
        ArrayList<BaseViewModel> list = new ArrayList<>(otherModelsData);
        list.addAll(mainModelData);
        dataList.setValue(list);
        viewStatus.setValue(list.isEmpty() ? ViewStatus.EMPTY : ViewStatus.SHOW_CONTENT);
    }

    @Override
    public void onLoadFinish(MvvmBaseModel<?, ?> model, List<BaseViewModel> data, PagingResult... pagingResult) {
        // No paging result is taken as a first page.
        if (pagingResult.length == 0 || pagingResult[0].isFirstPage) {
            mainModelData.clear();
            addOtherModelsDataAfterWholeListCleared();
        }
        if (data != null) {
            mainModelData.addAll(data);
        }
        publish();
        // An empty later page turns the status from SHOW_CONTENT, set by publish just above, to
        // NO_MORE_DATA; an empty first page stays EMPTY or SHOW_CONTENT. For example, page one of
        // 20 items under one banner shows 21 rows, and an empty page two leaves those 21 and sets
        // NO_MORE_DATA.
        if (pagingResult.length > 0 && pagingResult[0].isEmpty && !pagingResult[0].isFirstPage) {
            viewStatus.setValue(ViewStatus.NO_MORE_DATA);
        }
    }

    @Override
    public void onLoadFail(MvvmBaseModel<?, ?> model, BaseBean errorBean, PagingResult... pagingResult) {
        // A missing bean or message gives an empty error message.
        handleApiError(errorBean == null || errorBean.message == null ? "" : errorBean.message);
    }

    public int getDataCount() {
        return dataList.getValue() == null ? 0 : dataList.getValue().size();
    }

    public boolean isModelLoading() {
        // False before the model is made.
        return model != null && model.isLoading();
    }

    public int getFirstVisiblePosition() {
        return firstVisiblePosition;
    }

    public int getLastVisiblePosition() {
        return lastVisiblePosition;
    }

    void setVisiblePositions(int first, int last) {
        firstVisiblePosition = first;
        lastVisiblePosition = last;
    }

    @Override
    protected void onCleared() {
        if (model != null) {
            model.cancel();
        }
    }
}
