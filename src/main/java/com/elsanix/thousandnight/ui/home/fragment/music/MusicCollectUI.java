/*
 * Shows the song sheets the user collected, a page at a time from MusicCollectP, in the same list
 * layout as the lately-played screen. Refresh and load-more move page and call prepareData again,
 * and the presenter answers with setResult, addResult or setFailure. A tap opens the sheet screen
 * by its class name, with the sheet's id, name and a type derived from its stype.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.MyMusicAdapter;
import com.elsanix.thousandnight.beans.CollectBean;
import com.elsanix.thousandnight.ui.BaseUI;

import java.util.ArrayList;

/**
 * 收藏的歌单: the sheets I have collected, a page at a time; a tap opens the sheet.
 */
public class MusicCollectUI extends BaseUI implements MusicCollectP.Face, XRecyclerView.LoadingListener {
    /**
     * The sheet screen is started by this class-name string, so renaming that class also means
     * changing this string.
     */
    private static final String SONG_SHEET_UI = "com.elsanix.thousandnight.ui.home.fragment.music.SongSheetUI";

    XRecyclerView xrv_lately;

    private MusicCollectP musicCollectP;
    private MyMusicAdapter<CollectBean> adapter;
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.ui_lately_music;
    }

    @Override
    protected void setControlBasis() {
        setTitle("收藏的歌单");
        xrv_lately = findViewById(R.id.xrv_lately);
        musicCollectP = new MusicCollectP(this, getActivity());
        adapter = new MyMusicAdapter<>();
        adapter.setActivity(getActivity());
        xrv_lately.setLayoutManager(new LinearLayoutManager(this));
        xrv_lately.setAdapter(adapter);
        xrv_lately.setLoadingListener(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                CollectBean sheet = adapter.getList().get(position);
                Intent intent = new Intent().setClassName(getActivity(), SONG_SHEET_UI);
                // Maps the sheet's stype to the type the sheet screen expects: "2" gives "class",
                // "3" gives "mine", and anything else gives an empty type.
                intent.putExtra("type", "2".equals(sheet.getStype()) ? "class" : "3".equals(sheet.getStype()) ? "mine" : "");
                intent.putExtra("sheetId", sheet.getSheetId());
                intent.putExtra("typeName", sheet.getName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void prepareData() {
        // Asks for the current page with 20 sheets per page.
        musicCollectP.userMusicSheetList(page, "20");
    }

    @Override
    protected void back() {
        finish();
    }

    @Override
    public void onRefresh() {
        page = 1;
        prepareData();
    }

    @Override
    public void onLoadMore() {
        page++;
        prepareData();
    }

    @Override
    public void setResult(ArrayList<CollectBean> result) {
        xrv_lately.refreshComplete();
        adapter.setList(result);
    }

    @Override
    public void addResult(ArrayList<CollectBean> result) {
        xrv_lately.loadMoreComplete();
        adapter.addList(result);
    }

    @Override
    public void setFailure() {
        if (page > 1) {
            // Undoes the page++ of a failed load-more, so the same page is asked for again next
            // time; a failed first page stays at 1.
            page--;
        }
        xrv_lately.refreshComplete();
        xrv_lately.loadMoreComplete();
    }
}
