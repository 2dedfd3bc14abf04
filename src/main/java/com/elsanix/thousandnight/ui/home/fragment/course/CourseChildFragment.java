/*
 * Lists the courses of one category a page of ten at a time, using shared filter fields that
 * CourseChildP reads through the face getters on every classifyList call. Sort taps, the newest
 * and hottest tabs, the three drop-downs, the side-panel teacher list and pull-to-refresh each
 * change some of these fields. Each then resets the page to 1 before reloading, while load-more
 * only raises the page. prepareData first asks for the classifications, which fill the drop-down
 * lists, and then for the first page. Tapping a course needs a login. It then asks the server
 * whether the course must be bought, and setSuccessVideo opens either payment or the detail
 * through toCourse.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CourseConditionQuery;
import com.elsanix.thousandnight.beans.CourseListBean;
import com.elsanix.thousandnight.beans.DanceClassificationBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.home.fragment.album.AlbumChildFragment;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.elsanix.thousandnight.views.PopupWindowUtils;

import java.util.ArrayList;

/**
 * 课程-各级: the courses of one category, ten a page, sorted by price or buy count (each tap flips
 * the direction), newest or hottest, filtered by dance, level and teacher drop-downs and by the
 * teachers chosen in CourseFragment's side panel; a course opens its 课程详情 after a login. It
 * shares the album list's layout, as their bindings look up the same views.
 */
