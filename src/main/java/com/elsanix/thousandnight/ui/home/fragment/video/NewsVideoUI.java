/*
 * Drives paging through VideoChildP. The presenter reads the page, size and filter values from
 * this screen's getters, then calls setResule for page 1, addResult for later pages, or
 * setFailure. The page field is the shared state: onRefresh resets it to 1, and onLoadMore raises
 * it before each request. A page shorter than the page size of 10 turns load more off until the
 * next refresh.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.HomeVideoChildAdapter;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.PageFailure;

import java.util.ArrayList;

/**
 * A list of videos under a title (extras title, isHot, parentid, orderField, orderDirection): the
 * newest, the hottest or a collection, 10 a page in two columns; a tap plays the list from there.
 */
public class NewsVideoUI extends BaseUI implements VideoChildP.VideoChildFace, XRecyclerView.LoadingListener {
    @BindView(R.id.xrv_news_video)
    XRecyclerView xrv_news_video;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    private HomeVideoChildAdapter<VideoListBean> adapter;
    private VideoChildP videoChildP;
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.ui_news_video;
    }

    @Override
    protected void setControlBasis() {
        setTitle(getIntent().getStringExtra("title"));
        // The presenter gets this screen twice: as the face that answers its getters, and as the
        // activity it keeps.
        videoChildP = new VideoChildP(this, this);
        xrv_news_video.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new HomeVideoChildAdapter<>();
        adapter.setActivity(this);
        xrv_news_video.setAdapter(adapter);
        xrv_news_video.setLoadingListener(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                // The whole loaded list goes along with the tapped position, so the player starts
                // at that item; for example, a tap on the third cell sends index 2.
                intent.putExtra("videoList", adapter.getList());
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void prepareData() {
        videoChildP.videoList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Turned back on because a short page may have switched it off earlier.
        xrv_news_video.setLoadingMoreEnabled(true);
        videoChildP.videoList();
    }

    @Override
    public void onLoadMore() {
        page++;
        videoChildP.videoList();
    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public String getPageSize() {
        return "10";
    }

    @Override
    public String getIsHot() {
        return getIntent().getStringExtra("isHot");
    }

    @Override
    public String getParamId() {
        // Empty, so this screen sends no category id, only the values from the extras read by the
        // other getters.
        return "";
    }

    @Override
    public String getParentId() {
        return getIntent().getStringExtra("parentid");
    }

    @Override
    public String getOrderField() {
        return getIntent().getStringExtra("orderField");
    }

    @Override
    public String getOrderDirection() {
        return getIntent().getStringExtra("orderDirection");
    }

    @Override
    public void setResule(ArrayList<VideoListBean> result, VideoListBean topVideo) {
        xrv_news_video.refreshComplete();
        adapter.setList(result);
        // The no-data view shows only when page 1 comes back empty, and it is hidden again by any
        // non-empty first page.
        ll_noData.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
        // Fewer than the 10 asked for marks the last page; for example, 7 results stop further
        // load-more calls.
        if (result.size() < 10) {
            xrv_news_video.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void addResult(ArrayList<VideoListBean> result, VideoListBean topVideo) {
        xrv_news_video.loadMoreComplete();
        adapter.addList(result);
        if (result.size() < 10) {
            xrv_news_video.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void collectSuccess() {

    }

    @Override
    public void setFailure() {
        // Hands the current page to PageFailure.windBack, with 1 as the first page, and keeps its
        // result as the page the next request reads.
        page = PageFailure.windBack(xrv_news_video, page, 1);
    }

    @Override
    protected void back() {
        finish();
    }
}
