/*
 * Lets a host set up a new live broadcast from a series title, a total number of sessions, a
 * current title, a paid or free type with prices, and a cover image taken from storage or the
 * camera. Tapping the type field opens a two-option picker that shows or hides the price rows.
 * Tapping the cover runs a permission check and then the photo picker, whose result stores the
 * chosen path in imageUrl. Tapping start checks the fields for the chosen type and passes them to
 * CreateaLiveBroadcastP.caretLive. The presenter answers through createSuccess, which logs into
 * the Tencent live SDK, records the room in CurLiveInfo and MySelfInfo, and opens LivePlayUI.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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

/**
 * 新建直播 界面
 */
public class CreateaLiveBroadcastUI extends BaseUI implements View.OnClickListener, CreateaLiveBroadcastP.CreateaLiveBroadcastFace {
    /**
     * Used both in requestPermissions and in the check in onRequestPermissionsResult, so the two
     * must stay equal for the picker to open after a grant.
     */
    public static final int CAMERA_REQUEST_CODE = 100;
    /**
     * Created in prepareData with this screen passed as both the callback face and the activity,
     * before any click listener is attached.
     */
    private CreateaLiveBroadcastP createaLiveBroadcastP;
    @BindView(R.id.ed_series_title)
    EditText ed_series_title;
    @BindView(R.id.ed_total)
    EditText ed_total;
    @BindView(R.id.ed_current_title)
    EditText ed_current_title;
    @BindView(R.id.text_liveNumber)
    TextView text_liveNumber;
    @BindView(R.id.add_cover)
    ImageView add_cover;
    @BindView(R.id.start_live)
    ImageView start_live;
    @BindView(R.id.text_type)
    TextView text_type;
    @BindView(R.id.img_switch)
    ImageView img_switch;
    @BindView(R.id.ed_single_price)
    EditText ed_single_price;
    @BindView(R.id.ed_total_price)
    EditText ed_total_price;
    /**
     * Rows that hold the price fields; the picker callback makes them visible for the paid type
     * and GONE for the free type.
     */
    @BindView(R.id.lv_single_price)
    LinearLayout lv_single_price;
    @BindView(R.id.lv_total_price)
    LinearLayout lv_total_price;

