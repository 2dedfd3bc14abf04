/*
 * Shows one course's details, fetched by CourseDetialP with the courseId extra that getCourseId
 * reads. prepareData starts the request, and setCourse fills the text views, refills the episode
 * list behind the RecyclerView and shows or hides the buy button. toBuy opens payment only after a
 * course has arrived. The comment, collect and video callbacks do nothing on this screen, and the
 * paging answers stay fixed at page 1 with a size of 10.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CommentKcChildBean;
import com.elsanix.thousandnight.beans.CourseDetialBean;
import com.elsanix.thousandnight.beans.CourseVideoBean;
import com.elsanix.thousandnight.ui.BaseUI;

import java.util.ArrayList;

/**
 * 课程介绍 (extra "courseId"): the course's name, level, episodes, watch count, price and
 * introduction, with a buy button while it is not bought.
 */
public class CourseIntroduceUI extends BaseUI implements CourseDetialP.CourseDetialFace {
    RecyclerView rv_course_detial_record;
    TextView tv_course_detial_grade;
    TextView tv_course_detial_name;
    TextView tv_course_detial_episode;
    TextView tv_course_detial_episode_watchAmount;
    TextView tv_course_detial_episode_coursePrice;
    TextView tv_course_detial_select;
    TextView tv_couse_detial_introduce;
    TextView tv_course_introduce_buy;

    private CourseDetialBean course;
    /**
     * Refilled in place by setCourse, and read directly by the adapter at each bind.
     */
    private final ArrayList<CourseVideoBean> episodes = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.ui_course_introduce;
    }

    @Override
    protected void setControlBasis() {
        setTitle("课程介绍");
        rv_course_detial_record.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous adapter reads episodes at each call, so notifyDataSetChanged in setCourse
        // is enough to show new data; tapping an episode does nothing.
        rv_course_detial_record.setAdapter(new CourseDetialUI.TextAdapter() {
            @Override
            public int getItemCount() {
                return episodes.size();
            }

            @Override
            protected String text(int position) {
                return episodes.get(position).getVideoName();
            }

            @Override
            protected void onClick(int position) {
            }
        });
    }

    @Override
    protected void prepareData() {
        new CourseDetialP(this, getActivity()).courseDetail();
    }

    @Override
    protected void back() {
        finish();
    }

    void toBuy() {
        // A tap before the details arrive is ignored, because the intent extras come from the
        // loaded course.
        if (course == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ConfirmPayUI.class);
        intent.putExtra("name", course.getCourseName());
        intent.putExtra("price", course.getCoursePrice());
        intent.putExtra("fid", course.getCourseId());
        intent.putExtra("otype", "1");
        startActivity(intent);
    }

    @Override
    public String getCourseId() {
        return getIntent().getStringExtra("courseId");
    }

    @Override
    public void setCourse(CourseDetialBean courseDetialBean) {
        course = courseDetialBean;
        tv_course_detial_name.setText(course.getCourseName());
        tv_course_detial_grade.setText(course.getGrade());
        tv_course_detial_episode.setText("共" + course.getCourseEpisode() + "集");
        tv_course_detial_episode_watchAmount.setText(course.getWatchAmount() + "次观看");
        tv_course_detial_episode_coursePrice.setText("¥ " + course.getCoursePrice());
        tv_couse_detial_introduce.setText(course.getIntroduce());
        // Only an isBuy value of "1" hides the button; any other value, null included, shows it.
        tv_course_introduce_buy.setVisibility("1".equals(course.getIsBuy()) ? View.GONE : View.VISIBLE);
        episodes.clear();
        // A null video list gives no rows and the label 选集(0).
        if (course.getVideoList() != null) {
            episodes.addAll(course.getVideoList());
        }
        tv_course_detial_select.setText("选集(" + episodes.size() + ")");
        rv_course_detial_record.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setResule(ArrayList<CommentKcChildBean> list) {
    }

    @Override
    public void addResult(ArrayList<CommentKcChildBean> list) {
    }

    @Override
    public String getPageSize() {
        return "10";
    }

    @Override
    public void setFailure() {
    }

    @Override
    public int getPageNo() {
        return 1;
    }

    @Override
    public String getCollect() {
        // Reports "0" until the course is loaded, then the server's own value.
        return course == null ? "0" : course.getCollect();
    }

    @Override
    public void setCollect() {
    }

    @Override
    public void setSuccessVideo(String result) {
    }
}
