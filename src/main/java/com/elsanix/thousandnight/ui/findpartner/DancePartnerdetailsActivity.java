/*
 * Shows one dance-partner listing whose id arrives as the int extra "id", loading it through
 * DancePartnerP and filling the bound views in setResult. setControlBasis builds the presenter,
 * starts the detail request and wires the header share button. When application.getC() is empty,
 * that button opens LoginUI instead of sharing. Once setResult runs, the delete icon appears when
 * checkUserPermissions is 1, and the confirm button opens ChatUI with the listing owner's userId.
 * DancePartnerdetailsActivity_ViewBinding binds the views and routes the two @OnClick handlers.
 */
package com.elsanix.thousandnight.ui.findpartner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.DancepartnerDetailBean;
import com.elsanix.thousandnight.pop.SharePopUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.chat.ChatUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

public class DancePartnerdetailsActivity extends BaseUI implements DancePartnerP.Face {

    @BindView(R.id.iv_dance_icon)
    ImageView iv_dance_icon;
    @BindView(R.id.tv_dance_nickname)
    TextView tv_dance_nickname;
    @BindView(R.id.tv_dance_dancnname)
    TextView tv_dance_dancnname;
    /**
     * Named ll_ but bound to the TextView R.id.tv_dance_sex.
     */
    @BindView(R.id.tv_dance_sex)
    TextView ll_dance_sex;
    @BindView(R.id.tv_dance_age)
    TextView tv_dance_age;
    @BindView(R.id.tv_dance_hight)
    TextView tv_dance_hight;
    @BindView(R.id.tv_dance_level)
    TextView tv_dance_level;
    @BindView(R.id.tv_dance_dancesName)
    TextView tv_dance_dancesName;
    @BindView(R.id.tv_dance_danceTime)
    TextView tv_dance_danceTime;
    @BindView(R.id.tv_dance_region)
    TextView tv_dance_region;
    @BindView(R.id.tv_dance_explain)
    TextView tv_dance_explain;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    /**
     * Listing id from the intent; it is 0 when the extra is missing, and that 0 is still sent in
     * the request.
     */
    private int id;

    private DancePartnerP dancePartnerP;

