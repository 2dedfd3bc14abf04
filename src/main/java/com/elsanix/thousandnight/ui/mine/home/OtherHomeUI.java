/*
 * Profile page for another user or for oneself, driven by HomeP. prepareData reads the userid and
 * role extras, shows the radio group for that role and asks for the profile. setMineInfo fills the
 * header, fixes isFocus and role, and builds the pager the first time. The follow button calls
 * getFans, and setfansSuccess loads the profile again, which refreshes the button text and the
 * counts. onclick reads isFocus, which stays 0 until the first profile arrives, so before then the
 * right button opens the report screen.
 */
package com.elsanix.thousandnight.ui.mine.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.beans.UserCenterBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.chat.ChatUI;
import com.elsanix.thousandnight.ui.home.fragment.video.comm.CommPagerAdapter;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.home.fragment.OrganizeIntroFragment;
import com.elsanix.thousandnight.ui.mine.home.fragment.TeacherIntroFragment;
import com.elsanix.thousandnight.ui.mine.info.PersonInfoUI;
import com.elsanix.thousandnight.ui.square.SquareReportUI;
import com.elsanix.thousandnight.utils.GlideRoundTransform;

import java.util.ArrayList;

/**
 * The home page of a teacher (role "2") or an organisation (role "3"): the profile with follow,
 * message and report, as HomeUI shows it. Extras: userid, role, other.
 */
public class OtherHomeUI extends BaseUI implements HomeP.Face {

    ViewPager vp_home;
    View v_home_indicator;
    RadioGroup rg_home;
    RadioGroup rg_home_other;
    ImageView iv_home_icon;
    TextView tv_home_nickname;
    ImageView iv_home_type;
    ImageView iv_home_sex;
    TextView tv_home_age;
    TextView tv_home_signature;
    TextView tv_home_attention;
    TextView tv_home_fans;
    TextView tv_home_zan;
    TextView tv_home_criticism;
    TextView tv_home_attent;
    TextView tv_home_message;
    TextView tv_home_title;
    ImageView iv_right;

    private HomeP homeP;
    /**
     * Both fields are replaced by the intent extras in prepareData, and either may become null
     * there if its extra is absent.
     */
    private String userid = "";
    private String role = "";
    /**
     * -1 own page, 1 followed, else not followed (from the server's isFocus).
     */
    private int isFocus;
    /**
     * The introduction page of the pager: a teacher's (role "2") or an organisation's (role "3").
     */
    private TeacherIntroFragment teacherIntro;

