/*
 * Lists job posts from RecruitP page by page, with pull-to-refresh and load-more, and lets the
 * user publish a post. A tapped post that already has a `deliveryId` opens the user's application;
 * otherwise it opens the apply screen. The publish and apply screens are both started with
 * `REQ_RELEASE`, and an OK result from either reloads page 1. `page` keeps the last requested page
 * and decides whether a result replaces or extends the list.
 */
package com.elsanix.thousandnight.ui.found.recruit;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.RecruitListAdapter;
import com.elsanix.thousandnight.beans.PositonBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.recruit.MineDeliverDetailUI;

import java.util.ArrayList;

/**
 * 招聘: the job posts; a post opens its apply page, or my application once I have sent one; the right
 * button publishes a post.
 */
public class FoundRecruitUI extends BaseUI implements RecruitP.Face {
    /**
     * One request code is shared by the publish and apply screens, so `onActivityResult` treats
     * their results alike.
     */
    private static final int REQ_RELEASE = 1;
    XRecyclerView xrv_found_job;
    RecruitP recruitP;
    RecruitListAdapter<PositonBean> adapter;
    int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.ui_found_recruit;
    }

    @Override
    protected void setControlBasis() {
        setTitle("招聘");
        rightVisible("发布");
        recruitP = new RecruitP(this, getActivity());
        adapter = new RecruitListAdapter<>();
        adapter.setActivity(getActivity());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PositonBean bean = adapter.getList().get(position);
                // A non-empty `deliveryId` means an application exists, so its detail opens
                // instead of the form, with no result awaited.
                if (!TextUtils.isEmpty(bean.getDeliveryId())) {
                    startActivity(new Intent(getActivity(), MineDeliverDetailUI.class)
                            .putExtra("positionName", bean.getPositionName()).putExtra("deliveryId", bean.getDeliveryId()));
                    return;
                }
                Intent intent = new Intent(getActivity(), RecruitPostUI.class);
                intent.putExtra("positionId", bean.getPositionId());
                startActivityForResult(intent, REQ_RELEASE);
            }
        });
        xrv_found_job.setLayoutManager(new LinearLayoutManager(this));
        xrv_found_job.setAdapter(adapter);
        xrv_found_job.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                recruitP.positionList(page);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; `setFailure` lowers it again so a failed load-more is
                // retried with the same number.
                page++;
                recruitP.positionList(page);
            }
        });
    }

    @Override
    protected void prepareData() {
        recruitP.positionList(page);
    }

    void right() {
        // An empty `getC()` value sends the user to LoginUI instead of the publish screen.
        if (TextUtils.isEmpty(application.getC())) {
            startActivity(new Intent(getActivity(), LoginUI.class));
            return;
        }
        startActivityForResult(new Intent(getActivity(), ReleaseRecuitUI.class), REQ_RELEASE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reloads; backing out of either screen leaves the list as it is.
        if (requestCode == REQ_RELEASE && resultCode == RESULT_OK) {
            page = 1;
            recruitP.positionList(page);
        }
    }

    @Override
    public void setPositionList(ArrayList<PositonBean> data) {
        xrv_found_job.refreshComplete();
        xrv_found_job.loadMoreComplete();
        // `page` is 1 after the first load, a refresh or a returning screen, so the list is
        // replaced; any later page is appended.
        if (page == 1) {
            adapter.setList(data);
        } else {
            adapter.addList(data);
        }
    }

    @Override
    public void setPositionDetail(PositonBean bean) {
    }

    @Override
    public void setSuccess(String msg) {
    }

    @Override
    public void setFailure() {
        // Never lowered below 1, and both loading indicators are ended either way.
        if (page > 1) {
            page--;
        }
        xrv_found_job.refreshComplete();
        xrv_found_job.loadMoreComplete();
    }

    @Override
    protected void back() {
        finish();
    }
}