    /**
     * Local path of the chosen cover; it stays empty until onActivityResult sets it, and both
     * start-live branches refuse to submit while it is empty.
     */
    private String imageUrl = "";
    /**
     * Rebuilt by initOptionsPickerView on every tap of the type field, so each tap shows a new
     * picker.
     */
    private OptionsPickerView optionsPickerView;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_createalive_broadcast;
    }


    @Override
    protected void setControlBasis() {
    }

    @Override
    protected void prepareData() {
        setTitle("新建直播");
        createaLiveBroadcastP = new CreateaLiveBroadcastP(this, this);
        // All three clicks go to onClick, which switches on the view id.
        text_type.setOnClickListener(this);
        add_cover.setOnClickListener(this);
        start_live.setOnClickListener(this);
    }



    /**
     * Builds and shows a one-column picker over the given labels. The callback copies the chosen
     * label into text_type and then branches on that text, so the labels must match the strings
     * compared below; for example, picking index 0 of [paid, free] writes the paid label and shows
     * both price rows.
     */
    private void initOptionsPickerView(final ArrayList<String> options1Items) {

        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                text_type.setText(options1Items.get(options1));
                // Paid: both price fields become editable and their rows visible; requestFocus
                // runs on the single price and then on the total price, so focus ends on the total
                // price field.
                if (text_type.getText().toString().equals("付费")) {
                    ed_single_price.setFocusableInTouchMode(true);
                    ed_single_price.setFocusable(true);
                    ed_single_price.requestFocus();
                    ed_single_price.setCursorVisible(true);
                    ed_total_price.setFocusableInTouchMode(true);
                    ed_total_price.setFocusable(true);
                    ed_total_price.requestFocus();
                    ed_total_price.setCursorVisible(true);
                    lv_single_price.setVisibility(View.VISIBLE);
                    lv_total_price.setVisibility(View.VISIBLE);
                } else if (text_type.getText().toString().equals("免费")) {
                    ed_single_price.setFocusable(false);
                    ed_single_price.setFocusableInTouchMode(false);
                    ed_single_price.setCursorVisible(false);
                    ed_total_price.setFocusable(false);
                    ed_total_price.setFocusableInTouchMode(false);
                    ed_total_price.setCursorVisible(false);
                    lv_single_price.setVisibility(View.GONE);
                    lv_total_price.setVisibility(View.GONE);
                }

            }
        })

                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();
        // setPicker gets only the first-level list, so option2 and options3 in the callback are
        // not read.
        optionsPickerView.setPicker(options1Items);
        optionsPickerView.show();
    }


    /**
     * On SDK 23 and above, the picker opens only when both storage and camera permission are
     * granted. Otherwise both are requested, and the picker opens from onRequestPermissionsResult.
     * Below 23 the picker opens directly.
     */
    public void requestTakePhoto() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    &&
                    checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                //pick up image
                PhotoPicker.init(new GlideImageLoader(), null);
                // Single-selection picker with a camera tile and three grid columns; the chosen
                // path comes back in onActivityResult.
                Load load = PhotoPicker.load().showCamera(true).gridColumns(3);
                load.single().start(this);
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            }
        } else {
            //pick up image
            PhotoPicker.init(new GlideImageLoader(), null);
            Load load = PhotoPicker.load().showCamera(true).gridColumns(3);
            load.single().start(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (CAMERA_REQUEST_CODE == requestCode) {
            // Storage, the first result in the order requested, opens the picker; its camera tile
            // shows only when camera, the second, is granted too.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//相机权限申请成功
                PhotoPicker.init(new GlideImageLoader(), null);
                Load load = PhotoPicker.load().showCamera(grantResults.length > 1
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED).gridColumns(3);
                load.single().start(this);
            } else {
                // Reached when storage was denied or when grantResults is empty, which Android
                // reports when the permission dialog is interrupted.
                Toast.makeText(this, "权限授予失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_cover://添加封面
                requestTakePhoto();
                break;
            case R.id.start_live://开始直播
                // The whole start-live path runs only when CommonUtils.isNotFastClick returns
                // true; when it returns false, the tap does nothing.
                if (CommonUtils.isNotFastClick()) {
                    // Checking stops at the first empty field, shows its message and returns.
                    // Fields are trimmed first, so input of only spaces counts as empty. If
                    // text_type holds neither option label, neither branch runs and the tap does
                    // nothing.
                    if (text_type.getText().toString().equals("付费")) {
                        if (TextUtils.isEmpty(ed_series_title.getText().toString().trim())) {
                            makeText("请输入系列标题");
                            return;
                        } else if (TextUtils.isEmpty(ed_total.getText().toString().trim())) {
                            makeText("请输入系列直播总节数");
                            return;
                        } else if (TextUtils.isEmpty(ed_current_title.getText().toString().trim())) {
                            makeText("请输入当前直播标题");
                            return;
                        } else if (TextUtils.isEmpty(ed_single_price.getText().toString().trim())) {
                            makeText("请输入单节直播价格");
                            return;
                        } else if (TextUtils.isEmpty(ed_total_price.getText().toString().trim())) {
                            makeText("请输入系列直播价格");
                            return;
                        } else if (TextUtils.isEmpty(imageUrl)) {
                            makeText("请添加封面");
                            return;
                        }

                        // After the three fixed leading values, the arguments are series title,
                        // current title, total sessions, the live number text (not trimmed), total
                        // price, single price and cover path; the total price comes before the
                        // single price.
                        createaLiveBroadcastP.caretLive("", "0", "",
                                ed_series_title.getText().toString().trim(),
                                ed_current_title.getText().toString().trim(),
                                ed_total.getText().toString().trim(),
                                text_liveNumber.getText().toString(),
                                ed_total_price.getText().toString().trim(),
                                ed_single_price.getText().toString().trim(),
                                imageUrl);
                    } else if (text_type.getText().toString().equals("免费")) {
                        if (TextUtils.isEmpty(ed_series_title.getText().toString().trim())) {
                            makeText("请输入系列标题");
                            return;
                        } else if (TextUtils.isEmpty(ed_total.getText().toString().trim())) {
                            makeText("请输入系列直播总节数");
                            return;
                        } else if (TextUtils.isEmpty(ed_current_title.getText().toString().trim())) {
                            makeText("请输入当前直播标题");
                            return;
                        } else if (TextUtils.isEmpty(imageUrl)) {
                            makeText("请添加封面");
                            return;
                        }
                        // The free branch skips the price checks and passes "0" in both price
                        // positions.
                        createaLiveBroadcastP.caretLive("", "0", "",
                                ed_series_title.getText().toString().trim(),
                                ed_current_title.getText().toString().trim(),
                                ed_total.getText().toString().trim(),
                                text_liveNumber.getText().toString(),
                                "0",
                                "0",
                                imageUrl);
                    }
                }


                break;
            case R.id.text_type://付费免费
                // A new list is built on each tap in the order paid, then free, which fixes the
                // picker indexes.
                ArrayList<String> options1Items = new ArrayList<>();
                options1Items.add("付费");
                options1Items.add("免费");
                initOptionsPickerView(options1Items);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 201 with RESULT_OK is handled, so a cancelled pick leaves imageUrl and
        // the cover unchanged. The first path in the select_result list is shown in the cover view
        // through Glide and also kept for submission.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            final ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
            Glide.with(getActivity()).load(mSelectPath.get(0)).into(add_cover);
            imageUrl = mSelectPath.get(0);
        }
    }


    @Override
    public void createSuccess(final LiveCreatBean result) {
        // A null result is ignored and the user stays on this screen.
        if (result != null) {
            // Logs into the live SDK with the user's stored Tencent identity and signature; the
            // room is entered only from the success callback of this login.
            ILiveLoginManager.getInstance().iLiveLogin(application.getUserBean().getTencentIdentity(), application.getUserBean().getTencentSign(), new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                    CurLiveInfo.setHostID(result.getUserId());
                    // The SDK id is parsed as an int room number, so "1024" becomes room 1024,
                    // while non-numeric text makes Integer.parseInt throw NumberFormatException.
                    CurLiveInfo.setRoomNum(Integer.parseInt(result.getSdkId()));
                    // These shared singletons are written before startActivity, so they are
                    // already set when LivePlayUI starts.
                    MySelfInfo.getInstance().setJoinRoomWay(true);
                    MySelfInfo.getInstance().setIdStatus(1);
                    Intent intent = new Intent(getActivity(), LivePlayUI.class);
                    intent.putExtra("sdkId", result.getSdkId());
                    intent.putExtra("coverImg", result.getCoverPath());
                    intent.putExtra("liveId", result.getLiveId());
                    intent.putExtra("title", result.getTitle());
                    intent.putExtra("uid", result.getUserId());
                    startActivity(intent);
                    // finish removes this form from the back stack, so leaving the live screen
                    // does not return here.
                    finish();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // On login failure the error is logged and shown as code:message, and the form
                    // stays open so the user can try again.
                    Log.e(">>>>>>>>" + errMsg + errCode);
                    makeText(errCode + ":" + errMsg);
                }
            });
        }
    }
}
