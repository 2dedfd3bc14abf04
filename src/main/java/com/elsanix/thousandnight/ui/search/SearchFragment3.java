/*
 * Shows the video results of a keyword search and opens either a video listing or a single video
 * when a row is tapped. The keyword is a static field read through getKeywords, and getType always
 * returns "3". initData starts the search before building the adapter, and setsreachreault
 * replaces the adapter's list with each result. An attention presenter is created, but none of its
 * requests are made here, and setFans only repeats the search.
 */
package com.elsanix.thousandnight.ui.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.SreachvideoAdapter;
import com.elsanix.thousandnight.beans.AttentionBean;
import com.elsanix.thousandnight.beans.OrcmusicCount;
import com.elsanix.thousandnight.beans.SreachResultBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.ui.SuperFragment;
import com.elsanix.thousandnight.ui.home.fragment.video.NewsVideoUI;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoDetialUI;
import com.elsanix.thousandnight.ui.mine.attention.AttentionP;

import java.util.List;

/**
 * 搜索-视频
 */
public class SearchFragment3 extends SuperFragment implements SreachResultP.Face, AttentionP.Face {


    @BindView(R.id.rv_home_search)
    RecyclerView rv_home_search;

    private SreachResultP sreachResultP;
    /**
     * Static, so all SearchFragment3 instances share one keyword; each getInstance or search3Data
     * call overwrites it for every instance.
     */
    private static String keywords = "";
    private String type="3";
    /**
     * 创建实例并设置搜索关键词
     */
    public static SearchFragment3 getInstance(String keysName) {
        SearchFragment3 videoFragment = new SearchFragment3();
        keywords = keysName;
        return videoFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ui_sreachresult;
    }

    @Override
    protected void initData() {
        super.initData();
        sreachResultP=new SreachResultP(this,getActivity());
        // setsreachreault uses videoAdapter, which initAdapter creates only after this request
        // starts, so the result has to arrive after initData returns.
        sreachResultP.getSreachResult();

        attentionP=new AttentionP(this,getActivity());
        initAdapter();
    }

    /**
     * Stores the new keyword and searches again only once initData has created the presenter; an
     * earlier call just leaves the keyword for initData's first request.
     */
    public void search3Data(String searchname){
        keywords = searchname;
        if (sreachResultP!=null) {
            sreachResultP.getSreachResult();
        }
    }

    private SreachvideoAdapter<SreachResultBean> videoAdapter;
    private AttentionP attentionP;
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_home_search.setLayoutManager(linearLayoutManager);
        videoAdapter = new SreachvideoAdapter<>();
        videoAdapter.setActivity(getActivity());
        rv_home_search.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                // A paramid of "-1" opens NewsVideoUI, passing the row's videoid as parentid with
                // empty isHot and ordering extras; any other paramid opens VideoDetialUI for that
                // single video.
                if(videoAdapter.getList().get(i).getParamid().equals("-1")){
                    Intent intent = new Intent(getActivity(), NewsVideoUI.class);
                    intent.putExtra("title",videoAdapter.getList().get(i).getTitle());
                    intent.putExtra("isHot","");
                    intent.putExtra("parentid",videoAdapter.getList().get(i).getVideoid());
                    intent.putExtra("orderField","");
                    intent.putExtra("orderDirection","");
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getActivity(), VideoDetialUI.class);
                    // Concatenating with "" turns the videoid into a String, so the detail screen
                    // always gets it as a string extra.
                    intent.putExtra("videoid",""+videoAdapter.getList().get(i).getVideoid());
                    startActivity(intent);
                }
            }
        });
    }
    @Override
    public void setFailure() {
    }

    @Override
    public void setFans() {
        // Runs the search request again, as initData does.
        sreachResultP.getSreachResult();
    }

    @Override
    public void setsreachreault(List<SreachResultBean> list) {
        // Each result replaces the whole list, and the entire view is redrawn.
        videoAdapter.setList(list);
        videoAdapter.notifyDataSetChanged();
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
    public String getKeywords() {
        return keywords;
    }

    @Override
    public String getType() {
        return type;
    }
}
