/*
 * Two presenters feed the page: BannerP answers through getBannerType and setBanner, and GetClassP
 * answers through setClassResult. Both are created in setControlBasis and asked for data in
 * prepareData. Once the categories arrive, one VideoChildFragment is built per entry and placed in
 * a FragmentPagerAdapter, whose titles the SlidingTabLayout shows. The newest and hottest menu
 * entries open the player with preset filters, and the collection entry first checks for a login.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.BannerBean;
import com.elsanix.thousandnight.beans.ClassBean;
import com.elsanix.thousandnight.beans.ParamBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.GetClassP;
import com.elsanix.thousandnight.ui.home.HomeFragment;
import com.elsanix.thousandnight.ui.home.homep.BannerP;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.collection.CollectionUI;
import com.elsanix.thousandnight.views.banner.MZBannerView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频, the Home tab's video page: the video banners, the video categories as tabs over a
 * VideoChildFragment each ("全部" first), and the menu: my collection, newest, hottest.
 */
public class VideoFragment extends BaseFragment implements BannerP.BannerFace, GetClassP.Face {
    MZBannerView mzb_home;
    RadioGroup rg_video;
    View v_video_indicator;
    ViewPager vp_home_video;
    SlidingTabLayout tablayout;

    private BannerP bannerP;
    private GetClassP getClassP;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    protected void setControlBasis() {
        bannerP = new BannerP(this, getActivity());
        getClassP = new GetClassP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        bannerP.getBanner();
        getClassP.classifyList("7");
    }

    void toMenu1() {
        // An empty application.getC() sends the user to LoginUI instead of the collection screen.
        if (TextUtils.isEmpty(application.getC())) {
            startActivity(new Intent(getActivity(), LoginUI.class));
            return;
        }
        startActivity(new Intent(getActivity(), CollectionUI.class).putExtra("pageCurrent", 1));
    }

    void toMenu2() {
        // Newest: no hot filter, ordered by create_time descending.
        toFeed("最新", "", "create_time", "desc");
    }

    void toMenu3() {
        // Hottest: isHot "1", with no order field or direction.
        toFeed("最热", "1", "", "");
    }

    private void toFeed(String title, String isHot, String orderField, String orderDirection) {
        Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("isHot", isHot);
        intent.putExtra("orderField", orderField);
        intent.putExtra("orderDirection", orderDirection);
        // parentid is empty for both feeds, so only isHot and the order values differ between
        // them.
        intent.putExtra("parentid", "");
        startActivity(intent);
    }

    @Override
    public void setClassResult(ClassBean result, String type) {
        if (result == null) return;
        // Copied, so adding 全部 below leaves the bean's own list as it is.
        final List<ParamBean> params = new ArrayList<>(result.getGeneral());
        ParamBean all = new ParamBean();
        all.setName("全部");
        all.setParamId("");
        // 全部 goes first with an empty paramId, so tab 0 sends no category id.
        params.add(0, all);
        final List<Fragment> fragments = new ArrayList<>();
        for (ParamBean param : params) {
            fragments.add(new VideoChildFragment(param.getParamId()));
        }
        // Keeps every page alive, so switching tabs does not drop a page's loaded list or its
        // sort.
        vp_home_video.setOffscreenPageLimit(fragments.size());
        vp_home_video.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come from params at the same index as fragments, so tab i names fragment
                // i; for example, tab 0 reads 全部.
                return params.get(position).getName();
            }
        });
        // Set after the adapter, so the tab layout can read the pages and titles from it.
        tablayout.setViewPager(vp_home_video);
    }

    @Override
    public String getBannerType() {
        return "1";
    }

    @Override
    public void setBanner(ArrayList<BannerBean> banners) {
        // A null or empty reply leaves the banner as it was.
        if (banners == null || banners.isEmpty()) return;
        // Each page is drawn by HomeFragment's BannerHolder, and then the banner starts turning.
        mzb_home.setPages(banners, () -> new HomeFragment.BannerHolder(this));
        mzb_home.start();
    }
}
