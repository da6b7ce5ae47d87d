package cn.com.elrotor.loginutil.activity;

import android.os.Bundle;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;

/**
 * 用户管理: the account management screen the personal home page opens. Sign-in is not rebuilt
 * here, so it only has its title bar.
 */
public class UserManagementActivity extends BaseSlideBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_management_activity);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
    }
}
