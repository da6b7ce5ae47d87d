/*
 * Personal home page, with an avatar and nickname header, back and user-management buttons, and a
 * two-tab pager for comments and follows. onCreate builds a PersonalHomeInfoModel for the stored
 * uid whose listener fills the header when data arrives. The tabs are set up in a fixed order.
 * initTabLayout links the pager to the DslTabLayout, and setupViewPager creates an adapter over an
 * empty list. bindTabAdapter then makes the tab views, hands the titles to the adapter and only
 * then attaches it. tabTitles must be filled before these calls, because both the tab views and
 * the page count come from it.
 */
package cn.com.elrotor.loginutil.activity.xhn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.UserManagementActivity;
import cn.com.elrotor.loginutil.bean.PersonalData;
import cn.com.elrotor.loginutil.databinding.ActivityPersonalHomepageLayoutBinding;
import cn.com.elrotor.loginutil.model.PersonalHomeInfoModel;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.utils.CommonTools;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;

import java.util.ArrayList;

/**
 * 个人主页
 */
public class PersonalHomePageActivity extends BaseSlideBackActivity {

    public static final int REQUEST_CODE = 10003;

    ActivityPersonalHomepageLayoutBinding binding;
    PersonalHomeInfoModel model;

    DslTabLayout tabLayout;

    private PersonalHomeTabLayoutAdapter tabAdapter;

    String userId = "";
    //用户信息
    PersonalData personalData = null;

    /**
     * Besides labelling tabs, each title's text decides in the adapter which fragment its page
     * gets.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_homepage_layout);
        ImmersedStatusbarUtils.initAfterSetContentView(this, true);

        // personalListener is a field initialised at construction, so it is already non-null when
        // passed here.
        model = new PersonalHomeInfoModel(personalListener, SharedPreferencesTools.getUserInfo("uid"));

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.userManageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalHomePageActivity.this, UserManagementActivity.class);
                startActivity(intent);
            }
        });
        //添加列表集合
        tabTitles.add("评论");
        tabTitles.add("关注");

        // Order matters: tabLayout must exist before the delegate install, and the adapter must
        // exist before bindTabAdapter sets titles on it.
        initTabLayout();
        setupViewPager();
        bindTabAdapter();
    }

    IBaseModelListener<PersonalData> personalListener = new IBaseModelListener<PersonalData>() {
        @Override
        public void onLoadFinish(@Nullable MvvmBaseModel<?, ?> mvvmBaseModel, @Nullable PersonalData usersBean, @Nullable PagingResult... pagingResults) {
            // A null result leaves the header and personalData as they were.
            if (usersBean != null) {
                personalData = usersBean;
                bindPersonalInfo(personalData);
            }
        }

        @Override
        public void onLoadFail(@Nullable MvvmBaseModel<?, ?> mvvmBaseModel, @Nullable BaseBean baseBean, @Nullable PagingResult... pagingResults) {

        }
    };

    /**
     * 绑定数据
     */
    private void bindTabAdapter() {
        // 根据标题填充标签视图
        fillTabViews();

        // 此处更新到 tabAdapter
        tabAdapter.setTitles(tabTitles);
        // Attaching after setTitles means the pager reads a count of 2 from the start; changing
        // titles after attaching would need notifyDataSetChanged.
        binding.viewPager.setAdapter(tabAdapter);
    }

    private void initTabLayout(){
        // Looked up from the root view rather than through a binding field.
        tabLayout = binding.getRoot().findViewById(R.id.tabLayout);

        //将ViewPager与标签布局关联
        ViewPager1Delegate.Companion.install(binding.viewPager, tabLayout);
    }

    private void bindPersonalInfo(PersonalData personalData) {
        // The same head icon is passed as both fallback images for the avatar.
        CommonTools.loadImage(mContext, personalData.getPhoto(), binding.avatarImage, R.mipmap.icon_user_head_personal, R.mipmap.icon_user_head_personal);

        //信息
        binding.nicknameText.setText(personalData.getUsername());//昵称
        // The personal page's JSON (PersonalData) carries no region and no signature, so
        // regionText and signatureText keep what the layout gives them.
    }

    //绑定切换
    private void setupViewPager() {
        // With only two pages, a limit of 2 keeps both fragments alive while switching.
        binding.viewPager.setOffscreenPageLimit(2);
        //创建适配器
        tabAdapter = new PersonalHomeTabLayoutAdapter(getSupportFragmentManager(), new ArrayList<String>());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // findFragment returns null until the fragment manager holds at least two
                // fragments, so early selections are skipped; it is called twice, and the second
                // call returns the same fragment, found through the manager.
                if (tabAdapter.findFragment(binding.viewPager, position) != null) {
                    tabAdapter.findFragment(binding.viewPager, position).setUserVisibleHint(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void fillTabViews() {
        // With no titles, any existing tab views are left untouched.
        if (tabTitles.size() > 0) {
            // Clearing first keeps repeated calls from adding duplicate tabs.
            tabLayout.removeAllViews();
            for (int i = 0; i < tabTitles.size(); i++) {
                String tabText = tabTitles.get(i);
                // The layout's root must be a TextView, or the cast throws.
                TextView tabView = (TextView) View.inflate(mContext, R.layout.item_personal_home_tablayout_view, null);
                tabView.setText(tabText);
                tabLayout.addView(tabView);
            }
        }
    }
}
