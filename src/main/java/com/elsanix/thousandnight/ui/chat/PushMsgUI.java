/*
 * Shows the push message list in a pull-to-refresh, load-more XRecyclerView and opens a detail
 * screen when an entry is tapped. Pages are requested through PushMsgP with pageIndex and
 * pageSize. The presenter answers through the Face callbacks: setPushSuccess replaces the list for
 * a fresh load, addPushSuccess appends later pages, and setFailure adjusts pageIndex after a
 * failed request. A tap dispatches on the entry's type code, using courseid as the target id and
 * musicdata as an embedded JSON payload. Several types first require a stored login token and send
 * the user to LoginUI instead.
 */
package com.elsanix.thousandnight.ui.chat;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.PushMsgAdapter;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.MusicDataBean;
import com.elsanix.thousandnight.beans.PushMsgBean;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.WebUI;
import com.elsanix.thousandnight.ui.found.activity.ActivityHomeUI;
import com.elsanix.thousandnight.ui.found.dance.DanceDetialUI;
import com.elsanix.thousandnight.ui.found.livevideo.LivePlayUI;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.video.NewsVideoUI;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoDetialUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.home.OtherHomeUI;
import com.elsanix.thousandnight.ui.mine.recruit.RecruitDetailUI;
import com.elsanix.thousandnight.ui.mine.vip.VipUI;
import com.elsanix.thousandnight.ui.square.SquareDetailUI;
import com.elsanix.thousandnight.ui.square.VideoPlayUI;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送消息列表
 *
 */
public class PushMsgUI extends BaseUI implements XRecyclerView.LoadingListener,PushMsgP.Face{


    @BindView(R.id.xrv_push_msg)
    XRecyclerView xrv_push_msg;

    /**
     * 1-based page counter: onRefresh resets it to 1, onLoadMore advances it, and setFailure
     * replaces it with what PageFailure.windBack returns.
     */
    private int pageIndex = 1;//当前页
    /**
     * Also serves as the last-page threshold: a response with fewer than 10 items turns load-more
     * off.
     */
    private int pageSize = 10;//每页条数

    private PushMsgP pushMsgP;

    /**
     * Holds the rows shown; the click handler reads type, link, courseid and musicdata from
     * getList() at the clicked position.
     */
    private PushMsgAdapter<PushMsgBean.MsgListBean> mAdapter;
    @Override
    protected int getLayout() {
        return R.layout.ui_push_msg;
    }

    @Override
    protected void setControlBasis() {
        // The adapter, layout manager and loading listener are set up before the presenter is
        // created and the first request is sent, so the list is ready for the first callback.
        initAdapter();
        setTitle("推送消息");

        pushMsgP = new PushMsgP(this,getActivity());
        // Requests the first page (1, 10); its result comes back through setPushSuccess.
        pushMsgP.getPushMsgList(pageIndex,pageSize);
    }

    @Override
    protected void prepareData() {
    }

