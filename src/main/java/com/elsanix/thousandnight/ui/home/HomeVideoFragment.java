/*
 * Fragment for the video section, with a banner carousel above a tab bar and a pager of video
 * categories. setControlBasis creates the category and banner presenters, and prepareData uses
 * them, so it must run afterwards. The category list comes back through setClassResult. It is
 * turned into tabs with an extra "全部" tab first, and each tab holds a HomeVideoChildFragment for
 * one category id. The banner list comes back through setBanner, and each banner's click opens a
 * screen chosen by its jumpType.
 */
package com.elsanix.thousandnight.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.BannerBean;
import com.elsanix.thousandnight.beans.ClassBean;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.ParamBean;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.GetClassP;
import com.elsanix.thousandnight.ui.found.activity.ActivityHomeUI;
import com.elsanix.thousandnight.ui.found.livevideo.LivePlayUI;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.video.HomeVideoChildFragment;
import com.elsanix.thousandnight.ui.home.fragment.video.NewsVideoUI;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoDetialUI;
import com.elsanix.thousandnight.ui.home.homep.BannerP;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.vip.VipUI;
import com.elsanix.thousandnight.ui.musicvip.MusicVipActivity;
import com.elsanix.thousandnight.ui.search.HomeSearchUI;
import com.elsanix.thousandnight.ui.square.VideoPlayUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.elsanix.thousandnight.views.banner.MZBannerView;
import com.elsanix.thousandnight.views.banner.holder.MZHolderCreator;
import com.elsanix.thousandnight.views.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频UI
 */
public class HomeVideoFragment extends BaseFragment implements BannerP.BannerFace, GetClassP.Face, OnTabSelectListener {

    @BindView(R.id.mzb_home)
    MZBannerView mzb_home;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    @BindView(R.id.vp_home_video)
    ViewPager vp_home_video;

