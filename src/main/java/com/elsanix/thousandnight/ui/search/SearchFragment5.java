/*
 * Shows the moment results of a keyword search. Tapping a row opens its detail screen, and the
 * row's report action opens the report screen, both keyed by momentid. The keyword is a static
 * field shared across instances and returned by getKeywords, and getType always returns "5".
 * initData starts the search and then builds the adapter, which setsreachreault fills with each
 * non-null list. The attention callbacks are implemented but no attention presenter is created,
 * and setFans only repeats the search.
 */
package com.elsanix.thousandnight.ui.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.SreachDynamicAdapter;
import com.elsanix.thousandnight.beans.AttentionBean;
import com.elsanix.thousandnight.beans.OrcmusicCount;
import com.elsanix.thousandnight.beans.SreachResultBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.ui.SuperFragment;
import com.elsanix.thousandnight.ui.mine.attention.AttentionP;
import com.elsanix.thousandnight.ui.square.SquareDetailUI;
import com.elsanix.thousandnight.ui.square.SquareReportUI;

import java.util.List;

/**
 * 搜索-动态
 */
public class SearchFragment5 extends SuperFragment implements SreachResultP.Face, AttentionP.Face {


    @BindView(R.id.rv_home_search)
    RecyclerView rv_home_search;

    private SreachResultP sreachResultP;

    private String type = "5";

    /**
     * Static: each getInstance or search5Data call changes the keyword for every SearchFragment5
     * at once.
     */
    private static String keywords = "";

    /**
     * 创建实例并设置搜索关键词
     */
    public static SearchFragment5 getInstance(String keywords) {
        SearchFragment5 userFragment = new SearchFragment5();
        SearchFragment5.keywords = keywords;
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
        // The adapter is created after this call, so the search result must arrive after
        // initAdapter, because setsreachreault uses dynamicAdapter.
        sreachResultP.getSreachResult();

        initAdapter();
    }

    /**
     * Stores the new keyword and searches again only when initData has already created the
     * presenter; an earlier call only sets the keyword for initData's first request.
     */
    public void search5Data(String searchname) {
        keywords = searchname;
        if (sreachResultP != null) {
            sreachResultP.getSreachResult();
        }
    }

    private SreachDynamicAdapter<SreachResultBean> dynamicAdapter;

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_home_search.setLayoutManager(linearLayoutManager);
        dynamicAdapter = new SreachDynamicAdapter<>();
        dynamicAdapter.setActivity(getActivity());
        rv_home_search.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(getActivity(), SquareDetailUI.class);
                // The detail screen takes the moment under the extra mid, while the report screen
                // below takes the same momentid under id.
                intent.putExtra("mid", dynamicAdapter.getList().get(i).getMomentid());
                startActivity(intent);
            }
        });

        // The adapter reports only a position, so the row is looked up again in the adapter's
        // current list.
        dynamicAdapter.setOnItemReportClickListener(new SreachDynamicAdapter.OnItemReportClickListener() {
            @Override
            public void onItemReportClick(int position) {
                Intent intent = new Intent(getActivity(), SquareReportUI.class);
                intent.putExtra("id", dynamicAdapter.getList().get(position).getMomentid());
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
        // Runs the same search request again.
        sreachResultP.getSreachResult();
    }


    @Override
    public void setsreachreault(List<SreachResultBean> list) {
        // A null list leaves the current rows in place; otherwise the list is replaced and the
        // view is redrawn.
        if (list != null) {
            dynamicAdapter.setList(list);
            dynamicAdapter.notifyDataSetChanged();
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
