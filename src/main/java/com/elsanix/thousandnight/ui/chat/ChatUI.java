/*
 * Shows one private chat thread and sends replies to it. prepareData reads its intent extras and
 * calls initdata, which asks ChatP for the thread of uid. Answers come back through ChatP.Face:
 * setGetletterdetail replaces the list and addGetletterdetail appends to it. A refresh resets page
 * to 1, a load-more raises it, and a successful send clears the input and reloads page 1. chatP is
 * created in setControlBasis and must exist before prepareData, a refresh, a load-more or a send
 * click uses it.
 */
package com.elsanix.thousandnight.ui.chat;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.ChatUserNameAdapter;
import com.elsanix.thousandnight.beans.Chat.InteractionChatBean;
import com.elsanix.thousandnight.beans.Chat.MessageBean;
import com.elsanix.thousandnight.beans.Chat.MessageCountBean;
import com.elsanix.thousandnight.beans.Chat.PrivateLetterBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.AndroidBug5497Workaround;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.utils.SoftKeyBoardListener;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

import java.util.ArrayList;

public class ChatUI extends BaseUI implements ChatP.Face, XRecyclerView.LoadingListener {
    @BindView(R.id.v_bottom)
    TextView v_bottom;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.xrv_chat)
    XRecyclerView xrv_chat;
    @BindView(R.id.et_replay_content)
    ContainsEmojiEditText et_replay_content;
    private ChatUserNameAdapter<MessageBean> chatAdapter;
    ChatP chatP;
    /**
     * Next page to request: reset to 1 by a refresh and by a successful send, raised by a
     * load-more, and replaced on failure by the value PageFailure.windBack returns.
     */
    int page=1;
    String id="";
    /**
     * Taken from the "type" extra, or -1 when it is absent; only 1 and 2 load or send anything, so
     * other values leave the list empty and keep the title set in setControlBasis.
     */
    int chatType;
    String uid="";
    /**
     * Passed as text as the page size of every detail request.
     */
    String pageSize="1500";
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_chat;
    }

    @Override
    protected void setControlBasis() {
        setTitle("用户名称");
        initAdapter();
        chatP = new ChatP(this, getActivity());
        AndroidBug5497Workaround.assistActivity(this);
    }

    /**
     * Hides v_bottom while the soft keyboard is up, so it takes no layout space, and shows it
     * again when the keyboard closes.
     */
    private void setSoftKeyBoardListener() {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                v_bottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                v_bottom.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void prepareData() {
        Intent intent = getIntent();
         id = intent.getStringExtra("id");
         uid = intent.getStringExtra("uid");
        chatType = intent.getIntExtra("type", -1);
        initdata();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_chat.setLayoutManager(linearLayoutManager);
        chatAdapter = new ChatUserNameAdapter<>();
        chatAdapter.setActivity(getActivity());
        xrv_chat.setAdapter(chatAdapter);
        xrv_chat.setLoadingListener(this);

    }

    @Override
    public void setGetLetterlist(ArrayList<PrivateLetterBean> result) {

    }

    @Override
    public void addGetLetterlist(ArrayList<PrivateLetterBean> result) {

    }

    /**
     * Replaces the whole list with result and ends the pull-to-refresh indicator.
     */
    @Override
    public void setGetletterdetail(ArrayList<MessageBean> result) {
      //收到消息详情
        chatAdapter.setList(result);
        xrv_chat.refreshComplete();
    }

    /**
     * Appends result below the messages already shown and ends the load-more indicator.
     */
    @Override
    public void addGetletterdetail(ArrayList<MessageBean> result) {
        chatAdapter.addList(result);
        xrv_chat.loadMoreComplete();
    }

    @Override
    public void setFailure() {
        page = PageFailure.windBack(xrv_chat, page, 1);
    }

    @Override
    public void setSendLetter(String message) {
        makeText("发送成功！");
        et_replay_content.setText("");
        // Reloads from page 1 so the newly sent message is shown.
        page = 1;
        initdata();
    }

    @Override
    public void setGetMessageCount(MessageCountBean result) {

    }

    @Override
    public void setGetmessageList(ArrayList<InteractionChatBean> result) {

    }

    @Override
    public void addGetmessageList(ArrayList<InteractionChatBean> result) {

    }

    @Override
    public void sendmessage(String message) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        initdata();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so from page 1 a load-more asks for page 2.
        page++;
        initdata();
    }


    /**
     * Both chat types issue the same detail request for uid at the current page and differ only in
     * the title they set.
     */
    void initdata(){
        switch (chatType) {
            case 1:
                //招聘聊天消息详情

                chatP.getletterdetail(uid, page, pageSize);
                setTitle("招聘聊天");
                break;
            case 2:
                setTitle("聊天");
                chatP.getletterdetail(uid, page, pageSize);
                break;
        }
    }

    @OnClick({R.id.btn_send})
     void onClick(View view) {
        // Only an exactly empty string is refused, so text made only of whitespace is still sent.
        String contnet = et_replay_content.getText().toString();
        if ("".equals(contnet)) {
            makeText("请输入内容！");
            return;
        }
        // On success setSendLetter clears the input and reloads page 1.
        switch (chatType) {
            case 1:
                //招聘发送消息
                chatP.sendletter(uid, contnet,"0");
                break;
            case 2:
                chatP.sendletter(uid, contnet,"0");
                break;
        }
    }


    /**
     * Scrolls root on every global layout pass so editLayout stays above the soft keyboard. The
     * keyboard counts as shown when the root view's height minus the visible frame's bottom
     * exceeds 100 pixels. In that case root scrolls by how far editLayout's bottom passes that
     * frame; otherwise it scrolls back to 0. Example: a height of 1920 and a frame bottom of 1200
     * leave 720 hidden, and an editLayout at y 1150 that is 100 tall gives a scroll of 1150 + 100
     * - 1200 = 50.
     */
    public static void controlKeyboardLayout(final View root, final View editLayout) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        //获取root在窗体的可视区域
                        root.getWindowVisibleDisplayFrame(rect);
                        //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                        int rootInvisibleHeight = root.getRootView()
                                .getHeight() - rect.bottom;
                        //若不可视区域高度大于100，则键盘显示
                        if (rootInvisibleHeight > 100) {
                            Log.v("hjb", "不可视区域高度大于100，则键盘显示");
                            int[] location = new int[2];
                            //获取editText的在窗体的坐标
                            editLayout.getLocationInWindow(location);
                            //计算root滚动高度，使editText在可见区域
                            int srollHeight = (location[1] + editLayout.getHeight())
                                    - rect.bottom;
                            root.scrollTo(0, srollHeight);
                        } else {
                            Log.v("hjb","不可视区域高度小于100，则键盘隐藏");
                            //键盘隐藏
                            root.scrollTo(0, 0);
                        }
                    }
                });
    }

}
