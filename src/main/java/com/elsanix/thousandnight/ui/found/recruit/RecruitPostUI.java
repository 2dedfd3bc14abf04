/*
 * Shows one job post, fetched by the `positionId` extra, and lets the user apply with a text and a
 * recorded video. `setControlBasis` reads the id before `prepareData` requests the detail, which
 * arrives in `setPositionDetail`. The video comes back from the camera screen as a path. `post()`
 * checks login, text and video before sending, and on success returns OK so FoundRecruitUI
 * reloads.
 */
package com.elsanix.thousandnight.ui.found.recruit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.PositonBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.found.activity.ActivityCameraUI;
import com.elsanix.thousandnight.ui.login.LoginUI;

import java.io.File;
import java.util.ArrayList;

/**
 * 投递简历: the job post ("positionId") and the application, a text and a recorded video.
 */
public class RecruitPostUI extends BaseUI implements RecruitP.Face {
    private static final int REQ_VIDEO = 1;
    TextView tv_recruit_post_name;
    TextView tv_recruit_post_type;
    TextView tv_recruit_post_salary;
    TextView tv_recruit_post_desc;
    TextView tv_recruit_post_addr;
    TextView tv_recruit_post_years;
    TextView tv_recruit_post_grade;
    EditText et_recruit_post_info;
    RelativeLayout rl_recruit_post_novideo;
    RelativeLayout rl_recruit_post_video;
    ImageView iv_recruit_post_video;
    RecruitP recruitP;
    String positionId;
    String videoPath;

    @Override
    protected int getLayout() {
        return R.layout.ui_recruit_post;
    }

    @Override
    protected void setControlBasis() {
        setTitle("投递简历");
        recruitP = new RecruitP(this, getActivity());
        positionId = getIntent().getStringExtra("positionId");
    }

    @Override
    protected void prepareData() {
        recruitP.positionDetail(positionId);
    }

    void uploadVideo() {
        startActivityForResult(new Intent(getActivity(), ActivityCameraUI.class), REQ_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_VIDEO && resultCode == RESULT_OK) {
            // The camera screen's file arrives in the `videoPath` extra. Once it is set, the
            // placeholder hides and Glide shows the video as a thumbnail.
            videoPath = data.getStringExtra("videoPath");
            rl_recruit_post_novideo.setVisibility(View.GONE);
            rl_recruit_post_video.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(videoPath).into(iv_recruit_post_video);
        }
    }

    void post() {
        // Login is checked first, so a logged-out user goes to LoginUI before any field is
        // validated.
        if (TextUtils.isEmpty(application.getC())) {
            startActivity(new Intent(getActivity(), LoginUI.class));
            return;
        }
        // The check trims the text, but the text sent below is untrimmed.
        if (TextUtils.isEmpty(et_recruit_post_info.getText().toString().trim())) {
            makeText("请填写个人信息");
            return;
        }
        // `videoPath` stays null until a recording comes back, so sending without a video is
        // stopped here.
        if (videoPath == null) {
            makeText("请上传视频");
            return;
        }
        recruitP.addDelivery(positionId, et_recruit_post_info.getText().toString(), new File(videoPath));
    }

    @Override
    public void setPositionDetail(PositonBean bean) {
        tv_recruit_post_name.setText(bean.getPositionName());
        tv_recruit_post_type.setText(bean.getTypeName());
        // Shows either the pay range or 面议, as decided by `RecruitP.salary`.
        tv_recruit_post_salary.setText(RecruitP.salary(bean));
        tv_recruit_post_desc.setText(bean.getPositionDesc());
        tv_recruit_post_addr.setText(bean.getCityName());
        tv_recruit_post_years.setText(bean.getYearsName());
        tv_recruit_post_grade.setText(bean.getGradeName());
    }

    @Override
    public void setSuccess(String msg) {
        makeText("投递成功");
        // RESULT_OK makes the list screen that opened this one reload page 1.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPositionList(ArrayList<PositonBean> data) {
    }

    @Override
    public void setFailure() {
    }

    @Override
    protected void back() {
        finish();
    }
}
