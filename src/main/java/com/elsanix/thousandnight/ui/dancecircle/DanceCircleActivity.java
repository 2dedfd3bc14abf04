/*
 * Dance-circle screen, built on BaseFragment. Depending on whether application.getC() is empty, it
 * shows either a login entry (lin_nologin) or a TabLayout and a ViewPager holding four child
 * fragments. prepareData and the EventBus handler onEvent run the same check, so a
 * RefreshShoppingCentreEvent posted later switches the layout without recreating the fragment.
 * Once the tabs are shown, setFragments builds the pager and fires two server calls through
 * NetworkUtils, rejectHuan and huanOnline, whose callbacks are all empty. setIndicator uses
 * reflection on TabLayout to give each tab equal width and side margins.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.elsanix.thousandnight.Event.RefreshShoppingCentreEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.home.fragment.video.comm.CommPagerAdapter;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 舞友圈：未登录时显示登录入口，登录后显示在线、关注、群聊、找舞伴四个标签页
 */
public class DanceCircleActivity extends BaseFragment {

    private ViewPager viewPager;
    private TabLayout tabTitle;
    private LinearLayout lin_nologin;


    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Each child fragment is created only on the first setFragments call and is reused on later
     * calls.
     */
    private OnLineFragment onLineFragment;
    private GroupChatFragment groupChatFragment;
    private AttentionFragment attentionFragment;
    private FindPartnerFragment findPartnerFragment;

    private String mUid;
    private TabLayout tab_title;
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Registering while the view is inflated lets onEvent receive RefreshShoppingCentreEvent
        // before prepareData has even run.
        EventBus.getDefault().register(this);

