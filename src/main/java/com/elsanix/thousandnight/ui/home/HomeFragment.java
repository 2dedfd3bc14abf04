/*
 * Runs the home tab: it builds a pager of six sub-pages under a sliding tab strip, shows the
 * user's sign-in streak, offers any red packet not yet received, and sends taps to the login,
 * search, history and download screens. HomeP does the requests and answers through setSign,
 * signSuccess, setRedCount and setRedSuccess. Because of that, homeP must exist before prepareData
 * runs. Account actions go through login(), which opens the login screen instead when
 * application.getC() is empty. BannerHolder lets a child page reuse the album page's banner holder
 * through this fragment's album field.
 */
package com.elsanix.thousandnight.ui.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.BannerBean;
import com.elsanix.thousandnight.beans.HomeSignBean;
import com.elsanix.thousandnight.beans.RedCountBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.home.download.DownloadUI;
import com.elsanix.thousandnight.ui.home.fragment.ChosenFragment;
import com.elsanix.thousandnight.ui.home.fragment.PartnerFragment;
import com.elsanix.thousandnight.ui.home.fragment.album.AlbumFragment;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseFragment;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicFragment;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoFragment;
import com.elsanix.thousandnight.ui.home.lookrecord.LookRecordUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.redpacket.RedPacketDetailUI;
import com.elsanix.thousandnight.ui.musicvip.MusicVipActivity;
import com.elsanix.thousandnight.ui.search.HomeSearchUI;
import com.elsanix.thousandnight.utils.ViewPagerUtil;
import com.elsanix.thousandnight.views.CustomDialog;
import com.elsanix.thousandnight.views.banner.holder.MZViewHolder;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the sign-in bar, the search box and the sub-tab pages (精选 …); each area adds its page
 * to titles/fragments.
 */
public class HomeFragment extends BaseFragment implements HomeP.HomeFace {
    SlidingTabLayout tablayout;
    ViewPagerUtil vp_home;
    ImageView iv_home_sign;
    TextView tv_home_sign_days;
    TextView tv_home_sign;
    LinearLayout ll_home_sign;

