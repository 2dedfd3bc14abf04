/*
 * Shows the 我的 tab: either a not-logged-in panel, or my avatar, name and sign, plus entries to
 * orders, courses, live video, coins, nearby friends, organization, mall and settings. onResume
 * and RefreshUserEvent both call refresh, which either shows the logged-out panel or asks MineP
 * for my info. setUserInfo then stores the user in application and fills the panel. Every entry
 * except login and profile first checks getC() and sends an empty one to LoginUI. Settings returns
 * RESULT_OK to log out, which clears the application state and the saved keys.
 */
package com.elsanix.thousandnight.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.Event.RefreshShoppingCentreEvent;
import com.elsanix.thousandnight.Event.RefreshUserEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.coin.CoinUI;
import com.elsanix.thousandnight.ui.mine.info.PersonInfoUI;
import com.elsanix.thousandnight.ui.mine.course.MyCourseUI;
import com.elsanix.thousandnight.ui.mine.nearbyfriend.NearbyFriendUI;
import com.elsanix.thousandnight.ui.mine.order.OrderUI;
import com.elsanix.thousandnight.ui.mine.livevideo.LiveVideoUI;
import com.elsanix.thousandnight.ui.mine.organizeattest.OrganizeAttestUI;
import com.elsanix.thousandnight.ui.mine.setting.SettingUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.elsanix.thousandnight.weimeng.WebviewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的: my summary and the entries of my account; a "not logged in" panel leads to LoginUI.
 */
