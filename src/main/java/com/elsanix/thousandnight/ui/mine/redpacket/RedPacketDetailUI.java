/*
 * Shows the details of one red packet. The screen takes the packet id from the launching intent
 * and asks RedPacketDetailsP to fetch the details. The presenter calls back into setResult, which
 * fills the header texts and the avatar and hands the list of users to a vertical RecyclerView.
 * The adapter has to exist before the request is sent, because setResult writes into it.
 */
package com.elsanix.thousandnight.ui.mine.redpacket;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.RedUserAdapter;
import com.elsanix.thousandnight.beans.RedPacketDetailsBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.GlideRoundTransform;

public class RedPacketDetailUI extends BaseUI implements RedPacketDetailsP.Face {
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_redbalance)
    TextView tv_redbalance;
    @BindView(R.id.tv_aredbalancedes)
    TextView tv_aredbalancedes;
    @BindView(R.id.rv_redlist)
    RecyclerView rv_redlist;
    @BindView(R.id.tv_hb_username)
    TextView tv_hb_username;
    @BindView(R.id.tv_redname)
    TextView tv_redname;
    private RedUserAdapter redUserAdapter;
    private RedPacketDetailsP redPacketDetailsP;
    /**
     * Packet id sent to the presenter. It is replaced in setControlBasis, so the empty default
     * only stays if that method never runs.
     */
    private String redid = "";

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_reddetails;
    }

    @Override
    protected void setControlBasis() {
        setTitle("红包详情");
        // getStringExtra returns null when the intent has no "redid" extra, so redid can be null
        // here. It must be read before prepareData sends the request.
        redid = getIntent().getStringExtra("redid");
    }

    @Override
    protected void prepareData() {
        // The adapter is created before the request so that setResult always has a list to fill.
        initAdapter();
        redPacketDetailsP = new RedPacketDetailsP(this, getActivity());
        // The request is asynchronous. The views stay empty until the presenter delivers a result
        // through setResult.
        redPacketDetailsP.getreduser(redid);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_redlist.setLayoutManager(linearLayoutManager);

        redUserAdapter = new RedUserAdapter<>();
        redUserAdapter.setActivity(getActivity());
        rv_redlist.setAdapter(redUserAdapter);
    }

    @Override
    public void setResult(RedPacketDetailsBean result) {
        tv_redname.setText(result.getRedName());
        // Concatenating with an empty string turns the balance into text, so setText receives a
        // CharSequence and not a number.
        tv_balance.setText(result.getBalance() + "");
        // Loads the image with rounded corners. The default icon shows while loading and again if
        // loading fails.
        Glide.with(getActivity()).load(result.getImg()).transform(new GlideRoundTransform(getActivity())).error(R.drawable.default_icon).placeholder(R.drawable.default_icon).into(iv_icon);
        tv_hb_username.setText(result.getNickname());
        tv_redbalance.setText(result.getRedcount() + "红包共" + result.getRedbalance() + "个千夜币");
        // With 5 packets worth 50 coins, 3 of them claimed for 30 coins, this reads
        // "已领取3/5个，共30/50个千夜币".
        tv_aredbalancedes.setText("已领取" + result.getAredcount() + "/" + result.getRedcount() + "个，共" + result.getAredbalance() + "/" + result.getRedbalance() + "个千夜币");
        // Replaces the list contents with the users in this result.
        redUserAdapter.setList(result.getUsers());
    }
}
