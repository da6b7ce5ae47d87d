/*
 * Shows a paged list of items in a RecyclerView inside a pull-to-refresh layout. The view model
 * does the fetching and hands results back through onNetworkResponded, which stops both refresh
 * animations and, on success, replaces the adapter's items. Intent extras set the title, whether
 * login is required and a message type id. When login is required, each resume either shows the
 * no-login tip or refreshes the list. Finishing the screen asks a separate view model to update
 * the read status for that type id.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.xhnmessage.R;
import cn.com.elrotor.mobile.xhnmessage.databinding.ActivityTougaoListBinding;
import cn.com.elrotor.mobile.xhnmessage.home.MessageTypeListViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/xhnmessage/tougao")
public class TougaoListActivity extends MvvmActivity<ActivityTougaoListBinding, TogaoListViewModel, BaseViewModel> {

    /**
     * Created with the activity and given the whole item list on each successful response, not
     * just the newest page.
     */
    TougaoListRecyclerViewAdapter adapter = new TougaoListRecyclerViewAdapter();
    /**
     * Read from the intent in onViewCreated; only the exact value "1" turns on the login check in
     * onResume.
     */
    private String needLogin;

    private String title;
    private MessageTypeListViewModel messageTypeListViewModel = new MessageTypeListViewModel();
    private String messageTypeId;


    private void refreshList() {
        viewModel.refresh();
    }

    /**
     * The refreshLayout argument is not used; the next page arrives later through
     * onNetworkResponded.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    @Override
    protected String getFragmentTag() {
        return "TougaoActionActivity";
    }

    @Override
    public TogaoListViewModel createViewModel() {
        // Passing the intent extras as default arguments lets the view model read the launch
        // parameters from its SavedStateHandle; the provider returns the same instance while this
        // activity's view model store lives.
        return new ViewModelProvider(this,
                new SavedStateViewModelFactory(BaseApplication.INSTANCE, this, getIntent().getExtras()))
                .get(TogaoListViewModel.class);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() on each path that calls finish, the back button included;
        // messageTypeId is null if the extra was absent.
        messageTypeListViewModel.updateReadStatus(messageTypeId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tougao_list;
    }

    @Override
    protected int getNoDataResID() {
        return R.mipmap.tips_no_message;
    }

    @Override
    public void onNetworkResponded(List<BaseViewModel> baseViewModelList, boolean isSuccess) {
        viewDataBinding.refreshLayout.finishRefresh();
        // Both animations are stopped whatever the outcome, so a failed request does not leave a
        // spinner running; the 0 delay ends load-more at once.
        viewDataBinding.refreshLayout.finishLoadMore(0);
        if (isSuccess) {
            showSuccess();
            // Only a successful response replaces the items; after a failure the previous list
            // stays on screen.
            adapter.setItems(baseViewModelList);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so coming back from the login screen shows the list and
        // refreshes it once the stored login state says logged in.
        if (!TextUtils.isEmpty(needLogin) && needLogin.equals("1")) {
            if (!SharedPreferencesTools.isLogin()) {
                showNoLogin();
            } else {
                hideNoLogin();
                viewModel.refresh();
            }
        }
    }

    @Override
    public void onViewCreated() {
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recyclerView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        viewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });
        // Retry from the tips view reloads the list; the login callback opens the login route for
        // a result with request code 255.
        initTips(viewDataBinding.refreshLayout, () -> refreshList(), null, new DefaultTipsHelper.ToLoginListener() {
            @Override
            public void toLogin() {
                ARouter.getInstance().build("/user/login").navigation(TougaoListActivity.this, 255);
            }
        },true);

        viewDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TougaoListActivity.this.finish();
            }
        });
        // needLogin, title and messageTypeId stay null until these lines run, and a missing or
        // empty title keeps the layout's own text.
        needLogin = getIntent().getStringExtra("needLogin");
        title = getIntent().getStringExtra("title");
        messageTypeId = getIntent().getStringExtra("messageTypeId");
        if (!TextUtils.isEmpty(title)) {
            viewDataBinding.titleView.setText(title);
        }
    }
}
