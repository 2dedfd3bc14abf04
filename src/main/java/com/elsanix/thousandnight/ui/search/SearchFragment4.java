/*
 * Shows the user results of a keyword search and lets the user open a profile or follow a listed
 * user. The keyword is a static field shared by every instance and read through getKeywords, and
 * getType always returns "4". Both row taps and follow taps first check application.getC(), and
 * when it is empty they open the login screen instead. A follow tap calls ufans on the attention
 * presenter, and the setFans callback repeats the search. initData starts the request before the
 * adapter exists, so setsreachreault needs the result to arrive after initAdapter.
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
import com.elsanix.thousandnight.adapter.SreachUserAdapter;
import com.elsanix.thousandnight.beans.AttentionBean;
import com.elsanix.thousandnight.beans.OrcmusicCount;
import com.elsanix.thousandnight.beans.SreachResultBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.ui.SuperFragment;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.attention.AttentionP;
import com.elsanix.thousandnight.ui.mine.home.HomeUI;
import com.elsanix.thousandnight.ui.mine.home.OtherHomeUI;

import java.util.List;

/**
 * 搜索-用户
 */
public class SearchFragment4 extends SuperFragment implements SreachResultP.Face, AttentionP.Face {


    @BindView(R.id.rv_home_search)
    RecyclerView rv_home_search;

    private SreachResultP sreachResultP;
    private String type="4";
    /**
     * Static, so every SearchFragment4 reads the same keyword, and the last getInstance or
     * search4Data call wins.
     */
    private static String keywords = "";

    /**
     * 创建实例并设置搜索关键词
     */
    public static SearchFragment4 getInstance(String keywords) {
        SearchFragment4 userFragment = new SearchFragment4();
        SearchFragment4.keywords = keywords;
        return userFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ui_sreachresult;
    }

    @Override
    protected void initData() {
        super.initData();
        sreachResultP=new SreachResultP(this,getActivity());
        // The adapter is built only after this request starts, and setsreachreault dereferences
        // it, so the result must come back after initAdapter has run.
        sreachResultP.getSreachResult();

        attentionP=new AttentionP(this,getActivity());
        initAdapter();
    }

    /**
     * Stores the new keyword and repeats the search only when initData has already created the
     * presenter; otherwise initData's first request picks up the new keyword.
     */
    public void search4Data(String searchname){
        keywords = searchname;
        if (sreachResultP!=null) {
            sreachResultP.getSreachResult();
        }
    }

    private SreachUserAdapter<SreachResultBean> userAdapter;
    private AttentionP attentionP;
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_home_search.setLayoutManager(linearLayoutManager);
        userAdapter = new SreachUserAdapter<>();
        userAdapter.setActivity(getActivity());
        rv_home_search.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // An empty value from application.getC() sends the user to LoginUI, and nothing
                // else happens on this tap.
                if (TextUtils.isEmpty(application.getC())) {
                    Intent intent = new Intent(getActivity(), LoginUI.class);
                    startActivity(intent);
                } else {

                    // A row without a role is ignored. Role "1" opens HomeUI with only the userid,
                    // while roles "2" and "3" open OtherHomeUI with the userid, the role itself
                    // and other set to "1"; any other role does nothing.
                    if(TextUtils.isEmpty(userAdapter.getList().get(i).getRole())){
                        return;
                    }
                    //自己的主页
                    if("1".equals(userAdapter.getList().get(i).getRole())){
                        Intent intent = new Intent(getActivity(), HomeUI.class);
                        intent.putExtra("userid",userAdapter.getList().get(i).getUserid());
                        getActivity().startActivity(intent);
                    }
                    else if("2".equals(userAdapter.getList().get(i).getRole())){
                        Intent intent = new Intent(getActivity(), OtherHomeUI.class);
                        intent.putExtra("userid",userAdapter.getList().get(i).getUserid());
                        intent.putExtra("role",userAdapter.getList().get(i).getRole());
                        intent.putExtra("other","1");
                        getActivity().startActivity(intent);

                    }
                    else if("3".equals(userAdapter.getList().get(i).getRole())){
                        Intent intent = new Intent(getActivity(), OtherHomeUI.class);
                        intent.putExtra("userid",userAdapter.getList().get(i).getUserid());
                        intent.putExtra("role",userAdapter.getList().get(i).getRole());
                        intent.putExtra("other","1");
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        // The adapter calls back through this public field with the tapped row's position, and the
        // same application.getC() check guards the follow action.
        userAdapter.faceAttention = new SreachUserAdapter.FaceAttention() {
            @Override
            public void attention(int position) {
                if (TextUtils.isEmpty(application.getC())) {
                    Intent intent = new Intent(getActivity(), LoginUI.class);
                    startActivity(intent);
                } else {
                    // The follow request uses the row's userid, and reloading the list is left to
                    // the setFans callback.
                    attentionP.ufans(userAdapter.getList().get(position).getUserid());
                }
            }
        };
    }
    @Override
    public void setFailure() {
    }


    @Override
    public void setFans() {
        // Repeats the search request, so the list is loaded again after a follow.
        sreachResultP.getSreachResult();
    }


    @Override
    public void setsreachreault(List<SreachResultBean> list) {
        // The given list replaces the adapter's contents as a whole, and every row is redrawn.
        userAdapter.setList(list);
        userAdapter.notifyDataSetChanged();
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
