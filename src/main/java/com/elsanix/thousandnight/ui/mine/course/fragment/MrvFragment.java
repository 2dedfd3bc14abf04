/*
 * Lists the user's courses of type "0" in pages of 15 through CourseP, with pull-to-refresh and
 * load-more paging on a shared common list layout, and opens a course's detail screen when a row
 * is tapped. The first request goes out from setControlBasis right after the adapter and presenter
 * are built, so prepareData does nothing. Results come back through the CourseP.Face callbacks,
 * which either replace or extend the adapter's list and end the matching loading state on the
 * XRecyclerView.
 */
package com.elsanix.thousandnight.ui.mine.course.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.MineCourseAdapter;
import com.elsanix.thousandnight.beans.user.CourseBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.mine.course.CourseP;
import com.elsanix.thousandnight.utils.PageFailure;

import java.util.ArrayList;

public class MrvFragment extends BaseFragment implements XRecyclerView.LoadingListener, CourseP.Face {
    @BindView(R.id.xrv_common)
    XRecyclerView xrv_common;
    private MineCourseAdapter<CourseBean> mineCourseAdapter;
    CourseP courseP;
    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.ui_common_fragment, container, false);
    }
    int page = 1;
    String pagesize = "15";
    String type = "0";
    @Override
    protected void setControlBasis() {
        initAdapter();
        courseP = new CourseP(this, getActivity());
        // Sent here rather than in prepareData, once courseP exists; page is still 1 at this
        // point.
        courseP.myCourseList(page,pagesize,type);
    }

    @Override
    protected void prepareData() {
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_common.setLayoutManager(linearLayoutManager);
        mineCourseAdapter = new MineCourseAdapter<>();
        mineCourseAdapter.setActivity(getActivity());
        xrv_common.setAdapter(mineCourseAdapter);
        xrv_common.setLoadingListener(this);

        // Looks up the tapped row in the adapter's current list by position and passes its
        // courseId to CourseDetialUI under the key "courseId". The position must index that list,
        // which setMyCourseList and addMyCourseList fill.
        mineCourseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), CourseDetialUI.class);
                intent.putExtra("courseId",mineCourseAdapter.getList().get(position).getCourseId());
                startActivity(intent);
            }
        });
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
        // On a failed request, page becomes whatever PageFailure.windBack returns for the current
        // page with 1 as the first page, so the next load-more counts on from there.
        page = PageFailure.windBack(xrv_common, page, 1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        courseP.myCourseList(page,pagesize,type);
    }

    @Override
    public void onLoadMore() {
        // page goes up before the call, for example from 2 to 3, so the request fetches the page
        // after the ones already shown.
        page++;
        courseP.myCourseList(page,pagesize,type);
    }
}