public class MineFragment extends BaseFragment implements MineP.MineFace {
    /**
     * This is the request code for SettingUI; only its RESULT_OK reply triggers logout.
     */
    private static final int REQUEST_SETTING = 1;
    /**
     * What LoginP saves of a login, and my avatar kept for the circle's chat; a logout forgets it.
     */
    private static final String[] SESSION_KEYS = {"account", "pwd", "dtype", "opendid", "thumb", "nikename", "token", "uid", "avatar"};
    private MineP mineP;
    private View lin_nologin;
    private View ll_mine_user;
    private ImageView iv_mine_head;
    private TextView tv_mine_name;
    private TextView tv_mine_sign;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    protected void setControlBasis() {
        setTitle("我的");
        mineP = new MineP(this, getActivity());
        lin_nologin = view.findViewById(R.id.lin_nologin);
        ll_mine_user = view.findViewById(R.id.ll_mine_user);
        iv_mine_head = view.findViewById(R.id.iv_mine_head);
        tv_mine_name = view.findViewById(R.id.tv_mine_name);
        tv_mine_sign = view.findViewById(R.id.tv_mine_sign);
        view.findViewById(R.id.btn_login).setOnClickListener(v -> startActivity(new Intent(getActivity(), LoginUI.class)));
        // There is no login check here. The panel is made visible by showLoggedIn(true), which
        // setUserInfo calls only after storing the user that getRole reads.
        ll_mine_user.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PersonInfoUI.class);
            intent.putExtra("role", application.getUserBean().getRole());
            startActivity(intent);
        });
        view.findViewById(R.id.ll_mine_order).setOnClickListener(v -> {
            if (loggedIn()) {
                startActivity(new Intent(getActivity(), OrderUI.class));
            }
        });
        view.findViewById(R.id.ll_mine_course).setOnClickListener(v -> {
            if (loggedIn()) {
                startActivity(new Intent(getActivity(), MyCourseUI.class));
            }
        });
        view.findViewById(R.id.ll_mine_live).setOnClickListener(v -> {
            if (loggedIn()) {
                startActivity(new Intent(getActivity(), LiveVideoUI.class).putExtra("userid", application.getUserBean().getUserId()));
            }
        });
        view.findViewById(R.id.ll_mine_coin).setOnClickListener(v -> {
            if (loggedIn()) {
                startActivity(new Intent(getActivity(), CoinUI.class));
            }
        });
        view.findViewById(R.id.ll_mine_nearby).setOnClickListener(v -> {
            if (loggedIn()) {
                startActivity(new Intent(getActivity(), NearbyFriendUI.class));
            }
        });
        view.findViewById(R.id.ll_mine_organize).setOnClickListener(v -> {
            if (loggedIn()) {
                startActivity(new Intent(getActivity(), OrganizeAttestUI.class));
            }
        });
        view.findViewById(R.id.ll_mine_mall).setOnClickListener(v -> {
            if (loggedIn()) {
                startActivity(new Intent(getActivity(), WebviewActivity.class));
            }
        });
        view.findViewById(R.id.ll_mine_setting).setOnClickListener(v -> {
            if (loggedIn()) {
                Intent intent = new Intent(getActivity(), SettingUI.class);
                intent.putExtra("mobile", application.getUserBean().getMobile());
                // Settings is started for a result so SettingUI's log out can come back through
                // onActivityResult.
                startActivityForResult(intent, REQUEST_SETTING);
            }
        });
        // Registering here, with the unregister in onDestroyView, lets a login posted by LoginUIY
        // refresh this tab through onRefreshUser.
        EventBus.getDefault().register(this);
    }

    /**
     * True when logged in; else sends the user to LoginUI.
     */
    private boolean loggedIn() {
        // Example: tapping 订单 with an empty getC() opens LoginUI and returns false, so OrderUI is
        // not started.
        if (TextUtils.isEmpty(application.getC())) {
            startActivity(new Intent(getActivity(), LoginUI.class));
            return false;
        }
        return true;
    }

    @Override
    protected void prepareData() {
    }

    /**
     * Back on the tab (after editing my profile too), my summary is fetched again.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        // An empty getC() shows the logged-out panel without a network call. Otherwise the panel
        // changes only when MineP answers through setUserInfo.
        if (TextUtils.isEmpty(application.getC())) {
            showLoggedIn(false);
        } else {
            mineP.getUserInfo();
        }
    }

    private void showLoggedIn(boolean in) {
        // The two panels are always set opposite, so exactly one of them is visible.
        lin_nologin.setVisibility(in ? View.GONE : View.VISIBLE);
        ll_mine_user.setVisibility(in ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUser(RefreshUserEvent event) {
        refresh();
    }

    @Override
    public void setUserInfo(User user) {
        // 300101: the saved token is no longer valid
        if ("300101".equals(user.getSign())) {
            // Returning here skips setUserBean and the saved nickname and avatar, so those keep
            // their previous values.
            showLoggedIn(false);
            return;
        }
        application.setUserBean(user);
        // my IM profile on the circle's 群聊 page (GroupChatFragment)
        PreferencesUtil.getInstance().saveData("nikename", user.getNickName());
        PreferencesUtil.getInstance().saveData("avatar", user.getThumb());
        showLoggedIn(true);
        tv_mine_name.setText(user.getNickName());
        tv_mine_sign.setText(user.getSign());
        // With no thumb, the head view keeps whatever image it had.
        if (!TextUtils.isEmpty(user.getThumb())) {
            Glide.with(this).load(user.getThumb()).into(iv_mine_head);
        }
    }

    @Override
    public void setCircleInfo(User user) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match. Leaving settings without a setResult
        // gives RESULT_CANCELED, so the session is kept.
        if (requestCode == REQUEST_SETTING && resultCode == Activity.RESULT_OK) {
            logout();
        }
    }

    /**
     * SettingUI's log out: forget the token, the user and the saved login.
     */
    private void logout() {
        // In-memory state is cleared first, then each of the nine SESSION_KEYS is blanked in
        // preferences, then the panel is switched.
        application.setC("");
        application.setUserBean(null);
        for (String key : SESSION_KEYS) {
            PreferencesUtil.getInstance().saveData(key, "");
        }
        showLoggedIn(false);
        // Only the shopping screen is told here; the user panel was already switched above.
        EventBus.getDefault().post(new RefreshShoppingCentreEvent());
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes away stops later events from calling refresh on the
        // views of a destroyed layout.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
