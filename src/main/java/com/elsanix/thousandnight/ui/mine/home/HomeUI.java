/*
 * Builds a profile page for the user whose id arrives in the "userid" extra: a header with avatar,
 * name, badges and counts, then two tabs. One tab lists the user's moments and the other shows an
 * activity grid. HomeP fills the header through setMineInfo and handles follow requests, DynamicP
 * loads and deletes moments, and CampaignP loads activities. Both lists share one page counter and
 * this screen as their refresh and load-more listener. The type field records which tab is
 * showing, so refresh, load more and failure handling act only on that tab's list.
 */
package com.elsanix.thousandnight.ui.mine.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.MineDynamicAdapter;
import com.elsanix.thousandnight.adapter.MyActivityImage2Adapter;
import com.elsanix.thousandnight.beans.MyInfo.MyActivitiesBean;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.beans.UserCenterBean;
import com.elsanix.thousandnight.beans.dancecircle.SquareBean;
import com.elsanix.thousandnight.beans.user.DynamicBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.chat.ChatUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.campaign.CampaignP;
import com.elsanix.thousandnight.ui.mine.dynamic.DynamicP;
import com.elsanix.thousandnight.ui.mine.info.PersonInfoUI;
import com.elsanix.thousandnight.ui.square.SquareDetailUI;
import com.elsanix.thousandnight.ui.square.SquareReportUI;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.views.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心-主页
 */
public class HomeUI extends BaseUI implements XRecyclerView.LoadingListener,  HomeP.Face ,DynamicP.Face,CampaignP.Face {

	@BindView(R.id.iv_home_icon)
	ImageView iv_home_icon;

	@BindView(R.id.tv_home_nickname)
	TextView tv_home_nickname;

	@BindView(R.id.iv_home_type)
	ImageView iv_home_type;

	@BindView(R.id.iv_home_sex)
	ImageView iv_home_sex;

	@BindView(R.id.tv_home_age)
	TextView tv_home_age;

	@BindView(R.id.tv_home_signature)
	TextView tv_home_signature;

	@BindView(R.id.tv_home_attention)
	TextView tv_home_attention;

	@BindView(R.id.tv_home_fans)
	TextView tv_home_fans;

	@BindView(R.id.tv_home_zan)
	TextView tv_home_zan;

	@BindView(R.id.tv_home_criticism)
	TextView tv_home_criticism;

	@BindView(R.id.tv_home_attent)
	TextView tv_home_attent;

	@BindView(R.id.tv_home_message)
	TextView tv_home_message;

	@BindView(R.id.tv_home_title)
	TextView tv_home_title;

	@BindView(R.id.tv_dt)
	TextView tv_dt;

	@BindView(R.id.tv_hd)
	TextView tv_hd;

	@BindView(R.id.v_home_select1)
	View v_home_select1;
	@BindView(R.id.v_home_select2)
	View v_home_select2;

	@BindView(R.id.xrv_list)
	XRecyclerView xrv_list;

	@BindView(R.id.xrv_actlist)
	XRecyclerView xrv_actlist;

	@BindView(R.id.iv_right)
	ImageView iv_right;
	/**
	 * Presenters are created in prepareData and report back through the Face callbacks this class
	 * implements.
	 */
	private HomeP homeP;
	private DynamicP dynamicP;
	CampaignP campaignP;
	/**
	 * Page number of the last request on whichever tab is showing, starting at 1, and reset to 1
	 * on refresh or when the activities tab opens.
	 */
	int page = 1;
	/**
	 * Index in the moments adapter of the row whose delete was confirmed, and -1 until a delete is
	 * confirmed.
	 */
	int position = -1;
	int pagesize = 10;

