/*
 * Each instance holds one category id plus its own page and sort state, and serves them to
 * VideoChildP through the VideoChildFace getters. The presenter then calls setResule for page 1,
 * addResult for later pages, or setFailure. A refresh and a sort change both go back to page 1,
 * and load more raises the page. A page of fewer than 10 videos turns load more off until the next
 * refresh.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.HomeVideoChildAdapter;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.utils.PageFailure;

import java.util.ArrayList;

/**
 * One video category's grid on the Home tab's video page, sorted by views (人气), comments or
 * time (a second tap on the sort shown turns its direction); pull to refresh, load more; a tap
 * plays the grid in the swipe feed from that video.
 */
@SuppressLint("ValidFragment")
public class VideoChildFragment extends BaseFragment implements XRecyclerView.LoadingListener, VideoChildP.VideoChildFace {
    XRecyclerView xrv_video_child;
    TextView tv_video_look;
    TextView tv_video_comment;
    TextView tv_video_time;

    private String paramId = "";
    private int pageIndex = 1;
    private String orderField = "view_num";
    private String orderDirection = "desc";
    private VideoChildP videoChildP;
    private HomeVideoChildAdapter<VideoListBean> adapter;

    /**
     * With no id, paramId stays empty, the same value VideoFragment gives its 全部 tab.
     */
    public VideoChildFragment() {
    }

    /**
     * VideoFragment builds one of these per category tab, passing that category's paramId.
     */
    public VideoChildFragment(String paramId) {
        this.paramId = paramId;
    }

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_video_child, container, false);
    }

    @Override
    protected void setControlBasis() {
        xrv_video_child.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new HomeVideoChildAdapter<>();
        adapter.setActivity(getActivity());
        xrv_video_child.setPullRefreshEnabled(true);
        xrv_video_child.setLoadingMoreEnabled(true);
        xrv_video_child.setLoadingListener(this);
        xrv_video_child.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {
            Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
            intent.putExtra("videoList", adapter.getList());
            intent.putExtra("index", position);
            startActivity(intent);
        });
        videoChildP = new VideoChildP(this, getActivity());
        showSort();
    }

    @Override
    protected void prepareData() {
        videoChildP.videoList();
    }

    void sort(View v) {
        // Any view other than the views and comments buttons counts as the time sort.
        String field = v.getId() == R.id.tv_video_look ? "view_num" : v.getId() == R.id.tv_video_comment ? "comment_num" : "create_time";
        // Example: from view_num/desc, tapping views again gives view_num/asc; tapping time
        // instead gives create_time/desc, and a second tap on time gives create_time/asc.
        if (field.equals(orderField)) {
            orderDirection = "desc".equals(orderDirection) ? "asc" : "desc";
        } else {
            orderField = field;
            orderDirection = "desc";
        }
        showSort();
        // The new sort takes effect by reloading from page 1.
        onRefresh();
    }

    /** The sort shown is selected; the time sort tells its direction. */
    private void showSort() {
        tv_video_look.setSelected("view_num".equals(orderField));
        tv_video_comment.setSelected("comment_num".equals(orderField));
        tv_video_time.setSelected("create_time".equals(orderField));
        // Only create_time with asc shows 最早; every other case, including another field sorted
        // asc, shows 最新.
        tv_video_time.setText("asc".equals(orderDirection) && "create_time".equals(orderField) ? "最早" : "最新");
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // A short page may have switched load more off, and a refresh starts over, so it is
        // switched back on.
        xrv_video_child.setLoadingMoreEnabled(true);
        videoChildP.videoList();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        videoChildP.videoList();
    }

    @Override
    public int getPageNo() {
        return pageIndex;
    }

    @Override
    public String getPageSize() {
        return "10";
    }

    @Override
    public String getIsHot() {
        return "";
    }

    @Override
    public String getParamId() {
        return paramId;
    }

    @Override
    public String getParentId() {
        // Fixed at "0" here, while NewsVideoUI passes its parentid extra instead.
        return "0";
    }

    @Override
    public String getOrderField() {
        return orderField;
    }

    @Override
    public String getOrderDirection() {
        return orderDirection;
    }

    @Override
    public void setResule(ArrayList<VideoListBean> result, VideoListBean topVideo) {
        // Stops the refresh indicator before the null check, so it ends even when nothing came
        // back.
        xrv_video_child.refreshComplete();
        if (result == null) return;
        adapter.setList(result);
        // The page size is 10, so fewer results mark the last page; for example, 4 videos turn
        // load more off.
        if (result.size() < 10) xrv_video_child.setLoadingMoreEnabled(false);
    }

    @Override
    public void addResult(ArrayList<VideoListBean> result, VideoListBean topVideo) {
        xrv_video_child.loadMoreComplete();
        if (result == null) return;
        adapter.addList(result);
        if (result.size() < 10) xrv_video_child.setLoadingMoreEnabled(false);
    }

    @Override
    public void collectSuccess() {
    }

    @Override
    public void setFailure() {
        // Keeps PageFailure.windBack's result, with 1 as the first page, as the page number the
        // presenter reads next.
        pageIndex = PageFailure.windBack(xrv_video_child, pageIndex, 1);
    }
}
