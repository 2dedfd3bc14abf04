/*
 * Recycler adapter that shows each VideoListBean as an item with a video player, a cover image, a
 * controller and a like view. loadView inflates item_videos and builds the PlayerConfig that each
 * holder hands to its player in prepareData. ButterKnife binds the holder's views in
 * reflectionView. A like in any row is passed to the adapter-level onClick listener with that
 * row's position, if a listener was set.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.comm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.VideoListBean;

public class VideoAdapter<T extends VideoListBean> extends BaseRecyclerAdapter<T> {
    /**
     * Read only when a like fires, so it may be set or replaced after rows are bound; while null,
     * likes do nothing.
     */
    public onClick onClick;


    private String TAG = VideoAdapter.class.getSimpleName();
    public Context context;
    PlayerConfig playerConfig;

    @Override
    protected BaseViewHolder<T> loadView(Context context, int viewType) {
        this.context=context;
        // A new config replaces this field every time a holder is created; prepareData reads the
        // field when it runs, so each bind uses the most recently built one.
        playerConfig = new PlayerConfig.Builder()
                .usingSurfaceView()//使用SurfaceView
                .disableAudioFocus()//禁用掉AudioFocus
                .setLooping()//循环播放当前播放的视频
                .addToPlayerManager()
                .build();
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_videos, parent, false));
    }

    public VideoAdapter.onClick getOnClick() {
        return onClick;
    }

    public void setOnClick(VideoAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public interface onClick {
        void onclick(int position);
    }

    public class VideoViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.likeview)
        LikeView likeView;
        @BindView(R.id.controller)
        ControllerView controllerView;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.video_view)
        IjkVideoView video_view;

        public VideoViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {
            // prepareData dereferences these fields, so binding must happen before any data is
            // prepared.
            ButterKnife.bind(this, view);
        }


        @Override
        protected void prepareData() {
            // Only the source and config are set here; nothing in this method starts playback.
            video_view.setUrl(bean.getUrl());
            video_view.setPlayerConfig(playerConfig);
            controllerView.setVideoData(bean);
            likeView.setOnLikeListener(new LikeView.OnLikeListener() {
                @Override
                public void onLikeListener() {
                    if (onClick!=null){
                        // position is read when the like fires, so it is the holder's value at
                        // that moment, not at bind time.
                        onClick.onclick(position);
                    }
                }
            });
        }
    }
}