    @Override
    protected void back() {
        finish();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_push_msg.setLayoutManager(linearLayoutManager);
        mAdapter = new PushMsgAdapter<PushMsgBean.MsgListBean>();

        // Both gestures report to this activity through setLoadingListener, which calls onRefresh
        // and onLoadMore.
        xrv_push_msg.setLoadingMoreEnabled(true);//开启上下拉
        xrv_push_msg.setPullRefreshEnabled(true);

        xrv_push_msg.setLoadingListener(this);
        mAdapter.setActivity(getActivity());
        xrv_push_msg.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //点击触发的效果
                //1.课程详情id，2.视频id，3.音乐，4.广告链接
                int type = mAdapter.getList().get(position).getType();
                //广告链接
                String linkStr = mAdapter.getList().get(position).getLink();
                //根据typeid判断下一个详情页面
                int courseId = mAdapter.getList().get(position).getCourseid();
                // musicdata is a JSON string whose shape depends on type: an array of
                // MusicDataBean for type 3, and a single LiveBean object for type 13.
                String musicdata = mAdapter.getList().get(position).getMusicdata();
                // Type codes map to screens: 1 course, 2 and 10 video detail, 3 music playback, 4
                // external link, 5/8/9 square detail, 6 recruitment detail, 7 user home, 11/12
                // dance hall, 13 live or replay, 14 video collection, 15 activity home, 16 web
                // page, 17 VIP. Any other code does nothing. courseid is passed as a string under
                // the key each target screen reads.
                if(1 == type){
                    // An empty token means no login; LoginUI is opened, and return skips the
                    // course screen.
                    if (TextUtils.isEmpty((String) PreferencesUtil.getInstance().getData("token", ""))){
                        Intent intent = new Intent(getActivity(), LoginUI.class);
                        startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(getActivity(), CourseDetialUI.class);
                    intent.putExtra("courseId",""+courseId);
                    startActivity(intent);
                }else if(2 == type){

                    Intent intent = new Intent(getActivity(), VideoDetialUI.class);
                    intent.putExtra("videoid",""+courseId);
                    startActivity(intent);

                }else if(10 == type){

                    Intent intent = new Intent(getActivity(), VideoDetialUI.class);
                    intent.putExtra("videoid",""+courseId);
                    startActivity(intent);

                } else if(3 == type){
                    // Only the first element of the parsed array is used, and the duration is set
                    // to "0" because it is not known here.
                    List<MusicDataBean> musicDataBean = JSON.parseArray(musicdata, MusicDataBean.class);
                    MusicBean musicBean = new MusicBean();
                    musicBean.setMusicId(musicDataBean.get(0).getMusicid());                //音乐id
                    musicBean.setUrl(musicDataBean.get(0).getUrl());                  //音乐路径
                    musicBean.setName(musicDataBean.get(0).getName());                      //音乐名称
                    musicBean.setDuration("0");                  //音乐时间
                    List<MusicBean> list = new ArrayList<>();
                    list.add(musicBean);
                    // The track is queued in the shared play service before play is called.
                    // MusicPlayUI then receives the same bean serialized as JSON under
                    // "musicinfo".
                    AppCache.getPlayService().addMusic(list);

                    AppCache.getPlayService().play(musicBean);
                    Intent intent=new Intent(getActivity(), MusicPlayUI.class);
                    intent.putExtra("musicinfo",JSON.toJSONString(musicBean));
                    startActivity(intent);


                }else if(4 == type){

                    Intent intent= new Intent();
                    // Type 4 hands linkStr to whatever app handles ACTION_VIEW for that URI, such
                    // as a browser for an http link; FLAG_ACTIVITY_NEW_TASK starts it in its own
                    // task.
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(linkStr);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(content_url);
                    startActivity(intent);

                }else if(5 == type ||8 == type ||9 == type){
                    Intent intent = new Intent(getActivity(), SquareDetailUI.class);
                    intent.putExtra("mid",""+courseId);
                    startActivity(intent);

                }else if(6 == type){

                    Intent intent = new Intent(getActivity(), RecruitDetailUI.class);
                    intent.putExtra("PositionId",""+courseId);
                    startActivity(intent);

                }else if(7 == type){
                    if (TextUtils.isEmpty((String) PreferencesUtil.getInstance().getData("token", ""))){
                        Intent intent = new Intent(getActivity(), LoginUI.class);
                        startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(getActivity(), OtherHomeUI.class);
                    intent.putExtra("userid",""+courseId);
                    intent.putExtra("role","");
                    intent.putExtra("other","1");
                    startActivity(intent);
                }else if(11 == type||12 == type ){
                    Intent intent = new Intent(getActivity(), DanceDetialUI.class);
                    intent.putExtra("danceHallId",""+courseId);
                    startActivity(intent);

                }else if(13 == type){
                    //直播推送(登录才可用)
                    if (TextUtils.isEmpty((String) PreferencesUtil.getInstance().getData("token", ""))){
                        Intent intent = new Intent(getActivity(), LoginUI.class);
                        startActivity(intent);
                        return;
                    }
                    // Type 13 parses musicdata as one LiveBean; if parsing yields null, nothing
                    // opens.
                    LiveBean liveBeans = JSON.parseObject(musicdata, LiveBean.class);
                    if (liveBeans != null) {
                        // Status "1" means the stream is live, so LivePlayUI receives the stream
                        // and host fields. Any other status plays the recorded replay URL in
                        // VideoPlayUI.
                        if(liveBeans.getStatus().equals("1")){
                            //直播中
                            Intent intent = new Intent(getActivity(), LivePlayUI.class);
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
                            startActivity(intent);
                        }else{
                            //已结束(回放)
                            Intent intent = new Intent(getActivity(), VideoPlayUI.class);
                            intent.putExtra("videopath", liveBeans.getReplayUrl());
                            startActivity(intent);
                        }
                    }
                }else if(14 == type){
                    Intent intent = new Intent(getActivity(), NewsVideoUI.class);
                    intent.putExtra("title", "视频集合");
                    intent.putExtra("isHot", "");
                    intent.putExtra("parentid", "" + courseId);
                    intent.putExtra("orderField", "");
                    intent.putExtra("orderDirection", "");
                    startActivity(intent);
                }else if(15 == type){
                    Intent intent = new Intent(getActivity(), ActivityHomeUI.class);
                    intent.putExtra("acid", "" + courseId);
                    startActivity(intent);
                }else if(16 == type){
                    // Types 1, 7 and 13 use return to skip the target screen when logged out,
                    // while types 16 and 17 use if/else.
                    if (TextUtils.isEmpty((String) PreferencesUtil.getInstance().getData("token", ""))){
                        Intent intent = new Intent(getActivity(), LoginUI.class);
                        startActivity(intent);
                    }else{
                        Intent intent=new Intent(getActivity(), WebUI.class);
                        intent.putExtra("title", "求职招聘");
                        // The url extra is courseid followed directly by the stored uid; for
                        // example, courseid 42 and uid "7" give "427".
                        intent.putExtra("url", ""+courseId + PreferencesUtil.getInstance().getData("uid", ""));
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                }else if(17 == type){
                    //VIP界面(登录才可用)
                    if (TextUtils.isEmpty((String) PreferencesUtil.getInstance().getData("token", ""))){
                        Intent intent = new Intent(getActivity(), LoginUI.class);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(getActivity(), VipUI.class);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 and turns load-more back on, since an earlier short page
        // may have switched it off.
        pageIndex = 1;
        xrv_push_msg.setLoadingMoreEnabled(true);
        pushMsgP.getPushMsgList(pageIndex, pageSize);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; if the request fails, setFailure lets
        // PageFailure.windBack decide which page to keep.
        pageIndex++;
        pushMsgP.getPushMsgList(pageIndex, pageSize);
    }


    @Override
    public void setPushSuccess(List<PushMsgBean.MsgListBean> result) {
        // Ends the pull-to-refresh indicator even when result is null.
        xrv_push_msg.refreshComplete();

        Log.d("TUI", "setPushSuccess: " + result);
        if(result!=null){
            mAdapter.setList(result);

            // With pageSize 10, a first page of 7 items means there are no more pages, so
            // load-more is turned off.
            if(result.size() < pageSize){
                xrv_push_msg.setLoadingMoreEnabled(false);
            }
        }
    }

    @Override
    public void addPushSuccess(List<PushMsgBean.MsgListBean> result) {
        // Ends the load-more indicator; a null result leaves the list unchanged.
        xrv_push_msg.loadMoreComplete();
        if(result!=null){
            // Appends to the existing rows; setList is used only for a fresh first page.
            mAdapter.addList(result);

            if(result.size() < pageSize){
                xrv_push_msg.setLoadingMoreEnabled(false);
            }
        }
    }

    @Override
    public void setFailure() {
        // Passes the list view, the current page and 1 to PageFailure.windBack and keeps the page
        // it returns; the next onLoadMore increments from that value.
        pageIndex = PageFailure.windBack(xrv_push_msg, pageIndex, 1);
    }
}
