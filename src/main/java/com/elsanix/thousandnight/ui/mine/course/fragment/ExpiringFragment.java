/*
 * Shows a paged, vertically scrolling list of the user's courses, fetched through CourseP with
 * type "1" and 15 items per page. setControlBasis connects the list view to a MineCourseAdapter
 * and creates the presenter, and prepareData sends the first request. CourseP answers through the
 * Face callbacks: setMyCourseList replaces the list, addMyCourseList appends to it, and setFailure
 * resets the page counter through PageFailure. Pull-to-refresh sets page back to 1, and load-more
 * advances it.
 */
package com.elsanix.thousandnight.ui.mine.course.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.MineCourseAdapter;
import com.elsanix.thousandnight.beans.user.CourseBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.mine.course.CourseP;
import com.elsanix.thousandnight.utils.PageFailure;

import java.util.ArrayList;

/**
 * 即将过期
 */
public class ExpiringFragment extends BaseFragment implements XRecyclerView.LoadingListener, CourseP.Face {
    @BindView(R.id.xrv_common)
    XRecyclerView xrv_common;
    private MineCourseAdapter<CourseBean> mineCourseAdapter;
    CourseP courseP;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.ui_common_fragment, container, false);
    }

    /**
     * Page number sent with each CourseP request; it starts at 1.
     */
    int page = 1;
    String pagesize = "15";
    String type = "1";

    @Override
    protected void setControlBasis() {
        initAdapter();
        // Created after initAdapter; prepareData, onRefresh and onLoadMore all call through
        // courseP, so they would hit a null reference if they ran before this.
        courseP = new CourseP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        courseP.myCourseList(page, pagesize, type);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_common.setLayoutManager(linearLayoutManager);
        mineCourseAdapter = new MineCourseAdapter<>();
        mineCourseAdapter.setActivity(getActivity());
        xrv_common.setLoadingListener(this);
        xrv_common.setAdapter(mineCourseAdapter);
    }

    @Override
    public void setMyCourseList(ArrayList<CourseBean> result) {
        xrv_common.refreshComplete();
        mineCourseAdapter.setList(result);
    }

    @Override
    public void addMyCourseList(ArrayList<CourseBean> result) {
        xrv_common.loadMoreComplete();
        mineCourseAdapter.addList(result);
    }

    @Override
    public void setFailure() {
        // Replaces page with what PageFailure.windBack returns for the list view, the current page
        // and a first page of 1, so the next refresh or load-more counts from that value.
        page = PageFailure.windBack(xrv_common, page, 1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        courseP.myCourseList(page, pagesize, type);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so after page 1 has loaded, a load-more asks for page 2.
        page++;
        courseP.myCourseList(page, pagesize, type);
    }
}
