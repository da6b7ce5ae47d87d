/*
 * Supplies the headline list from TouTiaoModelForXhnRmt and, after each load, finds the list card
 * with cardType 28 to record its position and its news ids. Comparing those ids with the previous
 * load sets hasNewNews, fills the card's updateHint and posts the same bottom-button event the
 * fragment uses. The fragment reads cardPosition and hasNewNews back.
 */
package com.evnedor.wxhn.newslist.toutiaonewslist;

import android.util.Log;

import androidx.lifecycle.SavedStateHandle;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonUpdateEvent;

import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.listcard.ListcardViewModel;

import java.util.ArrayList;
import java.util.List;

public class ToutiaoNewsListViewModel extends BaseNewsListViewModel {

    private final static String TAG = "ToutiaoNewsListVM";
    /**
     * Ids from the previous load's card; this stays empty until the first load, so the first load
     * never flags new news.
     */
    private List<String> lastNewsIdList = new ArrayList<>();

    public boolean hasNewNews = false;
    /**
     * Stays -1 until a load contains the card, then holds the card's index in the loaded data
     * list.
     */
    public int cardPosition = -1;

    public ToutiaoNewsListViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    public MvvmBaseModel createModel() {
        return new TouTiaoModelForXhnRmt(this, newsListParams.classId);
    }

    public boolean isModelLoading(){
        return model.isLoading();
    }

    @Override
    public void onLoadFinish(MvvmBaseModel model, List data, PagingResult... pagingResult) {
        super.onLoadFinish(model, data, pagingResult);
        for (Object dataItem : data) {
            if (dataItem instanceof ListcardViewModel) {
                ListcardViewModel listcardViewModel = (ListcardViewModel) dataItem;
                if (listcardViewModel.cardType == 28) {
                    this.cardPosition = data.indexOf(dataItem);
                    List<String> rewenNewsIdList = new ArrayList<>();
                    for (BaseViewModel baseViewModel : listcardViewModel.items) {
                        rewenNewsIdList.add(baseViewModel.router.newsId);
                    }
                    Log.e("ToutiaoNewsListVM", "latest" + GsonUtils.toJson(rewenNewsIdList));
                    Log.e("ToutiaoNewsListVM", "old" + GsonUtils.toJson(lastNewsIdList));
                    //比较24小时新闻卡片中的新闻Id列表与上次的差异，决定是否显示红点
                    if (lastNewsIdList != null && lastNewsIdList.size() > 0) {
                        // Same size with retainAll returning false means every old id is in the
                        // new list; e.g. old [a,b,c] and new [b,c,d] have the same size, but
                        // retainAll drops a and returns true, so the news counts as changed.
                        if (lastNewsIdList.size() == rewenNewsIdList.size() && (lastNewsIdList == null || !lastNewsIdList.retainAll(rewenNewsIdList))) {
                            this.hasNewNews = false;
                            listcardViewModel.updateHint.setValue("");
                            Log.d(TAG, "24 hours news same as last time.");
                        } else {
                            Log.d(TAG, "24 hours news had changed.");
                            this.hasNewNews = true;
                            Log.d(TAG, "lastRenwenNewsIdList:" + GsonUtils.toJson(lastNewsIdList));
                            Log.d(TAG, "rewenNewsIdList:" + GsonUtils.toJson(rewenNewsIdList));
                            // 只有没出现在之前列表中的新闻才计入更新数量
                            int count = 0;
                            // retainAll removed only ids that are absent from the new list, so
                            // counting against the trimmed list gives the same result; in the
                            // example only d is new, giving a count of 1.
                            for (String newsId : rewenNewsIdList) {
                                if (!lastNewsIdList.contains(newsId)) {
                                    count++;
                                }
                            }
                            listcardViewModel.updateHint.setValue("更新了" + count + "篇新闻");
                        }
                        if (this.hasNewNews) {
                            RxBus.getInstance().post(new MainActivityBottomItemNewsButtonUpdateEvent(true, this.hasNewNews, "OldToutiao"));
                        } else {
                            RxBus.getInstance().post(new MainActivityBottomItemNewsButtonUpdateEvent(true));
                        }

                    }
                    // Replaced each time the card is found, whether or not a comparison ran, so
                    // the next load compares against this one.
                    this.lastNewsIdList = rewenNewsIdList;
                }
            }
        }
    }
}
