/*
 * Builds the song list from the files in musicFolder and plays them through the shared play
 * service in AppCache. The screen registers itself as the service's player listener while it is in
 * front (onResume to onPause), and the service's callbacks drive the bottom bar: onChange shows
 * the song and resets the seek bar, onPlayerStart and onPlayerPause swap the play icon, and
 * onPublish moves the bar. Taps on a row, on "play all", on the bar's buttons and on the seek bar
 * go to the service, and each does nothing when no service is running.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.LocalMusicAdapter;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.music.OnPlayerEventListener;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.ui.BaseUI;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 本地音乐: the songs saved in the app's music folder on this device, played by the player
 * service with the mini-player bar at the bottom (play/pause, previous, next, seek).
 */
public class LocalMusicUI extends BaseUI implements OnPlayerEventListener {
    RecyclerView rv_local_music;
    TextView tv_play;
    SeekBar sb_music;
    ImageView iv_pay;
    ImageView iv_showmusic;
    TextView tv_music_bottom_name;
    TextView tv_music_bottom_singer;
    EditText editText;
    LinearLayout ll_menu_bottom;

    private LocalMusicAdapter<MusicBean> localMusicAdapter;

    @Override
    protected int getLayout() {
        return R.layout.ui_local_music;
    }

    /** Where downloaded songs are saved: /sdcard/dskqxt/music/, or the app's files without a card. */
    private String musicFolder() {
        // Uses external storage only when it is mounted read-write; MEDIA_MOUNTED does not cover
        // the read-only state.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return "/sdcard/dskqxt/music/";
        }
        return getApplicationContext().getFilesDir().getAbsolutePath() + "/dskqxt/music/";
    }

    @Override
    protected void setControlBasis() {
        setTitle("本地音乐");
        localMusicAdapter = new LocalMusicAdapter<>();
        localMusicAdapter.setActivity(getActivity());
        rv_local_music.setLayoutManager(new LinearLayoutManager(this));
        rv_local_music.setAdapter(localMusicAdapter);
        localMusicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                play(position);
            }
        });
        tv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Play all" starts from the first song of the list.
                play(0);
            }
        });
        sb_music.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the finger is lifted, so dragging does not seek at every step; the
            // progress is in the units of the max set by onPublish.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (AppCache.getPlayService() != null) {
                    AppCache.getPlayService().seekTo(seekBar.getProgress());
                }
            }
        });
        // The mini-player bar stays hidden until onChange reports a song.
        ll_menu_bottom.setVisibility(View.GONE);
    }

    @Override
    protected void prepareData() {
        ArrayList<MusicBean> list = new ArrayList<>();
        // listFiles returns null when the folder does not exist or cannot be read, which leaves
        // the list empty.
        File[] files = new File(musicFolder()).listFiles();
        if (files != null) {
            // Files sort by their path names, which within one folder means by file name.
            Arrays.sort(files);
            for (File file : files) {
                // Sub-folders are skipped.
                if (file.isFile()) {
                    MusicBean music = new MusicBean();
                    String name = file.getName();
                    // Drops the fixed tag from the file name before the title is made.
                    name = name.replace("【千夜APP】", "");
                    // Cuts at the last dot, so "【千夜APP】Song.mp3" becomes "Song"; a name without a
                    // dot is kept whole.
                    music.setName(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
                    music.setUrl(file.getAbsolutePath());
                    music.setFileSavePath(file.getAbsolutePath());
                    // The length is not read from the file, so each song starts with duration "0".
                    music.setDuration("0");
                    list.add(music);
                }
            }
        }
        localMusicAdapter.setList(list);
        // For example, five files give "播放全部（共5首）".
        tv_play.setText("播放全部（" + "共" + list.size() + "首）");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppCache.getPlayService() != null) {
            // Registers this screen for player events while it is in front; onPause removes it
            // again.
            AppCache.getPlayService().setOnPlayEventListener(this);
            MusicBean music = AppCache.getPlayService().getPlayingMusic();
            // When a song is already loaded, the bar is filled in at once instead of waiting for
            // the next change.
            if (music != null) {
                onChange(music);
                showPlaying(AppCache.getPlayService().isPlaying());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppCache.getPlayService() != null) {
            // Clearing the listener stops the service from updating this screen's views while it
            // is paused.
            AppCache.getPlayService().setOnPlayEventListener(null);
        }
    }

    private void play(int position) {
        // The empty-list check keeps "play all" from reading index 0 of an empty list.
        if (AppCache.getPlayService() == null || localMusicAdapter.getList().isEmpty()) {
            return;
        }
        // The whole local list is handed over before the chosen song is played.
        AppCache.getPlayService().addMusic(localMusicAdapter.getList());
        AppCache.getPlayService().play(localMusicAdapter.getList().get(position));
    }

    private void showPlaying(boolean playing) {
        iv_pay.setImageResource(playing ? R.drawable.musicpause : R.drawable.home_music_play);
    }

    @Override
    protected void back() {
        finish();
    }

    void onPay(View view) {
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().playPause();
        }
    }

    void next() {
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().next();
        }
    }

    void backM() {
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().prev();
        }
    }

    @Override
    public void onChange(MusicBean music) {
        ll_menu_bottom.setVisibility(View.VISIBLE);
        tv_music_bottom_name.setText(music.getName());
        tv_music_bottom_singer.setText(music.getSinger());
        // A new song restarts the bar at 0 until onPublish sends its progress.
        sb_music.setProgress(0);
        localMusicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayerStart() {
        showPlaying(true);
    }

    @Override
    public void onPlayerPause() {
        showPlaying(false);
    }

    @Override
    public void onPublish(int progress, int max) {
        // Max is set before progress, because SeekBar clamps progress to the current max and would
        // otherwise cut it down to the previous song's length.
        sb_music.setMax(max);
        sb_music.setProgress(progress);
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onTimer(long remain) {
    }

    @Override
    public void onMusicListUpdate() {
    }
}
