/*
 * Shows the letter list fifteen per page through LetterListP and opens a tapped letter in
 * LetterMsgDetailsUI, passing its content and creation time as extras. The adapter is built in
 * setControlBasis but the presenter only in prepareData, so a refresh or load-more depends on
 * prepareData having run. The presenter answers page 1 with setResult, which replaces the list,
 * and later pages with addResult, which appends. setFailure replaces pager with the value
 * PageFailure.windBack returns.
 */
package com.elsanix.thousandnight.ui.chat;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.LetterMsgAdapter;
import com.elsanix.thousandnight.beans.LetterBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.PageFailure;

import java.util.ArrayList;

public class LetterListUI extends BaseUI implements LetterListP.Face, XRecyclerView.LoadingListener {
    @BindView(R.id.xrv_common)
    XRecyclerView xrv_common;
    private LetterMsgAdapter<LetterBean> letterMsgAdapter;
    private LetterListP letterListP;
    /**
     * Page to request next: 1 after a refresh and raised by one before each load-more, so from
     * page 1 the next load asks for page 2.
     */
    private int pager=1;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_common_2;
    }

    @Override
    protected void setControlBasis() {
        setTitle("站内信");

        initAdapter();
    }

    @Override
    protected void prepareData() {
        letterListP = new LetterListP(this, getActivity());
        letterListP.getlettermsglist(pager,"15");
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_common.setLayoutManager(linearLayoutManager);
        letterMsgAdapter = new LetterMsgAdapter<>();
        letterMsgAdapter.setActivity(this);
        xrv_common.setLoadingListener(this);
        xrv_common.setAdapter(letterMsgAdapter);
        letterMsgAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Only the text and the time string are passed, so the details screen needs no
                // further request.
                Intent intent=new Intent(LetterListUI.this, LetterMsgDetailsUI.class);
                intent.putExtra("content",letterMsgAdapter.getList().get(position).getContent());
                intent.putExtra("time",letterMsgAdapter.getList().get(position).getCreatetimestr());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        pager = 1;
        letterListP.getlettermsglist(pager,"15");
    }

    @Override
    public void onLoadMore() {
       pager++;
        letterListP.getlettermsglist(pager,"15");
    }

    @Override
    public void setResult(ArrayList<LetterBean> result) {
        letterMsgAdapter.setList(result);
        // Ends the pull-to-refresh indicator once the list has been replaced.
        xrv_common.refreshComplete();
    }

    @Override
    public void addResult(ArrayList<LetterBean> result) {
        letterMsgAdapter.addList(result);
        xrv_common.loadMoreComplete();
    }

    @Override
    public void setFailure() {
        pager = PageFailure.windBack(xrv_common, pager, 1);
    }
}
