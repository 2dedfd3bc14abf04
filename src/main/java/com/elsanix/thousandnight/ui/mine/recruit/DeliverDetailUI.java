/*
 * Shows one job post, fetched by the PositionId extra through RecruitP, and offers applying to it
 * and messaging its poster. prepareData requests the detail, and setPositionDetail fills the views
 * and remembers the poster's user id. toMessage uses that id to open the chat. RecruitDetailUI
 * reuses this screen unchanged.
 */
package com.elsanix.thousandnight.ui.mine.recruit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.PositonBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.chat.ChatUI;
import com.elsanix.thousandnight.ui.found.recruit.RecruitP;
import com.elsanix.thousandnight.ui.found.recruit.RecruitPostUI;
import com.elsanix.thousandnight.utils.GlideRoundTransform;

import java.util.ArrayList;

/**
 * One job post ("PositionId"): its details and poster, with buttons to apply for it and to message the poster.
 */
public class DeliverDetailUI extends BaseUI implements RecruitP.Face {
    TextView tv_recruit_detail_name;
    TextView tv_recruit_detail_type;
    TextView tv_recruit_detail_salary;
    TextView tv_recruit_detail_addr;
    TextView tv_recruit_detail_years;
    TextView tv_recruit_detail_grade;
    ImageView iv_recruit_detail_icon;
    TextView tv_recruit_detail_nickname;
    ImageView iv_recruit_detail_level;
    TextView tv_recruit_detail_desc;
    LinearLayout ll_recruit_detail_apply;
    private RecruitP recruitP;
    private String positionId;
    /**
     * Empty until the detail arrives, so a message tap before then opens the chat with an empty
     * uid.
     */
    private String userId = "";

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_deliver_detail;
    }

    @Override
    protected void setControlBasis() {
        setTitle("职位详情");
        // Read once here so that the fetch in prepareData and toPost use the same id.
        positionId = getIntent().getStringExtra("PositionId");
        recruitP = new RecruitP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        recruitP.positionDetail(positionId);
    }

    void toPost() {
        Intent intent = new Intent(getActivity(), RecruitPostUI.class);
        // The key here is lower-case, unlike the PositionId extra this screen reads.
        intent.putExtra("positionId", positionId);
        startActivity(intent);
    }

    void toMessage() {
        Intent intent = new Intent(getActivity(), ChatUI.class);
        // No conversation id is passed, only the poster's uid, with chat type 2.
        intent.putExtra("id", "");
        intent.putExtra("uid", userId);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    public void setPositionDetail(PositonBean bean) {
        userId = bean.getUserId();
        tv_recruit_detail_name.setText(bean.getPositionName());
        tv_recruit_detail_type.setText(bean.getTypeName());
        // The type label is hidden when the post's type name is null or empty.
        tv_recruit_detail_type.setVisibility(TextUtils.isEmpty(bean.getTypeName()) ? View.GONE : View.VISIBLE);
        tv_recruit_detail_salary.setText(RecruitP.salary(bean));
        tv_recruit_detail_addr.setText(bean.getCityName());
        tv_recruit_detail_years.setText(bean.getYearsName());
        tv_recruit_detail_grade.setText(bean.getGradeName());
        // The avatar is rounded by GlideRoundTransform and shows default_icon while loading and if
        // the load fails.
        Glide.with(this).load(bean.getThumb()).transform(new GlideRoundTransform(this)).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(iv_recruit_detail_icon);
        tv_recruit_detail_nickname.setText(bean.getNickName());
        tv_recruit_detail_desc.setText(bean.getPositionDesc());
    }

    @Override
    public void setPositionList(ArrayList<PositonBean> data) {
    }

    @Override
    public void setSuccess(String msg) {
    }

    @Override
    public void setFailure() {
    }

    @Override
    protected void back() {
        finish();
    }
}
