/*
 * Builds the home screen: a banner carousel, a tab strip with a paged set of child course lists, a
 * horizontal lecturer row and a teacher filter panel. setControlBasis creates the three presenters
 * and measures the tab indicator, then prepareData asks for banners and the class list; the
 * presenters answer through setBanner, setClassResult and setTeacherList. setClassResult feeds
 * initPager, which builds the radio buttons and AlbumChildFragment pages that the ViewPager and
 * RadioGroup keep in step through shared ids. A child page opens the filter panel through
 * setShowScreen, and confirming it sends the chosen teacher ids back to the page at pindex. Banner
 * clicks are routed to other screens by each BannerBean's jump type.
 */
package com.elsanix.thousandnight.ui.home.fragment.album;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.elsanix.expand.utils.DisplayUtil;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.LecturerAdapter;
import com.elsanix.thousandnight.adapter.SeachteachListAdapter;
import com.elsanix.thousandnight.beans.BannerBean;
import com.elsanix.thousandnight.beans.ClassBean;
import com.elsanix.thousandnight.beans.LecturerBean;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.ParamBean;
import com.elsanix.thousandnight.beans.TeacherListBean;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.BaseFragmentPagerAdapter;
import com.elsanix.thousandnight.ui.CourseActivity;
import com.elsanix.thousandnight.ui.GetClassP;
import com.elsanix.thousandnight.ui.found.activity.ActivityHomeUI;
import com.elsanix.thousandnight.ui.found.livevideo.LivePlayUI;
import com.elsanix.thousandnight.ui.home.MusicDetailP;
import com.elsanix.thousandnight.ui.home.fragment.course.ChoiceCourseUI;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseP;
import com.elsanix.thousandnight.ui.home.fragment.course.LecturerDetilsActivity;
import com.elsanix.thousandnight.ui.home.fragment.course.LecturerMoreActivity;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.video.NewsVideoUI;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoDetialUI;
import com.elsanix.thousandnight.ui.home.homep.BannerP;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.vip.VipUI;
import com.elsanix.thousandnight.ui.square.VideoPlayUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.elsanix.thousandnight.views.MyRecyclerView;
import com.elsanix.thousandnight.views.banner.MZBannerView;
import com.elsanix.thousandnight.views.banner.holder.MZHolderCreator;
import com.elsanix.thousandnight.views.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class AlbumFragment extends BaseFragment implements
        AlbumChildFragment.ScreenFace, ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener, BannerP.BannerFace, GetClassP.Face,
        CourseP.CourseFace {
    @BindView(R.id.vp_course)
    ViewPager vp_course;
    @BindView(R.id.rg_course)
    RadioGroup rg_course;
    /**
     * Moved sideways in onPageScrolled by rewriting its left margin through lp.
     */
    @BindView(R.id.v_course_indicator)
    View v_course_indicator;
    @BindView(R.id.mzb_home)
    MZBannerView mzb_home;
    @BindView(R.id.rv_lecturer)
    MyRecyclerView rv_lecturer;
    /**
     * Teacher filter panel; setShowScreen shows it and both buttons handled by onclick hide it.
     */
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;
    @BindView(R.id.vp_teachlist)
    XRecyclerView vp_teachlist;
    @BindView(R.id.tv_more)
    TextView tv_more;
    /**
     * Select-all box for the filter panel; its listener is attached once, on the first
     * setShowScreen call.
     */
    @BindView(R.id.rb_allteach)
    CheckBox rb_allteach;
    private BannerP bannerP;
    private CourseP courseP;
    GetClassP getClassP;
    private int indicatorWidth;// 指示器宽度
    private LinearLayout.LayoutParams lp;
    /**
     * Index of the page currently selected, kept by onPageSelected and used to pick which child
     * fragment gets the filter result.
     */
    int pindex;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<BannerBean> banners;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Child fragments by tab index, sized to the full parameter list in initPager; only entries
     * built by the loop are filled.
     */
    AlbumChildFragment ccflist[];
    private int tabWidth;// RadioButton的宽度
    private LecturerAdapter lecturerAdapter;
    private int tabHeight;
    private int screenWidth;
    SeachteachListAdapter seachteachListAdapter;
    /**
     * Same list object handed to seachteachListAdapter in setTeacherList, so the select-all loop
     * can index it by adapter position.
     */
    List<TeacherListBean> teacherListBeanList;
    /**
     * Mirror of the lecturers last received, read by position when a lecturer row is clicked.
     */
    ArrayList<LecturerBean> mList;
    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.ui_home_album, container, false);
    }

    /**
     * Presenters are created before prepareData issues requests through them; initIndicator caches
     * the indicator's layout params and the tab sizes used later by initPager and onPageScrolled.
     */
    @Override
    protected void setControlBasis() {
        bannerP = new BannerP(this, getActivity());
        courseP = new CourseP(this, getActivity());
        getClassP =new GetClassP(this,getActivity());
        initIndicator();
        mList=new ArrayList<>();
        initAdapter();
    }

    /**
     * Results come back asynchronously through setBanner and setClassResult.
     */
    @Override
    protected void prepareData() {
        bannerP.getBanner();
        getClassP.classifyList("1");
    }

    // 初始化指示器
    private void initIndicator() {
        // The same params object is kept and mutated on every scroll frame rather than fetched
        // again.
        lp = (LinearLayout.LayoutParams) v_course_indicator.getLayoutParams();
        // 获取指示器宽度
        indicatorWidth = DisplayUtil.getDimen(getActivity()
                        .getApplicationContext(), R.dimen.dm055);
        DisplayMetrics out = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(out);
        screenWidth = out.widthPixels / 2;
        // tabWidth sets both each radio button's width and the step between indicator positions.
        tabWidth = DisplayUtil.getDimen(getActivity().getApplicationContext(),
                                R.dimen.dm140);
        tabHeight=DisplayUtil.getDimen(getActivity().getApplicationContext(),
                R.dimen.dm082);
    }


    @OnClick( R.id.tv_more)
    void toMore() {
        startActivity(new Intent(getActivity(), LecturerMoreActivity.class));
    }

    // 初始化ViewPager，动态加入Fragment
    private void initPager(ArrayList<ParamBean> list) {
        try {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
            // A synthetic "全部" entry with an empty param id is inserted at index 0, which changes
            // the caller's list as well.
            ParamBean param=new ParamBean();
            param.setName("全部");
            param.setParamId("");
            list.add(0,param);
            // Old buttons are removed so a second class result does not stack new tabs on the
            // previous ones.
            rg_course.removeAllViews();
            rg_course.setOnCheckedChangeListener(this);
            ccflist=new AlbumChildFragment[list.size()];
            fragments.clear();
        // The condition i < 1 limits the loop to index 0, so only the inserted "全部" entry gets a
        // radio button and a page.
        for (int i = 0; (i < 1); i++) {
            RadioButton rb = (RadioButton) inflater.inflate(
                    R.layout.item_text, null);
            rb.setText(list.get(i).getName());
            // Button ids are a fixed base plus the tab index; onCheckedChanged subtracts the same
            // base, so id 137573171 maps back to page 0.
            rb.setId(137573171 + i);
            if (i == 0) {
                rb.setChecked(true);
                pindex=0;
            }

            // Each child is given its param id and this fragment as its ScreenFace, which is how
            // it later calls setShowScreen.
            ccflist[i] = new AlbumChildFragment(list.get(i).getParamId(),this);
            if(i>=ccflist.length)
                Log.d("-d","i=9");
            else {
                fragments.add(ccflist[i]);
                rg_course.addView(rb, tabWidth, tabHeight);
            }
        }
        // The adapter reads the shared fragments list, so it is created only after that list has
        // been refilled.
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        // Keeps as many off-screen pages alive as there are parameters, so the built pages are not
        // destroyed while swiping.
        vp_course.setOffscreenPageLimit(list.size());
        vp_course.setAdapter(myPagerAdapter);
        vp_course.addOnPageChangeListener(this);
    }catch(Exception e)
        {
            Log.d("-d",e.getMessage());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Forces the pager to re-query its pages when the fragment comes back, but only once
        // initPager has created an adapter.
        if (myPagerAdapter != null) {
            myPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // Centres the indicator under the tab and slides it with the scroll: with tabWidth 140,
        // indicatorWidth 55, position 0 and offset 0.5, the int division gives 42, plus 70 gives a
        // margin of 112.
        lp.leftMargin = (int) ((tabWidth - indicatorWidth) / 2 + (position + positionOffset)
                        * tabWidth);
        v_course_indicator.setLayoutParams(lp);
    }

    @Override
    public void onPageSelected(int position) {
        ((RadioButton) rg_course.getChildAt(position)).setChecked(true);
        pindex=position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Converts the button id back to its page index by removing the base used in initPager.
        vp_course.setCurrentItem(checkedId - 137573171);
    }


    @Override
    public String getBannerType() {
        // Fixed banner type "1" supplied through the BannerFace interface.
        return "1";
    }

    @Override
    public void setBanner(ArrayList<BannerBean> result) {
        // A null or empty result is ignored, so the carousel keeps whatever pages it already had.
        if (result != null && result.size() > 0) {
            banners = result;
            mzb_home.setPages(banners, new MZHolderCreator<ViewPagerHolder>() {
                @Override
                public ViewPagerHolder createViewHolder() {
                    return new ViewPagerHolder();
                }
            });
            mzb_home.start();
        }
    }


    @Override
    public void setClassResult(ClassBean result, String type) {
        // Recommended parameters come first and general ones are appended to the same list, which
        // then gets the "全部" entry at its front.
        ArrayList<ParamBean> list=result.getRecommend();
        list.addAll(result.getGeneral());
        initPager(list);
        ArrayList<LecturerBean> recommendLecturerList= result.getRecommendLecturerList();
        // mList is cleared even when no lecturers arrive, but in that case the early return leaves
        // the lecturer adapter showing its previous list.
        mList.clear();
        if (recommendLecturerList!=null)
            mList.addAll(recommendLecturerList);
        if (recommendLecturerList==null||recommendLecturerList.size()==0){
            return;
        }
        lecturerAdapter.setList(recommendLecturerList);
        lecturerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTeacherList(ArrayList<TeacherListBean> list) {
        seachteachListAdapter.setList(list);
        teacherListBeanList=list;
    }
    @Override
    public void setShowScreen(String id) {
        if (seachteachListAdapter==null){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            vp_teachlist.setLayoutManager(linearLayoutManager);
            seachteachListAdapter = new SeachteachListAdapter();
            seachteachListAdapter.setActivity(getActivity());
            vp_teachlist.setAdapter(seachteachListAdapter);
            rb_allteach.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Copies the select-all state onto every item up to the adapter's count,
                        // relying on teacherListBeanList being the adapter's list, then hands the
                        // list back so the rows redraw.
                        for (int i = 0; i < seachteachListAdapter.getCount(); i++) {
                            teacherListBeanList.get(i).setIsseclect(rb_allteach.isChecked());
                        }
                        if (teacherListBeanList!=null)
                            seachteachListAdapter.setList(teacherListBeanList);
                }
            });
        }
        // Resets select-all before the new teacher list is requested; the listener only runs if
        // the box was checked.
        rb_allteach.setChecked(false);
        courseP.getTeacherList();
        ll_screen.setVisibility(View.VISIBLE);
    }
    /**
     * processed_commit1 just closes the panel; processed_commit closes it and applies the
     * selection.
     */
    @OnClick({R.id.processed_commit, R.id.processed_commit1})
    void   onclick(View v){
        switch (v.getId()) {
            case R.id.processed_commit1:
                ll_screen.setVisibility(View.GONE);
                break;
            case R.id.processed_commit:
                ll_screen.setVisibility(View.GONE);
                teacherListBeanList=seachteachListAdapter.getList();
                // Joins the selected user ids with a trailing comma that is then cut off: ids 3
                // and 7 build "3,7," and become "3,7".
                String ids="";
                for (TeacherListBean f:teacherListBeanList) {
                    if (f.isIsseclect()){
                        ids+=f.getUserId()+",";
                    }
                }
                // ids still refers to the starting literal only when nothing was appended, so with
                // no teacher selected nothing is sent.
                if (ids=="")
                    return;
                ids=ids.substring(0,ids.length()-1);
                // The filter goes to the child page whose tab is selected.
                ccflist[pindex].OnClick(ids);
                break;
        }

    }
    @OnClick(R.id.v_zhuanti)
    void toMenu1() {
        // The three course shortcuts open ChoiceCourseUI with a title and list type 1, 2 or 3.
        Intent intent = new Intent(getActivity(), ChoiceCourseUI.class);
        intent.putExtra("title", "精选课程");
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick(R.id.v_zhuangu)
    void toMenu2() {
        Intent intent = new Intent(getActivity(), ChoiceCourseUI.class);
        intent.putExtra("title", "热播课程");
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @OnClick(R.id.v_back)
    void toMenu3() {
        Intent intent = new Intent(getActivity(), ChoiceCourseUI.class);
        intent.putExtra("title", "最新课程");
        intent.putExtra("type", 3);
        startActivity(intent);
    }
    @OnClick(R.id.rl_vipcenter)
    void   toVipCenter(){
        Intent intent;
        // An empty application.getC() sends the user to LoginUI instead of the VIP screen;
        // toCacahe uses the same check before CourseActivity.
        if(TextUtils.isEmpty(application.getC())){
             intent = new Intent(getActivity(), LoginUI.class);
            startActivity(intent);
        }else {
            intent = new Intent(getActivity(), VipUI.class);
            startActivity(intent);
        }
    }
    @OnClick(R.id.iv_download)
    void   toCacahe(){
        Intent intent;
        if(TextUtils.isEmpty(application.getC())){
            intent = new Intent(getActivity(), LoginUI.class);
            startActivity(intent);
        }else {
            intent = new Intent(getActivity(), CourseActivity.class);
            startActivity(intent);
        }
    }
    /**
     * Horizontal lecturer row; its click handler reads mList, so mList must hold the same order as
     * the adapter's list.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_lecturer.setLayoutManager(linearLayoutManager);
        lecturerAdapter = new LecturerAdapter();
        lecturerAdapter.setActivity(getActivity());
        rv_lecturer.setAdapter(lecturerAdapter);
        lecturerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(getActivity(), LecturerDetilsActivity.class);
                // The clicked position indexes mList to get the userId passed to
                // LecturerDetilsActivity.
                intent.putExtra("userId",mList.get(i).getUserId());
                startActivity(intent);
            }
        });

    }

    /**
     * Pages come from the fragment's shared fragments list, so its count follows whatever
     * initPager last built.
     */
    private class MyPagerAdapter extends BaseFragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }



        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // A NullPointerException thrown by the base class while finishing an update is caught
            // and printed so paging continues.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                System.out.println("Catch the NullPointerException in BaseFragmentPagerAdapter.finishUpdate");
            }
        }
    }

    /**
     * 轮播图viewpager
     *
     */
    public final class ViewPagerHolder implements MZViewHolder<BannerBean> {
        /**
         * Set in createView and reused by onBind for the same holder.
         */
        private ImageView iv_home_banner;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.include_home_banner, null);
            iv_home_banner = (ImageView) view.findViewById(R.id.iv_home_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerBean data) {
            // Glide shows default_banner while loading and if the load fails.
            Glide.with(getActivity()).load(data.getImageUrl()).error(R.drawable.default_banner).placeholder(R.drawable.default_banner)
                    .into(iv_home_banner);
            iv_home_banner.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Appending "" turns the jump type into a string, so the comparisons below
                    // work whatever type getJumpType returns.
                    String jumpType = data.getJumpType() + "";
                    // Type 1 opens the link with the system VIEW action, skipped when the link is
                    // empty.
                    if ("1".equals(jumpType)) {// 外部连接
                        String link = data.getLink();
                        if (!TextUtils.isEmpty(link)) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(link);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    } else if ("3".equals(jumpType)) {// 课程
                        // Course and VIP jumps need an empty-check on application.getC() to pass;
                        // otherwise LoginUI opens and the jump stops.
                        if (TextUtils.isEmpty(application.getC())) {
                            Intent intent = new Intent(getActivity(),
                                    LoginUI.class);
                            
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(getActivity(),
                                CourseDetialUI.class);
                        intent.putExtra("courseId", data.getDataId() + "");
                        startActivity(intent);
                    } else if ("4".equals(jumpType)) {// 视频
                        Intent intent = new Intent(getActivity(),
                                VideoDetialUI.class);
                        intent.putExtra("videoid", data.getDataId() + "");
                        startActivity(intent);
                    } else if ("5".equals(jumpType)) {// VIP
                        if (TextUtils.isEmpty(application.getC())) {
                            Intent intent = new Intent(getActivity(), LoginUI.class);
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(getActivity(), VipUI.class);
                        startActivity(intent);
                    } else if ("6".equals(jumpType)) {// 音乐
                        // Type 6 first fetches the track by data id; only a non-null result is
                        // queued and played through AppCache's play service and then shown in
                        // MusicPlayUI as JSON.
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
                        detailP.getMusicDetail(data.getDataId() + "");
                    } else if ("7".equals(jumpType)) {
                        String musicdata = data.getMusicdata();
                        // Type 7 parses the banner's music data string as a LiveBean; a null parse
                        // result does nothing.
                        LiveBean liveBeans = JSON.parseObject(musicdata,
                                LiveBean.class);
                        if (liveBeans != null) {
                            // Status "1" opens the live player with the stream details; any other
                            // status plays the replay.
                            if (liveBeans.getStatus().equals("1")) {
                                Intent intent = new Intent(getActivity(),
                                        LivePlayUI.class);
                                intent.putExtra("sdkId", liveBeans.getSdkId());
                                intent.putExtra("coverImg",
                                        liveBeans.getCoverPath());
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
                            } else {
                                Intent intent = new Intent(getActivity(),
                                        VideoPlayUI.class);
                                // A missing replay URL is passed as an empty path.
                                intent.putExtra("videopath", liveBeans.getReplayUrl() == null ? "" : liveBeans.getReplayUrl());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }

                    } else if ("8".equals(jumpType)) {// 视频集合
                        Intent intent = new Intent(getActivity(),
                                NewsVideoUI.class);
                        // Opens the video collection for the data id with empty ordering and hot
                        // filters.
                        intent.putExtra("parentid", data.getDataId() + "");
                        intent.putExtra("orderDirection", "");
                        intent.putExtra("title", "视频集合");
                        intent.putExtra("orderField", "");
                        intent.putExtra("isHot", "");
                        startActivity(intent);
                    } else if ("9".equals(jumpType)) {// 活动
                        Intent intent = new Intent(getActivity(),
                                ActivityHomeUI.class);
                        intent.putExtra("acid", data.getDataId() + "");
                        startActivity(intent);
                    }
                    // A separate if rather than else-if, but a jump type can match only one value,
                    // so at most one branch runs.
                    if ("10".equals(jumpType)) {// 外部连接带参数
                        String link = data.getLink();
                        String userId = (String) PreferencesUtil.getInstance().getData(
                            "uid", "");
                        if (!TextUtils.isEmpty(link)) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // The stored "uid" preference is appended straight onto the link: a
                            // link ending in "id=" with uid "42" opens with "id=42".
                            Uri content_url = Uri.parse(link.concat(userId));
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }


}
