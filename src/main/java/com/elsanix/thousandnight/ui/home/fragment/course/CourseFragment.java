/*
 * Builds the course page of the home screen: a banner, one tab and child list per course category,
 * a row of recommended lecturers, and a side panel that narrows the current child list to chosen
 * teachers. Setup must run in order: setControlBasis creates the presenters and measures the tabs
 * before prepareData asks for the banner and the categories. setClassResult then rebuilds the tabs
 * and pager through initPager and fills the lecturer row. The ViewPager and the RadioGroup drive
 * each other through onPageSelected and onCheckedChanged, and pindex records which child list the
 * teacher filter from onclick is sent to.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.elsanix.thousandnight.beans.ParamBean;
import com.elsanix.thousandnight.beans.TeacherListBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.BaseFragmentPagerAdapter;
import com.elsanix.thousandnight.ui.CourseActivity;
import com.elsanix.thousandnight.ui.GetClassP;
import com.elsanix.thousandnight.ui.home.fragment.album.AlbumChildFragment;
import com.elsanix.thousandnight.ui.home.homep.BannerP;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.vip.VipUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.elsanix.thousandnight.views.MyRecyclerView;
import com.elsanix.thousandnight.views.banner.MZBannerView;
import com.elsanix.thousandnight.views.banner.holder.MZHolderCreator;
import com.elsanix.thousandnight.views.banner.holder.MZViewHolder;

import java.util.ArrayList;

/**
 * 课程 (a page of the Home tab): banner, a tab per course category (全部 first) over its course
 * list, the recommended lecturers, and the side panel that filters the shown list by teachers.
 * It shares the album page's layout, as their bindings look up the same views.
 */
