package com.hyphenate.chat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Hyphenate IM: conversations, sending, and the listeners of received messages.
 * Messages go through the backend (imSend) and come back to the other side by imFetch.
 */
public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMConversation> conversations = new HashMap<>();
    private long fetched;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    synchronized void reset() {
        conversations.clear();
        fetched = 0;
    }

    /**
     * This body is empty, so nothing is loaded. The SDK's loadAllConversations reads the stored
     * conversations from its local database into memory. Here conversations live only in memory
     * and reset() drops them at each login.
     */
    public void loadAllConversations() {
    }

    public synchronized EMConversation getConversation(String id) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(final EMMessage message) {
        message.setFrom(client.getCurrentUser());
        message.setStatus(EMMessage.Status.INPROGRESS);
        getConversation(message.conversationId()).add(message);
        new Thread(() -> {
            JSONObject reply = client.call("imSend", "from", message.getFrom(), "to", message.getTo(),
                    "chatType", message.getChatType().name(), "text", message.getBody().getMessage());
            boolean sent = reply.getIntValue("status") == 1;
            message.setStatus(sent ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
            if (message.callback() != null) {
                if (sent) {
                    message.callback().onSuccess();
                } else {
                    message.callback().onError(reply.getIntValue("errorCode"), reply.getString("errorMsg"));
                }
            }
        }).start();
    }

    void fetch(String user) {
        long after;
        synchronized (this) {
            after = fetched;
        }
        JSONObject reply = client.call("imFetch", "username", user, "after", String.valueOf(after));
        JSONArray data = reply.getIntValue("status") == 1 ? reply.getJSONArray("data") : null;
        if (data == null || data.isEmpty()) {
            return;
        }
        List<EMMessage> received = new ArrayList<>();
        synchronized (this) {
            if (!user.equals(client.getCurrentUser()) || fetched != after) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                JSONObject item = data.getJSONObject(i);
                EMMessage message = new EMMessage(item.getString("from"), item.getString("to"), item.getString("text"));
                message.setChatType(EMMessage.ChatType.valueOf(item.getString("chatType")));
                message.setMsgTime(item.getLongValue("time"));
                message.setAttribute("nickname", item.getString("nickname"));
                message.setStatus(EMMessage.Status.SUCCESS);
                getConversation(message.conversationId()).add(message);
                received.add(message);
                fetched = Math.max(fetched, item.getLongValue("id"));
            }
        }
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(received);
        }
    }
}
