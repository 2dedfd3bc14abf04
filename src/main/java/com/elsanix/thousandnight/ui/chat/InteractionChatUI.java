/*
 * Lists the user's interaction messages fifteen at a time and lets the user reply to one.
 * prepareData requests page 1 through ChatP and posts RefreshMsgEvent and
 * RefreshShoppingCentreEvent on the default EventBus. Results come back through setGetmessageList,
 * which replaces the list, or addGetmessageList, which appends to it. A reply typed in the
 * adapter's dialog is sent as a comment and the dialog is kept in mdialog; the success callback
 * sendmessage closes it and reloads from page 1. Tapping a row opens SquareDetailUI for that row's
 * related id.
 */
package com.elsanix.thousandnight.ui.chat;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.Event.RefreshMsgEvent;
import com.elsanix.thousandnight.Event.RefreshShoppingCentreEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.ChatInteractionAdapter;
import com.elsanix.thousandnight.beans.Chat.InteractionChatBean;
import com.elsanix.thousandnight.beans.Chat.MessageBean;
import com.elsanix.thousandnight.beans.Chat.MessageCountBean;
import com.elsanix.thousandnight.beans.Chat.PrivateLetterBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.square.SquareDetailUI;
import com.elsanix.thousandnight.utils.PageFailure;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class InteractionChatUI extends BaseUI implements ChatP.Face, XRecyclerView.LoadingListener {

    @BindView(R.id.xrv_chat)
    XRecyclerView xrv_chat;
    ChatP chatP;
    ChatInteractionAdapter<InteractionChatBean> chatInteractionAdapter;
    int page=1;
    String pageSize="15";
    /**
     * The dialog the last reply came from, kept so sendmessage can dismiss it once the comment is
     * accepted.
     */
    Dialog mdialog;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_interactionchat;
    }

    @Override
    protected void setControlBasis() {
        setTitle("互动消息");
        initAdapter();
        chatP = new ChatP(this, getActivity());

    }

    @Override
    protected void prepareData() {
        chatP.getmessagelist(page,pageSize);
        EventBus.getDefault().post(new RefreshMsgEvent());
		EventBus.getDefault().post(new RefreshShoppingCentreEvent());
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_chat.setLayoutManager(linearLayoutManager);
        chatInteractionAdapter = new ChatInteractionAdapter<>();
        chatInteractionAdapter.setActivity(getActivity());
        xrv_chat.setAdapter(chatInteractionAdapter);
        xrv_chat.setLoadingListener(this);
        // Called by the adapter with the typed text, the row's bean and a dialog.
        chatInteractionAdapter.face = new ChatInteractionAdapter.Face() {
            @Override
            public void reply(String content,InteractionChatBean bean,Dialog dialog) {
				// When application.getC() is null or empty, the user is sent to LoginUI and
				// nothing is posted.
				if (TextUtils.isEmpty(application.getC())) {
					Intent intent = new Intent(getActivity(), LoginUI.class);
					startActivity(intent);
				} else {
					if (content.equals("")) {
						makeText("请输入内容！");
						return;
					}

					//评论
					String type = bean.getType();
					if (type.equals("4")) {
						chatP.addComment(bean.getRelatedId(),bean.getPcid(), content);


					} else if (type.equals("7")) {
						chatP.adddanceComment(bean.getRelatedId(), content, bean.getPcid());

					}
                    mdialog=dialog;
				}
            }
        };
        chatInteractionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's own list, and that row's related id travels as
                // "mid".
                Intent intent=new Intent(getActivity(), SquareDetailUI.class);
                intent.putExtra("mid",chatInteractionAdapter.getList().get(position).getRelatedId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setGetLetterlist(ArrayList<PrivateLetterBean> result) {

    }

    @Override
    public void addGetLetterlist(ArrayList<PrivateLetterBean> result) {

    }

    @Override
    public void setGetletterdetail(ArrayList<MessageBean> result) {

    }

    @Override
    public void addGetletterdetail(ArrayList<MessageBean> result) {

    }

    @Override
    public void setSendLetter(String message) {

    }

    @Override
    public void setGetMessageCount(MessageCountBean result) {

    }

    @Override
    public void setGetmessageList(ArrayList<InteractionChatBean> result) {
        chatInteractionAdapter.setList(result);
        xrv_chat.refreshComplete();
    }

    @Override
    public void addGetmessageList(ArrayList<InteractionChatBean> result) {
        chatInteractionAdapter.addList(result);
        xrv_chat.loadMoreComplete();
    }

    @Override
    public void setFailure() {
        page = PageFailure.windBack(xrv_chat, page, 1);
    }

    @Override
    public void sendmessage(String message) {
        makeText("发送成功！");
        mdialog.dismiss();
        // Reloads as a refresh does, from page 1: a later page asked again would be appended a
        // second time.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page=1;
        chatP.getmessagelist(page,pageSize);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so after page 1 a load-more asks for page 2 and
        // its rows are appended.
        page++;
        chatP.getmessagelist(page,pageSize);
    }
}
