/*
 * Collected-videos screen. The first request goes out in prepareData with the starting page from
 * the intent extra pageCurrent, or 1 if it is absent; refresh restarts at 1, and load-more asks
 * for page plus one. CollectionP hands each page back with its number, and myCollectVideo replaces
 * the list for page 1 and appends for any other page.
 */
package com.elsanix.thousandnight.ui.mine.collection;

import android.support.v7.widget.LinearLayoutManager;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.CollectionAdapter;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.PageFailure;

import java.util.ArrayList;

/**
 * 我的收藏: the videos I collected, page by page from the extra pageCurrent.
 */
public class CollectionUI extends BaseUI implements CollectionP.Face {
    private static final String PAGE_SIZE = "10";
    private XRecyclerView xrv_collection;
    private CollectionAdapter<VideoListBean> adapter;
    private CollectionP collectionP;
    /**
     * Last page asked for; prepareData sets it from the intent, so it holds a value before the
     * first scroll event.
     */
    private int page;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_collection;
    }

    @Override
    protected void setControlBasis() {
        setTitle("我的收藏");
        collectionP = new CollectionP(this, getActivity());
        xrv_collection = findViewById(R.id.xrv_collection);
        xrv_collection.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectionAdapter<>();
        adapter.setActivity(getActivity());
        xrv_collection.setAdapter(adapter);
        xrv_collection.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                collectionP.myCollectVideo(page, PAGE_SIZE);
            }

            @Override
            public void onLoadMore() {
                collectionP.myCollectVideo(++page, PAGE_SIZE);
            }
        });
    }

    @Override
    protected void prepareData() {
        page = getIntent().getIntExtra("pageCurrent", 1);
        collectionP.myCollectVideo(page, PAGE_SIZE);
    }

    @Override
    public void myCollectVideo(int pageNo, ArrayList<VideoListBean> datas) {
        // Decided by the page number echoed back from the request rather than by the page field.
        if (pageNo == 1) {
            xrv_collection.refreshComplete();
            adapter.setList(datas);
        } else {
            xrv_collection.loadMoreComplete();
            adapter.addList(datas);
        }
    }

    @Override
    public void setFailure() {
        // Hands the list, the current page and the floor 1 to PageFailure.windBack and keeps the
        // page it returns.
        page = PageFailure.windBack(xrv_collection, page, 1);
    }
}