public class CourseFragment extends BaseFragment implements AlbumChildFragment.ScreenFace,
        ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, BannerP.BannerFace,
        GetClassP.Face, CourseP.CourseFace {
    ViewPager vp_course;
    RadioGroup rg_course;
    View v_course_indicator;
    MZBannerView mzb_home;
    MyRecyclerView rv_lecturer;
    LinearLayout ll_screen;
    XRecyclerView vp_teachlist;
    TextView tv_more;
    CheckBox rb_allteach;

    private BannerP bannerP;
    private CourseP courseP;
    private GetClassP getClassP;
    /**
     * The indicator's own layout params, kept and mutated on every scroll frame so that no new
     * object is made per frame.
     */
    private LinearLayout.LayoutParams lp;
    /**
     * Pixel sizes read once from dimension resources; tabWidth also sets the distance the
     * indicator moves per page.
     */
    private int indicatorWidth, tabWidth, tabHeight;
    /**
     * Index of the page on screen, updated on selection and read by onclick to choose the child
     * list that gets the filter.
     */
    private int pindex;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the same child fragments as fragments, in the same order, so that a page index picks
     * the child that receives the teacher filter.
     */
    private CourseChildFragment[] ccflist;
    private LecturerAdapter lecturerAdapter;
    private SeachteachListAdapter seachteachListAdapter;
    /**
     * The last teacher list delivered; the select-all checkbox listener changes these same
     * objects.
     */
    private ArrayList<TeacherListBean> teacherListBeanList;
    /**
     * Backs the lecturer adapter, so a clicked position indexes straight into it.
     */
    private final ArrayList<LecturerBean> mList = new ArrayList<>();

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.ui_home_album, container, false);
    }

    @Override
    protected void setControlBasis() {
        bannerP = new BannerP(this, getActivity());
        courseP = new CourseP(this, getActivity());
        getClassP = new GetClassP(this, getActivity());
        // Needs v_course_indicator to be bound already, because onPageScrolled edits these params
        // in place.
        lp = (LinearLayout.LayoutParams) v_course_indicator.getLayoutParams();
        indicatorWidth = DisplayUtil.getDimen(getActivity(), R.dimen.dm055);
        tabWidth = DisplayUtil.getDimen(getActivity(), R.dimen.dm140);
        tabHeight = DisplayUtil.getDimen(getActivity(), R.dimen.dm082);
        rv_lecturer.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        lecturerAdapter = new LecturerAdapter();
        lecturerAdapter.setActivity(getActivity());
        rv_lecturer.setAdapter(lecturerAdapter);
        lecturerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(getActivity(), LecturerDetilsActivity.class);
                intent.putExtra("userId", mList.get(i).getUserId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void prepareData() {
        // Both requests answer asynchronously through setBanner and setClassResult.
        bannerP.getBanner();
        getClassP.classifyList("1");
    }

    void toMore() {
        startActivity(new Intent(getActivity(), LecturerMoreActivity.class));
    }

    private void initPager(ArrayList<ParamBean> list) {
        ParamBean all = new ParamBean();
        all.setName("全部");
        all.setParamId("");
        // Mutates the caller's list, so 全部 becomes tab 0 with an empty category id ahead of the
        // fetched categories.
        list.add(0, all);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Clears old tabs so that a repeated category result does not stack duplicate buttons.
        rg_course.removeAllViews();
        // Attached before the first tab is checked, so that checking it at the end also runs
        // onCheckedChanged.
        rg_course.setOnCheckedChangeListener(this);
        ccflist = new CourseChildFragment[list.size()];
        fragments.clear();
        for (int i = 0; i < list.size(); i++) {
            RadioButton rb = (RadioButton) inflater.inflate(R.layout.item_text, null);
            rb.setText(list.get(i).getName());
            // onCheckedChanged subtracts the same base to get the page back.
            rb.setId(137573171 + i);
            rg_course.addView(rb, tabWidth, tabHeight);
            // Each child gets its category id and a back reference to this fragment.
            ccflist[i] = new CourseChildFragment(list.get(i).getParamId(), this);
            fragments.add(ccflist[i]);
        }
        ((RadioButton) rg_course.getChildAt(0)).setChecked(true);
        pindex = 0;
        // Keeps every category page alive, so no child list is torn down while you swipe.
        vp_course.setOffscreenPageLimit(list.size());
        vp_course.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vp_course.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Keeps the bar centred under the tab while the pages slide.
        lp.leftMargin = (int) ((tabWidth - indicatorWidth) / 2 + (position + positionOffset) * tabWidth);
        v_course_indicator.setLayoutParams(lp);
    }

    @Override
    public void onPageSelected(int position) {
        ((RadioButton) rg_course.getChildAt(position)).setChecked(true);
        // Checking the button above calls back into onCheckedChanged, which asks the pager for the
        // page it already shows.
        pindex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The third tab has the base id plus 2, so the subtraction yields page 2.
        vp_course.setCurrentItem(checkedId - 137573171);
    }

    @Override
    public String getBannerType() {
        return "1";
    }

    @Override
    public void setBanner(ArrayList<BannerBean> result) {
        // A null or empty result leaves the banner unset and not started.
        if (result != null && result.size() > 0) {
            mzb_home.setPages(result, new MZHolderCreator<ViewPagerHolder>() {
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
        // Recommended categories come first, then the general ones; initPager then puts 全部 in
        // front of both.
        ArrayList<ParamBean> list = result.getRecommend();
        list.addAll(result.getGeneral());
        initPager(list);
        mList.clear();
        // A null lecturer list still clears the row, so stale lecturers do not stay on screen.
        if (result.getRecommendLecturerList() != null) {
            mList.addAll(result.getRecommendLecturerList());
        }
        lecturerAdapter.setList(mList);
    }

    @Override
    public void setTeacherList(ArrayList<TeacherListBean> list) {
        // Also stored so that the select-all checkbox can toggle every entry and re-show the list.
        seachteachListAdapter.setList(list);
        teacherListBeanList = list;
    }

    @Override
    public void setShowScreen(String id) {
        // The teacher list and its select-all listener are wired only on the first opening of the
        // panel.
        if (seachteachListAdapter == null) {
            vp_teachlist.setLayoutManager(new LinearLayoutManager(getActivity()));
            seachteachListAdapter = new SeachteachListAdapter();
            seachteachListAdapter.setActivity(getActivity());
            vp_teachlist.setAdapter(seachteachListAdapter);
            rb_allteach.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (teacherListBeanList != null) {
                        for (TeacherListBean teacher : teacherListBeanList) {
                            teacher.setIsseclect(b);
                        }
                        seachteachListAdapter.setList(teacherListBeanList);
                    }
                }
            });
        }
        // If the box was checked, unchecking it runs the listener and deselects the old list; if
        // it was already unchecked, nothing fires.
        rb_allteach.setChecked(false);
        courseP.getTeacherList();
        ll_screen.setVisibility(View.VISIBLE);
    }

    void onclick(View v) {
        // The panel closes whichever button was pressed; processed_commit1 closes it without
        // applying anything.
        ll_screen.setVisibility(View.GONE);
        if (v.getId() == R.id.processed_commit1) {
            return;
        }
        String ids = "";
        // Selected teachers yield, for example, "7,9,", and the trailing comma is cut below to
        // give "7,9".
        for (TeacherListBean teacher : seachteachListAdapter.getList()) {
            if (teacher.isIsseclect()) {
                ids += teacher.getUserId() + ",";
            }
        }
        // With no teacher selected, the current child list keeps its current contents.
        if (ids.isEmpty()) {
            return;
        }
        ccflist[pindex].OnClick(ids.substring(0, ids.length() - 1));
    }

    void toMenu1() {
        toChoice("精选课程", 1);
    }

    void toMenu2() {
        toChoice("热播课程", 2);
    }

    void toMenu3() {
        toChoice("最新课程", 3);
    }

    private void toChoice(String title, int type) {
        Intent intent = new Intent(getActivity(), ChoiceCourseUI.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    void toVipCenter() {
        startLoggedIn(VipUI.class);
    }

    void toCacahe() {
        startLoggedIn(CourseActivity.class);
    }

    /**
     * An empty value from application.getC() sends the user to LoginUI instead of the requested
     * screen.
     */
    private void startLoggedIn(Class<?> screen) {
        startActivity(new Intent(getActivity(), TextUtils.isEmpty(application.getC()) ? LoginUI.class : screen));
    }

    /**
     * A banner page; a tap follows its jump type (1 link, 10 link + the stored uid, 3 a course and
     * 5 VIP after a login). The video, music and live targets join with their areas.
     */
    public final class ViewPagerHolder implements MZViewHolder<BannerBean> {
        private ImageView iv_home_banner;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.include_home_banner, null);
            iv_home_banner = view.findViewById(R.id.iv_home_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final BannerBean data) {
            Glide.with(context).load(data.getImageUrl()).placeholder(R.drawable.default_banner)
                    .error(R.drawable.default_banner).into(iv_home_banner);
            iv_home_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appending "" turns the jump type into text, whatever its type, so that the
                    // string comparisons below work.
                    String jumpType = data.getJumpType() + "";
                    String link = data.getLink();
                    if ("1".equals(jumpType) && !TextUtils.isEmpty(link)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } else if ("10".equals(jumpType) && !TextUtils.isEmpty(link)) {
                        // With no stored uid, the default is "", so the link is opened unchanged.
                        String userId = (String) PreferencesUtil.getInstance().getData("uid", "");
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.concat(userId))));
                    } else if ("3".equals(jumpType)) {
                        // A course banner passes its dataId as the courseId extra, as text.
                        startActivity(TextUtils.isEmpty(application.getC()) ? new Intent(getActivity(), LoginUI.class)
                                : new Intent(getActivity(), CourseDetialUI.class).putExtra("courseId", data.getDataId() + ""));
                    } else if ("5".equals(jumpType)) {
                        startLoggedIn(VipUI.class);
                    }
                }
            });
        }
    }
}
