/*
 * Shows a lecturer's detail page: a banner image, an introduction text, and a two-column grid of
 * related courses. The lecturer id arrives as the "userId" intent extra. LecturerDetilsP is asked
 * for the details, and results come back through setLecturerDetail and setSuccessVideo, both of
 * which use lecturerAdapter. initAdapter must therefore have run before either callback. Tapping a
 * course opens LoginUI when application.getC() is empty, and CourseDetialUI otherwise.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.DetailsClassBean;
import com.elsanix.thousandnight.beans.LecturerDetailBean;
import com.elsanix.thousandnight.beans.RelatedCoursesBean;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.login.LoginUI;

import java.util.ArrayList;

/**
 * 讲师详情
 */
public class LecturerDetilsActivity extends BaseUI implements LecturerDetilsP.LecturerP {
    private LecturerDetilsP detilsP;
    private User user;
    @BindView(R.id.iv_coursecover)
    ImageView iv_coursecover;
    @BindView(R.id.tv_point)
    TextView tv_point;
    /**
     * Index into the adapter list of the course that setSuccessVideo opens. It keeps its initial
     * value of 0 within this class.
     */
    private int videoNum = 0;
    @BindView(R.id.rv_relatedcourses)
    RecyclerView rv_relatedcourses;
    private LecturerDetilsAdapter<RelatedCoursesBean> lecturerAdapter;
    private int userId;
    private static final String TAG = "LecturerDetilsActivity";

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lecturer_detils;
    }

    @Override
    protected void setControlBasis() {
        // Defaults to 0 when the extra is missing, and that value is passed unchanged to
        // selectedList.
        userId = getIntent().getIntExtra("userId", 0);
        //设置适配器
        initAdapter();
    }

    @Override
    protected void prepareData() {
        setTitle("讲师详情");
        detilsP = new LecturerDetilsP(this, getActivity());
        detilsP.selectedList(userId);
        user = application.getUserBean();
    }

    /**
     * Replaces the grid contents with the related courses, then fills the introduction text and
     * the banner from the lecturer detail.
     */
    @Override
    public void setLecturerDetail(DetailsClassBean result) {
        ArrayList<RelatedCoursesBean> lecturerRelatedCourses = result.getLecturerRelatedCourses();
        lecturerAdapter.setList(lecturerRelatedCourses);
        LecturerDetailBean lecturerDetail = result.getLecturerDetail();
        // An empty point string shows the placeholder text instead of a blank area.
        tv_point.setText(lecturerDetail.getPoint().equals("") ? "暂无简介" : lecturerDetail.getPoint());
        // Glide shows default_icon if the banner URL fails to load.
        Glide.with(getActivity())
                .load(lecturerDetail.getLecturerBanner())
                .error(R.drawable.default_icon)
                .into(iv_coursecover);

    }

    /**
     * A data value of "1" opens ConfirmPayUI for a result with request code 10. It passes the
     * course name, the price converted to a string, the course id, and the fixed flags otype and
     * payTypeVip, both "1". Any other value, including null, opens CourseDetialUI for that course.
     */
    @Override
    public void setSuccessVideo(String data) {
        if ("1".equals(data)) {
            Intent intent = new Intent(getActivity(), ConfirmPayUI.class);
            intent.putExtra("name", lecturerAdapter.getList().get(videoNum).getCourseName());
            intent.putExtra("price", "" + lecturerAdapter.getList().get(videoNum).getCoursePrice());
            intent.putExtra("fid", lecturerAdapter.getList().get(videoNum).getCourseId());
            intent.putExtra("otype", "1");
            intent.putExtra("payTypeVip", "1");
            startActivityForResult(intent, 10);
        } else {
            Intent intent = new Intent(getActivity(), CourseDetialUI.class);
            intent.putExtra("courseId", lecturerAdapter.getList().get(videoNum).getCourseId());
            startActivity(intent);
        }
    }

    /**
     * 设置适配器
     */
    private void initAdapter() {
        // Vertical scrolling is disabled on the layout manager, so the RecyclerView itself never
        // scrolls its two-column grid.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_relatedcourses.setLayoutManager(linearLayoutManager);
        lecturerAdapter = new LecturerDetilsAdapter<>();
        lecturerAdapter.setActivity(getActivity());
        rv_relatedcourses.setAdapter(lecturerAdapter);
        lecturerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View inflate, int position) {
                // An empty value from application.getC() sends the tap to LoginUI instead of
                // opening the tapped course.
                if (TextUtils.isEmpty(application.getC())) {
                    Intent intent = new Intent(getActivity(), LoginUI.class);
                    startActivity(intent);
                } else {
                    Log.d(TAG, "onItemClick: " + lecturerAdapter.getList().get(position).getCourseId());

                    Intent intent = new Intent(getActivity(), CourseDetialUI.class);
                    intent.putExtra("courseId", lecturerAdapter.getList().get(position).getCourseId());
                    startActivity(intent);
                }
            }
        });
    }


}