    private BannerP bannerP;
    /**
     * Holds the latest non-empty banner list; an empty or null response leaves it as it was.
     */
    private ArrayList<BannerBean> banners;
    private GetClassP getClassP;
    private MyPagerAdapter myPagerAdapter;
    /**
     * listbean and fragments are parallel lists indexed by tab position. The adapter takes titles
     * from the first and pages from the second.
     */
    private List<ParamBean> listbean;
    private ArrayList<Fragment> fragments;


    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Assigns the base-class view field that the framework then uses as the fragment's root.
        view = inflater.inflate(R.layout.ui_video_fragment, container, false);
    }

    @Override
    protected void setControlBasis() {
        setTitle("视频栏目");
        // Shows the search icon; its tv_right click is handled by search().
        rightVisible(R.drawable.found_search);
        getClassP = new GetClassP(this, getActivity());
        bannerP = new BannerP(this, getActivity());
    }

    //搜索
    @OnClick(R.id.tv_right)
    void search() {
        Intent intent = new Intent(getActivity(), HomeSearchUI.class);
        startActivity(intent);
    }

    //后退
    @OnClick(R.id.iv_back)
    void back() {
        // Closes the host activity reached through HomeVideoUI.getTabUI(), not just this fragment.
        HomeVideoUI.getTabUI().finish();
    }


    @Override
    protected void prepareData() {
        //7视频分类
        getClassP.classifyList("7");
        // The two requests are independent, and either result may arrive first; each is handled by
        // its own callback below.
        bannerP.getBanner();

    }

    //适配标题
    private void initPager(ArrayList<ParamBean> testBeanRoot) {
        listbean = new ArrayList<>();
        fragments = new ArrayList<>();
        ParamBean paramBean = new ParamBean();
        paramBean.setName("全部");
        paramBean.setParamId("");
        // Inserts the catch-all tab at index 0 of the caller's list itself, with an empty id.
        // Example: server categories [A, B] become tabs [全部, A, B], with child fragments built for
        // ids "", A's id and B's id.
        testBeanRoot.add(0, paramBean);
        listbean = testBeanRoot;
        for (int i = 0; i < testBeanRoot.size(); i++) {
            fragments.add(new HomeVideoChildFragment(testBeanRoot.get(i).getParamId()));
        }
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        // The off-screen limit equals the tab count, so every child fragment stays alive. With the
        // three tabs above, the limit is 3.
        vp_home_video.setOffscreenPageLimit(testBeanRoot.size());
        vp_home_video.setAdapter(myPagerAdapter);
        // The tab layout reads its titles from getPageTitle, so the adapter must be set on the
        // pager before this call.
        tablayout.setViewPager(vp_home_video);
        tablayout.setOnTabSelectListener(this);
        // Marks tab 0 as selected so the indicator starts on "全部".
        tablayout.onPageSelected(0);

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The size matches listbean because both are filled from the same loop in initPager.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return listbean.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


    @Override
    public String getBannerType() {
        // Constant banner type string that this screen reports to BannerP.
        return "1";
    }

    @Override
    public void setBanner(final ArrayList<BannerBean> result) {
        // A null or empty list skips both setPages and start, leaving the carousel as it was.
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

    public final class ViewPagerHolder implements MZViewHolder<BannerBean> {
        private ImageView iv_home_banner;

        @Override
        public View createView(Context context) {
            // Inflated without a parent, so the banner view decides where it is attached.
            View view = LayoutInflater.from(context).inflate(R.layout.include_home_banner, null);
            iv_home_banner = (ImageView) view.findViewById(R.id.iv_home_banner);
            return view;
        }

        @Override
        public void onBind(final Context context, int position, final BannerBean data) {
            try {
                // Skips the Glide load once the host activity is finishing; the default_banner
                // drawable covers both loading and failure.
                if (!getActivity().isFinishing()) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                            .load(data.getImageUrl())
                            .error(R.drawable.default_banner))
                            .placeholder(R.drawable.default_banner))
                            .into(iv_home_banner);
                }

                // The click handler is attached even when the image load was skipped.
                iv_home_banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Appending "" turns whatever getJumpType returns into a string. A null
                        // becomes "null", which matches no branch, so the click does nothing.
                        String jumpType = data.getJumpType() + "";
                        if ("1".equals(jumpType)) {
                            String link = data.getLink();
                            if (!TextUtils.isEmpty(link)) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(link);
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        } else if ("3".equals(jumpType)) {
                            // Branches "3" and "5" first require a non-empty application.getC().
                            // Otherwise they open LoginUI and return without reaching the target
                            // screen.
                            if (TextUtils.isEmpty(application.getC())) {
                                Intent intent = new Intent(getActivity(), LoginUI.class);
                                startActivity(intent);
                                return;
                            }
                            Intent intent = new Intent(getActivity(), CourseDetialUI.class);
                            intent.putExtra("courseId", data.getDataId() + "");
                            startActivity(intent);
                        } else if ("4".equals(jumpType)) {
                            Intent intent = new Intent(getActivity(), VideoDetialUI.class);
                            intent.putExtra("videoid", data.getDataId() + "");
                            startActivity(intent);
                        } else if ("5".equals(jumpType)) {
                            if (TextUtils.isEmpty(application.getC())) {
                                Intent intent = new Intent(getActivity(), LoginUI.class);
                                startActivity(intent);
                                return;
                            }
                            Intent intent = new Intent(getActivity(), VipUI.class);
                            startActivity(intent);
                        } else if ("6".equals(jumpType)) {
                            // Fetches the track first; the player opens only once getDetailSuccess
                            // brings a non-null bean.
                            MusicDetailP detailP = new MusicDetailP(new MusicDetailP.Face() {
                                @Override
                                public void getDetailSuccess(MusicBean musicBean) {
                                    if (musicBean != null) {
                                        // The duration is reset to "0" before the track is queued
                                        // as a one-item list and played.
                                        musicBean.setDuration("0");
                                        List<MusicBean> musiclist = new ArrayList<MusicBean>();
                                        musiclist.add(musicBean);
                                        AppCache.getPlayService().addMusic(musiclist);
                                        AppCache.getPlayService().play(musicBean);
                                        Intent intent = new Intent(getActivity(), MusicPlayUI.class);
                                        // The whole bean is passed as JSON under "musicinfo" for
                                        // MusicPlayUI to rebuild.
                                        intent.putExtra("musicinfo", JSON.toJSONString(musicBean));
                                        startActivity(intent);
                                    }
                                }
                            }, getActivity());
                            detailP.getMusicDetail(data.getDataId() + "");
                        } else if ("7".equals(jumpType)) {
                            String musicdata = data.getMusicdata();
                            // The live data is a JSON string carried in musicdata. Status "1"
                            // opens the live player with its details; any other status opens
                            // VideoPlayUI with the replay URL.
                            LiveBean liveBeans = JSON.parseObject(musicdata, LiveBean.class);
                            if (liveBeans != null) {
                                if (liveBeans.getStatus().equals("1")) {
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
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), VideoPlayUI.class);
                                    // A null replay URL is sent as an empty string.
                                    intent.putExtra("videopath", liveBeans.getReplayUrl() == null ? "" : liveBeans.getReplayUrl());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }

                        } else if ("8".equals(jumpType)) {
                            Intent intent = new Intent(getActivity(), NewsVideoUI.class);
                            intent.putExtra("parentid", data.getDataId() + "");
                            intent.putExtra("orderDirection", "");
                            intent.putExtra("title", "视频集合");
                            intent.putExtra("orderField", "");
                            intent.putExtra("isHot", "");
                            startActivity(intent);
                        } else if ("9".equals(jumpType)) {
                            Intent intent = new Intent(getActivity(), ActivityHomeUI.class);
                            intent.putExtra("acid", data.getDataId() + "");
                            startActivity(intent);
                        } else if ("11".equals(jumpType)) {
                            Intent intent = new Intent(getActivity(), MusicVipActivity.class);
                            startActivity(intent);
                        }
                        // A separate if rather than another else-if, but "10" matches none of the
                        // branches above, so only one branch runs per click.
                        if ("10".equals(jumpType)) {
                            String link = data.getLink();
                            // The stored uid, with "" as the default, is appended to the link
                            // directly with no separator; with no uid stored, the link opens
                            // unchanged.
                            String userId = (String) PreferencesUtil.getInstance().getData("uid", "");
                            if (!TextUtils.isEmpty(link)) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(link.concat(userId));
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        }
                    }
                });
            } catch (Exception ex) {
                // Only covers exceptions thrown while binding, such as getActivity() being null;
                // exceptions in the later click handler are not caught here.
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void setClassResult(ClassBean result, String type) {
        // The pager is built only for a non-empty category list. The type argument is not used.
        if (result != null && result.getGeneral().size() > 0) {
            initPager(result.getGeneral());
        }
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until categories arrive. Afterwards each resume refreshes the pager
        // from the current lists.
        if (myPagerAdapter != null) {
            myPagerAdapter.notifyDataSetChanged();
        }
    }
}
