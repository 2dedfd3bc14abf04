/*
 * Screen listing recommended lecturers in pages of 10, with pull-to-refresh and load-more. It acts
 * as the view for FoundDanceP, a presenter shared with other finder screens, and answers its query
 * getters. Only the page number and page size carry values here; the location, dance, costume and
 * partner filters return empty strings, or null for partner type. The presenter replies through
 * setResultx(TearchBean), which replaces the list, or addResultx(TearchBean), which appends to it.
 * A failed request goes through setFailure so the page counter can be wound back.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CostumemadeListBean;
import com.elsanix.thousandnight.beans.DanceHallBean;
import com.elsanix.thousandnight.beans.FindPartnerBean;
import com.elsanix.thousandnight.beans.LecturerDetailBean;
import com.elsanix.thousandnight.beans.TearchBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.found.dance.FoundDanceP;
import com.elsanix.thousandnight.utils.PageFailure;

import java.util.ArrayList;

public class LecturerMoreActivity extends BaseUI implements  FoundDanceP.FoundDanceFace, XRecyclerView.LoadingListener {
    @BindView(R.id.rv_relatedcourses)
    XRecyclerView rv_local_music;
    private LecturerListAdapter<LecturerDetailBean> localMusicAdapter;
    private FoundDanceP detilsP;
    /**
     * Zero-based page index read by the presenter through getPageNo; onRefresh resets it and
     * onLoadMore advances it.
     */
    int page = 0;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lecturer_more;
    }

    @Override
    protected void setControlBasis() {
        setTitle("推荐讲师");
        // The adapter must exist before the first request is sent, because its results are written
        // straight into it.
        initAdapter();
        detilsP = new FoundDanceP(this, getActivity());
        // First load uses page 0, the field's initial value.
        detilsP.moreTearchList();
    }

    @Override
    protected void prepareData() {

    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_local_music.setLayoutManager(linearLayoutManager);
        localMusicAdapter = new LecturerListAdapter<>();
        localMusicAdapter.setActivity(getActivity());
        rv_local_music.setAdapter(localMusicAdapter);
        rv_local_music.setPullRefreshEnabled(true);
        rv_local_music.setLoadingMoreEnabled(true);
        rv_local_music.setLoadingListener(this);
        localMusicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //讲师详情
                Intent intent = new Intent(getActivity(), LecturerDetilsActivity.class);
                // The position indexes into the adapter's current list, so it points at the
                // lecturer shown in that row; the lecturer's userId is the only extra passed to
                // the detail screen.
                intent.putExtra("userId", localMusicAdapter.getList().get(position).getUserId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 0;
        detilsP.moreTearchList();
    }

    @Override
    public void onLoadMore() {
        // Page is advanced before the request; for example, the first load-more asks for page 1,
        // and setFailure handles rolling it back if the request fails.
        page++;
        detilsP.moreTearchList();
    }


    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public void setFailure() {
        // Hands the current page and a floor of 0 to PageFailure.windBack and keeps the page it
        // returns.
        page = PageFailure.windBack(rv_local_music, page, 0);
    }

    @Override
    public String getPageSize() {
        // Sent as a string, as the interface requires; each page holds up to 10 lecturers.
        return "10";
    }

    @Override
    public String getLongitude() {
        return "";
    }

    @Override
    public String getLatitude() {
        return "";
    }

    @Override
    public String getProvinceId() {
        return "";
    }

    @Override
    public String getDanceFirst() {
        return "";
    }

    @Override
    public String getDancePartenerType() {
        // Unlike the other unused filters, this one returns null instead of an empty string.
        return null;
    }

    @Override
    public String getAddress() {
        return "";
    }

    @Override
    public String getSex() {
        return "";
    }

    @Override
    public String getProfession() {
        return "";
    }

    @Override
    public String getLevel() {
        return "";
    }

    @Override
    public String getRentMode() {
        return "";
    }

    @Override
    public String getCostumeSort() {
        return "";
    }

    @Override
    public String getCostumePrice() {
        return "";
    }

    @Override
    public String getDelivery() {
        return "";
    }

    /**
     * Dance-hall, partner and costume results are meant for other screens and are ignored here.
     */
    @Override
    public void setResult(ArrayList<DanceHallBean> result) {

    }

    @Override
    public void setResultx(FindPartnerBean result) {

    }

    @Override
    public void setResultx(CostumemadeListBean result) {

    }

    @Override
    public void setResultx(TearchBean bean) {
        // A null bean leaves the list as it is and only ends the pull-to-refresh indicator.
        if (bean == null) {
            rv_local_music.refreshComplete();
            return;
        }
        ArrayList<LecturerDetailBean> lecturerList = bean.getLecturerList();
        // Replaces the whole list, so a refresh drops any pages loaded earlier.
        localMusicAdapter.setList(lecturerList);
        rv_local_music.refreshComplete();
    }

    @Override
    public void addResult(ArrayList<DanceHallBean> result) {

    }

    @Override
    public void addResultx(FindPartnerBean result) {

    }

    @Override
    public void addResultx(CostumemadeListBean result) {

    }

    @Override
    public void addResultx(TearchBean bean) {
        // A null bean only ends the load-more indicator and leaves the page counter as it is.
        if (bean == null) {
            rv_local_music.loadMoreComplete();
            return;
        }
        ArrayList<LecturerDetailBean> lecturerList = bean.getLecturerList();
        // Appends the next page after the rows already shown.
        localMusicAdapter.addList(lecturerList);
        rv_local_music.loadMoreComplete();
    }
}
