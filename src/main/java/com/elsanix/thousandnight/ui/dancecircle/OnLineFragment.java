/*
 * Shows a horizontal row of online users above a list of circle posts, with a floating menu for
 * publishing images or videos and a bottom popup for writing comments. setControlBasis builds the
 * presenter, asks it for both lists, builds both adapters and logs into the chat client with
 * stored credentials. The presenter answers through the Face callbacks, which push lists into the
 * adapters. Each successful post action, each resume and each return from publishing re-requests
 * both lists. onResume relies on setControlBasis having already set up the presenter and sensor
 * manager.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.OnlineListBean;
import com.elsanix.thousandnight.beans.dancecircle.Commtent;
import com.elsanix.thousandnight.beans.dancecircle.SquareBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.yixia.camera.util.Log;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 圈子  广场界面
 */
public class OnLineFragment extends BaseFragment implements DancecircePresenter.Face, XRecyclerView.LoadingListener {


    /**
     * Filled in by OnLineFragment_ViewBinding from the inflated layout; the ListView below is
     * looked up under the id square_rv.
     */
    @BindView(R.id.rv_online_rv)
    RecyclerView rv_online_rv;
    @BindView(R.id.square_rv)
    ListView square_lv;
    @BindView(R.id.fab_video)
    FloatingActionButton fab_video;
    @BindView(R.id.fab_image)
    FloatingActionButton fab_image;
    @BindView(R.id.fm)
    FloatingActionsMenu fm;

    /**
     * The item click handler indexes this list by adapter position, so it must hold the same list
     * that onLineAdapter shows; setResultOnline keeps the two in step.
     */
    private ArrayList<OnlineListBean> onLineBeanArrayList;
    private ArrayList<SquareBean> squareBeanArrayList;
    private ArrayList<Commtent> commtents;