    private SharePopUtils sharePopUtils;
    @BindView(R.id.tv_Confirmrelease)
    TextView tv_Confirmrelease;
    @BindView(R.id.iv_deletes)
    ImageView iv_deletes;
    /**
     * Copied from the detail result; the value 1 reveals the delete icon and disables the confirm
     * button.
     */
    private int checkUserPermissions;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dance_partnerdetails;
    }

    @Override
    protected void setControlBasis() {
        setTitle("舞伴详情");
        ll_right.setVisibility(View.VISIBLE);
        rightVisible(R.drawable.sharexy);

        // Read before the presenter is created because the detail request just below needs it.
        id = getIntent().getIntExtra("id", 0);
        dancePartnerP = new DancePartnerP(this, getActivity());
        dancePartnerP.getDanceDetils(String.valueOf(id));
        // Share popup anchored to the header's right-hand area.
        sharePopUtils = new SharePopUtils(ll_right, getActivity(), R.layout.pop_share);
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(application.getC())) {
                    Intent intent = new Intent(DancePartnerdetailsActivity.this, LoginUI.class);
                    startActivity(intent);
                } else {
                    // The link is service_host_address + sharedancepartner + "?id=" + id, so id 42
                    // ends in "?id=42".
                    sharePopUtils.setShare(getActivity(), "3", getString(R.string.service_host_address) + getString(R.string.sharedancepartner) + "?id=" + id, "千夜舞蹈", "舞伴详情", "", umShareListener);
                    sharePopUtils.showAtLocation();
                }
            }
        });
    }

    /**
     * Logs the start, result and error of a share; a cancel does nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

            Log.d("platks", "platform" + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.d("platcg", "platform" + share_media);
            if (TextUtils.isEmpty(application.getC())) {

            }


        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {


            // The message is read only when a throwable is supplied.
            if (throwable != null) {
                Log.d("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @OnClick(R.id.tv_Confirmrelease)
    void toChatUI(){
        Intent intent = new Intent(getActivity(), ChatUI.class);
        intent.putExtra("id", "");
        intent.putExtra("uid", userId);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @OnClick(R.id.iv_deletes)
    void delete(){
        // The presenter shows a toast and calls deleteSuccess, which is empty here, so the screen
        // stays open after deleting.
        dancePartnerP.getDeleteFindPartner(String.valueOf(id));

    }

    @Override
    protected void prepareData() {

    }

    /**
     * Listing owner's id, set in setResult and read by toChatUI.
     */
    private String userId;

    @SuppressLint("SetTextI18n")
    @Override
    public void setResult(DancepartnerDetailBean dancepartnerDetailResult) {
        // A null result leaves every view at its layout default.
        if(dancepartnerDetailResult==null){
            return;
        }
        checkUserPermissions = dancepartnerDetailResult.getCheckUserPermissions();
        // Only the value 1 changes the UI: the delete icon is shown, and the confirm button gets
        // the check_box_bg background and is made non-clickable.
        if (checkUserPermissions == 1) {
            iv_deletes.setVisibility(View.VISIBLE);
            tv_Confirmrelease.setBackgroundResource(R.drawable.check_box_bg);
            tv_Confirmrelease.setClickable(false);
        }

        // The nested detail is dereferenced without a check, so a non-null result must carry it.
        DancepartnerDetailBean.DancePartnerDetail dancePartnerDetail = dancepartnerDetailResult.getDancePartnerDetail();
        // The avatar is rounded by GlideRoundTransform; default_icon shows while loading and on
        // error.
        Glide.with(getActivity()).load(dancePartnerDetail.getThumb())
                .transform(new GlideRoundTransform(getActivity()))
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .into(iv_dance_icon);
        tv_dance_nickname.setText(dancePartnerDetail.getNickName());

        int sex = dancePartnerDetail.getSex();
        // 0, 1 and 2 map to 男, 女 and 都可; any other value leaves the text untouched.
        if (sex == 0) {
            ll_dance_sex.setText("男");

        } else if (1 == sex) {
            ll_dance_sex.setText("女");
        } else if (2 == sex) {
            ll_dance_sex.setText("都可");
        }

        // Age is suffixed with 岁, so 25 shows as "25岁".
        tv_dance_age.setText(dancePartnerDetail.getAge() + "岁");

        int dancesName = dancePartnerDetail.getDancesName();
        // Codes 1 to 3 map to 拉丁, 摩登 and 十项; others leave the view as laid out.
        if (1 == dancesName) {
            tv_dance_dancesName.setText("拉丁");
        } else if (2 == dancesName) {
            tv_dance_dancesName.setText("摩登");
        } else if (3 == dancesName) {
            tv_dance_dancesName.setText("十项");
        }
        userId = dancePartnerDetail.getUserId();
        tv_dance_hight.setText("" + dancePartnerDetail.getHeight());

        int level = dancePartnerDetail.getLevel();
        // Only 0 reads 专业; every other value, including unexpected ones, reads 非专业.
        if (level == 0) {
            tv_dance_level.setText("专业");
        } else {
            tv_dance_level.setText("非专业");
        }
        // Concatenating with "" turns the value into text, and a null reference would show as the
        // string "null".
        tv_dance_dancnname.setText("" + dancePartnerDetail.getTrainingClassName());
        // Dance years are suffixed with 年, so 3 shows as "3年".
        tv_dance_danceTime.setText(dancePartnerDetail.getDanceTime() + "年");
        // Shows the raw region code, not a place name.
        tv_dance_region.setText("" + dancePartnerDetail.getRegionCode());
        tv_dance_explain.setText("" + dancePartnerDetail.getExplain());

    }

    @Override
    public void submitSuccess() {

    }

    @Override
    public void deleteSuccess() {

    }
}