	/**
	 * Handles clicks from all five views bound in HomeUI_ViewBinding, dispatching by view id.
	 */
	@OnClick({R.id.rl_hd,R.id.rl_dt, R.id.tv_home_attent,R.id.ll_right, R.id.tv_home_message})
	public void onclick(View view) {
		switch (view.getId()) {
			case R.id.tv_home_message:
				Intent intent = new Intent(getActivity(), ChatUI.class);
				// Opens the chat screen with an empty "id", the profile user's id as "uid" and
				// type 2.
				intent.putExtra("id", "");
				intent.putExtra("uid", userid);
				intent.putExtra("type", 2);
				startActivity(intent);
				break;
			case R.id.ll_right:
				// isFocus holds the value from the last setMineInfo. When it is -1, the right
				// button opens PersonInfoUI with the role; for any other value it opens the report
				// screen for this user.
				if(isFocus==-1){
					intent = new Intent(getActivity(), PersonInfoUI.class);
					intent.putExtra("role", role);
					startActivity(intent);
				}else{
					intent = new Intent(getActivity(), SquareReportUI.class);
					intent.putExtra("id", userid);
					startActivity(intent);
				}
				break;
			case R.id.tv_home_attent:
				// A blank application.getC() sends the viewer to login and skips the follow
				// request.
				if (TextUtils.isEmpty(application.getC())) {
					intent = new Intent(getActivity(), LoginUI.class);
					startActivity(intent);
					return;
				}
				homeP.getFans(userid);
				break;
			case R.id.rl_dt:
				// Switching back to moments fetches nothing, so the moments list keeps whatever it
				// last loaded.
				type = "1";
				setTab(tv_dt, tv_hd, v_home_select1, v_home_select2);
				xrv_actlist.setVisibility(View.GONE);
				xrv_list.setVisibility(View.VISIBLE);
				break;
			case R.id.rl_hd:
				type = "2";
				setTab(tv_hd, tv_dt, v_home_select2, v_home_select1);
				// Each switch to the activities tab fetches again from the first page.
				page = 1;
				campaignP.getCampaignlist(page,pagesize);
				xrv_actlist.setVisibility(View.VISIBLE);
				xrv_list.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	/**
	 * Highlights t1 and its underline v1 in the accent colour, and resets t2 to dark grey and v2
	 * to white; callers pass the chosen tab first.
	 */
	private void setTab(TextView t1, TextView t2, View v1, View v2) {
		t1.setTextColor(Color.parseColor("#912690"));
		t2.setTextColor(Color.parseColor("#333333"));
		v1.setBackgroundColor(Color.parseColor("#912690"));
		v2.setBackgroundColor(Color.parseColor("#ffffff"));
	}

	/**
	 * "1" means the moments tab and "2" the activities tab. onRefresh, onLoadMore and setFailure
	 * choose their list from this value.
	 */
	private String type = "1";
	private String userid = "";

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected int getLayout() {
		return R.layout.ui_mine_home;
	}

	@Override
	protected void setControlBasis() {
	}

	@Override
	protected void prepareData() {
		// userid is read before the presenters exist, so getUserid and userid() already return it
		// to them.
		userid = getIntent().getStringExtra("userid");
		homeP = new HomeP(this, getActivity());
		dynamicP = new DynamicP(this, getActivity());
		campaignP = new CampaignP(this,getActivity());
		homeP.getUserInfo(userid);
		// Both adapters are built before the first moments request, so setMyDynamic finds
		// mineDynamicAdapter set. Activities load only when their tab is opened.
		initAdapter();
		initActAdapter();
		dynamicP.myDynamic(page, pagesize + "");
	}

	private MineDynamicAdapter<DynamicBean> mineDynamicAdapter;
	/**
	 * Role from the last setMineInfo, forwarded to PersonInfoUI.
	 */
	private String role="";

	private void initAdapter() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		xrv_list.setLayoutManager(linearLayoutManager);
		mineDynamicAdapter = new MineDynamicAdapter<>();
		mineDynamicAdapter.setActivity(getActivity());
		// Passes "0" when the profile user matches the logged-in user and "1" otherwise.
		if(userid.equals(application.getUserBean().getUserId())){
			mineDynamicAdapter.setDelete("0");
		}else{
			mineDynamicAdapter.setDelete("1");
		}
		xrv_list.setLoadingListener(HomeUI.this);
		xrv_list.setAdapter(mineDynamicAdapter);

		// Called by the adapter with a row index; deletion waits for the user to confirm in the
		// dialog.
		mineDynamicAdapter.faceDel = new MineDynamicAdapter.FaceDel() {


			@Override
			public void del(final int p) {
				// Stored in a field when the delete is confirmed, because setMyDynamicDelete needs
				// it.


				CustomDialog.Builder builder1=new CustomDialog.Builder(getActivity());
				builder1.setMessage("确定要删除吗？");
				builder1.setPositiveButton("确定",new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						// position is set only on confirm, so cancelling leaves the previous
						// value. setMyDynamicDelete later removes the row at this index.
						position = p;
						dynamicP.myDynamicDelete(mineDynamicAdapter.getList().get(position).getMomentId());

					}
				});
				builder1.setNegativeButton("取消",new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();

					}
				});
				builder1.create().show();
			}
		};
		mineDynamicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position) {

				// The position parameter here shadows the field. The clicked row's moment id opens
				// the detail screen as "mid".
				Intent intent = new Intent(HomeUI.this,SquareDetailUI.class);
				intent.putExtra("mid",mineDynamicAdapter.getList().get(position).getMomentId());
				startActivity(intent);
			}
		});

	}

	private MyActivityImage2Adapter<MyActivitiesBean> image2Adapter;

	private void initActAdapter() {
		// Three columns per row.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		xrv_actlist.setLayoutManager(layoutManager);

		image2Adapter = new MyActivityImage2Adapter<>();
		image2Adapter.setActivity(this);
		xrv_actlist.setAdapter(image2Adapter);
		// This screen is also the moments list's listener, which is why onRefresh and onLoadMore
		// branch on type.
		xrv_actlist.setLoadingListener(this);

	}

	@Override
	public void setMineInfo(UserCenterBean userbean) {
		// isFocus is stored for the right-button click: -1 shows the edit icon and hides follow
		// and message, 1 shows "已关注", and anything else shows "关注".
		isFocus = userbean.getIsFocus();
		if(isFocus==-1){
			tv_home_attent.setVisibility(View.GONE);
			tv_home_message.setVisibility(View.GONE);
			iv_right.setImageResource(R.drawable.mine_edit);
		}else if(isFocus==1){
			tv_home_attent.setText("已关注");
			tv_home_attent.setVisibility(View.VISIBLE);
			tv_home_message.setVisibility(View.VISIBLE);
			iv_right.setImageResource(R.drawable.mine_more);
		}else{
			tv_home_attent.setText("关注");
			tv_home_attent.setVisibility(View.VISIBLE);
			tv_home_message.setVisibility(View.VISIBLE);
			iv_right.setImageResource(R.drawable.mine_more);
		}
		iv_right.setVisibility(View.VISIBLE);
		User result = userbean.getUserInfo();
		role=result.getRole();
		// Loads the avatar with the rounded transform, showing default_icon while loading and on
		// error.
		Glide.with(getActivity()).load(result.getThumb()).transform(new GlideRoundTransform(getActivity())).error(R.drawable.default_icon).placeholder(R.drawable.default_icon).into(iv_home_icon);

		if (TextUtils.isEmpty(result.getNickName())) {
			tv_home_nickname.setText("未设置");
		} else {
			tv_home_nickname.setText(result.getNickName());
		}
		if (TextUtils.isEmpty(result.getNickName())) {
			tv_home_title.setText("主页");
		} else {
			tv_home_title.setText(result.getNickName() + "的主页");
		}
		// Only role "2" shows the teacher badge; any other role hides it.
		if ("2".equals(role)) {
			iv_home_type.setImageResource(R.drawable.mine_teacher);
			iv_home_type.setVisibility(View.VISIBLE);
		}else{
			iv_home_type.setVisibility(View.GONE);
		}
		// A blank gender and "1" both show the boy icon and "2" shows the girl icon. Any other
		// value leaves the icon untouched.
		if ("".equals(result.getGender())) {
			iv_home_sex.setVisibility(View.VISIBLE);
			iv_home_sex.setImageResource(R.drawable.mine_boy);
		} else if ("1".equals(result.getGender())) {
			iv_home_sex.setVisibility(View.VISIBLE);
			iv_home_sex.setImageResource(R.drawable.mine_boy);
		} else if ("2".equals(result.getGender())) {
			iv_home_sex.setVisibility(View.VISIBLE);
			iv_home_sex.setImageResource(R.drawable.found_girl);
		}
		if (TextUtils.isEmpty(result.getAge())) {
			tv_home_age.setText("未设置");
		} else {
			tv_home_age.setText(result.getAge() + "岁");
		}
		if (TextUtils.isEmpty(result.getSign())) {
			tv_home_signature.setText("您还没有设置个性签名哦！");
		} else {
			tv_home_signature.setText(result.getSign());
		}
		tv_home_attention.setText(result.getFocusNo());
		tv_home_fans.setText(result.getFansNo());
		tv_home_zan.setText(result.getLikeNo());
		tv_home_criticism.setText(result.getCommentNo());
	}

	@Override
	public void setfansSuccess() {
		// After a follow request succeeds, the header is reloaded so setMineInfo redraws the
		// follow button from the new isFocus.
		if (TextUtils.isEmpty(application.getC())) {
			Intent intent = new Intent(getActivity(), LoginUI.class);
			startActivity(intent);
			return;
		}
		homeP.getUserInfo(userid);
	}

	@Override
	public void setCircleInfo(com.elsanix.thousandnight.beans.User result) {

	}
	private int isFocus;
	@Override
	public void guanzhusSuccess() {

	}

	@Override
	public void setMyDynamic(ArrayList<DynamicBean> result) {
		// On page 1 the list is replaced; later pages are appended. For example, after two
		// load-mores page is 3 and the new rows extend the existing list.
		if (page == 1) {
			xrv_list.refreshComplete();
			mineDynamicAdapter.setList(result);
		} else {
			xrv_list.loadMoreComplete();
			if (mineDynamicAdapter.getList() == null) {
				mineDynamicAdapter.setList(result);
			} else {
				mineDynamicAdapter.getList().addAll(result);
				mineDynamicAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void setMyDynamicOneline(ArrayList<SquareBean> result) {

	}

	@Override
	public void setMyDynamicDelete() {
		makeText("删除成功！");
		// Removes the row chosen in the delete dialog.
		mineDynamicAdapter.getList().remove(position);
		mineDynamicAdapter.notifyDataSetChanged();

	}

	@Override
	public String getUserid() {
		return userid;
	}

	@Override
	public void onRefresh() {
		// Reloads the tab shown: the moments or the activities.
		page = 1;
		// Only the visible tab's list is requested again.
		if(!"1".equals(type)){
			campaignP.getCampaignlist(page,pagesize);
		}
		if("1".equals(type)){
			dynamicP.myDynamic(page, pagesize + "");
		}
	}

	@Override
	public void onLoadMore() {
		// page is raised before the request. For example, going from 2 to 3 asks for items 21 to
		// 30 with a page size of 10; if the request fails, setFailure replaces page with what
		// PageFailure.windBack returns for that list.
		page++;
		if(!"1".equals(type)){
			campaignP.getCampaignlist(page,pagesize);
		}
		if("1".equals(type)){
			dynamicP.myDynamic(page, pagesize + "");
		}

	}

	@Override
	public void setFailure() {
		// Both tabs share page, and type tells which list asked.
		XRecyclerView list = "1".equals(type) ? xrv_list : xrv_actlist;
		page = PageFailure.windBack(list, page, 1);
	}

	@Override
	public void setCampaignList(List<MyActivitiesBean> list) {
		// Same replace-or-append rule as setMyDynamic, using the shared page value.
		if (page == 1) {
			image2Adapter.setList(list);
			xrv_actlist.refreshComplete();
		} else {
			xrv_actlist.loadMoreComplete();
			if (image2Adapter.getList() != null) {
				image2Adapter.getList().addAll(list);
				image2Adapter.notifyDataSetChanged();
			} else {
				image2Adapter.setList(list);
			}
		}
	}

	@Override
	public String userid() {
		return userid;
	}
}
