/*
 * Lets the user create a group chat room from a name, a description and one picked image. The
 * image is uploaded first through GroupChatDacceP, and only when imageSuccess receives a non-empty
 * image string does the presenter get the create request, with the field texts, the stored uid and
 * that string. mSelectPatha is shared by the confirm, delete, picker and preview handlers.
 * onActivityResult fills it and swaps the add button (image) for the preview (item_view), and
 * ll_delete empties it and swaps them back. Success reaches createGroupSuccess, which shows a
 * toast and closes the screen; errors arrive through fail and are shown as toasts.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.imagepick.PhotoPicker;
import com.elsanix.expand.imagepick.picker.Load;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.dancecircle.GroupChatListBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.GlideImageLoader;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import java.util.ArrayList;

/**
 * 舞友圈- 创建聊天室
 */
public class CreateGroupChatActivity extends BaseUI implements GroupChatDacceP.GroupDanceFace {


    @BindView(R.id.tv_Confirmrelease)
    TextView tv_Confirmrelease;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.item_view)
    RelativeLayout item_view;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.et_chatdes)
    TextView et_chatdes;
    @BindView(R.id.et_chatname)
    TextView et_chatname;
    /**
     * Read from preferences in setControlBasis, with an empty string as the default, and sent as
     * the creator's uid in the create request.
     */
    private String mUid;
    GroupChatDacceP groupChatDacceP;
    /**
     * Paths of the picked images; the picker is capped at one, so the preview uses entry 0. An
     * empty list means no image is chosen, and the confirm button then refuses to upload.
     */
    private ArrayList<String> mSelectPatha = new ArrayList<>();

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_creategroupchat;
    }

    @Override
    protected void setControlBasis() {
        // Keeps the soft keyboard hidden when the screen opens, even though the form has text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setTitle("创建聊天室");
        mUid = (String) PreferencesUtil.getInstance().getData("uid", "");
        // This activity is passed as the presenter's callback, so upload and create results come
        // back to imageSuccess, createGroupSuccess and fail.
        groupChatDacceP = new GroupChatDacceP(this, getActivity());
        tv_Confirmrelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts must be non-empty, but they are not trimmed, so a name or description
                // made only of spaces still passes.
                if ("".equals(et_chatdes.getText().toString())
                        || "".equals(et_chatname.getText().toString())) {
                    makeText("请填写聊天室名称或描述");
                    return;
                }
                // Only the upload starts here; the group is created later, from imageSuccess, once
                // the upload result arrives.
                if (mSelectPatha.size() != 0) {
                    groupChatDacceP.uploadImage(mSelectPatha, 1);
                } else {
                    makeText("请选择聊天室图片");
                }
            }
        });

        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectPatha.clear();
                item_view.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPicker.init(new GlideImageLoader(),null);//初始化图片库，在使用相册前执行即可
                Load load = PhotoPicker.load()
                        .showCamera(true)
                        .gridColumns(3);
                load.multi()
                        .selectedPaths(mSelectPatha)//已选中的照片地址， 用于回显选中状态
                        .maxPickSize(1)     //可选择图片数量
                        .start(CreateGroupChatActivity.this);
            }
        });

        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-screen viewer on the chosen image, passing the whole list as
                // "list" and position 0 as "pos".
                Intent intent = new Intent(CreateGroupChatActivity.this, AlbumViewerActivity.class);
                intent.putExtra("list", mSelectPatha);
                intent.putExtra("pos", 0);
                startActivity(intent);
            }
        });


    }


    @Override
    protected void prepareData() {

    }

    @Override
    public int getPageNo() {
        return 0;
    }

    @Override
    public String getPageSize() {
        return null;
    }

    @Override
    public String uid() {
        return null;
    }

    @Override
    public void setResult(ArrayList<GroupChatListBean> result) {

    }

    @Override
    public void createGroupSuccess() {
        makeText("创建成功");
        // back() is overridden to call finish(), so a successful creation closes this screen.
        back();
    }

    @Override
    public void imageSuccess(String images) {
        // An empty image string counts as a failed upload and sends no create request. The field
        // texts are read again here, so any edits made during the upload are what gets sent.
        if (!"".equals(images)) {
            groupChatDacceP.groupchat_create(et_chatname.getText().toString(),
                    et_chatdes.getText().toString(),
                    mUid,
                    images);
        } else {
            makeText("上传文件失败，请重试！");
        }

    }

    @Override
    public void fail(String error) {
        makeText(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result with this request code and RESULT_OK is handled; a cancelled
        // pick leaves the previous selection and preview unchanged.
        if (requestCode == 0x0000c9 && resultCode == RESULT_OK) {
            // 把图片添加到集合(获取返回的集合图片字段)
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
            // Clearing before adding replaces the old selection instead of appending, so the list
            // never grows past the picker's limit across repeated picks.
            mSelectPatha.clear();
            mSelectPatha.addAll(stringArrayListExtra);
            Log.e("TAG", "图片返回" + stringArrayListExtra.toString());
            Glide.with(this).load(mSelectPatha.get(0)).into(iv_img);
            item_view.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
        }
    }


}
