/*
 * Shows a paged list of the accounts the current user follows, with pull-to-refresh, load-more, a
 * fixed footer and loading/empty/error tips. onCreateView inflates the binding and builds the
 * adapter over the follows list. onViewCreated then wires the views, creates a PersonalFollowModel
 * for the stored uid and requests the first page. The model reports through modelListener, which
 * edits follows in place and notifies the adapter, so follows must stay the same list object the
 * adapter was given. Pull-to-refresh, load-more and the tip's retry each call back into the model.
 */
package cn.com.elrotor.loginutil.activity.xhn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.bean.PersonalFollowData;
import cn.com.elrotor.loginutil.databinding.PersonalFocusFragmentBinding;
import cn.com.elrotor.loginutil.model.PersonalFollowModel;
import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.widget.MyToast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class PersonalFocusFragment extends Fragment {

    /**
     * Shared with the adapter by reference; it is cleared and refilled, never reassigned.
     */
    ArrayList<PersonalFollowData> follows = new ArrayList<>();
    PersonalFollowModel model;
    PersonalFocusFragmentBinding binding;
    private PersonalFocusAdapter adapter;
    //空页面加载工具类，包括，空页面，加载中，错误页面
    private TipsHelper tipsHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.personal_focus_fragment, container, false);
        // Created here but attached to the RecyclerView only in setupViews; a new adapter is made
        // each time the view is created.
        adapter = new PersonalFocusAdapter(follows);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init touches getContext and the binding, so it runs only while the fragment is attached.
        if (isAdded()) {
            init();
        }
    }

    public void init() {
        setupViews();
    }

    /**
     * The listeners set up below read model only when triggered, and model is assigned later in
     * this same method, before any user gesture can reach them.
     */
    private void setupViews() {
        binding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        //没有更多页脚
        View noMoreView = LayoutInflater.from(getContext()).inflate(R.layout.more_focus_layout, null);
        // The footer is added once per adapter, and the adapter is recreated with each view, so it
        // is not duplicated.
        adapter.addFooterView(noMoreView);//添加脚布局
        //空页面加载工具类，包括，空页面，加载中，错误页面
        tipsHelper = new DefaultTipsHelper(getContext(), binding.recyclerView, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                model.refresh();
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                model.refresh();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                model.loadNextPage();
            }
        });

        // The model loads the follow list of the uid stored in shared preferences.
        model = new PersonalFollowModel(modelListener, SharedPreferencesTools.getUserInfo("uid"));
        model.refresh();

        // The loading tip stays up until one of the listener callbacks hides it.
        tipsHelper.showLoading(true);
    }


    /**
     * Initialised at fragment construction, so it already exists when setupViews passes it to the
     * model.
     */
    IBaseModelListener<ArrayList<PersonalFollowData>> modelListener = new IBaseModelListener<ArrayList<PersonalFollowData>>() {
        @Override
        public void onLoadFinish(@Nullable MvvmBaseModel<?, ?> mvvmBaseModel, @Nullable ArrayList<PersonalFollowData> data, @Nullable PagingResult... pagingResults) {
            // A non-empty first page replaces the rows, and later pages are appended. An empty
            // first page clears the rows; an empty later page only ends the refresh and load-more
            // states.
            if (!data.isEmpty()) {
                // Relies on the model always passing at least one PagingResult. For example, with
                // 10 rows shown, a later page of 5 gives 15 rows, while a refresh returning 8
                // leaves 8.
                if (pagingResults[0].isFirstPage) {
                    follows.clear();
                    follows.addAll(data);
                } else {
                    follows.addAll(data);
                }
                //获取到数据，隐藏空页面
                tipsHelper.hideEmpty();
                adapter.notifyDataSetChanged();
            } else if (pagingResults[0].isFirstPage) { //没有返回数据，显示空页面
                follows.clear();
                adapter.notifyDataSetChanged();
                tipsHelper.showEmpty();
            }
            //隐藏加载中页面
            tipsHelper.hideLoading();
            //关闭刷新
            binding.refreshLayout.finishRefresh();
            //关闭加载更多
            binding.refreshLayout.finishLoadMore();
        }

        @Override
        public void onLoadFail(@Nullable MvvmBaseModel<?, ?> mvvmBaseModel, @Nullable BaseBean exception, @Nullable PagingResult... pagingResults) {
            // A failure keeps the rows already shown and stops the loading, refresh and load-more
            // indicators; with no rows shown, the error tip offers to retry.
            MyToast.show(exception.message);
            if (follows.isEmpty()) { //没有数据，显示错误页面
                tipsHelper.showError();
            }
            tipsHelper.hideLoading();
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    };
}
