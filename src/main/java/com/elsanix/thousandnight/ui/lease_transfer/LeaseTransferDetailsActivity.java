/*
 * Costume detail screen for one rent or transfer listing. It reads the listing id from the
 * launching intent, asks LeaseTransferP for the details, and shows them when the presenter calls
 * setResult. setResult fills the avatar, labels, price and description, loads the first picture
 * into iv_one, and gives a comma-separated picture list to the ImageAdapter built in initAdapter.
 * The title-bar button shares or opens login, the chat button opens a chat with the owner, and the
 * delete icon asks the presenter to delete the listing.
 */
package com.elsanix.thousandnight.ui.lease_transfer;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CostumemadeListBean;
import com.elsanix.thousandnight.pop.SharePopUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.chat.ChatUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.Arrays;

/**
 * 出租转让详情
 */
public class LeaseTransferDetailsActivity extends BaseUI implements LeaseTransferP.Face {


    private SharePopUtils sharePopUtils;
    /**
     * The owner's user id, copied from the detail in setResult and passed to the chat screen. It
     * is null until the details arrive.
     */
    private String userId;

    /**
     * 出租转让id
     */
    private int id;


    private LeaseTransferP transferP;
    /**
     * Created in initAdapter; it must exist before setResult gets a comma-separated picture list.
     */
    private ImageAdapter foundDanceAdapter;
    private String[] split;

    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;
    @BindView(R.id.tvnickName)
    TextView tvnickName;
    @BindView(R.id.tvfocusNo)
    TextView tvfocusNo;
    @BindView(R.id.tvfansNo)
    TextView tvfansNo;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.tv_costumeTitle)
    TextView tv_costumeTitle;
    @BindView(R.id.tv_costumePrice)
    TextView tv_costumePrice;
    @BindView(R.id.tv_costumeSorty)
    TextView tv_costumeSorty;
    @BindView(R.id.tv_rentMode)
    TextView tv_rentMode;
    @BindView(R.id.tv_delivery)
    TextView tv_delivery;

    @BindView(R.id.tv_miaoshu)
    TextView tv_miaoshu;
    @BindView(R.id.rv_images)
    RecyclerView rv_images;
    @BindView(R.id.tv_haveachat)
    TextView tv_haveachat;

    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.iv_deletes)
    ImageView iv_deletes;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lease_transfer_details;
    }

    /**
     * Sets up the title bar and starts the detail request. A missing "id" extra gives 0, so the
     * request is then made for "0".
     */
    @Override
    protected void setControlBasis() {
        setTitle("舞服详情");
        ll_right.setVisibility(View.VISIBLE);
        rightVisible(R.drawable.sharexy);
        id = getIntent().getIntExtra("id", 0);
        transferP = new LeaseTransferP(this, getActivity());
        transferP.getDanceDetils(String.valueOf(id));
        sharePopUtils = new SharePopUtils(ll_right, getActivity(), R.layout
                .pop_share);
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While application.getC() is empty, the button opens login instead of sharing.
                if (TextUtils.isEmpty(application.getC())) {
                    Intent intent = new Intent(LeaseTransferDetailsActivity.this, LoginUI
                            .class);
                    startActivity(intent);
                } else {
                    // The shared link is the service host, then the share path, then the listing
                    // id; for id 42 it ends in "?id=42". Share callbacks go to umShareListener.
                    sharePopUtils.setShare(getActivity(), "1", getString(R.string.service_host_address)
                            + getString(R.string.sharecostumemade) + "?id=" + id, "千夜舞蹈",
                            "舞服详情", "", umShareListener);
                    sharePopUtils.showAtLocation();
                }


            }
        });
    }

    /**
     * Asks the presenter to delete this listing. The presenter reports success through
     * deleteSucces, which does nothing here.
     */
    @OnClick(R.id.iv_deletes)
    void delete() {
        transferP.getDanceDelete(String.valueOf(id));
    }

    @Override
    protected void prepareData() {
        initAdapter();
    }


    /**
     * Presenter callback with the loaded listing. Nothing is shown when the result or its detail
     * is null.
     */
    @Override
    public void setResult(CostumemadeListBean result) {
        if (result == null) {
            return;
        }
        CostumemadeListBean.CostumeMadeList costumeMadeDetail = result.getCostumeMadeDetail();
        if (costumeMadeDetail == null) {
            return;
        }
        // When the result grants user permissions, the delete icon appears, and the chat button
        // gets the check-box background and stops taking clicks.
        if (result.isCheckUserPermissions()) {
            iv_deletes.setVisibility(View.VISIBLE);
            tv_haveachat.setBackgroundResource(R.drawable.check_box_bg);
            tv_haveachat.setClickable(false);
        }

        Glide.with(getActivity()).load(costumeMadeDetail.getThumb()).transform(new
                GlideRoundTransform
                (getActivity())).placeholder
                (R.drawable.default_icon).error(R.drawable.default_icon).into(iv_thumb);

        tvnickName.setText(costumeMadeDetail.getNickName());
        int costumeSort = costumeMadeDetail.getCostumeSort();
        int rentMode = costumeMadeDetail.getRentMode();
        int delivery = costumeMadeDetail.getDelivery();
        // Same code mapping as the list rows: category 1, 0 and 2 pick three hints, rent mode 1
        // means transfer, and delivery 0 means free shipping.
        if (1 == costumeSort) {
            tv_costumeSorty.setHint("摩登/");
        } else if (0 == costumeSort) {
            tv_costumeSorty.setHint("拉丁/");
        } else if (2 == costumeSort) {
            tv_costumeSorty.setHint("其他/");
        }
        if (1 == rentMode) {
            tv_rentMode.setHint("转让/");
        } else {
            tv_rentMode.setHint("出租/");
        }
        if (0 == delivery) {
            tv_delivery.setHint("包邮");
        } else {
            tv_delivery.setHint("不包邮");
        }
        tv_costumePrice.setText("￥ " + costumeMadeDetail.getCostumePrice());
        this.userId = costumeMadeDetail.getUserId();
        tv_costumeTitle.setText(costumeMadeDetail.getCostumeTitle());

        String costumePictures = costumeMadeDetail.getCostumePictures();
        // For "a,b,c", iv_one loads a and the image list gets [a, b, c]. A single name goes only
        // to iv_one. An empty string loads nothing and leaves the list as it was.
        if (!costumePictures.isEmpty()) {
            if (costumePictures.contains(",")) {
                split = costumePictures.split(",");
                String s = split[0];
                Glide.with(getActivity()).load(s).placeholder(R.drawable.default_img).error(R
                        .drawable.default_img).into(iv_one);

                foundDanceAdapter.setList(Arrays.asList(split));

            } else {

                Glide.with(getActivity()).load(costumePictures).placeholder(R.drawable.default_img).error(R
                        .drawable.default_img).into(iv_one);
            }
        }
        // String concatenation turns the description into text before it is set.
        tv_miaoshu.setText("" + costumeMadeDetail.getCostumeContent());
    }


    @Override
    public void submitSuccess() {

    }

    @Override
    public void deleteSucces() {

    }


    @Override
    public String getType() {
        return null;
    }

    /**
     * The layout manager refuses vertical scrolling, so the image RecyclerView never scrolls on
     * its own.
     */
    private void initAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_images.setLayoutManager(linearLayoutManager);
        foundDanceAdapter = new ImageAdapter();
        foundDanceAdapter.setActivity(getActivity());
        rv_images.setAdapter(foundDanceAdapter);
    }

    @OnClick(R.id.tv_haveachat)
    void toChatUI() {
        // Opens a chat with the owner, passing an empty id, the owner's userId (null before the
        // details load) and type 2.
        Intent intent = new Intent(getActivity(), ChatUI.class);
        intent.putExtra("id", "");
        intent.putExtra("uid", this.userId);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * 友盟第三方分享部分
     */

    UMShareListener umShareListener = new UMShareListener() {
        // The share popup's listener only logs start, result and error, and ignores cancel.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("platks", "platform" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("platcg", "platform" + platform);
            TextUtils.isEmpty(application.getC());

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }


        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
