/*
 * Shows a paged list of curated courses, with the title taken from the "title" extra.
 * ChoiceCourseP reads the page number and page size (10) through the face getters. setResult
 * replaces the list, and addResult appends to it. Pull-to-refresh resets the page to 1, and
 * load-more raises it. After a failure, the page comes from PageFailure.windBack. Tapping a row
 * opens CourseDetialUI for that course.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CourseListBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.PageFailure;

import java.util.ArrayList;

/**
 * 精选课程 / 热播课程 / 最新课程 (extras "title", "type"): the curated courses, ten a page; a course
 * opens its 课程详情.
 */
public class ChoiceCourseUI extends BaseUI implements ChoiceCourseP.ChoiceCourseFace, XRecyclerView.LoadingListener {
    private XRecyclerView xrv_choice_course;
    private ChoiceCourseP choiceCourseP;
    /**
     * The page the presenter will ask for next. It is read through getPageNo.
     */
    private int pageNo = 1;
    private final ArrayList<CourseListBean> courses = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.ui_choice_course;
    }

    @Override
    protected void setControlBasis() {
        setTitle(getIntent().getStringExtra("title"));
        xrv_choice_course = findViewById(R.id.xrv_choice_course);
        xrv_choice_course.setLayoutManager(new LinearLayoutManager(this));
        xrv_choice_course.setLoadingListener(this);
        xrv_choice_course.setAdapter(new CourseDetialUI.TextAdapter() {
            @Override
            public int getItemCount() {
                return courses.size();
            }

            @Override
            protected String text(int position) {
                CourseListBean course = courses.get(position);
                return course.getCourseName() + "  共" + course.getCourseEpisode() + "集  ¥ " + course.getCoursePrice();
            }

            @Override
            protected void onClick(int position) {
                // The row's course id is passed as "courseId", the extra that CourseDetialUI
                // reads.
                startActivity(new Intent(getActivity(), CourseDetialUI.class).putExtra("courseId", courses.get(position).getCourseId()));
            }
        });
        choiceCourseP = new ChoiceCourseP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        choiceCourseP.selectedList();
    }

    @Override
    protected void back() {
        finish();
    }

    @Override
    public void setFailure() {
        // pageNo is replaced by what PageFailure.windBack returns for this list, the current page
        // and a lowest page of 1.
        pageNo = PageFailure.windBack(xrv_choice_course, pageNo, 1);
    }

    @Override
    public void onRefresh() {
        // A refresh always starts over from page 1.
        pageNo = 1;
        choiceCourseP.selectedList();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, because the presenter reads it through getPageNo.
        pageNo++;
        choiceCourseP.selectedList();
    }

    @Override
    public int getPageNo() {
        return pageNo;
    }

    @Override
    public String getPageSize() {
        return "10";
    }

    @Override
    public void setResult(ArrayList<CourseListBean> arrayList) {
        // Clears first so a refresh does not append to the old rows. Both list spinners are then
        // stopped, through addResult and refreshComplete.
        courses.clear();
        addResult(arrayList);
        xrv_choice_course.refreshComplete();
    }

    @Override
    public void addResult(ArrayList<CourseListBean> arrayList) {
        courses.addAll(arrayList);
        // loadMoreComplete also runs after a refresh, because setResult goes through this method.
        xrv_choice_course.getAdapter().notifyDataSetChanged();
        xrv_choice_course.loadMoreComplete();
    }
}