@SuppressLint("ValidFragment")
public class CourseChildFragment extends BaseFragment implements CourseChildP.CourseFace,
        XRecyclerView.LoadingListener, View.OnClickListener {
    XRecyclerView xrv_course_child;
    TextView tv_course_buy;
    TextView tv_course_price;
    TextView tv_newset;
    TextView tv_newheat;
    TextView tv_dance;
    TextView tv_level;
    TextView tv_teacher;
    LinearLayout ll_query;

    private CourseChildP courseChildP;
    private AlbumChildFragment.ScreenFace face;
    /**
     * An empty string means no filter or order. paramsId starts as the id given to the
     * constructor, but choosing a level replaces it, and the level's "all" option clears it to "".
     */
    private String paramsId = "", orderField = "", teacherId = "", orderDirection = "", parentId = "", danceType = "";
    /**
     * Each is 0 or 1. A value of 0 makes the next tap of that column sort ascending, and each tap
     * flips it.
     */
    private int pricesort, buycountsort;
    private int pager = 1;
    private final ArrayList<CourseListBean> courses = new ArrayList<>();
    /**
     * The course tapped last; setSuccessVideo reads it when the reply arrives.
     */
    private CourseListBean chosen;
    private final ArrayList<DanceClassificationBean> danceList = new ArrayList<>();
    private final ArrayList<DanceClassificationBean> levelList = new ArrayList<>();
    private final ArrayList<DanceClassificationBean> teacherList = new ArrayList<>();
    private PopupWindowUtils popupWindow;

    /**
     * This constructor leaves paramsId empty and face null, so the filter button then does
     * nothing.
     */
    public CourseChildFragment() {
    }

    public CourseChildFragment(String paramsId, AlbumChildFragment.ScreenFace face) {
        this.paramsId = paramsId;
        this.face = face;
    }

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.ui_album_child, container, false);
    }

    @Override
    protected void setControlBasis() {
        courseChildP = new CourseChildP(this, getActivity());
        xrv_course_child.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrv_course_child.setLoadingListener(this);
        xrv_course_child.setAdapter(new CourseDetialUI.TextAdapter() {
            @Override
            public int getItemCount() {
                return courses.size();
            }

            @Override
            protected String text(int position) {
                CourseListBean course = courses.get(position);
                return course.getCourseName() + "  共" + course.getCourseEpisode() + "集  ¥ " + course.getCoursePrice();
            }

            @Override
            protected void onClick(int position) {
                // The same login test as CourseDetialUI.loggedIn, done here on the application
                // object.
                if (TextUtils.isEmpty(application.getC())) {
                    startActivity(new Intent(getActivity(), LoginUI.class));
                } else {
                    chosen = courses.get(position);
                    // Sends the course id and the stored uid, which defaults to "" when none is
                    // saved.
                    courseChildP.isVipVideo(chosen.getCourseId(), (String) PreferencesUtil.getInstance().getData("uid", ""));
                }
            }
        });
        tv_newset.setOnClickListener(this);
        tv_newheat.setOnClickListener(this);
        tv_dance.setOnClickListener(this);
        tv_level.setOnClickListener(this);
        tv_teacher.setOnClickListener(this);
    }

    @Override
    protected void prepareData() {
        courseChildP.danceClassification();
        courseChildP.classifyList();
    }

    void sort(View v) {
        // The filter button only asks the side panel to open, with an empty argument. It does not
        // reload the list.
        if (v.getId() == R.id.tv_course_filter) {
            if (face != null) {
                face.setShowScreen("");
            }
            return;
        }
        boolean price = v.getId() == R.id.rl_course_price;
        // Worked example for price: on the first tap pricesort is 0, so the order is "course_price
        // asc", pricesort becomes 1 and the up arrow shows. The second tap gives desc, the down
        // arrow, and resets pricesort to 0. The two toggles are independent, so buy count keeps
        // its own state.
        int sort = price ? pricesort : buycountsort;
        orderField = price ? "course_price" : "buy_amount";
        orderDirection = sort == 0 ? "asc" : "desc";
        if (price) {
            pricesort = 1 - sort;
        } else {
            buycountsort = 1 - sort;
        }
        Drawable arrow = getResources().getDrawable(sort == 0 ? R.drawable.home_video_up : R.drawable.home_video_down);
        // Bounds are needed because setCompoundDrawables draws a drawable only with the bounds
        // already set on it.
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        (price ? tv_course_price : tv_course_buy).setCompoundDrawables(null, null, arrow, null);
        pager = 1;
        courseChildP.classifyList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_newset:
                tv_newset.setTextColor(getResources().getColor(R.color.tab_color));
                tv_newheat.setTextColor(getResources().getColor(R.color.black_50));
                pager = 1;
                // The newest tab uses the one-argument classifyList and leaves orderField and
                // orderDirection as they were. The hottest tab sets watch_amount desc.
                courseChildP.classifyList("1");
                break;
            case R.id.tv_newheat:
                tv_newheat.setTextColor(getResources().getColor(R.color.tab_color));
                tv_newset.setTextColor(getResources().getColor(R.color.black_50));
                orderField = "watch_amount";
                orderDirection = "desc";
                pager = 1;
                courseChildP.classifyList();
                break;
            case R.id.tv_dance:
                showPop(tv_dance, 1, "全舞种", danceList);
                break;
            case R.id.tv_level:
                showPop(tv_level, 2, "全部", levelList);
                break;
            case R.id.tv_teacher:
                showPop(tv_teacher, 3, "全部", teacherList);
                break;
        }
    }

    /**
     * The drop-down of one filter (1 dance, 2 level, 3 teacher); a choice or "all" reloads from
     * page 1. It opens once the classifications have come.
     */
    private void showPop(final TextView view, final int flag, String title, ArrayList<DanceClassificationBean> list) {
        // Until the classifications arrive the lists are empty, so the drop-down does not open.
        if (list.isEmpty()) {
            return;
        }
        // A single popup is reused. Its listeners are replaced on every open, so they always see
        // the latest flag and view.
        if (popupWindow == null) {
            popupWindow = new PopupWindowUtils(getContext());
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the popup turns the arrow back to unselected.
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.drop_down_unselected_icon), null);
            }
        });
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.drop_down_selected_icon), null);
        popupWindow.setData(title, list);
        popupWindow.showAsDropDown(ll_query);
        popupWindow.setClickListener(new PopupWindowUtils.DataListener() {
            @Override
            public void getData(ArrayList<CourseConditionQuery.ClassIfication> resultList, int position) {
                CourseConditionQuery.ClassIfication chosen = resultList.get(position);
                // For a dance, a choice with a paramId filters by danceType and clears parentId. A
                // choice whose paramId is empty sends its parentId instead and clears danceType.
                if (flag == 1) {
                    danceType = TextUtils.isEmpty(chosen.getParamId()) ? "" : chosen.getParamId();
                    parentId = TextUtils.isEmpty(chosen.getParamId()) ? chosen.getParentId() : "";
                } else if (flag == 2) {
                    paramsId = chosen.getParamId();
                } else {
                    // This replaces any bracketed list set from the side panel with a single id.
                    teacherId = chosen.getUserId() + "";
                }
                pager = 1;
                courseChildP.classifyList();
                // Teacher entries may have no name, so their nickName is shown instead.
                view.setText(TextUtils.isEmpty(chosen.getName()) ? chosen.getNickName() : chosen.getName());
                view.setTextColor(getResources().getColor(R.color.tab_color));
            }

            @Override
            public void oncLick(String text) {
                // "All" clears only the fields of this drop-down, closes the popup, and reloads
                // from page 1.
                if (flag == 1) {
                    danceType = "";
                    parentId = "";
                } else if (flag == 2) {
                    paramsId = "";
                } else {
                    teacherId = "";
                }
                view.setText(text);
                view.setTextColor(getResources().getColor(R.color.tab_color));
                popupWindow.dismiss();
                pager = 1;
                courseChildP.classifyList();
            }
        });
    }

    /**
     * The teachers chosen in the side panel, "12,15", sent as "[12,15]".
     */
    public void OnClick(String teacher) {
        teacherId = "[" + teacher + "]";
        pager = 1;
        courseChildP.classifyList();
    }

    @Override
    public void setFailure() {
        // pager is replaced by what PageFailure.windBack returns for this list, the current page
        // and a lowest page of 1.
        pager = PageFailure.windBack(xrv_course_child, pager, 1);
    }

    @Override
    public void onRefresh() {
        pager = 1;
        // A refresh clears the teacher filter but keeps the dance and level filters and the sort
        // order.
        teacherId = "";
        courseChildP.classifyList();
    }

    @Override
    public void onLoadMore() {
        pager++;
        courseChildP.classifyList();
    }

    @Override
    public String getParamId() {
        return paramsId;
    }

    @Override
    public String getTeacherId() {
        return teacherId;
    }

    @Override
    public String getParentId() {
        return parentId;
    }

    @Override
    public String getOrderField() {
        return orderField;
    }

    @Override
    public String getOrderDirection() {
        return orderDirection;
    }

    @Override
    public String getPageSize() {
        return "10";
    }

    @Override
    public int getPageNo() {
        return pager;
    }

    @Override
    public String getDanceType() {
        return danceType;
    }

    @Override
    public void setList(ArrayList<CourseListBean> result) {
        // Stops the refresh spinner, then clears the list. addList stops the load-more spinner as
        // well.
        xrv_course_child.refreshComplete();
        courses.clear();
        addList(result);
    }

    @Override
    public void addList(ArrayList<CourseListBean> result) {
        xrv_course_child.loadMoreComplete();
        // A null result leaves the list unchanged, so a refresh that returns null ends with an
        // empty list.
        if (result != null) {
            courses.addAll(result);
        }
        xrv_course_child.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void danceClassification(CourseConditionQuery result) {
        // A null result leaves the three lists empty, which keeps their drop-downs closed. Groups
        // are appended, so every call adds another set.
        if (result == null) {
            return;
        }
        // The dance list gets four groups in this order, while the level and teacher lists get one
        // group each.
        danceList.add(group("拉丁", result.getLatin()));
        danceList.add(group("摩登", result.getModern()));
        danceList.add(group("其他", result.getOther()));
        danceList.add(group("芭蕾", result.getBallet()));
        levelList.add(group("层级", result.getLebelType()));
        teacherList.add(group("教师", result.getLecturerList()));
    }

    private static DanceClassificationBean group(String key, ArrayList<CourseConditionQuery.ClassIfication> items) {
        DanceClassificationBean bean = new DanceClassificationBean();
        bean.setKey(key);
        bean.setGetCn(items);
        return bean;
    }

    /**
     * A course still to buy goes to paying, another opens.
     */
    @Override
    public void setSuccessVideo(String data) {
        startActivity(toCourse(getActivity(), data, chosen.getCourseId(), chosen.getCourseName(), chosen.getCoursePrice()));
    }

    /** 确认支付 for a course still to buy ("1"), else 课程详情. */
    public static Intent toCourse(Context context, String vip, String courseId, String name, String price) {
        if ("1".equals(vip)) {
            return new Intent(context, ConfirmPayUI.class).putExtra("name", name).putExtra("price", price)
                    .putExtra("fid", courseId).putExtra("otype", "1").putExtra("payTypeVip", "1");
        }
        return new Intent(context, CourseDetialUI.class).putExtra("courseId", courseId);
    }
}
