/*
 * Opens a chat with one user or one chat room through the chat SDK's EMClient and shows its
 * messages as "sender：text" lines in a plain list. setControlBasis reads the target id and chat
 * type from the intent, wires the list and send button, and registers this screen as a message
 * listener. prepareData logs in first when no user is current, then enter joins the room (chat
 * room only) before showConversation loads the stored history and enables sending. Lines for sent
 * messages and for received messages of this conversation go into the same adapter, and onDestroy
 * unregisters the listener and leaves the room.
 */
package com.elsanix.thousandnight.ui.dancecircle.chat;

import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 环信聊天：与一个用户单聊（chatType 1，userId 为对方环信账号）或在聊天室里群聊（chatType 3，
 * userId 为聊天室 id），标题为 GroupName（EaseUI 的 ChatActivity 约定）
 */
public class GroupChatActivity extends BaseUI implements EMMessageListener {
    /**
     * Values of the "chatType" extra; enter and send test only for CHATTYPE_CHATROOM, so any value
     * other than 3 behaves as a single chat.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_CHATROOM = 3;

    private ListView lv_messages;
    private EditText et_message;
    private Button btn_send;
    private ArrayAdapter<String> adapter;
    /**
     * Serves both as the conversation id used to load history and filter incoming messages, and as
     * the recipient of every sent message.
     */
    private String toChatId;
    private int chatType;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_group_chat;
    }

    @Override
    protected void setControlBasis() {
        toChatId = getIntent().getStringExtra("userId");
        // A missing extra falls back to a single chat.
        chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);
        setTitle(getIntent().getStringExtra("GroupName"));
        lv_messages = findViewById(R.id.lv_messages);
        et_message = findViewById(R.id.et_message);
        btn_send = findViewById(R.id.btn_send);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lv_messages.setAdapter(adapter);
        //进入会话（聊天室加入成功）后才能发送
        btn_send.setEnabled(false);
        btn_send.setOnClickListener(v -> send());
        // Registered before login and room join, so messages can arrive early; showConversation
        // clears the adapter and rebuilds it from the stored conversation, dropping any line added
        // before it.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    protected void prepareData() {
        // With a user already logged in, login is skipped and the conversation is entered
        // directly.
        if (EMClient.getInstance().getCurrentUser() != null) {
            enter();
            return;
        }
        //登录环信，用户自己的密码
        String account = (String) PreferencesUtil.getInstance().getData("account", "");
        String pwd = (String) PreferencesUtil.getInstance().getData("pwd", "123456");
        EMClient.getInstance().login(account, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                // SDK callbacks are moved to the UI thread because enter and makeText touch views.
                runOnUiThread(() -> enter());
            }

            @Override
            public void onError(int code, String error) {
                // On failure the send button stays disabled, since only showConversation enables
                // it.
                runOnUiThread(() -> makeText("登录聊天服务器失败"));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * 聊天室先加入再显示消息，单聊直接显示会话
     */
    private void enter() {
        if (chatType != CHATTYPE_CHATROOM) {
            showConversation();
            return;
        }
        // A failed join only shows a toast and leaves sending disabled.
        EMClient.getInstance().chatroomManager().joinChatRoom(toChatId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                runOnUiThread(() -> showConversation());
            }

            @Override
            public void onError(int error, String errorMsg) {
                runOnUiThread(() -> makeText("加入聊天室失败"));
            }
        });
    }

    private void showConversation() {
        // The only place the send button is enabled, so sending waits for a loaded conversation.
        btn_send.setEnabled(true);
        // Clearing first keeps a second call from listing the history twice.
        adapter.clear();
        for (EMMessage message : EMClient.getInstance().chatManager().getConversation(toChatId).getAllMessages()) {
            adapter.add(line(message));
        }
    }

    /**
     * 以昵称署名：收到的消息带着发送者的昵称，自己的用登录时存下的昵称（没有时同 GroupChatFragment 用账号）
     */
    private static String line(EMMessage message) {
        // Only outgoing messages read the stored "nikename" preference; incoming ones start from
        // "". The message's own "nickname" attribute wins, else the stored nickname if non-empty,
        // else the sender account. Example: an incoming "hi" from account u42 without the
        // attribute becomes "u42：hi".
        String nickname = message.direct() == EMMessage.Direct.SEND
                ? (String) PreferencesUtil.getInstance().getData("nikename", "") : "";
        return message.getStringAttribute("nickname", "".equals(nickname) ? message.getFrom() : nickname)
                + "：" + message.getBody().getMessage();
    }

    private void send() {
        // Trimmed input; blank or whitespace-only text returns without sending.
        String text = et_message.getText().toString().trim();
        if ("".equals(text)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, toChatId);
        // A created text message starts as a single chat, so room messages must be retyped here
        // before sending.
        if (chatType == CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        // Only failure is reported; the line already added to the list stays there.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(() -> makeText("发送失败"));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // The line is shown at once, before the send result; no "nickname" attribute is set here,
        // so it is signed with the stored nickname or the own account.
        adapter.add(line(message));
        et_message.setText("");
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Delivery may come off the UI thread, so the adapter is updated inside runOnUiThread.
        runOnUiThread(() -> {
            for (EMMessage message : messages) {
                // Messages of other conversations are ignored.
                if (toChatId.equals(message.conversationId())) {
                    adapter.add(line(message));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in setControlBasis.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        if (chatType == CHATTYPE_CHATROOM) {
            // Called for every chat-room screen, including one whose join failed.
            EMClient.getInstance().chatroomManager().leaveChatRoom(toChatId);
        }
        super.onDestroy();
    }
}
