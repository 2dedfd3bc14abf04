/*
 * Shows a two-column video grid with one header and pages it ten items at a time through
 * VideoChildP, while BannerP supplies the header banners; both report back through the
 * VideoChildFace and BannerFace methods implemented here. The presenter gets its request values
 * from the getters below: the page, the size, paramsId, a fixed parent and empty hot and sort
 * fields. Results come back through setResule, which replaces the list, or addResult, which
 * appends to it. pageIndex is the shared paging state: onRefresh resets it to 1, onLoadMore raises
 * it before asking and setFailure winds it back. Taps on header menu entries, grid items and
 * banners become intents for other screens, and several of them open LoginUI instead when
 * application.getC() is empty.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.HomeVideoChildAdapter;
import com.elsanix.thousandnight.beans.BannerBean;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.found.activity.ActivityHomeUI;
import com.elsanix.thousandnight.ui.found.livevideo.LivePlayUI;
import com.elsanix.thousandnight.ui.home.MusicDetailP;
import com.elsanix.thousandnight.ui.home.download.DownloadUI;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.homep.BannerP;
import com.elsanix.thousandnight.ui.home.lookrecord.LookRecordUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.collection.CollectionUI;
import com.elsanix.thousandnight.ui.mine.vip.VipUI;
import com.elsanix.thousandnight.ui.musicvip.MusicVipActivity;
import com.elsanix.thousandnight.ui.square.VideoPlayUI;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频 ：ui
 */
@SuppressLint("ValidFragment")
public class HomeVideoChildFragment extends BaseFragment implements XRecyclerView.LoadingListener, VideoChildP.VideoChildFace, BannerP.BannerFace {
    /**
     * 视频child：适配器
     */
    private HomeVideoChildAdapter<VideoListBean> videoChildAdapter;
    /**
     * 视频child：P
     */
    private VideoChildP videoChildP;

    /**
     * Created in setControlBasis; what it returns reaches setBanner, which passes it to the
     * adapter.
     */
    private BannerP bannerP;


    @BindView(R.id.xrv_video_child)
    XRecyclerView xrv_video_child;

    /**
     * Top video that came with the latest page; every non-null setResule or addResult replaces it
     * and passes it to the adapter.
     */
    private VideoListBean mTopVideoBean;

    /**
     * Page number reported by getPageNo; it starts at 1, onRefresh resets it, onLoadMore raises it
     * and setFailure corrects it.
     */
    private int pageIndex = 1;
    /**
     * Sent as the request's paramId; it stays empty unless the one-argument constructor sets it.
     */
    private String paramsId = "";


    public HomeVideoChildFragment() {
    }

