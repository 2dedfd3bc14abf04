/*
 * A screen that lists cached course downloads, one row per course. prepareData groups the records
 * returned by getDownloadInfos(1) by their content value. For each group it computes the counts, a
 * status and the average progress. Unfinished and failed courses are listed first, followed by
 * finished ones. Tapping a row opens DownloadListUI with that course as JSON. The list has no
 * paging, so refresh and load-more only stop their indicators.
 */
package com.elsanix.thousandnight.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.HomeDownloadAdapter;
import com.elsanix.thousandnight.beans.down.CourseDownBean;
import com.elsanix.thousandnight.ui.home.download.DownloadListUI;
import com.elsanix.thousandnight.utils.download.DownloadInfo;
import com.elsanix.thousandnight.utils.download.DownloadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程缓存
 */
public class CourseActivity extends BaseUI  implements XRecyclerView.LoadingListener {

    @BindView(R.id.xrv_download)
    XRecyclerView xrv_download;
    @BindView(R.id.ll_download_delete)
    LinearLayout ll_download_delete;

    private HomeDownloadAdapter<CourseDownBean> homeDownloadAdapter;
    /**
     * Never reassigned in this class, so the checks in onRefresh and onLoadMore always pass.
     */
    private String type = "0";

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_course;
    }

    @Override
    protected void setControlBasis() {
        setTitle("课程缓存");
        initAdapter();

    }


    @Override
    protected void prepareData() {
        List<CourseDownBean> ylist = new ArrayList<>();
        List<CourseDownBean> nlist = new ArrayList<>();
        Map<String, List<DownloadInfo>> cmap = getclist();
        // HashMap iteration order is unspecified, so course order within each section can vary.
        for (String key : cmap.keySet()) {
            // p adds 100 for each finished download, 100 plus its progress for each failed one,
            // and only its progress for every other one.
            int p = 0;
            String status = "";
            int ycount = 0;
            CourseDownBean courseDownBean = new CourseDownBean();
            courseDownBean.setName(key);
            List<DownloadInfo> list = cmap.get(key);//课程列表
            courseDownBean.setVlist(list);
            for (DownloadInfo downloadInfo : list) {//个人
                // The image comes from the last download in the group; the count set here is
                // replaced by the list size after the loop.
                courseDownBean.setImg(downloadInfo.getImgUrl());
                courseDownBean.setCount(downloadInfo.getZcount());
                switch (downloadInfo.getState()) {
                    // continue skips the progress addition for finished items; ERROR only breaks
                    // out of the switch, so its progress is added on top of the 100.
                    case FINISHED:
                        p = p + 100;
                        ycount++;
                        continue;
                    case ERROR:
                        status = "错误";
                        p = p + 100;
                        break;
                }
                p = p + downloadInfo.getProgress();//进度
            }
            courseDownBean.setCount(list.size());//总数
            courseDownBean.setYdown(ycount);//已下载
            courseDownBean.setNdown(list.size() - ycount);//未下载
            // status stays empty unless some download is in ERROR, which marks the whole course 错误
            // whatever its progress. Example: three downloads, one finished and two at 50, give p
            // = 200, not 3 × 100, so the course is 未完成 with progress 200 / 3 = 66.
            if(status==""){
                if (p == (list.size() * 100)) {
                    courseDownBean.setStatus("完成");
                    ylist.add(courseDownBean);
                    // Finished courses go to ylist and skip setProgress.
                    continue;
                }else{
                    courseDownBean.setStatus("未完成");
                }
            }else{
                courseDownBean.setStatus(status);
            }
            // Guards the division for an empty group, although getclist never creates one.
            if (list.size() > 0)
                courseDownBean.setProgress(p / list.size());
            nlist.add(courseDownBean);
        }
        // Calling setList and then addList puts unfinished and failed courses above finished ones.
        homeDownloadAdapter.setList(nlist);
        homeDownloadAdapter.addList(ylist);
    }

    private Map<String, List<DownloadInfo>> getclist() {
        // Groups by getContent, creating each list the first time a key is seen; a null content
        // value becomes its own key.
        List<DownloadInfo> rlist = DownloadManager.getInstance().getDownloadInfos(1);
        Map<String, List<DownloadInfo>> map = new HashMap<>();
        for (DownloadInfo downloadInfo : rlist) {
            if (map.containsKey(downloadInfo.getContent())) {
                map.get(downloadInfo.getContent()).add(downloadInfo);
            } else {
                map.put(downloadInfo.getContent(), new ArrayList<DownloadInfo>());
                map.get(downloadInfo.getContent()).add(downloadInfo);
            }
        }
        return map;
    }
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_download.setLayoutManager(linearLayoutManager);

        homeDownloadAdapter = new HomeDownloadAdapter<>();
        homeDownloadAdapter.setActivity(this);
        xrv_download.setLoadingListener(this);
        xrv_download.setAdapter(homeDownloadAdapter);
        homeDownloadAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), DownloadListUI.class);
                // DownloadListUI receives the whole course bean as JSON under the cinfo extra.
                intent.putExtra("cinfo", JSON.toJSONString(homeDownloadAdapter.getList().get(position)));
                getActivity().startActivity(intent);
            }
        });

    }

    @Override
    public void onRefresh() {
        if ("0".equals(type)) {
            xrv_download.refreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        if ("0".equals(type)) {
            xrv_download.loadMoreComplete();
        }
    }
}
