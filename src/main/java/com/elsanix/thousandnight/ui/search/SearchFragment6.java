/*
 * Shows the news results of a keyword search and opens a tapped article in the in-app web screen.
 * The keyword is a static field shared by every instance and returned by getKeywords, and getType
 * always returns "6". initData starts the search and then builds the adapter, which
 * setsreachreault refills with each non-null list. The attention callbacks are implemented but no
 * attention presenter is created, and setFans only repeats the search.
 */
package com.elsanix.thousandnight.ui.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.SreachNewsAdapter;
import com.elsanix.thousandnight.beans.AttentionBean;
import com.elsanix.thousandnight.beans.OrcmusicCount;
import com.elsanix.thousandnight.beans.SreachResultBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.ui.SuperFragment;
import com.elsanix.thousandnight.ui.WebUI;
import com.elsanix.thousandnight.ui.mine.attention.AttentionP;

import java.util.List;

/**
 * 搜索-新闻
 */
public class SearchFragment6 extends SuperFragment implements SreachResultP.Face, AttentionP.Face {


    @BindView(R.id.rv_home_search)
    RecyclerView rv_home_search;

    private SreachResultP sreachResultP;

    /**
     * Static, so all SearchFragment6 instances share the keyword last set by getInstance or
     * search6Data.
     */
    private static String keywords = "";

    private String type="6";
    /**
     * 创建实例并设置搜索关键词
     */
    public static SearchFragment6 getInstance(String keywords) {
        SearchFragment6 userFragment = new SearchFragment6();
        SearchFragment6.keywords = keywords;
        return userFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ui_sreachresult;
    }

    @Override
    protected void initData() {
        super.initData();
        sreachResultP = new SreachResultP(this, getActivity());
        // newsAdapter is created only after this request starts, so setsreachreault depends on the
        // result arriving after initAdapter.
        sreachResultP.getSreachResult();

        initAdapter();
    }

    /**
     * Stores the new keyword and searches again only if initData has created the presenter;
     * otherwise the keyword waits for initData's first request.
     */
    public void search6Data(String searchname) {
        keywords = searchname;
        if (sreachResultP != null) {
            sreachResultP.getSreachResult();
        }
    }

    private SreachNewsAdapter<SreachResultBean> newsAdapter;

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_home_search.setLayoutManager(linearLayoutManager);
        newsAdapter = new SreachNewsAdapter<>();
        newsAdapter.setActivity(getActivity());
        rv_home_search.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(getActivity(), WebUI.class);
                intent.putExtra("title", "新闻详细");
                // The URL joins the host resource, the page-path resource and the news id as a
                // query: with host A, path B and newsid 42 it becomes AB?newsId=42. Nothing is
                // inserted between host and path, so any separator must come from the resources.
                intent.putExtra("url",
                        String.format("%1$s%2$s?newsId=%3$s",
                                getResources().getString(R.string.service_host_address),
                                getResources().getString(R.string.newsDetailH5),
                                newsAdapter.getList().get(i).getNewsid() + ""));
                startActivity(intent);
            }
        });
    }


    @Override
    public void setFailure() {
    }

    @Override
    public void setList(List<AttentionBean> list) {

    }


    @Override
    public void setFans() {
        // Repeats the search request, as initData does.
        sreachResultP.getSreachResult();
    }


    @Override
    public void setsreachreault(List<SreachResultBean> list) {
        // A null list is skipped and the previous rows remain; any other list replaces the
        // contents and redraws the view.
        if (list != null) {
            newsAdapter.setList(list);
            newsAdapter.notifyDataSetChanged();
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
    public String getKeywords() {
        return keywords;
    }

    @Override
    public String getType() {
        return type;
    }
}
