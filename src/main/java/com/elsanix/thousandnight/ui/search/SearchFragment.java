/*
 * Shows one kind of search result in a single vertical list, where the string type ("1" to "7")
 * picks the adapter that fills the list and what a tapped row opens. initData registers with
 * EventBus, builds the adapter for the current type and asks SreachResultP for results. The
 * presenter reads type and keywords back through getType and getKeywords and hands rows to
 * setsreachreault, which routes them to the adapter chosen by the same type. A RefreshSreachEvent
 * replaces type and keywords, rebuilds the adapter and searches again. Follow requests go through
 * AttentionP, whose setFans callback reruns the search.
 */
package com.elsanix.thousandnight.ui.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.Event.RefreshSreachEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.SreachAlbumAdapter;
import com.elsanix.thousandnight.adapter.SreachCourseAdapter;
import com.elsanix.thousandnight.adapter.SreachDynamicAdapter;
import com.elsanix.thousandnight.adapter.SreachMusicAdapter;
import com.elsanix.thousandnight.adapter.SreachNewsAdapter;
import com.elsanix.thousandnight.adapter.SreachUserAdapter;
import com.elsanix.thousandnight.adapter.SreachvideoAdapter;
import com.elsanix.thousandnight.beans.AlbumBean;
import com.elsanix.thousandnight.beans.AttentionBean;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.OrcmusicCount;
import com.elsanix.thousandnight.beans.SreachResultBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.pop.SearchTypePopUtils;
import com.elsanix.thousandnight.ui.SuperFragment;
import com.elsanix.thousandnight.ui.WebUI;
import com.elsanix.thousandnight.ui.found.album.AlbumChildUI;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.video.NewsVideoUI;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoDetialUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.attention.AttentionP;
import com.elsanix.thousandnight.ui.mine.home.HomeUI;
import com.elsanix.thousandnight.ui.mine.home.OtherHomeUI;
import com.elsanix.thousandnight.ui.search.impl.SearchDaoImpl;
import com.elsanix.thousandnight.ui.square.SquareDetailUI;
import com.elsanix.thousandnight.ui.square.SquareReportUI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for two presenters: SreachResultP.Face supplies the query and receives rows,
 * and AttentionP.Face receives follow outcomes; callbacks this screen does not use are left empty.
 */
public class SearchFragment extends SuperFragment implements SreachResultP.Face, AttentionP.Face {


    @BindView(R.id.rv_home_search)
    RecyclerView rv_home_search;

    /**
     * Created once in initData and reused for every later search, including those started by
     * events and follow results.
     */
    private SreachResultP sreachResultP;
    /**
     * One field per result type; each initAdapter call creates only the one matching type, and
     * setsreachreault must choose the same field, so both type chains have to stay in step.
     */
    private SreachCourseAdapter<SreachResultBean> courseAdapter;
    private SreachMusicAdapter<SreachResultBean> musicAdapter;
    private SreachvideoAdapter<SreachResultBean> videoAdapter;
    private SreachUserAdapter<SreachResultBean> userAdapter;
    private SreachDynamicAdapter<SreachResultBean> dynamicAdapter;
    private SreachNewsAdapter<SreachResultBean> newsAdapter;
    private SreachAlbumAdapter<SreachResultBean> albumAdapter;


    /**
     * Set by getInstance or by a RefreshSreachEvent, and read by the presenter through
     * getKeywords.
     */
    private String keywords;// 搜索关键字

    private TextView textCourse;
    private TextView textMusic;
    private TextView textVideo;
    private TextView textUser;
    private TextView textDynamic;
    private TextView textinfo;
    private TextView textalbum;

    /**
     * Selects the result kind: "1" course, "2" music, "3" video, "4" user, "5" moment, "6" news,
     * "7" album. It is compared with equals, so it must be set before initAdapter runs.
     */
    private String type;

    private SearchTypePopUtils searchTypePopUtils;


