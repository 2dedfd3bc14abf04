/*
 * Lists lives a page at a time through FoundLiveVideoP, with four status tabs and a row of
 * category tabs built from the categories the server returns. A status tab sets liveStatus, which
 * the presenter reads through getLiveStatus(). A category tab sets classType, and every page that
 * comes back is filtered on the device to that category before it reaches the adapter.
 * Pull-to-refresh resets pageNo to 1 and load-more increments it; setLive replaces the list and
 * addLive appends to it. Tapping a live opens LivePlayUI or PlayBackUI with its details, and the
 * right-hand button leads, after a login check, to LiveAnnouncementUI or ExistingSeriesUI.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.FoundLiveVideoAdapter;
import com.elsanix.thousandnight.beans.ClassBean;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.LivePreviewBean;
import com.elsanix.thousandnight.beans.ParamBean;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.square.PlayBackUI;
import com.elsanix.thousandnight.utils.PageFailure;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 直播列表: the lives of one status (all, on air, announced, replays) and category, a page at a time.
 */
public class FoundLiveVideoUI extends BaseUI implements FoundLiveVideoP.FoundLiveVideoFace, XRecyclerView.LoadingListener {
    @BindView(R.id.xrv_found_live_video)
    XRecyclerView xrv_found_live_video;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.live_list_whole)
    TextView live_list_whole;
    @BindView(R.id.live_list_in)
    TextView live_list_in;
    @BindView(R.id.live_list_tobebroadcast)
    TextView live_list_tobebroadcast;
    @BindView(R.id.live_list_playback)
    TextView live_list_playback;

    private FoundLiveVideoP foundLiveVideoP;
    private FoundLiveVideoAdapter<LiveBean> adapter;
    /**
     * "" all, "1" on air, "3" announced, "2" replays.
     */
    private String liveStatus = "";
    private int pageNo = 1;
    /** The category shown, its paramId ("" all). */
    private String classType = "";

    @Override
    protected int getLayout() {
        return R.layout.ui_found_live_video;
    }

    @Override
    protected void setControlBasis() {
        setTitle("直播");
        foundLiveVideoP = new FoundLiveVideoP(this, getActivity());
        xrv_found_live_video.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FoundLiveVideoAdapter<>();
        adapter.setActivity(getActivity());
        xrv_found_live_video.setAdapter(adapter);
        xrv_found_live_video.setLoadingListener(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                open(adapter.getList().get(position));
            }
        });
        rightVisible("开直播");
        // tv_release_live opens ReleaseLiveUI directly, without the application.getC() check that
        // right() makes.
        findViewById(R.id.tv_release_live).setOnClickListener(v -> startActivity(new Intent(getActivity(), ReleaseLiveUI.class)));
        tab(live_list_whole, "");
        tab(live_list_in, "1");
        tab(live_list_tobebroadcast, "3");
        tab(live_list_playback, "2");
    }

    /**
     * Each status tab stores its code, moves the indicator line to the tab's left edge and reloads
     * from page 1.
     */
    private void tab(final TextView tab, final String status) {
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveStatus = status;
                v_line.setTranslationX(tab.getLeft());
                onRefresh();
            }
        });
    }

    @Override
    protected void prepareData() {
        // Categories and the first page are requested together; until setClass runs there are no
        // category tabs and classType stays "", so nothing is filtered out.
        foundLiveVideoP.classifyList();
        foundLiveVideoP.liveList();
    }

    @Override
    protected void back() {
        finish();
    }

    /**
     * Going on air: to the announced lives if the user has any, else to the user's series (where a
     * new live is created).
     */
    void right() {
        if (TextUtils.isEmpty(application.getC())) {
            startActivity(new Intent(getActivity(), LoginUI.class));
            return;
        }
        // The answer to this request arrives in getLivePreview(), which picks the next screen.
        foundLiveVideoP.getLivePreview("1");
    }

    /**
     * A live on air opens the live room as a viewer; a replay or an upcoming live opens PlayBackUI.
     */
    private void open(LiveBean live) {
        Intent intent;
        // Only status "1" opens the live room; any other status, including null, goes to
        // PlayBackUI.
        if ("1".equals(live.getStatus())) {
            intent = new Intent(getActivity(), LivePlayUI.class);
            intent.putExtra("sdkId", live.getSdkId());
            intent.putExtra("coverImg", live.getCoverPath());
            intent.putExtra("uid", live.getUserId());
            intent.putExtra("age", live.getAgeStr());
            intent.putExtra("sex", live.getGender());
            intent.putExtra("name", live.getNickName());
            intent.putExtra("thumb", live.getThumb());
            intent.putExtra("focus", live.getIsFocus());
        } else {
            intent = new Intent(getActivity(), PlayBackUI.class);
            intent.putExtra("videopath", live.getReplayUrl());
            intent.putExtra("userid", live.getUserId());
            intent.putExtra("thumb", live.getThumb());
            intent.putExtra("name", live.getNickName());
            intent.putExtra("status", live.getStatus());
        }
        // These extras are added to whichever screen was chosen above.
        intent.putExtra("liveId", live.getLiveId());
        intent.putExtra("title", live.getTitle());
        intent.putExtra("parentLiveId", live.getParentLiveId());
        intent.putExtra("totalMoney", live.getTotalMoney());
        intent.putExtra("singleMoney", live.getSingleMoney());
        intent.putExtra("liveTotalNumber", live.getLiveTotalNumber());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Goes back to page 1 and keeps the chosen category.
        pageNo = 1;
        foundLiveVideoP.liveList();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        foundLiveVideoP.liveList();
    }

    @Override
    public String getType() {
        return "4";
    }

    @Override
    public void setClass(ClassBean classBean) {
        // Only the general categories become tabs. A 全部 tab with paramId "" is put first, and
        // ofClass keeps every live while classType is empty.
        List<ParamBean> params = new ArrayList<>();
        if (classBean.getGeneral() != null) {
            params.addAll(classBean.getGeneral());
        }
        ParamBean all = new ParamBean();
        all.setName("全部");
        all.setParamId("");
        params.add(0, all);
        LinearLayout row = findViewById(R.id.ll_live_class);
        for (final ParamBean param : params) {
            TextView tab = new TextView(this);
            tab.setText(param.getName());
            tab.setGravity(Gravity.CENTER);
            // Padding is given in pixels, 30 on each side.
            tab.setPadding(30, 0, 30, 0);
            // Each tab captures its own param, so a tap sets that classType and reloads from page
            // 1.
            tab.setOnClickListener(v -> {
                classType = param.getParamId();
                onRefresh();
            });
            row.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /** The lives of the chosen category. */
    private List<LiveBean> ofClass(List<LiveBean> live) {
        List<LiveBean> shown = new ArrayList<>();
        for (LiveBean bean : live) {
            // Filtering happens per page on the device: if 10 lives come back and 3 match the
            // chosen type, only those 3 are shown or appended.
            if (classType.isEmpty() || classType.equals(bean.getType())) {
                shown.add(bean);
            }
        }
        return shown;
    }

    @Override
    public String getLiveStatus() {
        return liveStatus;
    }

    @Override
    public String getPageSize() {
        return "10";
    }

    @Override
    public void setLive(List<LiveBean> live) {
        xrv_found_live_video.refreshComplete();
        // Replaces the adapter's list with the filtered page.
        adapter.setList(ofClass(live));
    }

    @Override
    public void addLive(List<LiveBean> live) {
        xrv_found_live_video.loadMoreComplete();
        adapter.addList(ofClass(live));
    }

    @Override
    public int getPageNo() {
        return pageNo;
    }

    @Override
    public void setUserInfo(User userInfo) {
    }

    @Override
    public void getLivePreview(LivePreviewBean livePreviewBean) {
        // A null or empty live list counts as nothing announced and opens ExistingSeriesUI; one or
        // more lives opens LiveAnnouncementUI.
        boolean announced = livePreviewBean.getLive() != null && !livePreviewBean.getLive().isEmpty();
        startActivity(new Intent(getActivity(), announced ? LiveAnnouncementUI.class : ExistingSeriesUI.class));
    }

    @Override
    public void getAlreadUsed(LivePreviewBean livePreviewBean) {
    }

    @Override
    public String getClassType() {
        return classType;
    }

    @Override
    public void setFailure() {
        // pageNo becomes whatever PageFailure.windBack returns for this list view, the current
        // page and 1.
        pageNo = PageFailure.windBack(xrv_found_live_video, pageNo, 1);
    }
}
