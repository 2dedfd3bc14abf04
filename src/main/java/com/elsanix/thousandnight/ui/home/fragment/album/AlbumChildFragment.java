/*
 * Shows a two-column grid of albums and lets the user sort and filter it. The presenter builds
 * each list request from the getters below, so sort buttons, filter popups, refresh and load-more
 * only change fields, set pager and call classifyList. Results come back through setList or
 * addList, and failures through setFailure. Classification data from danceClassification fills the
 * three popup lists. Item taps open login when application.getC() is empty, and the album detail
 * screen otherwise. setControlBasis must run before prepareData or any click, because those use
 * courseChildP and courseChildAdapter.
 */
package com.elsanix.thousandnight.ui.home.fragment.album;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CourseConditionQuery;
import com.elsanix.thousandnight.beans.CourseListBean;
import com.elsanix.thousandnight.beans.DanceClassificationBean;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.home.fragment.course.ConfirmPayUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.views.PopupWindowUtils;
import com.yixia.camera.util.Log;

import java.util.ArrayList;

/**
 * 选课
 */
@SuppressLint("ValidFragment")
public class AlbumChildFragment extends BaseFragment implements ChoiceAlbumP.CourseFace, XRecyclerView.LoadingListener, View.OnClickListener{
	@BindView(R.id.xrv_course_child)
	XRecyclerView xrv_course_child;
	private AlbumChildAdapter<CourseListBean> courseChildAdapter;
	public AlbumChildFragment() {
	}

	/**
	 * paramsId seeds the level filter sent with the first request. face is told when the filter
	 * button is tapped.
	 */
	public AlbumChildFragment(String paramsId, ScreenFace face) {
		this.paramsId = paramsId;
		this.face = face;
	}

	/**
	 * Price and buy-count sorting share orderField and orderDirection, so choosing one replaces
	 * the other. Each has its own toggle: with pricesort at 0, a tap sets asc and the up arrow and
	 * stores 1, and the next tap sets desc and the down arrow and stores 0.
	 */
	@OnClick({R.id.rl_course_price, R.id.tv_course_buy, R.id.tv_course_filter})
	void sort(View v) {
		switch (v.getId()) {
			case R.id.rl_course_price:
				Drawable nav_up;
				if (pricesort == 0) {
					pricesort = 1;
					orderField = "course_price";
					orderDirection = "asc";
					nav_up = getResources().getDrawable(R.drawable.home_video_up);
				} else {
					pricesort = 0;
					orderField = "course_price";
					orderDirection = "desc";
					nav_up = getResources().getDrawable(R.drawable.home_video_down);
				}
				// setCompoundDrawables draws nothing unless the drawable has bounds, so they are
				// set to its minimum size first.
				nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
				tv_course_price.setCompoundDrawables(null, null, nav_up, null);
				// A new ordering restarts at page one, so the presenter replaces the list instead
				// of appending.
				pager = 1;
				courseChildP.classifyList();
				break;
			case R.id.tv_course_buy:
				Drawable nav_upBuy;
				if (buycountsort == 0) {
					buycountsort = 1;
					orderField = "buy_amount";
					orderDirection = "asc";
					nav_upBuy = getResources().getDrawable(R.drawable.home_video_up);
				} else {
					buycountsort = 0;
					orderField = "buy_amount";
					orderDirection = "desc";

					nav_upBuy = getResources().getDrawable(R.drawable.home_video_down);
				}
				nav_upBuy.setBounds(0, 0, nav_upBuy.getMinimumWidth(), nav_upBuy.getMinimumHeight());
				tv_course_buy.setCompoundDrawables(null, null, nav_upBuy, null);
				pager = 1;
				courseChildP.classifyList();
				break;
			case R.id.tv_course_filter:
				// face is null when the no-argument constructor was used, so the filter tap then
				// does nothing.
				if (face != null) {
					face.setShowScreen("");
				}
				break;
		}
	}

	@Override
	protected void prepareData() {
		// Requests the classification data that fills the popup lists, then the first page of
		// albums.
		courseChildP.danceClassification();
		courseChildP.classifyList();
	}

