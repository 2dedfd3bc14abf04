/*
 * Fragment that lists group chats in a two column grid and opens the chat screen when an item is
 * tapped. It creates a GroupChatDacceP with itself as the face and first registers the user's chat
 * profile through it. It then requests the list on setup, on resume, on either title tab, and on
 * refresh or load more. Every request asks for page 0 with size 200, so each reload replaces the
 * list instead of adding to it.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elsanix.expand.utils.AppProgressDialog;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.dancecircle.GroupChatListBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.dancecircle.chat.GroupChatActivity;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他群聊列表
 *
 */
public class GroupChatFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, GroupChatDacceP.GroupDanceFace, XRecyclerView.LoadingListener {
    @BindView(R.id.rg_title)
    RadioGroup rg_title;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    @BindView(R.id.tv_Confirmrelease)
    TextView tv_Confirmrelease;

    GroupChatAdapter groupChatAdapter;
    private String mUid;
    private AppProgressDialog progressDialog;
    GroupChatDacceP groupChatDacceP;
    private List<GroupChatListBean> list = new ArrayList<>();

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_group_chat, container, false);
    }

    @Override
    protected void setControlBasis() {
        // The uid defaults to an empty string and reaches the presenter through uid().
        mUid = (String) PreferencesUtil.getInstance().getData("uid", "");
        groupChatDacceP = new GroupChatDacceP(this, getActivity());
    }

    @Override
    protected void prepareData() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        xrv.setLayoutManager(gridLayoutManager);
        groupChatAdapter = new GroupChatAdapter();
        xrv.setAdapter(groupChatAdapter);
        xrv.setLoadingListener(this);
        rg_title.setOnCheckedChangeListener(this);

        tv_Confirmrelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), CreateGroupChatActivity.class), 10);
            }
        });

        groupChatAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), GroupChatActivity.class);
                intent.putExtra("userId",list.get(position).getHxChatRoomId());
                intent.putExtra("chatType", 3);
                intent.putExtra("GroupName", list.get(position).getName());
                getActivity().startActivity(intent);
            }
        });

        // The nickname falls back to the account name when the app_data value is empty; the avatar
        // stays empty when unset.
        SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("app_data", 0);
        String nikename = mSharedPreferences.getString("nikename", "");
        String username = (String) PreferencesUtil.getInstance().getData("account", "");
        if ("".equals(nikename)) {
            nikename = username;
        }

        String avatar = mSharedPreferences.getString("avatar", "");
        if ("".equals(avatar)) {
            avatar = "";
        }

        groupChatDacceP.setHuanInfo(username, nikename, avatar);

        groupChatDacceP.positionList();

    }

    /**
     * Creates a non cancelable dialog on first use and reuses it afterwards. Exceptions while
     * showing are only printed.
     */
    public synchronized void showProgressDialog() {
        try {
            if (progressDialog == null) {
                progressDialog = new AppProgressDialog();
                progressDialog.setCancelable(false);
            }
            progressDialog.show(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        groupChatDacceP.positionList();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both tabs run the same request, so switching tabs reloads the same list.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_tui:
                groupChatDacceP.positionList();
                break;
            case R.id.rb_new:
                groupChatDacceP.positionList();
                break;
            default:
                break;
        }
    }

    @Override
    public void createGroupSuccess() {

    }

    @Override
    public void imageSuccess(String images) {

    }

    @Override
    public String uid() {
        return mUid;
    }

    /**
     * Only ends the refresh state, because the presenter has already shown the message.
     */
    @Override
    public void fail(String msg) {
        xrv.refreshComplete();
    }

    /**
     * Page 0 is fixed, so load more fetches the same first page again.
     */
    @Override
    public int getPageNo() {
        return 0;
    }

    @Override
    public String getPageSize() {
        return "200";
    }

    /**
     * Replaces both list and the adapter's data with the result, then ends the pull to refresh
     * state.
     */
    @Override
    public void setResult(ArrayList<GroupChatListBean> result) {

        list = result;

        groupChatAdapter.setList(result);

        xrv.refreshComplete();

    }

    @Override
    public void onRefresh() {
        groupChatDacceP.positionList();
    }

    @Override
    public void onLoadMore() {
        groupChatDacceP.positionList();
    }
}