    public void onclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_home_message:
                intent = new Intent(getActivity(), ChatUI.class);
                // Opens a chat with an empty conversation id, the other user's uid and type 2.
                intent.putExtra("id", "");
                intent.putExtra("uid", userid);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_right:
                // On one's own page the right button edits the profile, passing the role so
                // PersonInfoUI can show or hide its teacher section; on anyone else's page it
                // reports the user.
                if (isFocus == -1) {
                    intent = new Intent(getActivity(), PersonInfoUI.class);
                    intent.putExtra("role", role);
                } else {
                    intent = new Intent(getActivity(), SquareReportUI.class);
                    intent.putExtra("id", userid);
                }
                startActivity(intent);
                break;
            case R.id.tv_home_attent:
                // Without a value from application.getC() the user is sent to log in, and no
                // follow request is made.
                if (TextUtils.isEmpty(application.getC())) {
                    startActivity(new Intent(getActivity(), LoginUI.class));
                    return;
                }
                homeP.getFans(userid);
                break;
            default:
                break;
        }
    }

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_other_home;
    }

    @Override
    protected void setControlBasis() {
    }

    @Override
    protected void prepareData() {
        userid = getIntent().getStringExtra("userid");
        role = getIntent().getStringExtra("role");
        // A null or unknown role hides both groups, because "2".equals(null) is false.
        rg_home.setVisibility("2".equals(role) ? View.VISIBLE : View.GONE);
        rg_home_other.setVisibility("3".equals(role) ? View.VISIBLE : View.GONE);
        homeP = new HomeP(this, getActivity());
        homeP.getUserInfo(userid);
    }

    @Override
    public void setMineInfo(UserCenterBean userbean) {
        isFocus = userbean.getIsFocus();
        // -1 marks one's own page: follow and message are hidden, and the right icon becomes the
        // edit icon.
        if (isFocus == -1) {
            tv_home_attent.setVisibility(View.GONE);
            tv_home_message.setVisibility(View.GONE);
            iv_right.setImageResource(R.drawable.mine_edit);
        } else {
            tv_home_attent.setText(isFocus == 1 ? "已关注" : "关注");
            tv_home_attent.setVisibility(View.VISIBLE);
            tv_home_message.setVisibility(View.VISIBLE);
            iv_right.setImageResource(R.drawable.mine_more);
        }
        iv_right.setVisibility(View.VISIBLE);
        User result = userbean.getUserInfo();
        // Fills in a missing role from the profile, so initPager can still choose the right page.
        if (TextUtils.isEmpty(role)) {
            role = result.getRole();
        }
        Glide.with(getActivity()).load(result.getThumb()).transform(new GlideRoundTransform(getActivity())).error(R.drawable.default_icon).placeholder(R.drawable.default_icon).into(iv_home_icon);
        tv_home_nickname.setText(TextUtils.isEmpty(result.getNickName()) ? "未设置" : result.getNickName());
        tv_home_title.setText(TextUtils.isEmpty(result.getNickName()) ? "主页" : result.getNickName() + "的主页");
        if ("2".equals(result.getRole())) {
            iv_home_type.setImageResource(R.drawable.mine_teacher);
            iv_home_type.setVisibility(View.VISIBLE);
        } else {
            iv_home_type.setVisibility(View.GONE);
        }
        // "2" shows the girl icon and "" or "1" the boy icon; any other value leaves the icon as
        // it was.
        if ("2".equals(result.getGender())) {
            iv_home_sex.setVisibility(View.VISIBLE);
            iv_home_sex.setImageResource(R.drawable.found_girl);
        } else if ("".equals(result.getGender()) || "1".equals(result.getGender())) {
            iv_home_sex.setVisibility(View.VISIBLE);
            iv_home_sex.setImageResource(R.drawable.mine_boy);
        }
        tv_home_age.setText(TextUtils.isEmpty(result.getAge()) ? "未设置" : result.getAge() + "岁");
        tv_home_signature.setText(TextUtils.isEmpty(result.getSign()) ? "您还没有设置个性签名哦！" : result.getSign());
        tv_home_attention.setText(result.getFocusNo());
        tv_home_fans.setText(result.getFansNo());
        tv_home_zan.setText(result.getLikeNo());
        tv_home_criticism.setText(result.getCommentNo());
        // The pager is built only once; later reloads, such as the one after a follow toggle, only
        // refresh the introduction.
        if (vp_home.getAdapter() == null) {
            initPager();
        }
        // Stays null on an organisation page, whose fragment loads its own data.
        if (teacherIntro != null) {
            teacherIntro.setIntroduce(result.getIntroduce());
        }
    }

    /**
     * The pager's introduction page, once the role and whether the page is one's own are known.
     */
    private void initPager() {
        // Role "2" also keeps the fragment in teacherIntro, so later profiles can push the
        // introduction into it.
        Fragment intro;
        if ("2".equals(role)) {
            intro = teacherIntro = new TeacherIntroFragment();
        } else if ("3".equals(role)) {
            intro = new OrganizeIntroFragment();
        } else {
            // Any other role leaves the pager without an adapter, so the next setMineInfo tries
            // again.
            return;
        }
        Bundle args = new Bundle();
        args.putString("userid", userid);
        // Taken from isFocus at the moment the pager is built, which is on the first profile
        // answer.
        args.putBoolean("own", isFocus == -1);
        intro.setArguments(args);
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(intro);
        vp_home.setAdapter(new CommPagerAdapter(getSupportFragmentManager(), pages, new String[]{"介绍"}));
    }

    @Override
    public void setCircleInfo(User user) {
    }

    @Override
    public void guanzhusSuccess() {
    }

    /**
     * After a follow toggle the profile is reloaded, so the button and counts match the server.
     */
    @Override
    public void setfansSuccess() {
        homeP.getUserInfo(userid);
    }
}
