package com.elsanix.thousandnight.ui.chat;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.Event.MsgCountEvent;
import com.elsanix.thousandnight.Event.RefreshMsgEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.PrivateLetterAdapter;
import com.elsanix.thousandnight.beans.Chat.InteractionChatBean;
import com.elsanix.thousandnight.beans.Chat.MessageBean;
import com.elsanix.thousandnight.beans.Chat.MessageCountBean;
import com.elsanix.thousandnight.beans.Chat.PrivateLetterBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.utils.PageFailure;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The message tab: the interaction messages, push messages and site letters rows over my
 * private-letter conversations; their unread letters are the count on TabUI's badge. Logged
 * out, it offers the login instead.
 */
public class ChatFragment extends BaseFragment implements ChatP.Face, XRecyclerView.LoadingListener {
    XRecyclerView xrv_chat;
    LinearLayout lin_nologin;
    private PrivateLetterAdapter<PrivateLetterBean> letterAdapter;
    private ChatP chatP;
    private int page = 1;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    protected void setControlBasis() {
        setTitle("消息");
        view.findViewById(R.id.ll_left).setVisibility(View.INVISIBLE);
        chatP = new ChatP(this, getActivity());
        xrv_chat.setLayoutManager(new LinearLayoutManager(getActivity()));
        letterAdapter = new PrivateLetterAdapter<>();
        letterAdapter.setActivity(getActivity());
        xrv_chat.setAdapter(letterAdapter);
        xrv_chat.setLoadingListener(this);
        letterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), ChatUI.class);
                intent.putExtra("id", "");
                intent.putExtra("uid", letterAdapter.getList().get(position).getUid());
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        row(R.id.tv_chat_interaction, InteractionChatUI.class);
        row(R.id.tv_chat_push, PushMsgUI.class);
        row(R.id.tv_chat_letter, LetterListUI.class);
        EventBus.getDefault().register(this);
    }

    /** A row over the conversations that opens its message list, or the login when logged out. */
    private void row(int id, final Class<?> screen) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(application.getC())) {
                    tologin();
                } else {
                    startActivity(new Intent(getActivity(), screen));
                }
            }
        });
    }

    @Override
    protected void prepareData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMsgEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgCountEvent event) {
        onRefresh();
    }

    void tologin() {
        startActivity(new Intent(getActivity(), LoginUI.class));
    }

    @Override
    public void onRefresh() {
        boolean login = !TextUtils.isEmpty(application.getC());
        lin_nologin.setVisibility(login ? View.GONE : View.VISIBLE);
        xrv_chat.setVisibility(login ? View.VISIBLE : View.GONE);
        if (!login) {
            showCount(0);
            return;
        }
        page = 1;
        chatP.getletterlist(page, "15");
    }

    @Override
    public void onLoadMore() {
        page++;
        chatP.getletterlist(page, "15");
    }

    private void showCount(int count) {
        if (TabUI.getTabUI() != null) {
            TabUI.getTabUI().setMsgCount(count);
        }
    }

    @Override
    public void setGetLetterlist(ArrayList<PrivateLetterBean> mbs) {
        letterAdapter.setList(mbs);
        xrv_chat.refreshComplete();
        int count = 0;
        for (PrivateLetterBean letter : mbs) {
            count += letter.getCount();
        }
        showCount(count);
    }

    @Override
    public void addGetLetterlist(ArrayList<PrivateLetterBean> mbs) {
        letterAdapter.addList(mbs);
        xrv_chat.loadMoreComplete();
    }

    @Override
    public void setFailure() {
        page = PageFailure.windBack(xrv_chat, page, 1);
    }

    @Override
    public void setGetletterdetail(ArrayList<MessageBean> mbs) {
    }

    @Override
    public void addGetletterdetail(ArrayList<MessageBean> mbs) {
    }

    @Override
    public void setGetmessageList(ArrayList<InteractionChatBean> mbs) {
    }

    @Override
    public void addGetmessageList(ArrayList<InteractionChatBean> mbs) {
    }

    @Override
    public void setGetMessageCount(MessageCountBean messageCountBean) {
    }

    @Override
    public void setSendLetter(String str) {
    }

    @Override
    public void sendmessage(String str) {
    }
}
