/*
 * Shows another user's profile page with a header of their details, a list of their circle posts
 * and a three-column grid of activities they joined. prepareData reads the profile owner's id and
 * chat id from the intent and the signed-in user's id from preferences, builds the presenters, and
 * asks for the post list and the user's info. setMineInfo fills the header and then asks for
 * circle counts, which setCircleInfo writes over the same counters. Actions on a post go to
 * DancecircePresenter, and each success callback reloads the posts, the online list and the
 * counts. The activity tab pages through CampaignP using page and pagesize.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.MyActivityImage2Adapter;
import com.elsanix.thousandnight.beans.MyInfo.MyActivitiesBean;
import com.elsanix.thousandnight.beans.OnlineListBean;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.beans.UserCenterBean;
import com.elsanix.thousandnight.beans.dancecircle.SquareBean;
import com.elsanix.thousandnight.beans.user.DynamicBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.dancecircle.chat.GroupChatActivity;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.campaign.CampaignP;
import com.elsanix.thousandnight.ui.mine.dynamic.DynamicP;
import com.elsanix.thousandnight.ui.mine.home.HomeP;
import com.elsanix.thousandnight.ui.mine.info.PersonInfoUI;
import com.elsanix.thousandnight.ui.square.SquareReportUI;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.yixia.camera.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 个人中心
 */

public class OnlineOtherHome extends BaseUI implements XRecyclerView.LoadingListener, HomeP.Face, DynamicP.Face, CampaignP.Face,DancecircePresenter.Face {
    @BindView(R.id.iv_home_icon)
    ImageView iv_home_icon;//圆角头像
    @BindView(R.id.tv_home_nickname)
    TextView tv_home_nickname;//昵称
    @BindView(R.id.iv_home_type)
    ImageView iv_home_type;//role=2 显示老师
    @BindView(R.id.iv_home_sex)
    ImageView iv_home_sex;//gender=1 显示男，gender=2显示女
    @BindView(R.id.tv_home_age)
    TextView tv_home_age;//年龄
    @BindView(R.id.tv_home_signature)
    TextView tv_home_signature;//个性签名
    @BindView(R.id.tv_home_attention)
    TextView tv_home_attention;//关注数
    @BindView(R.id.tv_home_fans)
    TextView tv_home_fans;//粉丝数
    @BindView(R.id.tv_home_zan)
    TextView tv_home_zan;//点赞数
    @BindView(R.id.tv_home_criticism)
    TextView tv_home_criticism;//评论
    @BindView(R.id.xrv_list)
    ListView xrv_list;
    @BindView(R.id.tv_home_message)
    TextView tv_home_message;//私信，别人的界面
    @BindView(R.id.tv_home_attent)
    TextView tv_home_attent;//关注or已关注，别人的界面
    @BindView(R.id.iv_right)
    ImageView iv_right;//编辑or举报，我的界面显示编辑，别人界面显示举报
    @BindView(R.id.tv_dt)
    TextView tv_dt;//动态
    @BindView(R.id.tv_hd)
    TextView tv_hd;//参加的活动
    @BindView(R.id.v_home_select1)
    View v_home_select1;
    @BindView(R.id.v_home_select2)
    View v_home_select2;
    @BindView(R.id.tv_home_title)
    TextView tv_home_title;
    @BindView(R.id.xrv_actlist)
    XRecyclerView xrv_actlist;

    /**
     * Loads the user info and circle counts and toggles following from the header button.
     */
    private HomeP homeP;
    private DancecircePresenter presenter;
    private MyActivityImage2Adapter<MyActivitiesBean> image2Adapter;
    CampaignP campaignP;
    private DynamicP dynamicP;
    private SquareAdapter squareAdapter;
    /**
     * One-based page of the activity grid: reset to 1 on refresh and tab switch, raised by
     * onLoadMore; setCampaignList checks it to choose between replace and append.
     */
    int page = 1;
    int position = -1;
    int pagesize = 10;
    /**
     * "1" means the posts tab and "2" the activity tab; onRefresh and onLoadMore only send
     * requests when it is not "1".
     */
    private String type = "1";
    /**
     * Profile owner's id from the "userid" extra; it goes into every request and is returned by
     * getUserid and userid.
     */
    private String userid = "";

