/*
 * Shows the download entries of one course and lets the user play or re-download them.
 * setControlBasis parses the course from the JSON intent extra "cinfo" and builds the adapter.
 * prepareData then reads both, so it needs them set first, and fills the adapter with the course's
 * vlist. A tapped item opens PlayUI if its download has FINISHED and restarts the download
 * otherwise. The right-hand header button toggles the delete panel.
 */
package com.elsanix.thousandnight.ui.home.download;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.HomeDownloadListAdapter;
import com.elsanix.thousandnight.beans.down.CourseDownBean;
import com.elsanix.thousandnight.beans.down.PayInfoBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.PlayUI;
import com.elsanix.thousandnight.utils.download.DownloadInfo;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.elsanix.thousandnight.utils.download.DownloadState;

/**
 * 下载列表
 */
public class DownloadListUI extends BaseUI {
    @BindView(R.id.ll_course)
    LinearLayout ll_course;
    @BindView(R.id.ll_download_delete)
    LinearLayout ll_download_delete;
    @BindView(R.id.tv_titles)
    TextView tv_titles;
    @BindView(R.id.xrv_download)
    XRecyclerView xrv_download;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_video)
    TextView tv_video;

    @BindView(R.id.tv_course)
    TextView tv_course;
    /**
     * Course parsed from the intent; its vlist feeds the adapter and is read again by position on
     * every click.
     */
    CourseDownBean cinfo;

    private HomeDownloadListAdapter<DownloadInfo> downloadListAdapter;//下载选集列表适配器

    @Override
    protected int getLayout() {
        return R.layout.ui_home_download;
    }

    @Override
    protected void setControlBasis() {
        ll_course.setVisibility(View.GONE);
        tv_titles.setVisibility(View.VISIBLE);
        tv_titles.setText("下载列表");
        // cinfo must carry a vlist, because prepareData passes it to the adapter and item clicks
        // index into it.
        cinfo = JSON.parseObject(getIntent().getStringExtra("cinfo"), CourseDownBean.class);
        initAdapter();
    }

    @Override
    protected void prepareData() {
        downloadListAdapter.setList(cinfo.getVlist());
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xrv_download.setLayoutManager(linearLayoutManager);
        // The whole list arrives in the intent, so there is nothing to page in or refresh.
        xrv_download.setLoadingMoreEnabled(false);//上拉加载
        xrv_download.setPullRefreshEnabled(false);//下拉刷新
        downloadListAdapter = new HomeDownloadListAdapter<>();
        downloadListAdapter.setActivity(this);
        xrv_download.setAdapter(downloadListAdapter);
        downloadListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The item comes from the adapter's list, and the same position is read from
                // cinfo's vlist below; this works because that vlist is the list prepareData
                // handed to the adapter.
                DownloadInfo downloadInfo = downloadListAdapter.getList().get(position);
                // Only a FINISHED download has a local file to play; every other state falls
                // through to the else branch.
                if(downloadInfo.getState() == DownloadState.FINISHED){
                    Intent intent = new Intent(getActivity(), PlayUI.class);
                    // The player receives the video id, the saved file path and the title, packed
                    // as JSON under the "info" extra.
                    PayInfoBean payInfoBean = new PayInfoBean();
                    payInfoBean.setId(cinfo.getVlist().get(position).getVid());
                    payInfoBean.setFilePath(cinfo.getVlist().get(position).getFileSavePath());
                    payInfoBean.setTitle(cinfo.getVlist().get(position).getTitle());
                    payInfoBean.setType("1");
                    intent.putExtra("info", JSON.toJSONString(payInfoBean));
                    startActivity(intent);
                }else{
                    //未下载完成
                    try {
                        // Any other state starts the download again. A failure is printed and
                        // shown to the user as a short message.
                        DownloadManager.getInstance().startDownload(downloadInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        makeText("下载失败");
                    }
                }
            }
        });
    }

    @Override
    protected void back() {
        finish();
    }

    @OnClick(R.id.ll_right)
    void delete() {
        // Each click flips between two header states. If the delete panel is visible, it is hidden
        // and the header shows the delete icon. If it is hidden, it is shown and the header shows
        // the text "取消".
        if (ll_download_delete.getVisibility() == View.VISIBLE) {
            iv_right.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.GONE);
            rightVisible(R.drawable.home_delete);
            ll_download_delete.setVisibility(View.GONE);
        } else {
            iv_right.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            rightVisible("取消");
            ll_download_delete.setVisibility(View.VISIBLE);
        }
    }
}