	private void initAdapter() {
		GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
		linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
		xrv_course_child.setLayoutManager(linearLayoutManager);
		courseChildAdapter = new AlbumChildAdapter<CourseListBean>();
		courseChildAdapter.setActivity(getActivity());
		// The adapter's header count and the list's head position are both 1, so the two agree on
		// one header row.
		courseChildAdapter.setmHeaderCount(1);
		xrv_course_child.setHeadPosition(1);
		xrv_course_child.setAdapter(courseChildAdapter);
		// position indexes the adapter's list directly. It is also kept in videoNum, which
		// setSuccessVideo later reads.
		courseChildAdapter.setOnItemClickListener((view, position) -> {
			if (TextUtils.isEmpty(application.getC())) {
				Intent intent = new Intent(getActivity(), LoginUI.class);
				startActivity(intent);
			} else {
				videoNum = position;
				Intent intent = new Intent(getActivity(), AlbumDetialUI.class);
				intent.putExtra("isVipShow", courseChildAdapter.getList().get(position).getIsVipShow());
				Log.e("TAG有没有id" + courseChildAdapter.getList().get(position).getAlbumId());
				intent.putExtra("courseId", courseChildAdapter.getList().get(position).getAlbumId());
				startActivity(intent);
			}
		});
		// Same login check as an item tap, but a null album id is sent as an empty string.
		courseChildAdapter.setOnClick(bean -> {
			if (bean == null) {
				return;
			}
			if (TextUtils.isEmpty(application.getC())) {
				Intent intent = new Intent(getActivity(), LoginUI.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(getActivity(), AlbumDetialUI.class);
				String courseId = bean.getAlbumId();
				Log.e("TAG有没有id" + courseId);
				intent.putExtra("courseId", courseId == null ? "" : courseId);
				startActivity(intent);
			}
		});


	}

	/**
	 * These getters are read by the presenter when it builds a list request; each returns the
	 * current filter or sort field as it stands.
	 */
	@Override
	public String getParamId() {
		return paramsId;
	}

	@Override
	public String getTeacherId() {
		return teacherId;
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
	public String getDanceType() {
		return danceType;
	}

	@Override
	public String getParentId() {
		return parentId;
	}

	@Override
	public int getPageNo() {
		return pager;
	}

	@Override
	public String getPageSize() {
		// The page size is fixed at ten items and passed as a string.
		return "10";
	}

	/**
	 * refreshComplete runs before the null check, so the refresh indicator stops even when no
	 * result arrives.
	 */
	@Override
	public void setList(ArrayList<CourseListBean> result) {
		xrv_course_child.refreshComplete();
		if (result == null) {
			return;
		}
		courseChildAdapter.setList(result);
	}

	/**
	 * If the adapter has no list yet, the first loaded page becomes the list instead of being
	 * appended.
	 */
	@Override
	public void addList(ArrayList<CourseListBean> result) {
		xrv_course_child.loadMoreComplete();
		if (courseChildAdapter.getList() == null) {
			courseChildAdapter.setList(result);
		} else {
			courseChildAdapter.addList(result);
		}
	}

	/**
	 * "1" opens the payment screen for the album at videoNum with request code 10, whose result is
	 * handled in onActivityResult. Any other value opens the album detail screen. Both branches
	 * rely on videoNum still indexing the same list entry.
	 */
	@Override
	public void setSuccessVideo(String data) {
		if("1".equals(data)){
			Intent intent = new Intent(getActivity(), ConfirmPayUI.class);
			intent.putExtra("name",courseChildAdapter.getList().get(videoNum).getAlbumName());
			intent.putExtra("price",courseChildAdapter.getList().get(videoNum).getAlbumPrice());
			intent.putExtra("fid",courseChildAdapter.getList().get(videoNum).getAlbumId());
			intent.putExtra("otype","1");
			intent.putExtra("payTypeVip","1");
			startActivityForResult(intent, 10);
		}else {
				Intent intent = new Intent(getActivity(), AlbumDetialUI.class);
				Log.e("TAG有没有id" + courseChildAdapter.getList().get(videoNum).getAlbumId());
				intent.putExtra("courseId", courseChildAdapter.getList().get(videoNum).getAlbumId());
				startActivity(intent);
		}
	}

	/**
	 * Adds the four dance groups to mList in a fixed order (Latin, modern, other, ballet), the
	 * level group to LevelList and the teacher group to tearcherList. Each call appends, so a
	 * second call adds a second copy of each group.
	 */
	@Override
	public void danceClassification(CourseConditionQuery courseConditionQueries) {
		if (courseConditionQueries == null) {
			return;
		}
		ArrayList<CourseConditionQuery.ClassIfication> latin = courseConditionQueries.getLatin();
		ArrayList<CourseConditionQuery.ClassIfication> modern = courseConditionQueries.getModern();
		ArrayList<CourseConditionQuery.ClassIfication> other = courseConditionQueries.getOther();
		ArrayList<CourseConditionQuery.ClassIfication> ballet = courseConditionQueries.getBallet();
		DanceClassificationBean danceClassificationBean1 = new DanceClassificationBean();
		danceClassificationBean1.setKey("拉丁");
		danceClassificationBean1.setGetCn(latin);
		mList.add(danceClassificationBean1);
		DanceClassificationBean danceClassificationBean2 = new DanceClassificationBean();
		danceClassificationBean2.setKey("摩登");
		danceClassificationBean2.setGetCn(modern);
		mList.add(danceClassificationBean2);
		DanceClassificationBean danceClassificationBean3 = new DanceClassificationBean();
		danceClassificationBean3.setKey("其他");
		danceClassificationBean3.setGetCn(other);
		mList.add(danceClassificationBean3);
		DanceClassificationBean danceClassificationBean4 = new DanceClassificationBean();
		danceClassificationBean4.setKey("芭蕾");
		danceClassificationBean4.setGetCn(ballet);
		mList.add(danceClassificationBean4);
		ArrayList<CourseConditionQuery.ClassIfication> lebelTypeList = courseConditionQueries.getLebelType();
		DanceClassificationBean danceClassificationBean = new DanceClassificationBean();
		danceClassificationBean.setKey("层级");
		danceClassificationBean.setGetCn(lebelTypeList);
		LevelList.add(danceClassificationBean);
		ArrayList<CourseConditionQuery.ClassIfication> lecturerList = courseConditionQueries.getLecturerList();
		DanceClassificationBean danceClassificationBeans = new DanceClassificationBean();
		danceClassificationBeans.setKey("教师");
		danceClassificationBeans.setGetCn(lecturerList);
		tearcherList.add(danceClassificationBeans);

	}

	@Override
	public void setFailure() {
		// pager is replaced by the value PageFailure.windBack returns, given the list view, the
		// current page and 1.
		pager = PageFailure.windBack(xrv_course_child, pager, 1);
	}

	@Override
	public void onRefresh() {
		// Refresh returns to page one and clears only the teacher filter. Dance, level and sort
		// choices stay.
		pager = 1;
		teacherId = "";
		courseChildP.classifyList();
	}

	@Override
	public void onLoadMore() {
		pager++;
		courseChildP.classifyList();
	}

	/**
	 * Wraps the id in brackets, for example "7" becomes "[7]", while the teacher popup stores the
	 * bare id.
	 */
	public void OnClick(String teacher) {
		teacherId = "[" + teacher + "]";
		pager = 1;
		courseChildP.classifyList();
	}

	@BindView(R.id.tv_newset)
	TextView tv_newset;

	@BindView(R.id.tv_newheat)
	TextView tv_newheat;
	@BindView(R.id.tv_dance)
	TextView tv_dance;
	@BindView(R.id.tv_level)
	TextView tv_level;
	@BindView(R.id.tv_teacher)
	TextView tv_teacher;
	@BindView(R.id.ll_query)
	LinearLayout ll_query;
	@BindView(R.id.tv_course_price)
	TextView tv_course_price;
	@BindView(R.id.tv_course_buy)
	TextView tv_course_buy;

	private PopupWindowUtils popupWindow;

	/**
	 * All query fields start empty; paramsId is replaced when the two-argument constructor is
	 * used.
	 */
	private String paramsId = "", orderField = "", teacherId = "", orderDirection = "", parentId = "", danceType = "";
	String isSelected = "";

	/**
	 * A sort toggle at 0 means its next tap sorts ascending.
	 */
	private int buycountsort, pricesort;
	/**
	 * Pages are numbered from 1. Load-more increments pager, and every new query resets it to 1.
	 */
	private int pager = 1;
	private User user;
	private ChoiceAlbumP courseChildP;

	@Override
	protected void loadViewLayout(LayoutInflater inflater, ViewGroup viewgroup) {
		view = inflater.inflate(R.layout.ui_album_child, viewgroup, false);
	}

	@Override
	protected void setControlBasis() {
		// The presenter must exist before initAdapter and the click listeners, since every handler
		// below calls it.
		courseChildP = new ChoiceAlbumP(this, getActivity());
		xrv_course_child.setLoadingListener(this);
		user = application.getUserBean();
		initAdapter();
		tv_newset.setOnClickListener(this);
		tv_newheat.setOnClickListener(this);
		tv_dance.setOnClickListener(this);
		tv_level.setOnClickListener(this);
		tv_teacher.setOnClickListener(this);
	}

	private ArrayList<DanceClassificationBean> mList = new ArrayList<>();
	private ArrayList<DanceClassificationBean> LevelList = new ArrayList<>();
	private ArrayList<DanceClassificationBean> tearcherList = new ArrayList<>();

	/**
	 * "Newest" sets isSelected and calls the classifyList overload that takes it, without changing
	 * the sort fields. "Hottest" sorts by watch count, descending. The three filter buttons open a
	 * popup only once danceClassification has filled the matching list.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_newset:
				tv_newset.setTextColor(getResources().getColor(R.color.tab_color));
				tv_newheat.setTextColor(getResources().getColor(R.color.black_50));
				isSelected = "1";
				pager = 1;
				courseChildP.classifyList(isSelected);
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
				if (mList.size() > 0) {
					showPop(tv_dance, 1, "全舞种", mList);
				}
				break;
			case R.id.tv_level:
				if (LevelList.size() > 0)
					showPop(tv_level, 2, "全部", LevelList);
				break;
			case R.id.tv_teacher:
				if (tearcherList.size() > 0)
					showPop(tv_teacher, 3, "全部", tearcherList);
				break;
		}
	}

	/**
	 * 展示PopupWindow
	 *
	 * @param list
	 */
	private void showPop(final TextView view, final int flag, String title, final ArrayList<DanceClassificationBean> list) {
		// One popup is created and then reused. Its listeners are replaced on each show, so the
		// flag and view from the latest call are the ones that apply.
		if (popupWindow == null)
			popupWindow = new PopupWindowUtils(getContext());
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				Drawable drawable = getResources().getDrawable(R.mipmap.drop_down_unselected_icon);
				view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
			}
		});
		Drawable drawable = getResources().getDrawable(R.mipmap.drop_down_selected_icon);
		view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		popupWindow.setData(title, list);
		popupWindow.showAsDropDown(ll_query);
		popupWindow.setClickListener(new PopupWindowUtils.DataListener() {
			@Override
			public void getData(final ArrayList<CourseConditionQuery.ClassIfication> ResultList, int position) {
				// flag picks which filter the chosen entry sets: 1 dance, 2 level, 3 teacher. For
				// dance, an entry with no paramId selects its parent category and clears
				// danceType; otherwise it selects that dance type and clears parentId, so only one
				// of the two is ever sent. For a teacher, the int userId becomes a string, for
				// example 42 gives "42".
				String paramId = ResultList.get(position).getParamId();
				int userId = ResultList.get(position).getUserId();
				switch (flag) {
					case 1:
						if (TextUtils.isEmpty(paramId)) {
							parentId = ResultList.get(position).getParentId();
							danceType = "";
						} else {
							danceType = paramId;
							parentId = "";
						}
						break;
					case 2:
						paramsId = paramId;
						break;
					case 3:
						teacherId = userId + "";
						break;
				}
				pager = 1;
				courseChildP.classifyList();
				String name = ResultList.get(position).getName();
				// An entry with no name, such as a teacher, is labelled with its nickName instead.
				if (name == null || name.isEmpty()) {
					view.setText(ResultList.get(position).getNickName());//获得nickName
				} else {
					view.setText(ResultList.get(position).getName());
				}
				view.setTextColor(getResources().getColor(R.color.tab_color));
			}

			@Override
			public void oncLick(String text) {
				switch (flag) {
					case 1:
						danceType = "";
						parentId = "";
						break;
					case 2:
						paramsId = "";
						break;
					case 3:
						teacherId = "";
						break;
				}
				view.setText(text);
				view.setTextColor(getResources().getColor(R.color.tab_color));
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				pager = 1;
				courseChildP.classifyList();
			}
		});
	}



	private int videoNum;
	ScreenFace face;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		courseChildP.classifyList();
	}
	/**
	 * Implemented by the host so it can show the filter screen when the filter button is tapped.
	 */
	public interface ScreenFace {
		public void setShowScreen(String tag);
	}
}
