/*
 * Shows the single-track results of a keyword search as a vertical list, and plays a tapped track.
 * The keyword sits in a static field that getInstance or search2Data sets and getKeywords returns,
 * while getType always returns "2". initData creates the search presenter and starts a request,
 * then builds the adapter, which setsreachreault later fills with the returned list. Tapping a row
 * queues and plays that track through the play service and opens the player screen. Apart from
 * setFans and setsreachreault, every callback this class implements has an empty body.
 */
package com.elsanix.thousandnight.ui.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.SreachMusicAdapter;
import com.elsanix.thousandnight.beans.AttentionBean;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.OrcmusicCount;
import com.elsanix.thousandnight.beans.SreachResultBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.beans.VocalBeatBean;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.ui.SuperFragment;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayP;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.mine.attention.AttentionP;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索-单曲
 */
public class SearchFragment2 extends SuperFragment implements SreachResultP.Face, AttentionP.Face, MusicPlayP.Face {


    @BindView(R.id.rv_home_search)
    RecyclerView rv_home_search;

    private SreachResultP sreachResultP;
    /**
     * Static, so every SearchFragment2 shares one keyword: a later getInstance or search2Data call
     * changes what getKeywords returns for all of them.
     */
    private static String keywords = "";
    private String type="2";

    /**
     * 创建实例并设置搜索关键词
     */
    public static SearchFragment2 getInstance(String keysName) {
        SearchFragment2 musicFragment = new SearchFragment2();
        keywords = keysName;
        return musicFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ui_sreachresult;
    }

    @Override
    protected void initData() {
        super.initData();
        // The request starts before initAdapter runs, yet setsreachreault uses musicAdapter, so
        // results must arrive only after initAdapter has finished.
        sreachResultP=new SreachResultP(this,getActivity());
        sreachResultP.getSreachResult();

        attentionP=new AttentionP(this,getActivity());
        initAdapter();
        musicPlayP = new MusicPlayP(this, getActivity());
    }

    /**
     * Replaces the shared keyword and searches again only if initData has already created the
     * presenter; before that, the new keyword is simply what getKeywords returns once initData
     * starts its own request.
     */
    public void search2Data(String searchname){
        keywords = searchname;
        if (sreachResultP!=null) {
            sreachResultP.getSreachResult();
        }
    }

    private SreachMusicAdapter<SreachResultBean> musicAdapter;
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_home_search.setLayoutManager(linearLayoutManager);
        musicAdapter = new SreachMusicAdapter<>();
        musicAdapter.setActivity(getActivity());
        rv_home_search.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A one-item list is passed to addMusic so the tapped track is queued before play
                // is called on the same bean.
                List<MusicBean> musics = new ArrayList<>();
                MusicBean musicBean=new MusicBean();

                String dataId = musicBean.getDataId();

                if (dataId != null) {
                    daid = Integer.parseInt(dataId);
                    if (daid != 0){
                        int currentDaid = daid;
                    }
                }
                // The bean is filled from the row at this position: its title, its musicid
                // converted with Long.valueOf, and its url; the duration is fixed to "0".
                musicBean.setName(musicAdapter.getList().get(position).getTitle());
                musicBean.setMusicId(Long.valueOf(musicAdapter.getList().get(position).getMusicid()));
                musicBean.setUrl(musicAdapter.getList().get(position).getUrl());
                musicBean.setDuration("0");
                musics.add(musicBean);
                // Errors from queueing or playing are printed and swallowed, so the player screen
                // below still opens when playback fails.
                try {
                    AppCache.getPlayService().addMusic(musics);
                    AppCache.getPlayService().play(musicBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(getActivity(), MusicPlayUI.class);
                // The player screen gets the bean as a fastjson string under musicinfo, plus daid,
                // beatBpm and vocalBpm as they stand at the moment of the tap.
                intent.putExtra("musicinfo", JSON.toJSONString(musicBean));
                intent.putExtra("daid", daid);
                intent.putExtra("beatBpm",beatBpm);
                intent.putExtra("vocalBpm",vocalBpm);
                startActivity(intent);
            }
        });
    }
    @Override
    public void setFailure() {
    }

    /**
     * Repeats the search request in the same way initData does.
     */
    @Override
    public void setFans() {
        sreachResultP.getSreachResult();
    }

    @Override
    public void setsreachreault(List<SreachResultBean> list) {
        // A null list is ignored and the previous rows stay on screen; otherwise the adapter's
        // whole list is replaced and redrawn.
        if(list!=null) {
            musicAdapter.setList(list);
            musicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setIsVip(UserMusicStatusBean userMusicStatusBean) {

    }

    @Override
    public void count(OrcmusicCount orcmusicCount) {

    }

    @Override
    public void addCount(OrcmusicCount orcmusicCount) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setList(List<AttentionBean> list) {

    }

    @Override
    public void setAddOrCancleMusic() {

    }

    @Override
    public String getKeywords() {
        return keywords;
    }

    @Override
    public String getType() {
        return type;
    }

    private MusicPlayP musicPlayP;
    private AttentionP attentionP;
    private int daid;
    private String mVocalBeatUrl;
    private Double vocalBpm;
    private String mBeatUrl;
    private Double beatBpm;

    @Override
    public void setMetronome(VocalBeatBean vocalBeatBean) {
    }
}