    private InputMethodManager minputmanager;
    private PopupWindow popupwindow;
    private String ninputcontenttext;
    private String bpUserId;
    private View popupview = null;
    private EditText inputcomment;
    private TextView btn_submit;
    private RelativeLayout rl_input_container;
    /**
     * Signed-in user's id from preferences, "" when none is stored.
     */
    private String mUid;
    private String role = "";
    /**
     * Chat id from the "huanId" extra, forwarded as the "userId" extra when opening the chat.
     */
    private String huanId;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        // Its own layout: ui_mine_home's xrv_list is HomeUI's XRecyclerView, this screen binds a ListView.
        return R.layout.ui_online_other_home;
    }

    @Override
    protected void setControlBasis() {

    }

    @Override
    protected void prepareData() {
        // The ids are read before any presenter is created, so the first requests already carry
        // them.
        userid = getIntent().getStringExtra("userid");
        huanId = getIntent().getStringExtra("huanId");
        mUid = (String) PreferencesUtil.getInstance().getData("uid", "");
        homeP = new HomeP(this, getActivity());
        presenter = new DancecircePresenter(this, getActivity());
        dynamicP = new DynamicP(this, getActivity());
        dynamicP.quanzi_List(mUid, userid);
        campaignP = new CampaignP(this, getActivity());
        homeP.getUserInfo(userid);
        initAdapter();
        initActAdapter();
    }

    private void initAdapter() {
        squareAdapter = new SquareAdapter(this, -1, getActivity(), application,1);
        xrv_list.setAdapter(squareAdapter);
        // Each row callback gets an index into the adapter's current list and turns it into that
        // post's id before calling the presenter; isGuanZhu and deleteping pass their string on
        // unchanged.
        squareAdapter.setOnclick(new SquareAdapter.Onclick() {
            @Override
            public void commentOnclick(int postion) {
                String id = squareAdapter.getmList().get(postion).getId();
                Log.e("TAG", "有没有id" + id);
                showpopupcomment(id);
            }

            @Override
            public void dianzan(int postion) {
                String id = squareAdapter.getmList().get(postion).getId();
                presenter.quanzi_zan_save(id);
            }

            // Left empty; entering a comment goes through commentOnclick.
            @Override
            public void pinglun(int postion) {

            }

            @Override
            public void zhuanfa(int postion) {
                String id = squareAdapter.getmList().get(postion).getId();
                presenter.zhuangfa(id);
            }

            @Override
            public void isGuanZhu(String postion) {
                presenter.guanzhu(postion);
            }

            @Override
            public void deltevcircle(int postion) {
                String id = squareAdapter.getmList().get(postion).getId();
                presenter.deletecircle(id);
            }

            @Override
            public void deleteping(String postion) {
                presenter.deleteping(postion);
            }
        });
    }


    @SuppressLint("WrongConstant")
    private void showpopupcomment(final String id) {
        // The popup's view is inflated once and reused; its child views are looked up again on
        // each call.
        if (popupview == null) {
            popupview = LayoutInflater.from(OnlineOtherHome.this).inflate(R.layout.comment_popupwindow, null);
        }
        inputcomment = (EditText) popupview.findViewById(R.id.et_discuss);
        btn_submit = (TextView) popupview.findViewById(R.id.btn_confirm);
        rl_input_container = (RelativeLayout) popupview.findViewById(R.id.rl_input_container);

        // Delayed 200 ms so the popup is on screen before the keyboard is requested. The task runs
        // on the Timer's own thread, not the UI thread; minputmanager is assigned before it is scheduled.
        minputmanager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                minputmanager.showSoftInput(inputcomment, 0);
                timer.cancel();
            }
        }, 200);

        // The window is created once and shown again with the same view on later calls.
        if (popupwindow == null)
            popupwindow = new PopupWindow(popupview, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        popupwindow.setTouchable(true);
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);
        popupwindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupwindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // A touch outside closes the popup and drops the draft; returning false lets the
                // window handle the event as usual.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && popupview != null) {
                    popupwindow.dismiss();
                    inputcomment.setText("");
                }
                return false;
            }
        });
        popupwindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Anchored to the bottom of the screen, full width and as tall as its content.
        popupwindow.showAtLocation(popupview, Gravity.BOTTOM, 0, 0);
        popupwindow.update();
        // Hiding the keyboard here relies on minputmanager having been set before the timer task.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                minputmanager.hideSoftInputFromWindow(inputcomment.getWindowToken(), 0);
            }
        });
        // Tapping the container area behaves like an outside touch: hide the keyboard, close the
        // popup and clear the draft.
        rl_input_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minputmanager.hideSoftInputFromWindow(inputcomment.getWindowToken(), 0);
                if (popupwindow != null) {
                    popupwindow.dismiss();
                    inputcomment.setText("");
                }
            }
        });
        // The listeners are set again on each call, so the id they capture is always the post
        // whose comment button was tapped last.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of only spaces becomes "" and shows the prompt
                // without sending anything.
                ninputcontenttext = inputcomment.getText().toString().trim();
                if (ninputcontenttext == null || "".equals(ninputcontenttext)) {
                    makeText("请输入评论内容");
                    return;
                }
                // The comment is sent for the captured post id; submitSuccess then reloads the
                // posts and counts.
                presenter.pingLunSave(ninputcontenttext, id, bpUserId);
                minputmanager.hideSoftInputFromWindow(inputcomment.getWindowToken(), 0);
                if (popupview != null) {
                    popupwindow.dismiss();
                    inputcomment.setText("");
                }
            }
        });
    }

    private void initActAdapter() {
        // Three-column grid; registering this activity as the loading listener routes
        // pull-to-refresh and load-more to onRefresh and onLoadMore.
        GridLayoutManager manager = new GridLayoutManager(OnlineOtherHome.this, 3);
        xrv_actlist.setLayoutManager(manager);
        image2Adapter = new MyActivityImage2Adapter<>();
        image2Adapter.setActivity(OnlineOtherHome.this);
        xrv_actlist.setAdapter(image2Adapter);
        xrv_actlist.setLoadingListener(this);

    }

    /**
     * Follow state from the user info: -1 means the page is treated as the signed-in user's own, 1
     * means followed, and any other value means not followed. setCircleInfo and onclick both read
     * it.
     */
    private int isFocus;

    @Override
    public void setMineInfo(UserCenterBean userbean) {
        // With -1 the follow and message buttons are hidden and the right icon becomes the edit
        // icon; otherwise both buttons show with the "more" icon.
        isFocus = userbean.getIsFocus();
        if (isFocus == -1) {
            tv_home_attent.setVisibility(View.GONE);
            tv_home_message.setVisibility(View.GONE);
            iv_right.setImageResource(R.drawable.mine_edit);
        } else if (isFocus == 1) {
            tv_home_attent.setText("已关注");
            tv_home_attent.setVisibility(View.VISIBLE);
            tv_home_message.setVisibility(View.VISIBLE);
            iv_right.setImageResource(R.drawable.mine_more);
        } else {
            tv_home_attent.setText("关注");
            tv_home_attent.setVisibility(View.VISIBLE);
            tv_home_message.setVisibility(View.VISIBLE);
            iv_right.setImageResource(R.drawable.mine_more);
        }
        User result = userbean.getUserInfo();
        role = result.getRole();
        Glide.with(getActivity()).load(result.getThumb()).transform(new GlideRoundTransform(getActivity())).error(R.drawable.default_icon).placeholder(R.drawable.default_icon).into(iv_home_icon);
        if (TextUtils.isEmpty(result.getNickName())) {
            tv_home_nickname.setText("未设置");
        } else {
            tv_home_nickname.setText(result.getNickName());
        }
        // The title follows the nickname, so nickname "Lan" gives "Lan的主页"; the message button
        // later removes "的主页" to get the chat name back.
        if (TextUtils.isEmpty(result.getNickName())) {
            tv_home_title.setText("主页");
        } else {
            tv_home_title.setText(result.getNickName() + "的主页");
        }
        if ("2".equals(role)) {
            iv_home_type.setImageResource(R.drawable.mine_teacher);
            iv_home_type.setVisibility(View.VISIBLE);
        } else {
            iv_home_type.setVisibility(View.GONE);
        }
        // An empty gender and "1" both show the boy icon, and "2" shows the girl icon; any other
        // value leaves the icon as it was.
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
        // These counters are temporary: the getCircleInfo request below writes its own values over
        // them when setCircleInfo runs.
        tv_home_attention.setText(result.getFocusNo());
        tv_home_fans.setText(result.getFansNo());
        tv_home_zan.setText(result.getLikeNo());
        tv_home_criticism.setText(result.getCommentNo());
        homeP.getCircleInfo(mUid, userid);
    }

    /**
     * When application.getC() is empty the user goes to login and nothing reloads; otherwise the
     * user info is fetched again, which refreshes the follow button.
     */
    @Override
    public void setfansSuccess() {
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(getActivity(), LoginUI.class);
            startActivity(intent);
            return;
        }
        homeP.getUserInfo(userid);
    }

    /**
     * The counters come from circle info, and the follow label is set from its attention field
     * rather than from isFocus.
     */
    @Override
    public void setCircleInfo(User result) {
        tv_home_attention.setText(result.getGuanzhu());
        tv_home_fans.setText(result.getFensi());
        tv_home_zan.setText(result.getBeizan());
        tv_home_criticism.setText(result.getBeipinglun());
        // On the signed-in user's own page the early return keeps the follow and message buttons
        // hidden.
        if (isFocus == -1) {
            return;
        }
        if ("1".equals(result.getAttention())) {
            tv_home_attent.setText("已关注");
            tv_home_attent.setVisibility(View.VISIBLE);
            tv_home_message.setVisibility(View.VISIBLE);
            iv_right.setImageResource(R.drawable.mine_more);
        } else {
            tv_home_attent.setText("关注");
            tv_home_attent.setVisibility(View.VISIBLE);
            tv_home_message.setVisibility(View.VISIBLE);
            iv_right.setImageResource(R.drawable.mine_more);
        }
    }

    /**
     * Same reload as the other success callbacks, with no toast.
     */
    @Override
    public void guanzhusSuccess() {
        dynamicP.quanzi_List(mUid, userid);
        presenter.onlinezi_List();
        homeP.getCircleInfo(mUid, userid);
    }

    @OnClick({R.id.tv_home_attent, R.id.rl_dt, R.id.rl_hd, R.id.ll_right, R.id.tv_home_message})
    public void onclick(View v) {
        switch (v.getId()) {
            // The right button opens profile editing, with the role, on the user's own page, and
            // otherwise opens the report screen for this userid.
            case R.id.ll_right:
                if (isFocus == -1) {
                    Intent intent = new Intent(getActivity(), PersonInfoUI.class);
                    intent.putExtra("role", role);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SquareReportUI.class);
                    intent.putExtra("id", userid);
                    startActivity(intent);
                }

                break;
            case R.id.tv_home_attent:
                // Following needs a sign-in, checked by an empty application.getC().
                if (TextUtils.isEmpty(application.getC())) {
                    Intent intent = new Intent(getActivity(), LoginUI.class);
                    startActivity(intent);
                    return;
                }
                homeP.guanzhu(userid);
                break;
            case R.id.tv_home_message:
                Intent intent = new Intent(getActivity(), GroupChatActivity.class);
                intent.putExtra("userId", huanId);
                intent.putExtra("chatType", 1);
                // The chat name comes from the title: "Lan的主页" gives "Lan", and the bare "主页" has
                // no "的主页" in it, so it stays "主页".
                intent.putExtra("GroupName", tv_home_title.getText().toString().replace("的主页", ""));
                startActivity(intent);
                break;

            // No request here: the post list was loaded in prepareData and after each action.
            case R.id.rl_dt:
                type = "1";
                setTab(tv_dt, tv_hd, v_home_select1, v_home_select2);
                xrv_actlist.setVisibility(View.GONE);
                xrv_list.setVisibility(View.VISIBLE);
                break;
            // The activity list is requested on every switch from the first page; a later page
            // asked again would be appended a second time.
            case R.id.rl_hd:
                type = "2";
                setTab(tv_hd, tv_dt, v_home_select2, v_home_select1);
                page = 1;
                campaignP.getCampaignlist(page, pagesize);
                xrv_actlist.setVisibility(View.VISIBLE);
                xrv_list.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The first tab and its underline get the highlight colour; the second tab returns to the
     * default text colour and a white underline.
     */
    private void setTab(TextView tab1, TextView tab2, View view1, View view2) {
        tab1.setTextColor(Color.parseColor("#912690"));
        tab2.setTextColor(Color.parseColor("#333333"));
        view1.setBackgroundColor(Color.parseColor("#912690"));
        view2.setBackgroundColor(Color.parseColor("#ffffff"));
    }


    @Override
    public void setMyDynamic(ArrayList<DynamicBean> result) {
    }

    /**
     * A null result is ignored and the current list stays; any other result replaces the whole
     * list.
     */
    @Override
    public void setMyDynamicOneline(ArrayList<SquareBean> result) {
        if (result != null) {
            squareAdapter.setList(result);
        }
    }

    @Override
    public void setMyDynamicDelete() {
        makeText("删除成功！");
    }

    @Override
    public String getUserid() {
        return userid;
    }

    /**
     * Only the activity grid pages; on the posts tab no request is sent.
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (!"1".equals(type)) {
            campaignP.getCampaignlist(page, pagesize);
        }
    }

    @Override
    public void onLoadMore() {
        // The page rises before the request, so after page 1 a load-more asks for page 2.
        page = page + 1;
        if (!"1".equals(type)) {
            campaignP.getCampaignlist(page, pagesize);
        }
    }

    @Override
    public void setFailure() {
        // Only the activity list pages.
        page = PageFailure.windBack(xrv_actlist, page, 1);
    }

    /**
     * Page 1 replaces the grid and ends the refresh; a later page ends load-more and is appended,
     * or becomes the list if the adapter has none yet. With pagesize 10, page 2 returning 10 items
     * gives 20 items in all.
     */
    @Override
    public void setCampaignList(List<MyActivitiesBean> list) {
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

    /**
     * Each success callback reloads the posts, the online list and the counts in the same order,
     * then shows its own toast.
     */
    @Override
    public void zhuanfaSuccess() {
        dynamicP.quanzi_List(mUid, userid);
        presenter.onlinezi_List();
        homeP.getCircleInfo(mUid, userid);
        makeText("转发成功");
    }

    @Override
    public void guanzhuSuccess() {
        dynamicP.quanzi_List(mUid, userid);
        presenter.onlinezi_List();
        homeP.getCircleInfo(mUid, userid);
        makeText("关注/取关成功");
    }

    @Override
    public void dianzanSuccess() {
        dynamicP.quanzi_List(mUid, userid);
        presenter.onlinezi_List();
        homeP.getCircleInfo(mUid, userid);
        makeText("点赞成功");
    }

    @Override
    public void submitSuccess() {
        dynamicP.quanzi_List(mUid, userid);
        presenter.onlinezi_List();
        homeP.getCircleInfo(mUid, userid);
        makeText("评论成功");
    }

    @Override
    public void imageSuccess(String images) {

    }

    /**
     * Failures are only logged, with no message shown on screen.
     */
    @Override
    public void fail(String error) {
        Log.e("TAG", error + "错误");
    }

    @Override
    public void deleteSuccess() {
        dynamicP.quanzi_List(mUid, userid);
        presenter.onlinezi_List();
        homeP.getCircleInfo(mUid, userid);
        makeText("删除成功");
    }

    @Override
    public String getType() {
        return null;
    }

    /**
     * Signed-in user's id, as opposed to userid, which is the profile owner's.
     */
    @Override
    public String uid() {
        return mUid;
    }

    /**
     * Fixed paging for requests that ask this screen: page 0 and a size of "2000", given as a
     * string.
     */
    @Override
    public int getPageNo() {
        return 0;
    }

    @Override
    public String getPageSize() {
        return "2000";
    }

    /**
     * Replaces the list just as setResult does; null leaves it unchanged.
     */
    @Override
    public void addResult(ArrayList<SquareBean> result) {
        if (result != null) {
            squareAdapter.setList(result);
        }
    }

    @Override
    public void setResult(ArrayList<SquareBean> result) {
        if (result != null) {
            squareAdapter.setList(result);
        }
    }

    /**
     * Left empty, so it changes nothing on this screen.
     */
    @Override
    public void setResultOnline(ArrayList<OnlineListBean> result) {

    }
}
