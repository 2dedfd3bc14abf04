/*
 * Teacher introduction page inside OtherHomeUI. setControlBasis builds the presenter and the
 * course list, prepareData asks LecturerDetilsP for the lecturer's detail by the userid argument,
 * and setLecturerDetail fills the course list, its count and the feature tags. Tapping a course
 * stores it in chosen and asks whether the video is open to the current uid; setSuccessVideo then
 * opens it from chosen. The introduction text arrives separately, from the home page through
 * setIntroduce.
 */
package com.elsanix.thousandnight.ui.mine.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.DetailsClassBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseChildFragment;
import com.elsanix.thousandnight.ui.home.fragment.course.LecturerDetilsActivity;
import com.elsanix.thousandnight.ui.home.fragment.course.LecturerDetilsAdapter;
import com.elsanix.thousandnight.ui.home.fragment.course.LecturerDetilsP;
import com.elsanix.thousandnight.beans.RelatedCoursesBean;
import com.elsanix.thousandnight.ui.mine.info.PersonInfoUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.elsanix.thousandnight.views.MyRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 达人介绍: the page of a teacher's home page (OtherHomeUI, role "2"): the introduction from the
 * profile, the features and the courses the teacher gives (the lecturer's detail), and on one's
 * own page the button that edits the profile. Arguments: userid, own.
 */
public class TeacherIntroFragment extends BaseFragment implements LecturerDetilsP.LecturerP {
    MyRecyclerView mrv_teacher_intro;
    TagFlowLayout tfl_teacher_intro_feature;
    TextView tv_introduce;
    TextView tv_coursesize;
    TextView tv_edit;

    private LecturerDetilsAdapter<RelatedCoursesBean> adapter;
    /**
     * Kept so that text pushed before the views exist can be shown once they do.
     */
    private String introduce = "";
    private LecturerDetilsP lecturerP;
    /**
     * Set on each tap before isVipVideo; setSuccessVideo reads it, so that callback must only
     * follow a tap.
     */
    private RelatedCoursesBean chosen;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_teacher_intro, container, false);
    }

    @Override
    protected void setControlBasis() {
        lecturerP = new LecturerDetilsP(this, getActivity());
        tv_edit.setVisibility(getArguments().getBoolean("own") ? View.VISIBLE : View.GONE);
        mrv_teacher_intro.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LecturerDetilsAdapter<>();
        adapter.setActivity(getActivity());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                chosen = adapter.getList().get(position);
                // The uid comes from preferences, with "" as the default.
                lecturerP.isVipVideo(chosen.getCourseId(), (String) PreferencesUtil.getInstance().getData("uid", ""));
            }
        });
        mrv_teacher_intro.setAdapter(adapter);
        // Re-applies any introduction that was set before the views were bound.
        setIntroduce(introduce);
    }

    @Override
    protected void prepareData() {
        // userid must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException otherwise.
        lecturerP.selectedList(Integer.parseInt(getArguments().getString("userid")));
    }

    /**
     * The introduction comes with the profile the home page loads.
     */
    public void setIntroduce(String introduce) {
        // Null or empty text becomes "暂无简介"; tv_introduce is null until the views are bound, and
        // until then the text is only stored.
        this.introduce = TextUtils.isEmpty(introduce) ? "暂无简介" : introduce;
        if (tv_introduce != null) {
            tv_introduce.setText(this.introduce);
        }
    }

    void onclick() {
        Intent intent = new Intent(getActivity(), PersonInfoUI.class);
        // Role "2" makes PersonInfoUI show its teacher section.
        intent.putExtra("role", "2");
        startActivity(intent);
    }

    void course() {
        Intent intent = new Intent(getActivity(), LecturerDetilsActivity.class);
        // Passed as an int, parsed the same way as in prepareData.
        intent.putExtra("userId", Integer.parseInt(getArguments().getString("userid")));
        startActivity(intent);
    }

    @Override
    public void setLecturerDetail(DetailsClassBean bean) {
        adapter.setList(bean.getLecturerRelatedCourses());
        tv_coursesize.setText(String.valueOf(bean.getLecturerRelatedCourses().size()));
        // Cleared first, so a repeated answer does not duplicate the tags.
        tfl_teacher_intro_feature.removeAllViews();
        for (String point : bean.getLecturerDetail().getPoint().split(",")) {
            // Blank pieces from doubled or leading commas are skipped, so "a,,b" gives the tags a
            // and b.
            if (!point.isEmpty()) {
                TextView tag = new TextView(getActivity());
                tag.setText(point);
                // Padding is in pixels.
                tag.setPadding(16, 8, 16, 8);
                tfl_teacher_intro_feature.addView(tag);
            }
        }
    }

    @Override
    public void setSuccessVideo(String result) {
        // Uses the id, name and price of the course last tapped.
        startActivity(CourseChildFragment.toCourse(getActivity(), result, chosen.getCourseId(), chosen.getCourseName(), chosen.getCoursePrice()));
    }
}
