/*
 * Gathers everything SqareAddMomentP needs for a new moment: the text, either up to nine image
 * paths or one video copied into the cache with a JPEG cover, the last network location, and the
 * visibility code. toSend passes paths and cover to getmomentAdd. The presenter reads the rest
 * through the Face getters and calls Success, which closes with RESULT_OK. paths is one shared
 * list: the grid adapter shows it, the photo picker is seeded from it, and a video pick replaces
 * its contents with the single cached file.
 */
package com.elsanix.thousandnight.ui.square;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsanix.expand.imagepick.PhotoPicker;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.dancecircle.ImageAdapterNew;
import com.elsanix.thousandnight.utils.GlideImageLoader;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 发布动态：文字加图片（type "0"，最多9张）或一段视频（type "1"，带封面），所在位置和谁可以看
 * （SquareSecretUI 返回 "1".."4"）
 */
public class SquarePublishUI extends BaseUI implements SqareAddMomentP.Face {
    /**
     * Image picks come back under PhotoPicker.REQUEST_CODE; these two codes tell the video pick
     * and the visibility screen apart in onActivityResult.
     */
    private static final int PICK_VIDEO = 2;
    private static final int SECRET = 3;
    /**
     * Index 0 is empty so the codes "1" to "4" index labels directly, e.g. "3" shows 仅自己可见.
     */
    private static final String[] AUTHORITY = {"", "公开", "好友可见", "仅自己可见", "部分可见"};

    @BindView(R.id.edit_content)
    ContainsEmojiEditText edit_content;
    @BindView(R.id.rv_publish)
    RecyclerView rv_publish;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.iv_videothumb)
    ImageView iv_videothumb;
    @BindView(R.id.rl_vedio)
    RelativeLayout rl_vedio;
    @BindView(R.id.bt)
    Button bt;

    private SqareAddMomentP presenter;
    private String type;
    /**
     * Starts at "1" to match the AUTHORITY[1] label set in setControlBasis.
     */
    private String authority = "1";
    /**
     * lat and lng stay empty strings when no location is found.
     */
    private String lat = "";
    private String lng = "";
    /**
     * The adapter is given this same list instance, so it is only changed in place (clear/add) and
     * then notified; assigning a new list would leave the grid showing the old one.
     */
    private ArrayList<String> paths = new ArrayList<>();
    private File cover;
    private ImageAdapterNew imageAdapter;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_square_publish;
    }

    @Override
    protected void setControlBasis() {
        // Without a "type" extra the screen works in image mode, "0".
        type = getIntent().getStringExtra("type") == null ? "0" : getIntent().getStringExtra("type");
        setTitle("发布动态");
        rightVisible("发布");
        tv_publish.setText(AUTHORITY[1]);
        presenter = new SqareAddMomentP(this, getActivity());
        imageAdapter = new ImageAdapterNew(paths, this);
        rv_publish.setLayoutManager(new GridLayoutManager(this, 3));
        rv_publish.setAdapter(imageAdapter);
        bt.setOnClickListener(v -> {
            if ("1".equals(type)) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("video/*");
                startActivityForResult(pick, PICK_VIDEO);
            } else {
                // Seeding the picker with paths preselects the current images, and the picker's
                // result replaces them entirely.
                PhotoPicker.init(new GlideImageLoader(), null);
                PhotoPicker.load().showCamera(true).gridColumns(3).multi()
                        .selectedPaths(paths).maxPickSize(9).start(SquarePublishUI.this);
            }
        });
    }

    @Override
    protected void prepareData() {
        // 所在位置：最近一次的网络定位
        try {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // getLastKnownLocation returns null when there is no cached fix, which leaves both
            // coordinates empty.
            Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                lat = String.valueOf(location.getLatitude());
                lng = String.valueOf(location.getLongitude());
            }
        } catch (SecurityException e) {
            // The exception can only come before either assignment, so lng is still empty too.
            lat = "";
        }
    }

    void topaly() {
        if (!paths.isEmpty()) {
            Intent play = new Intent(Intent.ACTION_VIEW);
            // The authority must match a FileProvider declared for package + ".fileprovider". The
            // read-grant flag lets the outside player open the cached file.
            play.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(paths.get(0))), "video/*");
            play.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(play);
        }
    }

    void getBack() {
        finish();
    }

    void secret() {
        startActivityForResult(new Intent(this, SquareSecretUI.class), SECRET);
    }

    void toSend() {
        presenter.getmomentAdd(paths, cover);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // An empty content keeps the current choice. Any other value must be "1" to "4", since it
        // is parsed and used as an AUTHORITY index.
        if (requestCode == SECRET && !"".equals(data.getStringExtra("content"))) {
            authority = data.getStringExtra("content");
            tv_publish.setText(AUTHORITY[Integer.parseInt(authority)]);
        } else if (requestCode == PhotoPicker.REQUEST_CODE) {
            paths.clear();
            paths.addAll(data.getStringArrayListExtra(PhotoPicker.EXTRA_RESULT));
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == PICK_VIDEO && data.getData() != null) {
            // The picked content URI is copied into the cache so a plain file path exists for the
            // cover, the player and upload. The millisecond name keeps separate picks apart.
            File video = new File(getCacheDir(), "moment_" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(video)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // On a failed copy, paths and cover keep their previous values.
                makeText("视频读取失败");
                return;
            }
            paths.clear();
            paths.add(video.getPath());
            // cover is null when no frame could be read or written, and is passed to the presenter
            // as is.
            cover = cover(video);
            rl_vedio.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 视频第一帧作封面
     */
    private File cover(File video) {
        // Any failure while reading the frame or writing the JPEG yields null instead of throwing.
        // The retriever is released in every case, and release's own exceptions are swallowed.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getPath());
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return null;
            }
            iv_videothumb.setImageBitmap(frame);
            // Named after the video, e.g. moment_123.mp4 gives moment_123.mp4.jpg in the cache
            // directory.
            File file = new File(getCacheDir(), video.getName() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return file;
        } catch (RuntimeException | IOException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException e) {
                // nothing held
            }
        }
    }

    @Override
    public String getcontent() {
        return edit_content.getText().toString();
    }

    @Override
    public String getauthorty() {
        return authority;
    }

    @Override
    public String getlat() {
        return lat;
    }

    @Override
    public String getlng() {
        return lng;
    }

    /**
     * No user list is collected on this screen, so this is always empty.
     */
    @Override
    public String getseeUser() {
        return "";
    }

    @Override
    public void Success() {
        makeText("发布成功");
        // RESULT_OK tells the screen that started this one that the post went out.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getType() {
        return type;
    }
}
