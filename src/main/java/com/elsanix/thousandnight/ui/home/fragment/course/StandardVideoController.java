/*
 * Draws a cover image and a start button over the video; tapping the button hides both and starts
 * the attached player. setCoverImg loads the cover with Glide, showing default_img while loading
 * and when the load fails.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.elsanix.thousandnight.R;

/**
 * The player's control layer: a cover with a start button over the video until playing starts.
 */
public class StandardVideoController extends BaseVideoController {
    private ImageView iv_video_cover;
    private View iv_video_start;

    public StandardVideoController(Context context) {
        super(context);
        iv_video_cover = findViewById(R.id.iv_video_cover);
        iv_video_start = findViewById(R.id.iv_video_start);
        iv_video_start.setOnClickListener(v -> startPlay());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_standard_controller;
    }

    public void setCoverImg(String url) {
        Glide.with(getContext()).load(url).placeholder(R.drawable.default_img)
                .error(R.drawable.default_img).into(iv_video_cover);
    }

    /** Hides the cover and starts the player. */
    public void startPlay() {
        iv_video_cover.setVisibility(GONE);
        iv_video_start.setVisibility(GONE);
        // mMediaPlayer is the player attached to this controller; before one is attached, the tap
        // only hides the cover.
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }
}
