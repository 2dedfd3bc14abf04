/*
 * Lets the user write a post, with a counter against 200 characters, and attach either images or
 * one video, then publishes it through DancecircePresenter. type picks the mode: 1 opens the
 * multi-image picker, and any other value opens the system video picker and copies the chosen
 * video into the cache directory. With nothing attached, only the text is posted. Otherwise the
 * files are uploaded first, and imageSuccess posts the text with the returned URL.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsanix.expand.imagepick.PhotoPicker;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.OnlineListBean;
import com.elsanix.thousandnight.beans.dancecircle.SquareBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.GlideImageLoader;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 舞友圈 - 发布：type 1 为文字加图片（最多9张），type 2 为文字加一段视频
 */
public class PublishActivity extends BaseUI implements DancecircePresenter.Face {
    /**
     * Request code for the system video picker; image picks come back under
     * PhotoPicker.REQUEST_CODE.
     */
    private static final int PICK_VIDEO = 2;

    @BindView(R.id.video)
    ImageView video;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.tv_Confirmrelease)
    TextView tv_Confirmrelease;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    @BindView(R.id.edt_content)
    ContainsEmojiEditText edt_content;
    @BindView(R.id.edt_num)
    TextView edt_num;
    @BindView(R.id.rv_publish)
    RecyclerView rv_publish;
    @BindView(R.id.item_view)
    RelativeLayout item_view;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;

    private DancecircePresenter presenter;
    private int type;
    /**
     * 选中的图片或视频路径
     */
    private ArrayList<String> paths = new ArrayList<>();
    /**
     * Built over paths itself, so paths is only cleared and refilled, never replaced, and each
     * refill needs notifyDataSetChanged.
     */
    private ImageAdapterNew imageAdapter;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_publish;
    }

    @Override
    protected void setControlBasis() {
        // A missing extra means image mode; every value other than 1 gives the video title and
        // prompt.
        type = getIntent().getIntExtra("type", 1);
        setTitle(type == 1 ? "发布图片" : "发布视频");
        tv_prompt.setText(type == 1 ? "最多可选9张图片" : "可选一段视频");
        presenter = new DancecircePresenter(this, getActivity());
        imageAdapter = new ImageAdapterNew(paths, this);
        rv_publish.setLayoutManager(new GridLayoutManager(this, 3));
        rv_publish.setAdapter(imageAdapter);
        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200; for example, 37 typed characters read
                // "37/200".
                edt_num.setText(s.length() + "/200");
            }
        });
        video.setOnClickListener(v -> {
            if (type == 1) {
                PhotoPicker.init(new GlideImageLoader(), null);
                // The picker opens with the current picks already checked and stops at nine.
                PhotoPicker.load().showCamera(true).gridColumns(3).multi()
                        .selectedPaths(paths).maxPickSize(9).start(PublishActivity.this);
            } else {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("video/*");
                startActivityForResult(pick, PICK_VIDEO);
            }
        });
        ll_delete.setOnClickListener(v -> {
            // Clears the selection and puts the add button back in place of the preview, so a
            // later publish sends only the text.
            paths.clear();
            item_view.setVisibility(View.GONE);
            video.setVisibility(View.VISIBLE);
        });
        tv_Confirmrelease.setOnClickListener(v -> {
            if (paths.isEmpty()) {
                // With no files, the URL is empty and the type sent is "0", not this screen's
                // type.
                presenter.getReleaseDancecirce(edt_content.getText().toString(), "", "0");
            } else {
                // The upload's result comes back through imageSuccess, which makes the actual
                // post.
                presenter.uploadImage(paths, type);
            }
        });
    }

    @Override
    protected void prepareData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, leaves the selection as it was.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PhotoPicker.REQUEST_CODE) {
            // The picker returns the whole selection, so it replaces the list instead of adding to
            // it.
            paths.clear();
            paths.addAll(data.getStringArrayListExtra(PhotoPicker.EXTRA_RESULT));
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == PICK_VIDEO && data.getData() != null) {
            // 视频复制到缓存目录后上传
            File file = new File(getCacheDir(), "publish_" + System.currentTimeMillis() + ".mp4");
            // Both streams close when the block ends, whether or not the copy fails.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                makeText("视频读取失败");
                // The old selection stays, since paths changes only after a full copy.
                return;
            }
            paths.clear();
            // In video mode the selection is this one cached file, named by the current time so
            // that each pick gets a new file.
            paths.add(file.getPath());
            item_view.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
        }
    }

    @Override
    public void imageSuccess(String url) {
        // An empty URL is treated as a failed upload, and nothing is posted.
        if ("".equals(url)) {
            makeText("上传文件失败，请重试！");
            return;
        }
        presenter.getReleaseDancecirce(edt_content.getText().toString(), url, String.valueOf(type));
    }

    @Override
    public void submitSuccess() {
        makeText("发布成功");
        // The int argument selects Activity.setResult, not the Face overload that takes a list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void fail(String str) {
        makeText(str);
    }

    /**
     * This screen lists nothing, so Face's user, paging and list callbacks return no data or do
     * nothing here.
     */
    @Override
    public String uid() {
        return null;
    }

    @Override
    public String getType() {
        return String.valueOf(type);
    }

    @Override
    public String getPageSize() {
        return null;
    }

    @Override
    public int getPageNo() {
        return 0;
    }

    @Override
    public void setResult(ArrayList<SquareBean> dates) {
    }

    @Override
    public void addResult(ArrayList<SquareBean> dates) {
    }

    @Override
    public void setResultOnline(ArrayList<OnlineListBean> dates) {
    }

    @Override
    public void dianzanSuccess() {
    }

    @Override
    public void guanzhuSuccess() {
    }

    @Override
    public void zhuanfaSuccess() {
    }

    @Override
    public void deleteSuccess() {
    }
}
