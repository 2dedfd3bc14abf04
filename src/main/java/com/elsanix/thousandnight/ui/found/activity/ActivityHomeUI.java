/*
 * Shows one activity's detail (image, title, time, sign-up count, entries grid) above a paged list
 * of all activities, both loaded through ActivityP, which answers through the Face callbacks. acid
 * names the activity shown: it comes from the intent, is replaced by a tapped row, or, when still
 * empty, is taken from the first item of a list response. page and loadingMore track paging so a
 * failed next page can be rolled back. A RefreshActivityEvent posted on EventBus reloads the
 * detail; the subscription lasts from setControlBasis to onDestroy.
 */
package com.elsanix.thousandnight.ui.found.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.Event.RefreshActivityEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.ActivityListAdapter;
import com.elsanix.thousandnight.adapter.MyActivityImage2Adapter;
import com.elsanix.thousandnight.beans.Activity.ActivityListBean;
import com.elsanix.thousandnight.beans.MyInfo.MyActivitiesBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.found.ActivityP;
import com.elsanix.thousandnight.ui.login.LoginUI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * 活动: the activity given by "acid" (banners, pushes) with its intro, sign-up and entries (shown
 * by tapping its 已报名 count), over the list of all activities; a row shows that activity instead.
 */
public class ActivityHomeUI extends BaseUI implements ActivityP.Face {
    ActivityP activityP;
    ImageView iv_img;
    TextView tv_title;
    TextView tv_time;
    TextView tv_num;
    XRecyclerView xrv_activity;
    RecyclerView rv_enrolls;
    /**
     * Entries of the shown activity, laid out three per row by the grid set in setControlBasis.
     */
    MyActivityImage2Adapter<MyActivitiesBean> enrolls = new MyActivityImage2Adapter<>();
    ActivityListAdapter<ActivityListBean> adapter;
    /**
     * Null until the first detail response; intro and join ignore taps until then.
     */
    ActivityListBean detail;
    String acid;
    /**
     * One-based page number; each request asks for page size "10".
     */
    int page = 1;
    /**
     * Set only by load-more, so setFailure can tell a failed next page from other failures.
     */
    boolean loadingMore;

    @Override
    protected int getLayout() {
        return R.layout.ui_activity_home;
    }

    @Override
    protected void setControlBasis() {
        setTitle("活动");
        activityP = new ActivityP(this, getActivity());
        acid = getIntent().getStringExtra("acid");
        iv_img = findViewById(R.id.iv_activity_img);
        tv_title = findViewById(R.id.tv_activity_title);
        tv_time = findViewById(R.id.tv_activity_time);
        tv_num = findViewById(R.id.tv_activity_num);
        rv_enrolls = findViewById(R.id.rv_activity_enrolls);
        rv_enrolls.setLayoutManager(new GridLayoutManager(this, 3));
        rv_enrolls.setAdapter(enrolls);
        // isShown is false whenever the grid or an ancestor is hidden, so each tap flips the grid
        // between shown and gone.
        tv_num.setOnClickListener(v -> rv_enrolls.setVisibility(rv_enrolls.isShown() ? View.GONE : View.VISIBLE));
        findViewById(R.id.tv_activity_intro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    Intent intent = new Intent(getActivity(), ActivityInrUI.class);
                    intent.putExtra("content", detail.getContent());
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.tv_activity_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                join();
            }
        });
        xrv_activity = findViewById(R.id.xrv_activity);
        xrv_activity.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivityListAdapter<>();
        adapter.setActivity(getActivity());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Replacing acid makes later refresh events reload the tapped activity rather than
                // the original one.
                acid = adapter.getList().get(position).getActivityId();
                activityP.getActivityDetail(acid);
            }
        });
        xrv_activity.setAdapter(adapter);
        xrv_activity.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes setActivityList replace the list rather than append to
                // it.
                page = 1;
                activityP.getActivityList(page, "10");
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request; setFailure undoes it if the request fails.
                page++;
                loadingMore = true;
                activityP.getActivityList(page, "10");
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    protected void prepareData() {
        // Without an acid from the intent, setActivityList picks the first listed activity
        // instead.
        if (!TextUtils.isEmpty(acid)) {
            activityP.getActivityDetail(acid);
        }
        activityP.getActivityList(page, "10");
    }

    private void join() {
        if (detail == null) {
            return;
        }
        // An empty application.getC() sends the user to the login screen instead of sign-up.
        if (TextUtils.isEmpty(application.getC())) {
            startActivity(new Intent(getActivity(), LoginUI.class));
            return;
        }
        Intent intent = new Intent(getActivity(), ReleaseAcitivityUI.class);
        intent.putExtra("acid", detail.getActivityId());
        // An empty video path is passed along with the activity id and image.
        intent.putExtra("videoPath", "");
        intent.putExtra("img", detail.getImg());
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(RefreshActivityEvent event) {
        // acid is still empty when nothing has been chosen yet, and then no request is made.
        if (!TextUtils.isEmpty(acid)) {
            activityP.getActivityDetail(acid);
        }
    }

    @Override
    public void setActivityList(ArrayList<ActivityListBean> data) {
        // Both completion calls are made because the response does not say whether it answers a
        // refresh or a load-more.
        loadingMore = false;
        xrv_activity.refreshComplete();
        xrv_activity.loadMoreComplete();
        if (page == 1) {
            adapter.setList(data);
        } else {
            adapter.addList(data);
        }
        // Only when no detail is shown and no acid is set: a first page of ten activities makes
        // the first one the shown activity and loads its detail.
        if (detail == null && TextUtils.isEmpty(acid) && !data.isEmpty()) {
            acid = data.get(0).getActivityId();
            activityP.getActivityDetail(acid);
        }
    }

    @Override
    public void setFailure() {
        xrv_activity.refreshComplete();
        xrv_activity.loadMoreComplete();
        // A failed detail request lands here too; only a failed next page rolls the page back.
        if (loadingMore && page > 1) {
            // Example: page 3 fails, page goes back to 2, and the next load-more asks for page 3
            // again.
            page--;
            loadingMore = false;
        }
    }

    @Override
    public void setAddActivityEn(String data) {
    }

    @Override
    public void getActivityDetail(ActivityListBean bean) {
        // Stored so the intro and sign-up taps act on the activity now shown.
        detail = bean;
        tv_title.setText(bean.getTitle());
        tv_time.setText(bean.getTimeStr());
        // An enroll number of 12 is shown as "12人已报名".
        tv_num.setText(bean.getEnrollNum() + "人已报名");
        enrolls.setList(bean.getEnrolls());
        Glide.with(getActivity()).load(bean.getImg()).into(iv_img);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in setControlBasis.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void back() {
        finish();
    }
}
