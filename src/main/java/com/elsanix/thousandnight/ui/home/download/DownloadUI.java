/*
 * Lists downloads in two switchable lists. prepareData groups the manager's list 1 by content into
 * one summary row per course and hands list 3 to the video adapter unchanged. Tapping a course row
 * opens DownloadListUI with that row as JSON. Tapping a video plays a finished file in PlayUI or
 * restarts its download. tocourse and tovideo show one list and select its label, and delete
 * toggles the edit bar and the right-hand button.
 */
package com.elsanix.thousandnight.ui.home.download;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.elsanix.thousandnight.adapter.HomeDownloadAdapter;
import com.elsanix.thousandnight.adapter.HomeDownloadListAdapter;
import com.elsanix.thousandnight.beans.down.CourseDownBean;
import com.elsanix.thousandnight.beans.down.PayInfoBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.PlayUI;
import com.elsanix.thousandnight.utils.download.DownloadInfo;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.elsanix.thousandnight.utils.download.DownloadState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的下载: downloaded courses (one row per course, opening its 下载列表) and downloaded videos
 * (a finished one plays offline, another starts again).
 */
public class DownloadUI extends BaseUI {
    @BindView(R.id.xrv_download)
    XRecyclerView xrv_download;
    @BindView(R.id.xrv_download_vedio)
    XRecyclerView xrv_download_vedio;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ll_download_delete)
    LinearLayout ll_download_delete;
    @BindView(R.id.tv_course)
    TextView tv_course;
    @BindView(R.id.tv_video)
    TextView tv_video;

    private HomeDownloadAdapter<CourseDownBean> courseAdapter;
    private HomeDownloadListAdapter<DownloadInfo> videoAdapter;

    @Override
    protected int getLayout() {
        return R.layout.ui_home_download;
    }

    @Override
    protected void setControlBasis() {
        setTitle("我的下载");
        rightVisible(R.drawable.home_delete);
        courseAdapter = new HomeDownloadAdapter<>();
        courseAdapter.setActivity(this);
        xrv_download.setLayoutManager(new LinearLayoutManager(this));
        // Both lists come from local download data, so pull-to-refresh and load-more are off;
        // prepareData fills them.
        xrv_download.setPullRefreshEnabled(false);
        xrv_download.setLoadingMoreEnabled(false);
        xrv_download.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), DownloadListUI.class);
                // The whole row, including its vlist of infos, is serialized under "cinfo".
                intent.putExtra("cinfo", JSON.toJSONString(courseAdapter.getList().get(position)));
                startActivity(intent);
            }
        });
        videoAdapter = new HomeDownloadListAdapter<>();
        videoAdapter.setActivity(this);
        xrv_download_vedio.setLayoutManager(new LinearLayoutManager(this));
        xrv_download_vedio.setPullRefreshEnabled(false);
        xrv_download_vedio.setLoadingMoreEnabled(false);
        xrv_download_vedio.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                DownloadInfo info = videoAdapter.getList().get(position);
                // Only a FINISHED info plays; it reaches PlayUI as a PayInfoBean carrying its id,
                // saved file path and title, with type "3".
                if (info.getState() == DownloadState.FINISHED) {
                    PayInfoBean payInfoBean = new PayInfoBean();
                    payInfoBean.setId(info.getCid());
                    payInfoBean.setFilePath(info.getFileSavePath());
                    payInfoBean.setTitle(info.getTitle());
                    payInfoBean.setType("3");
                    Intent intent = new Intent(getActivity(), PlayUI.class);
                    intent.putExtra("info", JSON.toJSONString(payInfoBean));
                    startActivity(intent);
                } else {
                    // Any other state starts the download again through the manager; a thrown
                    // exception becomes a 下载失败 toast instead of ending the screen.
                    try {
                        DownloadManager.getInstance().startDownload(info);
                    } catch (Exception e) {
                        makeText("下载失败");
                    }
                }
            }
        });
        // The screen opens on the course list with its label selected.
        tocourse();
    }

    @Override
    protected void prepareData() {
        // LinkedHashMap keeps the courses in the order in which each one's first info appears in
        // the manager's list; getContent() is both the grouping key and the row's name.
        Map<String, List<DownloadInfo>> courses = new LinkedHashMap<>();
        for (DownloadInfo info : DownloadManager.getInstance().getDownloadInfos(1)) {
            if (!courses.containsKey(info.getContent())) {
                courses.put(info.getContent(), new ArrayList<DownloadInfo>());
            }
            courses.get(info.getContent()).add(info);
        }
        List<CourseDownBean> rows = new ArrayList<>();
        for (Map.Entry<String, List<DownloadInfo>> course : courses.entrySet()) {
            CourseDownBean row = new CourseDownBean();
            int done = 0;
            int progress = 0;
            for (DownloadInfo info : course.getValue()) {
                // Each info overwrites the image, so the row shows the image of the course's last
                // info.
                row.setImg(info.getImgUrl());
                done += info.getState() == DownloadState.FINISHED ? 1 : 0;
                // A finished info counts as 100 whatever its stored progress, and the others add
                // their own; for example, two finished infos and one at 40 give done 2 and
                // progress 240.
                progress += info.getState() == DownloadState.FINISHED ? 100 : info.getProgress();
            }
            row.setName(course.getKey());
            row.setVlist(course.getValue());
            row.setCount(course.getValue().size());
            row.setYdown(done);
            row.setNdown(course.getValue().size() - done);
            // Integer mean over the course's infos; a group always holds at least one info, so
            // there is no division by zero. Continuing the example: 240 / 3 = 80, ydown 2, ndown
            // 1, status 未完成.
            row.setProgress(progress / course.getValue().size());
            // 完成 only when every info in the course is finished.
            row.setStatus(done == course.getValue().size() ? "完成" : "未完成");
            rows.add(row);
        }
        courseAdapter.setList(rows);
        videoAdapter.setList(DownloadManager.getInstance().getDownloadInfos(3));
    }

    @Override
    protected void back() {
        finish();
    }

    @OnClick(R.id.tv_course)
    void tocourse() {
        xrv_download.setVisibility(View.VISIBLE);
        xrv_download_vedio.setVisibility(View.GONE);
        tv_course.setSelected(true);
        tv_video.setSelected(false);
    }

    @OnClick(R.id.tv_video)
    void tovideo() {
        xrv_download.setVisibility(View.GONE);
        xrv_download_vedio.setVisibility(View.VISIBLE);
        tv_course.setSelected(false);
        tv_video.setSelected(true);
    }

    /** Enters or leaves edit mode, as 下载列表 does. */
    @OnClick(R.id.ll_right)
    void delete() {
        // The delete bar's visibility is the mode flag: when it is visible, a tap leaves edit mode
        // and restores the delete icon; otherwise the tap shows the bar and a 取消 label.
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
