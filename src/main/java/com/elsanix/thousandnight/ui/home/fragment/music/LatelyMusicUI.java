/*
 * Shows a paged list of songs from MusicLateyP: the play history, or the recognition list when the
 * "flag" extra equals RECOGNITION. Refresh sets page back to 1 and load-more moves it forward; the
 * presenter answers through setResult, addResult or setFailure. Tapping a row hands the whole
 * loaded list to the play service and plays the tapped song.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.view.View;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.LocalMusicAdapter;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.ui.BaseUI;

import java.util.ArrayList;

/**
 * 最近播放: the songs I played lately, or with the "flag" extra "识曲记录" the songs recognised
 * for me; a page at a time, a tap plays the song.
 */
public class LatelyMusicUI extends BaseUI implements MusicLateyP.Face, XRecyclerView.LoadingListener {
    static final String RECOGNITION = "识曲记录";
    private static final String SIZE = "20";

    XRecyclerView xrv_lately;

    private MusicLateyP musicLateyP;
    private LocalMusicAdapter<MusicBean> adapter;
    private boolean recognition;
    /**
     * One-based page number sent with each request, with SIZE songs per page.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.ui_lately_music;
    }

    @Override
    protected void setControlBasis() {
        recognition = RECOGNITION.equals(getIntent().getStringExtra("flag"));
        setTitle(recognition ? RECOGNITION : "最近播放");
        xrv_lately = findViewById(R.id.xrv_lately);
        musicLateyP = new MusicLateyP(this, getActivity());
        adapter = new LocalMusicAdapter<>();
        adapter.setActivity(getActivity());
        xrv_lately.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(this));
        xrv_lately.setAdapter(adapter);
        xrv_lately.setLoadingListener(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Without a running play service the tap does nothing.
                if (AppCache.getPlayService() != null) {
                    // The service is given the full loaded list before the tapped song is played
                    // from it.
                    AppCache.getPlayService().addMusic(adapter.getList());
                    AppCache.getPlayService().play(adapter.getList().get(position));
                    // Redraws the rows after the song changes.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void prepareData() {
        load();
    }

    private void load() {
        if (recognition) {
            musicLateyP.musicsearchlist(page, SIZE);
        } else {
            musicLateyP.gethistorylist(page, SIZE);
        }
    }

    @Override
    protected void back() {
        finish();
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        page++;
        load();
    }

    @Override
    public void setResult(ArrayList<MusicBean> musicList) {
        xrv_lately.refreshComplete();
        adapter.setList(musicList);
    }

    @Override
    public void addResult(ArrayList<MusicBean> musicList) {
        xrv_lately.loadMoreComplete();
        adapter.addList(musicList);
    }

    @Override
    public void setFailure() {
        if (page > 1) {
            // Undoes the page++ of a failed load-more: a failure on page 3 leaves page at 2, so
            // the next load-more asks for page 3 again; page 1 stays 1.
            page--;
        }
        // Both spinners are stopped, since either kind of request could have failed.
        xrv_lately.refreshComplete();
        xrv_lately.loadMoreComplete();
    }
}
