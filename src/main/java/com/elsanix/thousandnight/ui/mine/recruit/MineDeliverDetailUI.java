/*
 * Shows the detail of a delivery the user made. setControlBasis reads positionName and deliveryId
 * from the intent, restyles the post button with a fixed grey background and text, shows the apply
 * section and creates the presenter. prepareData then asks the presenter to load. setResult fills
 * the views, stores the poster's user id for the message button and sets up the video. Lifecycle
 * callbacks pause, resume and release the player.
 */
package com.elsanix.thousandnight.ui.mine.recruit;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.PositonBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.MyIjkVideoView;
import com.elsanix.thousandnight.ui.chat.ChatUI;
import com.elsanix.thousandnight.ui.home.fragment.course.StandardVideoController;
import com.elsanix.thousandnight.utils.GlideRoundTransform;

/**
 * 我投递的详情
 */

public class MineDeliverDetailUI extends BaseUI implements MineDeliverDetailP.Face {


    private StandardVideoController controller;

    @BindView(R.id.tv_recruit_detail_name)
    TextView tv_recruit_detail_name;
    @BindView(R.id.tv_recruit_detail_type)
    TextView tv_recruit_detail_type;
    @BindView(R.id.tv_recruit_detail_salary)
    TextView tv_recruit_detail_salary;
    @BindView(R.id.tv_recruit_detail_addr)
    TextView tv_recruit_detail_addr;
    @BindView(R.id.tv_recruit_detail_years)
    TextView tv_recruit_detail_years;
    @BindView(R.id.tv_recruit_detail_grade)
    TextView tv_recruit_detail_grade;
    @BindView(R.id.iv_recruit_detail_icon)
    ImageView iv_recruit_detail_icon;
    @BindView(R.id.tv_recruit_detail_nickname)
    TextView tv_recruit_detail_nickname;
    @BindView(R.id.iv_recruit_detail_level)
    ImageView iv_recruit_detail_level;
    @BindView(R.id.tv_recruit_detail_desc)
    TextView tv_recruit_detail_desc;
    @BindView(R.id.ll_recruit_detail_apply)
    LinearLayout ll_recruit_detail_apply;
    @BindView(R.id.tv_deliver_detial_post)
    TextView tv_deliver_detial_post;

    @BindView(R.id.tv_recruit_detail_apply_desc)
    TextView tv_recruit_detail_apply_desc;
    @BindView(R.id.ijk_player)
    MyIjkVideoView mPLayer;
    private String positionId = "";
    /**
     * Set to true in initVideo only when a non-empty video URL is given, and never reset here.
     */
    private boolean canPlayer = false;
    private MineDeliverDetailP deliverDetailP;
    /**
     * Replaced from the intent in setControlBasis; getStringExtra returns null when the extra is
     * absent, and that value is what the presenter sends.
     */
    private String deliveryId = "";
    /**
     * Stays empty until setResult copies it from the loaded bean, so a tap on the message button
     * before the load finishes opens the chat with an empty uid.
     */
    private String userId = "";

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_deliver_detail;
    }

    @Override
    protected void setControlBasis() {
        setTitle(getIntent().getStringExtra("positionName"));
        deliveryId = getIntent().getStringExtra("deliveryId");
        tv_deliver_detial_post.setBackgroundColor(Color.parseColor("#999999"));
        tv_deliver_detial_post.setText("已投递");
        ll_recruit_detail_apply.setVisibility(View.VISIBLE);
        // prepareData calls mySendDetail on this presenter, so it must exist by then; the
        // presenter reads deliveryId back through getdeliveryId.
        deliverDetailP = new MineDeliverDetailP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        deliverDetailP.mySendDetail();
    }


    /**
     * Opens the chat screen with an empty id, the poster's userId as uid, and type sent as the int
     * 2.
     */
    @OnClick(R.id.tv_deliver_detial_message)
    void totalk() {
        Intent intent = new Intent(getActivity(), ChatUI.class);
        intent.putExtra("id", "");
        intent.putExtra("uid", userId);
        intent.putExtra("type", 2);
        startActivity(intent);
    }



    @Override
    public String getdeliveryId() {
        return deliveryId;
    }

    @Override
    public void setResult(PositonBean result) {
        // A null result leaves every view as laid out and does not touch userId or the video.
        if (result != null) {

            tv_recruit_detail_name.setText(result.getPositionName());
            if (TextUtils.isEmpty(result.getTypeName())) {
                tv_recruit_detail_type.setVisibility(View.GONE);
            } else {
                tv_recruit_detail_type.setText(result.getTypeName());
                tv_recruit_detail_type.setVisibility(View.VISIBLE);
            }
            // Salary type "1" shows begin-end, so begin 3000 and end 5000 give "3000-5000"; type
            // "2" shows a fixed text; any other value leaves the view unchanged.
            if ("1".equals(result.getSalaryType())) {
                tv_recruit_detail_salary.setText(result.getSalaryBegin() + "-" + result.getSalaryEnd());
            } else if ("2".equals(result.getSalaryType())) {
                tv_recruit_detail_salary.setText("面议");
            }
            makeText(userId + "userId");
            userId = result.getUserId();

            tv_recruit_detail_addr.setText(result.getCityName());
            tv_recruit_detail_years.setText(result.getYearsName());
            tv_recruit_detail_grade.setText(result.getGradeName());
            // Glide loads the thumb through GlideRoundTransform and shows default_icon while
            // loading and on failure.
            Glide.with(this).load(result.getThumb()).transform(new GlideRoundTransform(this)).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(iv_recruit_detail_icon);
            tv_recruit_detail_nickname.setText(result.getNickName());
            tv_recruit_detail_desc.setText(result.getPositionDesc());

            tv_recruit_detail_apply_desc.setText(result.getDeliveryInfo());
            initVideo(result.getDeliveryVideo());

        }
    }

    /**
     * Builds a fresh controller and an auto-rotating config added to the player manager. If s is
     * null or empty, it hides the player; otherwise it gives the player s as its URL. In both
     * cases it then attaches the controller and calls startPlay.
     */
    private void initVideo(String s) {
        if (mPLayer == null) {
            return;
        }
        controller = new StandardVideoController(this);
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .autoRotate()
                .addToPlayerManager()
                .build();
        mPLayer.setPlayerConfig(playerConfig);

        if (s == null || s.equals("")) {
            mPLayer.setVisibility(View.GONE);
        } else {
            canPlayer = true;
            mPLayer.setUrl(s);
        }
        mPLayer.setVideoController(controller);
        controller.startPlay();

    }

    /**
     * The player follows the activity lifecycle: paused here, resumed in onResume and released in
     * onDestroy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mPLayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPLayer.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPLayer.release();
    }
}
