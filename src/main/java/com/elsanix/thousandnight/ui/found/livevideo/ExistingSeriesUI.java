/*
 * Shows the user's existing live series in a vertical list and lets them continue one or create a
 * new broadcast. Data flows from ExistingSeriesP.getLivePreview("2") into getAlreadUsed, which
 * replaces the adapter's list. The request is sent once when the adapter is set up and again on
 * every onResume, so the list refreshes after the user returns from the create or continue
 * screens. The top-right button opens CreateaLiveBroadcastUI, and a tap on a row picks one of
 * three outcomes from that row's counters.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.ExistingSeriesAdapter;
import com.elsanix.thousandnight.beans.LivePreviewBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.views.RecycleViewDivider;

/***
 *  已有系列
 *
 */
public class ExistingSeriesUI extends BaseUI implements ExistingSeriesP.ExistingSeriesFace {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private ExistingSeriesP existingSeriesP;
    private ExistingSeriesAdapter<LivePreviewBean.LiveBean> existingSeriesAdapter;


    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_existing_series;
    }


    @Override
    protected void setControlBasis() {

    }

    @Override
    protected void prepareData() {
        setTitle("已有系列直播");
        rightVisible(R.drawable.create_a_live_broadcast);
        // The presenter must exist before initAdapter, which sends the first request through it.
        existingSeriesP = new ExistingSeriesP(this, this);
        initAdapter();
    }

    @OnClick(R.id.ll_right)
    void right() {
        Intent intent = new Intent(this, CreateaLiveBroadcastUI.class);
        startActivity(intent);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        // Draws a 1-unit divider between rows in the eeeeee color resource.
        rv_list.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.eeeeee)));
        existingSeriesAdapter = new ExistingSeriesAdapter<>();
        existingSeriesAdapter.setActivity(this);
        rv_list.setAdapter(existingSeriesAdapter);
        existingSeriesAdapter.setRecyclerItemClickListener(new ExistingSeriesAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int Position) {
                // A series counts as finished when its live number equals its total; for example,
                // live number 8 of total 8 shows the finished message. Otherwise a notice number
                // of "0" opens ContinueLiveUI, and any other notice number means a preview already
                // exists, so only a message is shown.
                if (existingSeriesAdapter.getList().get(Position).getLiveNumber().equals(existingSeriesAdapter.getList().get(Position).getLiveTotalNumber())) {
                    makeText("该系列直播已经播完");
                } else if (existingSeriesAdapter.getList().get(Position).getNoticeNumber().equals("0")) {
                    Intent intent = new Intent(ExistingSeriesUI.this, ContinueLiveUI.class);
                    intent.putExtra("liveSeries",existingSeriesAdapter.getList().get(Position).getLiveSeries());
                    intent.putExtra("liveTotalNumber",existingSeriesAdapter.getList().get(Position).getLiveTotalNumber());
                    // The liveNumber extra comes from getNumber, not from getLiveNumber, which the
                    // finished check above uses.
                    intent.putExtra("liveNumber",existingSeriesAdapter.getList().get(Position).getNumber());
                    intent.putExtra("singleMoney",existingSeriesAdapter.getList().get(Position).getSingleMoney());
                    intent.putExtra("totalMoney",existingSeriesAdapter.getList().get(Position).getTotalMoney());
                    intent.putExtra("LiveId",existingSeriesAdapter.getList().get(Position).getLiveId());
                    intent.putExtra("parentLiveId",existingSeriesAdapter.getList().get(Position).getParentLiveId());
                    startActivity(intent);
                } else {
                    makeText("该系列直播已有直播预告，请进入预告直播间");
                }

            }
        });
        existingSeriesP.getLivePreview("2");
    }

    @Override
    protected void onResume() {
        super.onResume();
        existingSeriesP.getLivePreview("2");
    }

    @Override
    public void getAlreadUsed(LivePreviewBean livePreviewBean) {
        // The whole list is replaced and redrawn on every response, so repeated requests from
        // onResume do not duplicate rows.
        existingSeriesAdapter.setList(livePreviewBean.getLive());
        existingSeriesAdapter.notifyDataSetChanged();
    }
}