    /**
     * Used only by the follow button on user rows.
     */
    private AttentionP attentionP;

    /**
     * Writes title into type and mname into keywords directly on the new instance's fields.
     */
    public static SearchFragment getInstance(String title, String mname) {


        SearchFragment sf = new SearchFragment();
        sf.type = title;
        sf.keywords = mname;
        return sf;
    }

    /**
     * Creates a fragment with type and keywords unset; a RefreshSreachEvent supplies them.
     */
    public static SearchFragment getInstance() {
        SearchFragment stRewardFragment = new SearchFragment();
        return stRewardFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_sreachresult;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration is balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        // The adapter is built before the first request, so a result callback finds the field for
        // the current type already created.
        initAdapter();
        sreachResultP = new SreachResultP(this, getActivity());
        sreachResultP.getSreachResult();

        attentionP = new AttentionP(this, getActivity());
        searchDaoImpl = new SearchDaoImpl(getActivity());


    }

    /**
     * Runs on the main thread because it replaces the RecyclerView adapter. The adapter is rebuilt
     * because the event may change type, and the old rows are dropped before the new search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RefreshSreachEvent event) {
        type = event.type;
        keywords = event.keywords;
        initAdapter();
        sreachResultP.getSreachResult();


    }


    /**
     * Attaches a vertical layout manager and builds the adapter for the current type. Every click
     * handler looks up its row in that adapter's getList() by the clicked position.
     */
    private void initAdapter() {
        Log.e("adapterAA===", activity + "=======" + new LinearLayoutManager(activity) + "==" + rv_home_search);


        LinearLayoutManager linearLayoutManager = null;
        try {
            linearLayoutManager = new LinearLayoutManager(activity);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("adapterAA===", "catch" + e.toString());
        }
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_home_search.setLayoutManager(linearLayoutManager);

        if (type.equals("1")) {
            courseAdapter = new SreachCourseAdapter<>();
            courseAdapter.setActivity(getActivity());
            rv_home_search.setAdapter(courseAdapter);

            courseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {

                    // An empty application.getC() sends the user to LoginUI instead of opening the
                    // course.
                    if (TextUtils.isEmpty(application.getC())) {
                        Intent intent=new Intent(getActivity(),LoginUI.class);
                        startActivity(intent);

                        return;
                    }
                    Intent intent = new Intent(getActivity(), CourseDetialUI.class);
                    // Concatenating with "" passes the course id as a String extra.
                    intent.putExtra("courseId", "" + courseAdapter.getList().get(i).getCourseid());
                    startActivity(intent);
                }
            });


        } else if (type.equals("2")) {
            musicAdapter = new SreachMusicAdapter<>();
            musicAdapter .setActivity(getActivity());
            rv_home_search.setAdapter(musicAdapter);

            musicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {

                    // Wraps the tapped row in a one-item MusicBean list so the play service can
                    // queue it and then play it. Duration is set to "0".
                    List<MusicBean> list = new ArrayList<>();
                    MusicBean musicBean = new MusicBean();
                    musicBean.setName(musicAdapter.getList().get(i).getTitle());
                    // Long.valueOf requires musicid to parse as a long; any other text throws
                    // before playback starts.
                    musicBean.setMusicId(Long.valueOf(musicAdapter.getList().get(i).getMusicid()));
                    musicBean.setUrl(musicAdapter.getList().get(i).getUrl());
                    musicBean.setDuration("0");
                    musicBean.setMusicId(Long.valueOf(musicAdapter.getList().get(i).getMusicid()));
                    list.add(musicBean);

                    // Errors from the play service are caught, so the player screen still opens.
                    try {
                        AppCache.getPlayService().addMusic(list);
                        AppCache.getPlayService().play(musicBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(getActivity(), MusicPlayUI.class);
                    // The player screen receives the bean as fastjson text under "musicinfo".
                    intent.putExtra("musicinfo", JSON.toJSONString(musicBean));
                    startActivity(intent);

                }
            });


        } else if (type.equals("3")) {
            videoAdapter = new SreachvideoAdapter<>();
            videoAdapter  .setActivity(getActivity());
            rv_home_search.setAdapter(videoAdapter);

            videoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // A paramid of "-1" opens NewsVideoUI, passing this row's videoid as parentid
                    // and empty sort fields. Any other value opens VideoDetialUI for the single
                    // video.
                    if (videoAdapter.getList().get(i).getParamid().equals("-1")) {
                        Intent intent = new Intent(getActivity(), NewsVideoUI.class);
                        intent.putExtra("title", videoAdapter.getList().get(i).getTitle());
                        intent.putExtra("isHot", "");
                        intent.putExtra("parentid", videoAdapter.getList().get(i).getVideoid());
                        intent.putExtra("orderField", "");
                        intent.putExtra("orderDirection", "");
                        startActivity(intent);
                        return;
                    }

                    Intent intent = new Intent(getActivity(), VideoDetialUI.class);
                    intent.putExtra("videoid", "" + videoAdapter.getList().get(i).getVideoid());
                    startActivity(intent);
                }
            });

        } else if (type.equals("4")) {
            userAdapter = new SreachUserAdapter<>();
            userAdapter .setActivity(getActivity());
            rv_home_search.setAdapter(userAdapter);

            userAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {


                    // Both opening a profile and following require a non-empty application.getC();
                    // otherwise LoginUI opens.
                    if (TextUtils.isEmpty(application.getC())) {
                        Intent intent=new Intent(getActivity(),LoginUI.class);
                        startActivity(intent);

                        return;
                    }
                    // Rows with an empty role ignore the tap. Role "1" opens HomeUI. Roles "2" and
                    // "3" open OtherHomeUI with the role and other="1". Any other role does
                    // nothing.
                    if (TextUtils.isEmpty(userAdapter.getList().get(i).getRole())) {
                        return;
                    }
                    if ("1".equals(userAdapter.getList().get(i).getRole())) {
                        Intent it = new Intent(getActivity(), HomeUI.class);
                        it.putExtra("userid", userAdapter.getList().get(i).getUserid());
                        getActivity().startActivity(it);

                    } else if ("2".equals(userAdapter.getList().get(i).getRole())) {
                        Intent it = new Intent(getActivity(), OtherHomeUI.class);
                        it.putExtra("userid", userAdapter.getList().get(i).getUserid());
                        it.putExtra("role", userAdapter.getList().get(i).getRole());
                        it.putExtra("other", "1");
                        getActivity().startActivity(it);
                    } else if ("3".equals(userAdapter.getList().get(i).getRole())) {
                        Intent it = new Intent(getActivity(), OtherHomeUI.class);
                        it.putExtra("userid", userAdapter.getList().get(i).getUserid());
                        it.putExtra("role", userAdapter.getList().get(i).getRole());
                        it.putExtra("other", "1");
                        getActivity().startActivity(it);
                    }

                }
            });
            // The follow button sends the row's userid to AttentionP.ufans; its result arrives
            // through setFans, which reloads the list.
            userAdapter.faceAttention = new SreachUserAdapter.FaceAttention() {
                @Override
                public void attention(int position) {

                    if (TextUtils.isEmpty(application.getC())) {
                        Intent intent=new Intent(getActivity(),LoginUI.class);
                        startActivity(intent);

                        return;
                    }
                    attentionP.ufans(userAdapter.getList().get(position).getUserid());

                }
            };

        } else if (type.equals("5")) {
            // Tapping a moment opens SquareDetailUI with its momentid as "mid"; the report action
            // opens SquareReportUI with the same id as "id".
            dynamicAdapter = new SreachDynamicAdapter<>();
            dynamicAdapter.setActivity(getActivity());
            rv_home_search.setAdapter(dynamicAdapter);

            dynamicAdapter  .setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    Intent intent1 = new Intent(getActivity(), SquareDetailUI.class);
                    intent1.putExtra("mid", dynamicAdapter .getList().get(i).getMomentid());
                    startActivity(intent1);

                }
            });
            dynamicAdapter .setOnItemReportClickListener(new SreachDynamicAdapter.OnItemReportClickListener() {
                @Override
                public void onItemReportClick(int position) {

                    Intent intent1 = new Intent(getActivity(), SquareReportUI.class);
                    intent1.putExtra("id", dynamicAdapter.getList().get(position).getMomentid());
                    startActivity(intent1);


                }
            });
        }
        else if (type.equals("6")) {
            newsAdapter = new SreachNewsAdapter<>();
            newsAdapter.setActivity(getActivity());
            rv_home_search.setAdapter(newsAdapter);

            newsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {

                    Intent intent = new Intent(getActivity(), WebUI.class);
                    intent.putExtra("title", "新闻详细");
                    // The URL is the host string, then the newsDetailH5 path, then "?newsId=" and
                    // the id; with host A, path B and id 42 it becomes AB?newsId=42.
                    intent.putExtra("url", String.format("%1$s%2$s?newsId=%3$s", getResources().getString(R.string.service_host_address), getResources().getString(R.string.newsDetailH5), "" + newsAdapter.getList().get(i).getNewsid()));

                    startActivity(intent);

                }
            });
        }
        else if (type.equals("7")) {
            albumAdapter = new  SreachAlbumAdapter<>();
            albumAdapter .setActivity(getActivity());
            rv_home_search.setAdapter( albumAdapter);

            albumAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // Only the album id and title are copied into the bean that is passed as
                    // fastjson text under "albuminfo".
                    AlbumBean albumBean = new AlbumBean();

                    albumBean.setAlbumId(albumAdapter.getList().get(i).getAlbumid());
                    albumBean.setTitle(albumAdapter.getList().get(i).getTitle());
                    Intent intent = new Intent(getActivity(), AlbumChildUI.class);
                    intent.putExtra("albuminfo", JSON.toJSONString(albumBean));
                    startActivity(intent);
                }
            });
        }
    }

    private SearchDaoImpl searchDaoImpl;

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getKeywords() {
        return keywords;
    }

    /**
     * Failures leave the current list unchanged; no error is shown.
     */
    @Override
    public void setFailure() {

    }

    @Override
    public void setList(List<AttentionBean> list) {

    }

    /**
     * Called after a follow request; searching again lets the user rows reflect the new follow
     * state.
     */
    @Override
    public void setFans() {

        sreachResultP.getSreachResult();
    }

    /**
     * A null list is ignored, so the previous rows stay. Otherwise rows go to the adapter selected
     * by type; a type outside "1" to "7" discards them.
     */
    @Override
    public void setsreachreault(List<SreachResultBean> list) {
        if (list != null) {

            if (type.equals("1")) {
                courseAdapter.setList(list);


            } else if (type.equals("2")) {
                musicAdapter.setList(list);
            } else if (type.equals("3")) {
                videoAdapter.setList(list);

            } else if (type.equals("4")) {
                userAdapter.setList(list);
            } else if (type.equals("5")) {
                dynamicAdapter.setList(list);
            }
            else if (type.equals("6")) {
                newsAdapter.setList(  list);
            }
            else if (type.equals("7")) {
                albumAdapter.setList(  list);
            }

        }
    }

    /**
     * This screen does not react to the remaining interface callbacks, so they are left empty.
     */
    @Override
    public void setIsVip(UserMusicStatusBean userMusicStatusBean) {

    }

    @Override
    public void count(OrcmusicCount count) {

    }

    @Override
    public void addCount(OrcmusicCount count) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops RefreshSreachEvent delivery to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);

    }
}
