/*
 * Screen for starting the next session of an existing live series. prepareData reads the series,
 * counts, prices and ids from the launching Intent and fills the read-only views, showing
 * liveNumber plus one as the current session. Tapping the cover opens a single-image picker after
 * a storage and camera permission check, and onActivityResult stores the picked path in imageUrl.
 * Tapping start checks the typed title, every intent value and the cover, then calls
 * ContinueLiveP.caretLive. Its createSuccess callback logs into the live SDK, opens LivePlayUI as
 * host and closes this screen.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.imagepick.PhotoPicker;
import com.elsanix.expand.imagepick.picker.Load;
import com.elsanix.expand.utils.Log;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.LiveCreatBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.found.livevideo.model.CurLiveInfo;
import com.elsanix.thousandnight.ui.found.livevideo.model.MySelfInfo;
import com.elsanix.thousandnight.utils.CommonUtils;
import com.elsanix.thousandnight.utils.GlideImageLoader;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.util.ArrayList;

public class ContinueLiveUI extends BaseUI implements View.OnClickListener, ContinueLiveP.ContinueLiveFace {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
     * recognise this screen's camera and storage request.
     */
    public static final int CAMERA_REQUEST_CODE = 0x64;
    @BindView(R.id.add_cover)
    ImageView add_cover;
    @BindView(R.id.text_type)
    TextView text_type;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_total_times)
    TextView text_total_times;
    @BindView(R.id.text_current_times)
    TextView text_current_times;
    @BindView(R.id.text_single_price)
    TextView text_single_price;
    @BindView(R.id.text_total_price)
    TextView text_total_price;
    @BindView(R.id.ed_current_title)
    EditText ed_current_title;
    @BindView(R.id.start_live)
    ImageView start_live;
    private ContinueLiveP continueLiveP;
    /**
     * These values come from the launching Intent. onClick requires each of them to be non-empty
     * before sending, and they are sent as received.
     */
    private String liveSeries;
    private String liveTotalNumber;
    private String liveNumber;
    private String totalMoney;
    private String singleMoney;
    /**
     * Local path of the picked cover. It starts empty, so starting is refused with a prompt until
     * onActivityResult sets it.
     */
    private String imageUrl = "";
    private String liveId;
    private String parentLiveId;
    /**
     * Number of the session being started: liveNumber plus one. It stays 0 when liveNumber is
     * empty.
     */
    private int i;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_continue_live;
    }

    @Override
    protected void setControlBasis() {

    }

    @Override
    protected void prepareData() {
        setTitle("继续直播");
        // The presenter calls back into this screen through ContinueLiveFace.createSuccess.
        continueLiveP = new ContinueLiveP(this, this);
        liveSeries = getIntent().getStringExtra("liveSeries");
        liveTotalNumber = getIntent().getStringExtra("liveTotalNumber");
        liveNumber = getIntent().getStringExtra("liveNumber");
        singleMoney = getIntent().getStringExtra("singleMoney");
        totalMoney = getIntent().getStringExtra("totalMoney");
        liveId = getIntent().getStringExtra("LiveId");
        parentLiveId = getIntent().getStringExtra("parentLiveId");
        // This is a plain string comparison: the series shows as free when either price is exactly
        // "0.0". For example, totalMoney "50.0" with singleMoney "0.0" shows 免费, while "0" or
        // "0.00" would show 付费.
        if (totalMoney.equals("0.0")) {
            text_type.setText("免费");
        } else {
            if (singleMoney.equals("0.0")) {
                text_type.setText("免费");
            } else {
                text_type.setText("付费");
            }
        }
        if (!TextUtils.isEmpty(liveSeries)) {
            text_title.setText(liveSeries);
        }
        if (!TextUtils.isEmpty(liveTotalNumber)) {
            text_total_times.setText(liveTotalNumber);
        }
        if (!TextUtils.isEmpty(liveNumber)) {
            // liveNumber must be a plain integer string. For example, "3" shows 4 as the current
            // session, while a value like "3.0" makes parseInt throw NumberFormatException.
            i = Integer.parseInt(liveNumber);
            i++;
            text_current_times.setText(i + "");
        }
        if (!TextUtils.isEmpty(singleMoney)) {
            text_single_price.setText("¥" + singleMoney);
        }
        if (!TextUtils.isEmpty(totalMoney)) {
            text_total_price.setText("¥" + totalMoney);
        }
        // The two tappable images are wired here rather than in the view binding, and both lead to
        // onClick below.
        add_cover.setOnClickListener(this);
        start_live.setOnClickListener(this);

    }

    /**
     * 选择封面图（可拍照）
     */
    public void requestTakePhoto() {
        // Permissions are checked only on SDK 23 and up; below that the picker opens at once.
        if (Build.VERSION.SDK_INT >= 23) {
            //判断权限
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //没有获取权限，向系统申请权限
                //CAMERA_REQUEST_CODE是本次申请的权限request码常量
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            } else {
                //已有权限时打开图片选择
                PhotoPicker.init(new GlideImageLoader(), null);
                // Turns the camera tile on and uses a three-column grid. single() allows one pick,
                // which onActivityResult reads as element 0.
                Load load = PhotoPicker.load().showCamera(true).gridColumns(3);
                load.single().start(this);
            }
        } else {
            PhotoPicker.init(new GlideImageLoader(), null);
            Load load = PhotoPicker.load().showCamera(true).gridColumns(3);
            load.single().start(this);
        }
    }

    /**
     * 申请权限结果返回处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // Storage, the first result in the order requested, opens the picker; its camera tile
            // shows only when camera, the second, is granted too.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhotoPicker.init(new GlideImageLoader(), null);
                Load load = PhotoPicker.load().showCamera(grantResults.length > 1
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED).gridColumns(3);
                load.single().start(this);

            } else {
                // Denying storage ends here with a toast. The user must tap the cover again to be
                // asked again.
                Toast.makeText(ContinueLiveUI.this, "权限授予失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_cover:
                requestTakePhoto();
                break;
            case R.id.start_live:
                // The checks run in this order: the title first, with a prompt; then the intent
                // values; then the cover, with a prompt.
                if (TextUtils.isEmpty(ed_current_title.getText().toString())) {
                    makeText("请输入直播标题");
                } else {
                    // A missing intent value ends the tap silently, with no message to the user.
                    if (TextUtils.isEmpty(liveId)) {
                        return;
                    }
                    if (TextUtils.isEmpty(parentLiveId)) {
                        return;
                    }
                    if (TextUtils.isEmpty(liveSeries)) {
                        return;
                    }
                    if (TextUtils.isEmpty(liveTotalNumber)) {
                        return;
                    }
                    if (TextUtils.isEmpty(liveNumber)) {
                        return;
                    }
                    if (TextUtils.isEmpty(totalMoney)) {
                        return;
                    }
                    if (TextUtils.isEmpty(singleMoney)) {
                        return;
                    }
                    if(TextUtils.isEmpty(imageUrl)){
                        makeText("请上传封面图");
                        return;
                    }

                    //防止快速点击
                    if (CommonUtils.isNotFastClick()) {
                        // LiveId and type are sent empty, and this screen's liveId fills the
                        // parentLiveId slot. The session number is the text in text_current_times,
                        // which is liveNumber plus one.
                        continueLiveP.caretLive("", liveId, "", liveSeries, ed_current_title.getText().toString(), liveTotalNumber, text_current_times.getText().toString(), totalMoney, singleMoney, imageUrl);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a different request code leaves the current cover and imageUrl
        // unchanged.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
            // Index 0 is the only entry because the picker ran in single mode. The same local path
            // is shown in add_cover and later passed to caretLive as coverTemp.
            Glide.with(getActivity()).load(mSelectPath.get(0)).into(add_cover);
            imageUrl = mSelectPath.get(0);
        }
    }
    @Override
    public void createSuccess(LiveCreatBean result) {
        // A null result does nothing, leaving the user on this screen with no message.
        if (result != null) {
            // Logs into the live SDK with the identity and signature stored on the application's
            // user bean before entering the room.
            ILiveLoginManager.getInstance().iLiveLogin(application.getUserBean().getTencentIdentity(), application.getUserBean().getTencentSign(), new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                    CurLiveInfo.setHostID(result.getUserId());
                    // sdkId must be an integer string to serve as the room number; otherwise
                    // parseInt throws inside this callback.
                    CurLiveInfo.setRoomNum(Integer.parseInt(result.getSdkId()));
                    MySelfInfo.getInstance().setJoinRoomWay(true);
                    // 以主播身份进入直播间
                    MySelfInfo.getInstance().setIdStatus(1);
                    // The new session's ids, cover and title are handed to LivePlayUI as extras.
                    Intent intent = new Intent(ContinueLiveUI.this.getActivity(), LivePlayUI.class);
                    intent.putExtra("sdkId", result.getSdkId());
                    intent.putExtra("coverImg", result.getCoverPath());
                    intent.putExtra("liveId", result.getLiveId());
                    intent.putExtra("title", result.getTitle());
                    intent.putExtra("uid", result.getUserId());
                    startActivity(intent);
                    // Finishing here means that going back from the live room does not return to
                    // this form.
                    finish();

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.e(">>>>>>>>" + errMsg + errCode);
                    // The user sees the error code and message joined by a colon.
                    makeText(errCode + ":" + errMsg);
                }
            });
        }

    }
}