    /**
     * Stores the value later returned by getParamId, so each instance can ask for a different set
     * of videos. The no-argument form leaves it empty.
     */
    @SuppressLint("ValidFragment")
    public HomeVideoChildFragment(String pramsId) {
        this.paramsId = pramsId;
    }

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.ui_home_video_child, container, false);
    }


    /**
     * Created once in setControlBasis and reused by each single-video tap in onclick, which
     * refills it rather than making a new list.
     */
    ArrayList<VideoListBean> listBeans;

    /**
     * Order matters: listBeans and the adapter exist before any tap can use them. bannerP asks for
     * banners only after initAdapter has set the adapter, so setBanner finds it non-null.
     * videoChildP has to be built here because prepareData, onRefresh and onLoadMore all call it.
     */
    @Override
    protected void setControlBasis() {
        listBeans = new ArrayList<>();
        bannerP = new BannerP(this, getActivity());
        initAdapter();
        videoChildP = new VideoChildP(this, getActivity());
        bannerP.getBanner();
    }

    /**
     * Asks for the first page, since pageIndex still holds its initial value of 1.
     */
    @Override
    protected void prepareData() {
        videoChildP.videoList();
    }

    /**
     * Sets up the grid with pull-to-refresh and load-more, both sent to this fragment's onRefresh
     * and onLoadMore. It then wires four click callbacks: header menu, grid item, single bean and
     * banner.
     */
    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        xrv_video_child.setLayoutManager(gridLayoutManager);
        videoChildAdapter = new HomeVideoChildAdapter<VideoListBean>();
        xrv_video_child.setLoadingMoreEnabled(true);
        xrv_video_child.setPullRefreshEnabled(true);
        xrv_video_child.setLoadingListener(this);
        // The adapter and the list view are both given one header at position 1, and the two
        // settings need to agree.
        videoChildAdapter.setmHeaderCount(1);
        xrv_video_child.setHeadPosition(1);
        videoChildAdapter.setActivity(getActivity());
        xrv_video_child.setAdapter(videoChildAdapter);

        // Positions 1, 4, 5 and 11 need application.getC() to be non-empty; otherwise they open
        // LoginUI and return. Positions 2 and 3 open the player with fixed sort values, and any
        // other position does nothing.
        videoChildAdapter.setHeadMenuClick(new HomeVideoChildAdapter.HeadMenuClick() {
            @Override
            public void menuClick(int position) {
                Bundle bundle = new Bundle();
                Intent intent;
                switch (position) {
                    case 1:
                        if (TextUtils.isEmpty(application.getC())) {
                            intent = new Intent(getActivity(), LoginUI.class);
                            startActivity(intent);
                            return;
                        }

                        intent = new Intent(getActivity(), CollectionUI.class);
                        // CollectionUI and LookRecordUI both receive pageCurrent 1.
                        bundle.putInt("pageCurrent", 1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 2:
                        // Sorts by create_time in descending order with isHot empty. Case 3
                        // instead sets isHot to "1" and leaves the sort fields empty.
                        toNewsVideoAct("最新", "", "create_time", "desc", "");
                        break;
                    case 3:
                        toNewsVideoAct("最热", "1", "", "", "");
                        break;
                    case 4:
                        if (TextUtils.isEmpty(application.getC())) {
                            intent = new Intent(getActivity(), LoginUI.class);
                            startActivity(intent);
                            return;
                        }

                        intent = new Intent(getActivity(), LookRecordUI.class);
                        bundle.putInt("pageCurrent", 1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 5:
                        if (TextUtils.isEmpty(application.getC())) {
                            intent = new Intent(getActivity(), LoginUI.class);
                            startActivity(intent);
                            return;
                        }
                        intent = new Intent(getActivity(), DownloadUI.class);

                        // DownloadUI is opened with type "0".
                        bundle.putString("type", "0");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 11:
                        if (TextUtils.isEmpty(application.getC())) {
                            intent = new Intent(getActivity(), LoginUI.class);
                            startActivity(intent);
                            return;
                        }
                        intent = new Intent(getActivity(), MusicVipActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }

            }
        });
        // A paramId of "-1" marks the item as a collection: the player gets its name as title, its
        // videoId as parentid and empty hot and sort values. Any other item passes the whole
        // adapter list, with the tapped position as index.
        videoChildAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                if (videoChildAdapter.getList().get(position).getParamId().equals("-1")) {
                    Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                    intent.putExtra("title", videoChildAdapter.getList().get(position).getName());
                    intent.putExtra("isHot", "");
                    intent.putExtra("parentid", "" + videoChildAdapter.getList().get(position).getVideoId());
                    intent.putExtra("orderField", "");
                    intent.putExtra("orderDirection", "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                    intent.putExtra("videoList", videoChildAdapter.getList());
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            }
        });
        // Uses the same "-1" rule as item taps, but for one bean. A null bean or a null paramId
        // does nothing.
        videoChildAdapter.setOnClick(new HomeVideoChildAdapter.onClick() {
            @Override
            public void onclick(VideoListBean videoListBean) {
                Intent intent;
                if (videoListBean == null) return;
                String videoId = videoListBean.getParamId();
                if (videoId != null) {
                    if (videoId.equals("-1")) {
                        intent = new Intent(getActivity(), VideoPlayActivity.class);
                        intent.putExtra("title", videoListBean.getName());
                        intent.putExtra("isHot", "");
                        intent.putExtra("parentid", "" + videoListBean.getVideoId());
                        intent.putExtra("orderField", "");
                        intent.putExtra("orderDirection", "");
                        startActivity(intent);
                    } else {
                        // listBeans holds only the tapped bean, and the player starts at index 0
                        // of it.
                        listBeans.clear();
                        listBeans.add(videoListBean);
                        intent = new Intent(getActivity(), VideoPlayActivity.class);
                        intent.putExtra("videoList", listBeans);
                        intent.putExtra("index", 0);
                        startActivity(intent);
                    }
                }
            }
        });
        // type picks the target. 1 and 10 open the banner link with ACTION_VIEW, 9 an activity
        // page, 3 a course and 5 VIP (both need login), 4 video details, 6 fetches and plays
        // music, 7 a live or replay stream and 8 a video collection. Types not listed do nothing.
        videoChildAdapter.setOnClickS(new HomeVideoChildAdapter.onClickS() {
            @Override
            public void onClicks(BannerBean bannerBean, int type) {
                Intent intent;
                switch (type) {
                    case 1:
                        String link = bannerBean.getLink();
                        Log.d("DeviceCheck", "onClicks:  link" + link);
                        // A null or empty link opens nothing.
                        if (!TextUtils.isEmpty(link)) {
                            intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(link);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                        break;
                    case 10:
                        String link1 = bannerBean.getLink();
                        // uid defaults to "", so with no stored uid the link opens unchanged.
                        // Otherwise the uid is appended to the end, for example a link ending in
                        // "uid=" followed by the stored value.
                        String userId = (String) PreferencesUtil.getInstance().getData("uid", "");
                        if (!TextUtils.isEmpty(link1)) {
                            intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(link1.concat(userId));
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                        break;
                    case 9:
                        intent = new Intent(getActivity(), ActivityHomeUI.class);
                        // dataId is sent as a String by prefixing it with "", and cases 3, 4, 6
                        // and 8 do the same.
                        intent.putExtra("acid", "" + bannerBean.getDataId());
                        startActivity(intent);
                        break;
                    case 3:
                        if (TextUtils.isEmpty(application.getC())) {
                            intent = new Intent(getActivity(), LoginUI.class);
                            startActivity(intent);
                            return;
                        }
                        intent = new Intent(getActivity(), CourseDetialUI.class);
                        intent.putExtra("courseId", "" + bannerBean.getDataId());
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(getActivity(), VideoDetialUI.class);
                        intent.putExtra("videoid", "" + bannerBean.getDataId());
                        startActivity(intent);
                        break;
                    case 5:
                        if (TextUtils.isEmpty(application.getC())) {
                            intent = new Intent(getActivity(), LoginUI.class);
                            startActivity(intent);
                            return;
                        }
                        intent = new Intent(getActivity(), VipUI.class);
                        startActivity(intent);
                        break;
                    case 6:
                        // The detail arrives through the getDetailSuccess callback. Only a
                        // non-null bean has its duration set to "0" and is queued as a one-song
                        // list, then played, then MusicPlayUI opens with the bean as JSON.
                        MusicDetailP detailP = new MusicDetailP(new MusicDetailP.Face() {
                            @Override
                            public void getDetailSuccess(MusicBean musicBean) {
                                if (musicBean != null) {
                                    musicBean.setDuration("0");
                                    List<MusicBean> list = new ArrayList<>();
                                    list.add(musicBean);
                                    AppCache.getPlayService().addMusic(list);
                                    AppCache.getPlayService().play(musicBean);
                                    Intent intent = new Intent(getActivity(), MusicPlayUI.class);
                                    intent.putExtra("musicinfo", JSON.toJSONString(musicBean));
                                    startActivity(intent);
                                }
                            }
                        }, getActivity());
                        detailP.getMusicDetail("" + bannerBean.getDataId());
                        break;
                    case 7:
                        // musicdata is parsed as a JSON LiveBean, and a null result opens nothing.
                        // Status "1" opens the live player with the streamer's details; any other
                        // status opens the replay URL, or "" when that URL is null. Both paths add
                        // FLAG_ACTIVITY_NEW_TASK.
                        String musicdata = bannerBean.getMusicdata();
                        LiveBean liveBeans = JSON.parseObject(musicdata, LiveBean.class);
                        if (liveBeans != null) {
                            if (liveBeans.getStatus().equals("1")) {//直播
                                intent = new Intent(getActivity(), LivePlayUI.class);
                                intent.putExtra("sdkId", liveBeans.getSdkId());
                                intent.putExtra("coverImg", liveBeans.getCoverPath());
                                intent.putExtra("liveId", liveBeans.getLiveId());
                                intent.putExtra("title", liveBeans.getTitle());
                                intent.putExtra("uid", liveBeans.getUserId());
                                intent.putExtra("age", liveBeans.getAgeStr());
                                intent.putExtra("sex", liveBeans.getGender());
                                intent.putExtra("name", liveBeans.getNickName());
                                intent.putExtra("thumb", liveBeans.getThumb());
                                intent.putExtra("focus", liveBeans.getIsFocus());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {//重播
                                intent = new Intent(getActivity(), VideoPlayUI.class);
                                intent.putExtra("videopath", liveBeans.getReplayUrl() == null ? "" : liveBeans.getReplayUrl());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                            }
                        }
                        break;
                    case 8:
                        // Opens the player in collection form, with dataId as parentid, a fixed
                        // title and empty hot and sort values.
                        intent = new Intent(getActivity(), VideoPlayActivity.class);
                        intent.putExtra("parentid", "" + bannerBean.getDataId());
                        intent.putExtra("orderDirection", "");
                        intent.putExtra("title", "视频集合");
                        intent.putExtra("orderField", "");
                        intent.putExtra("isHot", "");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Sends the five values under the same extra keys that the collection branches use. Header
     * entries 2 and 3 call it with parentid empty.
     */
    private void toNewsVideoAct(String title, String isHot, String orderField, String orderDirection, String parentid) {
        Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("isHot", isHot);
        intent.putExtra("orderField", orderField);
        intent.putExtra("orderDirection", orderDirection);
        intent.putExtra("parentid", parentid);
        startActivity(intent);
    }

    /**
     * Load-more is re-enabled because a short page in setResule or addResult may have turned it
     * off.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        xrv_video_child.setLoadingMoreEnabled(true);
        videoChildP.videoList();
    }

    /**
     * pageIndex is raised before the request so that getPageNo reports the new page. For example,
     * after page 2 the request asks for page 3, and setFailure can move it back.
     */
    @Override
    public void onLoadMore() {
        pageIndex = pageIndex +1;
        videoChildP.videoList();
    }


    @Override
    public int getPageNo() {
        return pageIndex;
    }

    /**
     * "10" matches the size check in setResule and addResult: a page with fewer items means there
     * are no more pages.
     */
    @Override
    public String getPageSize() {
        return "10";
    }

    /**
     * None of these getters filters by hotness or sets a sort; only paramsId and the page number
     * change between requests.
     */
    @Override
    public String getIsHot() {
        return "";
    }

    @Override
    public String getParamId() {
        return paramsId;
    }

    @Override
    public String getParentId() {
        return "0";
    }


    @Override
    public String getOrderField() {
        return "";
    }

    @Override
    public String getOrderDirection() {
        return "";
    }

    /**
     * Ends the pull-refresh state even when result is null; the list and top video then stay as
     * they were. Otherwise the list is replaced. For example, 7 items shows 7 and turns load-more
     * off, while 10 items keeps it on.
     */
    @Override
    public void setResule(ArrayList<VideoListBean> result, VideoListBean videoListBean) {//设置数据
        xrv_video_child.refreshComplete();
        if (result != null) {
            videoChildAdapter.setList(result);
            //顶部视频赋值
            mTopVideoBean = videoListBean;
            videoChildAdapter.setTopVideoBean(mTopVideoBean);
            if (result.size() < 10) {
                xrv_video_child.setLoadingMoreEnabled(false);//没数据了
            }
        }
    }

    /**
     * Ends the load-more state first, even on null, then appends. For example, page 3 with 4 items
     * grows a 20-item list to 24 and stops further loading.
     */
    @Override
    public void addResult(ArrayList<VideoListBean> result, VideoListBean videoListBean) {
        xrv_video_child.loadMoreComplete();
        if (result != null) {
            videoChildAdapter.addList(result);
            //顶部视频赋值
            mTopVideoBean = videoListBean;
            videoChildAdapter.setTopVideoBean(mTopVideoBean);
            if (result.size() < 10)
                xrv_video_child.setLoadingMoreEnabled(false);//没数据了
        }
    }

    @Override
    public void collectSuccess() {
        // Reloads as a refresh does, from page 1: a later page asked again would be appended a
        // second time.
        onRefresh();
    }

    /**
     * pageIndex becomes whatever PageFailure.windBack returns for the list view, the current page
     * and 1.
     */
    @Override
    public void setFailure() {
        pageIndex = PageFailure.windBack(xrv_video_child, pageIndex, 1);
    }

    /**
     * The banner type given to BannerP through the BannerFace interface.
     */
    @Override
    public String getBannerType() {
        return "1";
    }

    /**
     * A null result is dropped, and nothing is set while the adapter does not yet exist.
     */
    @Override
    public void setBanner(ArrayList<BannerBean> result) {
        if (result == null) return;
        if (videoChildAdapter != null)
            videoChildAdapter.setResult(result);
    }

}
