/*
 * Hosts the personal-center screen. onCreate shows personal_activity, sets up the status bar and
 * gets the share API, then places a PersonalCenterFragment into content_view. Activity results go
 * both to the base class and to the share API. Each time the screen returns to the foreground,
 * onResume asks the sign-in, points and unread-message singletons to refresh.
 */
package cn.com.elrotor.loginutil.activity.xhn;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.basicdata.message.UnReadNumInstance;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.PointsInfo;
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;

// 个人中心
@Route(path = "/user/activityxhn")
public class PersonalCenterActivity extends BaseSlideBackActivity {
    private UMShareAPI shareApi;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // shareApi is assigned in onCreate, which the activity lifecycle runs before any result is
        // delivered, so it is non-null here.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    private PersonalCenterFragment personalCenterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity);
        ImmersedStatusbarUtils.initAfterSetContentView(this, false);
        shareApi = UMShareAPI.get(this);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        personalCenterFragment = new PersonalCenterFragment();
        Bundle bundle = new Bundle();
        // The only argument the fragment receives is isAct set to true.
        bundle.putBoolean("isAct", true);
        personalCenterFragment.setArguments(bundle);

        // replace rather than add, so a fragment already in content_view (for example one restored
        // after recreation) is removed and only one is shown.
        fragmentTransaction.replace(R.id.content_view, personalCenterFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        // Refreshing on every resume, not just in onCreate, makes changes made on other screens
        // show up on return.
        super.onResume();
        // 更新签到信息
        TodaySign.getInstance().refresh();
        // 更新个人积分信息
        PointsInfo.getInstance().refresh();
        //更新未读消息数
        UnReadNumInstance.instance.refresh();
    }
}
