/*
 * Course-only search list: type is fixed at "1", so every result goes into a SreachCourseAdapter,
 * and tapping a row opens course detail, or login when application.getC() is empty. keywords is
 * static, so getInstance and search1Data set it for every instance, and SreachResultP reads it
 * through getKeywords. search1Data starts a new search only once initData has created the
 * presenter.
 */
package com.elsanix.thousandnight.ui.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.SreachCourseAdapter;
import com.elsanix.thousandnight.beans.AttentionBean;
import com.elsanix.thousandnight.beans.OrcmusicCount;
import com.elsanix.thousandnight.beans.SreachResultBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.ui.SuperFragment;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.attention.AttentionP;

import java.util.List;

public class SearchFragment1 extends SuperFragment implements SreachResultP.Face, AttentionP.Face {


    @BindView(R.id.rv_home_search)
    RecyclerView rv_home_search;

    private SreachResultP sreachResultP;
    private SreachCourseAdapter<SreachResultBean> courseAdapter;

    /**
     * Static, so it is shared by all instances; each getInstance or search1Data call changes what
     * every instance reports from getKeywords.
     */
    private static String keywords = "";// 搜索关键字

    private AttentionP attentionP;

    /**
     * Never reassigned, so the presenter always asks for course results.
     */
    private String type = "1";

    public static SearchFragment1 getInstance(String keyNameStr) {
        SearchFragment1 stRewardFragment = new SearchFragment1();
        keywords = keyNameStr;
        return stRewardFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_sreachresult;
    }

    @Override
    protected void initData() {
        super.initData();

        sreachResultP = new SreachResultP(this, getActivity());
        sreachResultP.getSreachResult();

        attentionP = new AttentionP(this, getActivity());
        initAdapter();
    }

    /**
     * While the presenter is still null, only the keyword is stored; initData then searches with
     * it.
     */
    public void search1Data(String str) {

        keywords = str;
        if (sreachResultP != null) {
            sreachResultP.getSreachResult();
        }


    }


    private void initAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_home_search.setLayoutManager(linearLayoutManager);

        courseAdapter = new SreachCourseAdapter<>();
        courseAdapter.setActivity(getActivity());
        rv_home_search.setAdapter(courseAdapter);

        courseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                // An empty application.getC() sends the user to LoginUI instead of the course.
                if (TextUtils.isEmpty(application.getC())) {
                    Intent intent = new Intent(getActivity(), LoginUI.class);
                    startActivity(intent);

                    return;
                }
                Intent intent = new Intent(getActivity(), CourseDetialUI.class);
                intent.putExtra("courseId", "" + courseAdapter.getList().get(i).getCourseid());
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

    @Override
    public void setFailure() {

    }

    @Override
    public void setList(List<AttentionBean> list) {

    }

    /**
     * Reruns the search after a follow request completes.
     */
    @Override
    public void setFans() {

        sreachResultP.getSreachResult();
    }

    @Override
    public void setsreachreault(List<SreachResultBean> list) {
        // A null list keeps the previous rows; otherwise the rows are replaced and
        // notifyDataSetChanged redraws them.
        if (list != null) {
            courseAdapter.setList(list);
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setIsVip(UserMusicStatusBean userMusicStatusBean) {

    }

    @Override
    public void count(OrcmusicCount count) {

    }

    @Override
    public void addCount(OrcmusicCount count) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