    private DancecircePresenter presenter;
    private int page = 0;
    /**
     * Reported to the presenter through getPageNo and paired with the fixed page size "2000" from
     * getPageSize.
     */
    private int pageList = 0;
    private String mUid;
    private OnLineAdapter onLineAdapter;
    private SquareAdapter squareAdapter;
    //传感器相关
    private SensorManager mSensorManager;
    private SensorEventListener mSensorEventListener;
    //发表评论等
    private EditText inputcomment;
    private TextView btn_submit;
    private String ninputcontenttext;
    /**
     * The popup and its view are created on the first comment tap and reused for every later one.
     */
    private PopupWindow popupwindow = null;
    private View popupview = null;
    private RelativeLayout rl_input_container;
    private InputMethodManager minputmanager;
    //点击评论所需要的ID
    private String bpUserId;
    /**
     * Set in onCreate and cleared in onPause; setUserVisibleHint returns early while it is false.
     */
    protected boolean isCreated = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) {
            return;
        }
    }
    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Stores the root in the base class's view field; attachToRoot is false so the container
        // is used only for layout params.
        view = inflater.inflate(R.layout.fragment_on_line, container, false);
    }

    @Override
    protected void setControlBasis() {
        // Falls back to an empty string when no uid is stored; uid() hands this value to the
        // presenter.
        mUid= (String) PreferencesUtil.getInstance().getData("uid","");
        presenter = new DancecircePresenter(this, getActivity());
        // Results come back through setResult/addResult and setResultOnline, which write into the
        // adapters built by initAdapter.
        presenter.quanzi_List();
        presenter.onlinezi_List();
        initAdapter();//初始化适配器
       //登录环信聊天
        String  pad = (String) PreferencesUtil.getInstance().getData("pwd","123456");
        String username=(String) PreferencesUtil.getInstance().getData("account","");
        Log.e("TAG",username+"用户信息");
        // Login runs only when both a non-empty account and a non-empty password are present; the
        // password default keeps that side non-empty.
        if(!"".equals(username) && !"".equals(pad)) {
            //登录环信
            EMClient.getInstance().login(username, pad, new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // Loads groups and conversations into the chat client only once login has
                    // succeeded.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.e("TAG", "登录聊天服务器成功！");
                }
                @Override
                public void onProgress(int progress, String status) {
                }
                @Override
                public void onError(int code, String message) {
                    Log.e("TAG", "登录聊天服务器失败了！" + code + "--" + message);
                }
            });
        }

        //添加视频或者是图片
        final Intent intent = new Intent(getActivity(), PublishActivity.class);
        //发表图片
        fab_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",1);
                // Request code 10 makes onActivityResult refresh the lists when publishing
                // returns; the video button uses startActivity and gets no such callback.
                startActivityForResult(intent,10);
                //延时收起菜单
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        fm.collapse();
                    }
                }, 1000);
            }
        });//发表视频
        fab_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",2);
                startActivity(intent);
                //延时收起菜单
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        fm.collapse();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void prepareData() {
        // Starts the online-user list empty until setResultOnline replaces it.
        onLineBeanArrayList = new ArrayList<OnlineListBean>();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Lays the online users out as a single horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_online_rv.setLayoutManager(linearLayoutManager);
        onLineAdapter = new OnLineAdapter();
        onLineAdapter.setActivity(getActivity());
        rv_online_rv.setAdapter(onLineAdapter);
        //列表上面点击事件
        onLineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转至个人详情
                Intent intent = new Intent(getActivity(), OnlineOtherHome.class);
                // Passes the tapped user's id and mobile to OnlineOtherHome as the "userid" and
                // "huanId" extras.
                intent.putExtra("userid",onLineBeanArrayList.get(position).getUserId());
                intent.putExtra("huanId",onLineBeanArrayList.get(position).getMobile());
                getActivity().startActivity(intent);
            }
        });
        application = (MyApplication) getActivity().getApplication();
        squareAdapter = new SquareAdapter(getContext(), -1, getActivity(), application, 0);//根据传递不同的参数，实现不同的效果
        square_lv.setAdapter(squareAdapter);
        // Kept for onResume and onPause, which register and unregister the accelerometer listener.
        mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // Row callbacks turn a position into the post's id through the adapter's current list and
        // hand it to a presenter call; follow and comment deletion get an id string directly.
        squareAdapter.setOnclick(new SquareAdapter.Onclick() {
            @Override
            public void commentOnclick(int postion) {
                //拿到id值
                String id=squareAdapter.getmList().get(postion).getId();
                //弹出评论框
                Log.e("TAG","有没有id"+id);
                // The popup's submit handler captures this post id for the comment request.
                showpopupcomment(id);
            }

            @Override
            public void dianzan(int postion) {
                String id=squareAdapter.getmList().get(postion).getId();
                presenter.quanzi_zan_save(id);
            }

            @Override
            public void pinglun(int postion) {

            }

            @Override
            public void zhuanfa(int postion) {
                String id=squareAdapter.getmList().get(postion).getId();
                presenter.zhuangfa(id);
            }

            @Override
            public void isGuanZhu(String postion) {
                presenter.guanzhu(postion);
            }

            @Override
            public void deltevcircle(int postion) {
                //删除圈子
                String id=squareAdapter.getmList().get(postion).getId();
                presenter.deletecircle(id);
            }

            @Override
            public void deleteping(String postion) {
                //删除评论  传递评论的id
                presenter.deleteping(postion);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers at normal delay on each resume, then re-requests both lists so the screen
        // picks up changes made elsewhere.
        Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //进行注册
        mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        presenter.quanzi_List();
        presenter.onlinezi_List();
    }

    @Override
    public void onPause() {
        super.onPause();
        //取消注册
        if (mSensorManager != null) {
            // Besides dropping the sensor listener, resets every video player so nothing keeps
            // playing after the fragment pauses.
            mSensorManager.unregisterListener(mSensorEventListener);
            JzvdStd.resetAllVideos();
        }
        // Makes setUserVisibleHint return early until onCreate runs again.
        isCreated = false;
    }

    /**
     * 弹出评论
     */
    @SuppressLint("WrongConstant")
    private void showpopupcomment(final String id) {
        // Only the inflation is cached; the child lookups below run on each call, so the fields
        // always point into the same reused view.
        if (popupview == null) {
            popupview = LayoutInflater.from(getContext()).inflate(R.layout.comment_popupwindow, null);
        }
        inputcomment = (EditText) popupview.findViewById(R.id.et_discuss);
        btn_submit = (TextView) popupview.findViewById(R.id.btn_confirm);
        rl_input_container = (RelativeLayout) popupview.findViewById(R.id.rl_input_container);
        //延时弹出键盘
        minputmanager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Waits 200 ms so the popup is on screen before the keyboard is requested; the timer
        // cancels itself after its one run, ending its thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                minputmanager.showSoftInput(inputcomment, 0);
                timer.cancel();
            }
        }, 200);

        // On later calls the existing popup is reused, and the settings and listeners below are
        // applied again so their closures use the new post id.
        if (popupwindow == null) {
            popupwindow = new PopupWindow(popupview, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, false);
        }

        popupwindow.setTouchable(true);
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);
        popupwindow.setBackgroundDrawable(new ColorDrawable(0));//设置背景透明
        //设置PopupWindow的触摸事件
        popupwindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An outside touch dismisses the popup and clears the draft; returning false lets
                // the popup handle the event as usual.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && popupview != null) {
                    popupwindow.dismiss();//取消弹框
                    inputcomment.setText("");//清空数据
                }
                return false;
            }
        });
        //设置软键盘模式
        popupwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //在底部显示
        popupwindow.showAtLocation(popupview, Gravity.BOTTOM, 0, 0);
        popupwindow.update();
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Hides the keyboard however the popup was closed.
                minputmanager.hideSoftInputFromWindow(inputcomment.getWindowToken(), 0);

            }
        });
        // Tapping the container area hides the keyboard, closes the popup and clears the draft.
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
        //点击提交，把评论的内容传递给服务器
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty: "   " becomes "", shows the
                // prompt and leaves the popup open.
                ninputcontenttext = inputcomment.getText().toString().trim();
                if (ninputcontenttext == null || "".equals(ninputcontenttext)) {
                    makeText("请输入评论内容");
                    return;
                }
                //发起网络请求
                    presenter.pingLunSave(ninputcontenttext,id,bpUserId);//评论所需要的参数
                //隐藏键盘，隐藏页面
                minputmanager.hideSoftInputFromWindow(inputcomment.getWindowToken(), 0);
                if (popupview != null) {
                    popupwindow.dismiss();
                    inputcomment.setText("");//清空数据
                }

            }
        });

    }




    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String uid() {
        return mUid;
    }

    @Override
    public int getPageNo() {
        return pageList;
    }

    @Override
    public String getPageSize() {
        // The presenter receives the page size as a string.
        return "2000";
    }

    @Override
    public void addResult(ArrayList<SquareBean> result) {
        // A null result is ignored, so the current list stays on screen.
        if (result != null) {
            Log.e("TAG",result.toString() + "添加的数量" + result.size());
            // Replaces the adapter's list rather than appending, the same as setResult.
            squareAdapter.setList(result);
        }
    }

    @Override
    public void setResult(ArrayList<SquareBean> result) {
        if (result != null) {
            Log.e("TAG",result.toString() + "添加的数量" + result.size());
            squareAdapter.setList(result);
        }
    }

    @Override
    public void setResultOnline(ArrayList<OnlineListBean> result) {
        if (result != null) {
            onLineBeanArrayList = new ArrayList<>();
            // Keeps the same list object as the adapter so item positions index the right user.
            onLineBeanArrayList = result;
            //刷新适配器
            onLineAdapter.setList(result);
        }
    }

    @Override
    public void zhuanfaSuccess() {
        // Each success callback re-requests both lists before showing its message, so counts and
        // states come from the server.
        presenter.quanzi_List();
        presenter.onlinezi_List();
        makeText("转发成功");
    }

    @Override
    public void guanzhuSuccess() {
        presenter.quanzi_List();
        presenter.onlinezi_List();
        makeText("关注/取关成功");
    }

    @Override
    public void deleteSuccess() {
        presenter.quanzi_List();
        presenter.onlinezi_List();
        makeText("删除成功");
    }

    @Override
    public void dianzanSuccess() {
        presenter.quanzi_List();
        presenter.onlinezi_List();
        makeText("点赞成功");
    }

    @Override
    public void submitSuccess() {
        presenter.quanzi_List();
        presenter.onlinezi_List();
        makeText("评论成功");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes on any return, whatever the request or result code.
        super.onActivityResult(requestCode, resultCode, data);
        //圈子刷新了
        Log.e("TAG", "回来刷新了吗");
        presenter.quanzi_List();
        presenter.onlinezi_List();
    }

    @Override
    public void imageSuccess(String images) {

    }

    @Override
    public void fail(String error) {
        // Failures are only logged; nothing is shown to the user.
        Log.e("TAG", error + "错误");
    }


}
