/*
 * Shows the user's own live streams in a pull-to-refresh, load-more list driven by LiveVideoP.
 * setControlBasis reads the user id and builds the adapter before prepareData creates the
 * presenter and requests page 1, so the callbacks find the adapter ready. Refresh resets pager to
 * 1 and load-more increments it, and the presenter reads pager back through getPageNo to choose
 * between setLive and addLive. Tapping a row opens either the live room or the replay player.
 * Deleting asks for confirmation first, and the row remembered in index is removed when DelSuccess
 * arrives.
 */
package com.elsanix.thousandnight.ui.mine.livevideo;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.MineLiveVideoAdapter;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.found.livevideo.LivePlayUI;
import com.elsanix.thousandnight.ui.found.livevideo.model.CurLiveInfo;
import com.elsanix.thousandnight.ui.found.livevideo.model.MySelfInfo;
import com.elsanix.thousandnight.ui.square.VideoPlayUI;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.views.CustomDialog;

import java.util.ArrayList;

/**
 * 说明:我的直播
 */
public class LiveVideoUI extends BaseUI implements LiveVideoP.Face, XRecyclerView.LoadingListener {
    /**
     * Created in prepareData; the refresh and load-more callbacks call through it, so they depend
     * on prepareData having run.
     */
    private LiveVideoP liveVideoP;


    @BindView(R.id.xrv_common)
    XRecyclerView xrv_common;

    private MineLiveVideoAdapter<LiveBean> mineLiveVideoAdapter;

    /**
     * Current page number, starting at 1; changed by onRefresh, onLoadMore and setFailure.
     */
    private int pager = 1;

    /**
     * Taken from the "userid" Intent extra and returned by getUserId_2 for the list request.
     */
    private String userid;

    /**
     * Row position picked for deletion, -1 until a delete prompt opens; DelSuccess removes this
     * position from the list.
     */
    private int index = -1;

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
        setTitle("我的直播");
        // Must be set before prepareData issues the first request, since getUserId_2 returns this
        // field.
        userid = getIntent().getStringExtra("userid");
        initAdapter();
    }

    @Override
    protected void prepareData() {
        liveVideoP = new LiveVideoP(this, getActivity());
        liveVideoP.myLiveList();
    }


    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LiveVideoUI.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_common.setLayoutManager(linearLayoutManager);
        mineLiveVideoAdapter = new MineLiveVideoAdapter<>();
        mineLiveVideoAdapter.setActivity(this);
        // Sends the list's pull-to-refresh and load-more gestures to onRefresh and onLoadMore.
        xrv_common.setLoadingListener(this);
        xrv_common.setAdapter(mineLiveVideoAdapter);

        mineLiveVideoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // status "1" means the stream is live; otherwise play the replay
                if (mineLiveVideoAdapter.getList().get(position).getStatus().equals("1")) {
                    // Static room info is set before LivePlayUI starts. parseInt throws
                    // NumberFormatException if the row's sdkId is not numeric.
                    CurLiveInfo.setHostID(mineLiveVideoAdapter.getList().get(position).getUserId());
                    CurLiveInfo.setRoomNum(Integer.parseInt(mineLiveVideoAdapter.getList().get(position).getSdkId()));
                    MySelfInfo.getInstance().setJoinRoomWay(true);
                    MySelfInfo.getInstance().setIdStatus(1);
                    // The same row fields are also handed to LivePlayUI as Intent extras.
                    Intent intent = new Intent(getActivity(), LivePlayUI.class);
                    intent.putExtra("sdkId", mineLiveVideoAdapter.getList().get(position).getSdkId());
                    intent.putExtra("coverImg", mineLiveVideoAdapter.getList().get(position).getCoverPath());
                    intent.putExtra("liveId", mineLiveVideoAdapter.getList().get(position).getLiveId());
                    intent.putExtra("title", mineLiveVideoAdapter.getList().get(position).getTitle());
                    intent.putExtra("uid", mineLiveVideoAdapter.getList().get(position).getUserId());
                    intent.putExtra("age", mineLiveVideoAdapter.getList().get(position).getAgeStr());
                    intent.putExtra("sex", mineLiveVideoAdapter.getList().get(position).getGender());
                    intent.putExtra("name", mineLiveVideoAdapter.getList().get(position).getNickName());
                    intent.putExtra("thumb", mineLiveVideoAdapter.getList().get(position).getThumb());
                    intent.putExtra("focus", mineLiveVideoAdapter.getList().get(position).getIsFocus());

                    startActivity(intent);
                } else {
                    // Any status other than "1" opens the general video player with the row's
                    // replay URL.
                    Intent intent = new Intent(LiveVideoUI.this, VideoPlayUI.class);
                    intent.putExtra("videopath", mineLiveVideoAdapter.getList().get(position).getReplayUrl());
                    startActivity(intent);
                }
            }
        });

        // The adapter calls del with the row position when that row's delete control is used.
        mineLiveVideoAdapter.faceDel = new MineLiveVideoAdapter.FaceDel() {
            @Override
            public void del(final int position) {
                // Stored before the dialog opens so DelSuccess knows which row to drop.
                index = position;
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setMessage("确定要删除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The request carries the live id of the row at position, read at the
                        // moment the user confirms.
                        liveVideoP.myLiveDelete(mineLiveVideoAdapter.getList().get(position).getLiveId());
                    }
                });

                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        };
    }

    @Override
    public int getPageNo() {
        return pager;
    }

    @Override
    public String getPageSize() {
        // Fixed page size of ten items, sent as a string.
        return "10";
    }

    @Override
    public String getUserId_2() {
        return userid;
    }

    @Override
    public void setLive(ArrayList<LiveBean> result) {
        mineLiveVideoAdapter.setList(result);
        // Ends the pull-to-refresh indicator once page 1 has replaced the list.
        xrv_common.refreshComplete();
    }

    @Override
    public void addLive(ArrayList<LiveBean> result) {
        mineLiveVideoAdapter.addList(result);
        // Ends the load-more indicator after the new page is appended.
        xrv_common.loadMoreComplete();
    }

    @Override
    public void setFailure() {
        // PageFailure receives the list, the current page and 1, and its return value becomes
        // pager for the next request.
        pager = PageFailure.windBack(xrv_common, pager, 1);
    }


    @Override
    public void DelSuccess() {
        makeText("删除成功");
        // Removes the row recorded in index, then redraws the whole list.
        mineLiveVideoAdapter.getList().remove(index);
        mineLiveVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the presenter route the response to setLive, which replaces
        // the list.
        pager = 1;
        liveVideoP.myLiveList();
    }

    @Override
    public void onLoadMore() {
        // For example, pager goes from 1 to 2, so the response goes to addLive and is appended.
        pager++;
        liveVideoP.myLiveList();
    }


}