        view = inflater.inflate(R.layout.activity_dance_circle, container, false);
    }

    @Override
    protected void setControlBasis() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    /**
     * Set to true in onCreate; setUserVisibleHint returns early while it is still false.
     */
    protected boolean isCreated = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) {
            return;
        }
    }

    @Override
    protected void prepareData() {
        viewPager = view.findViewById(R.id.viewpager);
        // tabTitle and tab_title both look up R.id.tab_title, so they are the same TabLayout.
        // Visibility is set through tab_title and tab setup goes through tabTitle.
        tabTitle = view.findViewById(R.id.tab_title);
        lin_nologin = view.findViewById(R.id.lin_nologin);
        tab_title = view.findViewById(R.id.tab_title);
        setTitle("舞友圈");

        // An empty or null getC() shows lin_nologin and hides the pager and tabs. Otherwise the
        // tabs appear and setFragments runs.
        if (TextUtils.isEmpty(application.getC())) {
            lin_nologin.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            tab_title.setVisibility(View.GONE);
        } else {
            lin_nologin.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            tab_title.setVisibility(View.VISIBLE);
            setFragments();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshShoppingCentreEvent messageEvent) {
        // Repeats prepareData's lookups and branch, so after the event the screen matches the
        // current getC() value. MAIN thread mode is needed because the handler changes views.
        viewPager = view.findViewById(R.id.viewpager);
        tabTitle = view.findViewById(R.id.tab_title);
        lin_nologin = view.findViewById(R.id.lin_nologin);
        tab_title = view.findViewById(R.id.tab_title);
        setTitle("舞友圈");

        if (TextUtils.isEmpty(application.getC())) {
            lin_nologin.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            tab_title.setVisibility(View.GONE);
        } else {
            lin_nologin.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            tab_title.setVisibility(View.VISIBLE);
            setFragments();
        }
    }


    public void rejectHuan() {
        // The request goes out only when both the stored account and the stored password are
        // non-empty. The password falls back to a non-empty default when none is stored, so in
        // practice the account decides.
        mUid = (String) PreferencesUtil.getInstance().getData("uid", "");
        String pwd = (String) PreferencesUtil.getInstance().getData("pwd", "123456");
        String account = (String) PreferencesUtil.getInstance().getData("account", "");
        String nickname = (String) PreferencesUtil.getInstance().getData("nickname", "");
        Log.e("TAG", "用户信息" + account + "-" + nickname);
        if (!"".equals(account) && !"".equals(pwd)) {
            NetworkUtils.getNetworkUtils().rejectHuan(account, pwd, nickname, mUid, new HttpBack<Object>() {
                        @Override
                        public void onSuccess(String string) {

                        }

                        @Override
                        public void onSuccess(ArrayList<Object> result) {

                        }

                        @Override
                        public void onSuccess(Object result) {

                        }

                        @Override
                        public void onFailure(String error_code, String error_msg) {
                        }
                    }
            );
        }
    }

    @OnClick(R.id.lin_tologin)
    public void tologin() {
        Intent intent = new Intent(getActivity(), LoginUI.class);
        startActivity(intent);
    }

    /**
     * 加载四个Fragment,并把四个Fragment以及四个对应的title绑定到adapter中
     */
    private void setFragments() {
        // The list is cleared first so repeated calls keep it at four entries. The order here
        // (online, attention, group chat, find partner) must match the titles array given to the
        // adapter, because titles are taken by position.
        fragments.clear();
        if (onLineFragment == null) {
            onLineFragment = new OnLineFragment();
        }
        fragments.add(onLineFragment);

        if (attentionFragment == null) {
            attentionFragment = new AttentionFragment();
        }
        fragments.add(attentionFragment);
        if (groupChatFragment == null) {
            groupChatFragment = new GroupChatFragment();
        }
        fragments.add(groupChatFragment);
        if (findPartnerFragment == null) {
            findPartnerFragment = new FindPartnerFragment();
        }
        fragments.add(findPartnerFragment);
        tabTitle.addTab(tabTitle.newTab().setText("在线"));
        tabTitle.addTab(tabTitle.newTab().setText("关注"));
        tabTitle.addTab(tabTitle.newTab().setText("群聊"));
        tabTitle.addTab(tabTitle.newTab().setText("找舞伴"));
        // The pager uses the activity's fragment manager rather than this fragment's child
        // manager.
        CommPagerAdapter pagerAdapter = new CommPagerAdapter(getActivity().getSupportFragmentManager(), fragments, new String[]{"在线", "关注", "群聊", "找舞伴"});
        viewPager.setAdapter(pagerAdapter);
        // ViewPager raises any value below 1 to 1, so the pages next to the current one stay
        // loaded.
        viewPager.setOffscreenPageLimit(0);//setOffscreenPageLimit（）是有限制的
        // Links the tabs and the pager so that selecting either one moves the other. The tabs are
        // repopulated from the adapter's page titles.
        tabTitle.setupWithViewPager(viewPager);
        // Posted so it runs after the TabLayout has created and laid out its tab views. It applies
        // a 20dp margin on each side of every tab.
        tabTitle.post(() -> setIndicator(tabTitle, 20, 20));
        tabTitle.getTabAt(0).select();
        // Removing the earlier listener stops repeated setFragments calls from stacking listeners
        // on the same pager.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On every page change, the online fragment's onPause is called directly,
                // whichever page was selected, and then the adapter is told to refresh.
                if (onLineFragment != null) {
                    onLineFragment.onPause();
                }
                pagerAdapter.notifyDataSetChanged();//刷新数据
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Both requests are fire-and-forget, because their callbacks ignore every success and
        // failure.
        rejectHuan();
        huanOnline("1");
    }

    /**
     * Sends the stored uid, or an empty string if none is stored, together with the given status
     * string. setFragments passes "1".
     */
    public void huanOnline(String Online) {
        NetworkUtils.getNetworkUtils().huanOnline((String) PreferencesUtil.getInstance().getData("uid", ""), Online, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {

            }

            @Override
            public void onSuccess(ArrayList<Object> result) {

            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFailure(String error_code, String error_msg) {

            }
        });
    }

    /**
     * 反射更改TabLayout下划线宽度
     *
     * @param tabs    TabLayout
     * @param leftDip 左边距 单位:dp
     * @param rightDip  右边距 单位:dp
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Looks up TabLayout's private field slidingTabIndicator, the LinearLayout that holds
            // the tab views. setAccessible is needed before a private field can be read.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dp to pixels with the system display metrics. For example, 20dp at density 2.0
        // gives 40 pixels, and the cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 makes all tabs share the strip's width equally. The
            // margins shrink each tab, and the indicator follows the tab view's bounds, so it
            // shrinks as well.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    //返回键点击事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home/up item is consumed here without any action, so the up button does nothing
            // on this screen.
            case android.R.id.home: {
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