    /**
     * Presenter for the sign-in and red-packet requests, reporting back through the HomeFace
     * methods; it is created in setControlBasis, so nothing may call it earlier.
     */
    private HomeP homeP;
    /**
     * Kept in parallel with fragments: the title at index i labels the fragment at index i, which
     * is how getPageTitle and showPage find a page.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Held in a field as well as in the list, so that BannerHolder can create the album page's
     * ViewPagerHolder on this instance.
     */
    private final AlbumFragment album = new AlbumFragment();

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void setControlBasis() {
        homeP = new HomeP(this, getActivity());
        // The order of these adds is the tab order: the chosen page is at index 0 and the music
        // page at index 5.
        titles.add(getString(R.string.home_chosen));
        fragments.add(new ChosenFragment());
        titles.add(getString(R.string.tab_partner));
        fragments.add(new PartnerFragment());
        titles.add(getString(R.string.home_course));
        fragments.add(new CourseFragment());
        titles.add(getString(R.string.home_album));
        fragments.add(album);
        titles.add(getString(R.string.tab_video));
        fragments.add(new VideoFragment());
        titles.add(getString(R.string.home_music));
        fragments.add(new MusicFragment());
        // A limit equal to the page count (6) keeps every page inside the offscreen range, so
        // pages created once are kept while swiping between tabs.
        vp_home.setOffscreenPageLimit(fragments.size());
        // getItem hands out the pre-built instances from fragments rather than new ones, so the
        // album page the pager shows is the one held in album.
        vp_home.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
                return titles.get(position);
            }
        });
        // The strip is bound after the adapter is set, so it can read the six titles from
        // getPageTitle.
        tablayout.setViewPager(vp_home);
    }

    /** Turns to the sub-tab page of that title (精选's 更多 links). */
    public void showPage(int title) {
        // Matches by the resolved string, so the id passed must be one of the title strings added
        // in setControlBasis; for example, R.string.home_music resolves to the last title and
        // turns the pager to index 5.
        vp_home.setCurrentItem(titles.indexOf(getString(title)));
    }

    @Override
    protected void prepareData() {
        // Only with a non-empty application.getC() are the sign-in info and the red-packet check
        // requested; otherwise the sign bar keeps its layout text.
        if (!TextUtils.isEmpty(application.getC())) {
            homeP.signInfo();
            homeP.getredcount();
        }
    }

    /**
     * Gate for account actions: when getC() is empty it opens LoginUI and returns false, so the
     * caller skips its action and the user must tap again after logging in.
     */
    private boolean login() {
        if (TextUtils.isEmpty(application.getC())) {
            startActivity(new Intent(getActivity(), LoginUI.class));
            return false;
        }
        return true;
    }

    void sign() {
        if (login()) {
            homeP.sign();
        }
    }

    /**
     * toSign and sign2 lead to sign and signRecord, so every sign-in control passes the same login
     * check.
     */
    void toSign() {
        sign();
    }

    void sign2() {
        signRecord();
    }

    void signRecord() {
        if (login()) {
            startActivity(new Intent(getActivity(), HomeSignRecordUI.class));
        }
    }

    void search() {
        startActivity(new Intent(getActivity(), HomeSearchUI.class));
    }

    void lookRecord() {
        if (login()) {
            startActivity(new Intent(getActivity(), LookRecordUI.class).putExtra("pageCurrent", 1));
        }
    }

    void downloadRecord() {
        if (login()) {
            startActivity(new Intent(getActivity(), DownloadUI.class));
        }
    }

    @Override
    public void setRedSuccess(String rcid) {
        // Reached after homeP.getred succeeds: shows the notice, then opens the packet's detail
        // page with the id HomeP passed back.
        makeText(getString(R.string.home_red_success));
        startActivity(new Intent(getActivity(), RedPacketDetailUI.class).putExtra("redid", rcid));
    }

    @Override
    public void setRedCount(final RedCountBean result) {
        // No dialog appears for a null result or for isreceive equal to 1; any other value offers
        // the packet.
        if (result == null || result.getIsreceive() == 1) {
            return;
        }
        new CustomDialog.Builder(getActivity())
                .setMessage(getString(R.string.home_red_offer, result.getRedName(), result.getRedValue()))
                .setPositiveButton(getString(R.string.home_red_get), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The id is turned into a string by concatenation; the claim's result
                        // comes back through setRedSuccess.
                        homeP.getred(result.getRedId() + "");
                    }
                })
                .setNegativeButton(getString(R.string.views_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @Override
    public void setSign(HomeSignBean result) {
        tv_home_sign_days.setText(getString(R.string.home_sign_days, result.getContinuous()));
        // Only the exact string "1" shows the signed label; any other value, null included, shows
        // the sign prompt.
        tv_home_sign.setText("1".equals(result.getIsSign()) ? R.string.home_signed : R.string.home_sign);
    }

    @Override
    public void signSuccess() {
        makeText(getString(R.string.home_sign_success));
        // Re-reads the sign-in info so the streak and the label update after a successful sign-in.
        homeP.signInfo();
    }

    /**
     * A banner page of a Home page: the album page's, whose tap follows the banner's jump type; a
     * music VIP banner (11), which that page leaves alone, opens the music membership.
     */
    public static final class BannerHolder implements MZViewHolder<BannerBean> {
        /**
         * The page that shows the banner; its startActivity opens the music membership screen.
         */
        private final Fragment page;
        private final MZViewHolder<BannerBean> holder;
        /**
         * The view returned by createView, kept so onBind can reach its banner image; for that
         * reason onBind must follow createView.
         */
        private View view;

        public BannerHolder(Fragment page) {
            this.page = page;
            // The page must be a child of HomeFragment, or this cast throws; ViewPagerHolder is an
            // inner class of AlbumFragment, so it is created on the parent's album instance.
            holder = ((HomeFragment) page.getParentFragment()).album.new ViewPagerHolder();
        }

        @Override
        public View createView(Context context) {
            return view = holder.createView(context);
        }

        @Override
        public void onBind(Context context, int position, BannerBean data) {
            // The album holder binds first, so for jump type 11 the listener set below is the last
            // one placed on the image.
            holder.onBind(context, position, data);
            // Comparing the string form of getJumpType works whether it holds a number or a
            // string: 11 becomes "11" and matches.
            if ("11".equals(data.getJumpType() + "")) {
                view.findViewById(R.id.iv_home_banner).setOnClickListener(v -> page.startActivity(new Intent(context, MusicVipActivity.class)));
            }
        }
    }
}
