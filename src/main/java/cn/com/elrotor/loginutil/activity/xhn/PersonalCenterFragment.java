/*
 * Shows three values held in app-wide singletons: today's sign-in state, the points balance and
 * the unread count. onViewCreated finds the text views, registers with RxBus and shows the current
 * values. From then on each matching update event redraws its own value. onDestroyView
 * unregisters, so the bus stops writing to views that are gone.
 */
package cn.com.elrotor.loginutil.activity.xhn;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.common.basicdata.message.UnReadNumInstance;
import cn.com.elrotor.mobile.common.basicdata.message.UnReadNumUpdateEvent;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.PointsInfo;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.PointsInfoUpdateEvent;
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign;
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySignUpdateEvent;

/**
 * 个人中心: today's sign-in, the points balance and the unread message count, each shown again
 * whenever it has been reloaded, and the way to the personal home page. With argument isAct (the
 * page has an activity of its own) it also has a back button.
 */
public class PersonalCenterFragment extends Fragment {
    private TextView signText;
    private TextView pointsText;
    private TextView unreadText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.personal_center_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        signText = view.findViewById(R.id.sign_text);
        pointsText = view.findViewById(R.id.points_text);
        unreadText = view.findViewById(R.id.unread_text);

        View backButton = view.findViewById(R.id.back_button);
        // Missing arguments or a missing key both count as false, which hides the back button.
        boolean isAct = getArguments() != null && getArguments().getBoolean("isAct");
        backButton.setVisibility(isAct ? View.VISIBLE : View.GONE);
        backButton.setOnClickListener(v -> requireActivity().onBackPressed());
        view.findViewById(R.id.home_page_button).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), PersonalHomePageActivity.class)));

        // The view fields are set before this line because the bus may call the handlers at any
        // time afterwards. The three show calls cover values that were loaded before registration,
        // whose events this fragment never received.
        RxBus.getInstance().register(this);
        showSign();
        showPoints();
        showUnread();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super means no event can reach the show methods once the view is
        // torn down.
        RxBus.getInstance().unregister(this);
        super.onDestroyView();
    }

    /**
     * RxBus calls the handlers on the main thread, so they can set text directly. Each handler
     * ignores the event's content and reads the singleton again.
     */
    @Subscribe
    public void onTodaySignUpdate(TodaySignUpdateEvent event) {
        showSign();
    }

    @Subscribe
    public void onPointsInfoUpdate(PointsInfoUpdateEvent event) {
        showPoints();
    }

    @Subscribe
    public void onUnReadNumUpdate(UnReadNumUpdateEvent event) {
        showUnread();
    }

    private void showSign() {
        signText.setText(TodaySign.getInstance().isSigned() ? R.string.personal_signed_today : R.string.personal_not_signed_today);
    }

    private void showPoints() {
        // Example: 120 gives the personal_points text formatted with 120 and the points name; any
        // negative number gives the unknown text with only the name.
        int points = PointsInfo.getInstance().getValidPoints();
        String name = AppPointsInfo.getInstance().getPointsName();
        // -1: no balance known (signed out, points off, or the load failed)
        pointsText.setText(points < 0 ? getString(R.string.personal_points_unknown, name) : getString(R.string.personal_points, points, name));
    }

    private void showUnread() {
        // The count is formatted into personal_unread exactly as the singleton holds it.
        unreadText.setText(getString(R.string.personal_unread, UnReadNumInstance.instance.getUnReadNum()));
    }
}
