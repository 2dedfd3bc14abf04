/*
 * Shows album search results in a vertical list and opens an album's detail screen when a row is
 * tapped. The search keyword lives in a static field shared by every instance; getInstance and
 * search7Data write it, and the presenter reads it through getKeywords each time a request goes
 * out. initData creates the presenter, fires the first request, then sets up the adapter. Results
 * come back through setsreachreault, which swaps the adapter's list.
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
import com.elsanix.thousandnight.adapter.SreachAlbumAdapter;
import com.elsanix.thousandnight.beans.AlbumBean;
import com.elsanix.thousandnight.beans.OrcmusicCount;
import com.elsanix.thousandnight.beans.SreachResultBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.ui.SuperFragment;
import com.elsanix.thousandnight.ui.found.album.AlbumChildUI;
import com.elsanix.thousandnight.ui.mine.attention.AttentionP;

import java.util.List;

public class SearchFragment7 extends SuperFragment implements SreachResultP.Face {
    @BindView(R.id.rv_home_search)
    RecyclerView rv_home_search;
    /**
     * Static, so the last keyword written by any instance is the one every instance sends on its
     * next request.
     */
    private static String keywords = "";
    private SreachResultP sreachResultP;
    /**
     * Sent as the search category; "7" is the album entry in SreachDataUtil.createData and the
     * last page in SreachResultsUI.
     */
    private String type = "7";

    private SreachAlbumAdapter<SreachResultBean> albumAdapter;

    /**
     * The keyword reaches the new fragment through the static field rather than through arguments.
     */
    public static SearchFragment7 getInstance(String keyNameStr) {
        SearchFragment7 sf = new SearchFragment7();
        keywords = keyNameStr;
        return sf;
    }
    private AttentionP attentionP;


    @Override
    protected int getLayoutId() {
        return R.layout.ui_sreachresult;
    }

    @Override
    protected void initData() {
        super.initData();

        // The presenter reads this fragment's type and keyword when the request is made, not when
        // it is built.
        sreachResultP = new SreachResultP(this, getActivity());
        sreachResultP.getSreachResult();
        initAdapter();
    }

    public void search7Data(String searchStr){
        this.keywords = searchStr;
        // Before initData has run the presenter is null, so the keyword is only stored; the first
        // request in initData then sends it.
        if(sreachResultP!=null){
            sreachResultP.getSreachResult();
        }
    }


    /**
     * 适配器
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_home_search.setLayoutManager(linearLayoutManager);
        albumAdapter = new SreachAlbumAdapter<>();
        albumAdapter.setActivity(getActivity());
        rv_home_search.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Only the album id and title of the tapped row are carried over, serialized to
                // JSON under the "albuminfo" extra.
                AlbumBean albumBean = new AlbumBean();
                albumBean.setAlbumId(albumAdapter.getList().get(position).getAlbumid());
                albumBean.setTitle(albumAdapter.getList().get(position).getTitle());
                Intent intent = new Intent(getActivity(), AlbumChildUI.class);
                intent.putExtra("albuminfo", JSON.toJSONString(albumBean));
                startActivity(intent);
            }
        });
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getKeywords() {
        return keywords;
    }

    /**
     * Nothing to do here; the presenter has already shown the error text before calling this.
     */
    @Override
    public void setFailure() {

    }

    @Override
    public void setsreachreault(List<SreachResultBean> list) {

        // A null list keeps the rows already shown; any other list replaces them entirely.
        if(list!=null){
            albumAdapter.setList(list);
            albumAdapter.notifyDataSetChanged();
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

}
