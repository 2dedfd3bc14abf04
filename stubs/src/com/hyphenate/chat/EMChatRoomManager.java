/*
 * Joins or leaves rooms via client.call on a new thread; join answers through the callback.
 */
package com.hyphenate.chat;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMValueCallBack;

/**
 * Stand-in for Hyphenate IM: joining a chat room, so that its messages reach the user.
 */
public class EMChatRoomManager {
    private final EMClient client;

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    public void joinChatRoom(final String roomId, final EMValueCallBack<EMChatRoom> callBack) {
        new Thread(() -> {
            JSONObject reply = client.call("imJoin", "username", client.getCurrentUser(), "roomId", roomId);
            if (reply.getIntValue("status") == 1) {
                callBack.onSuccess(new EMChatRoom(roomId));
            } else {
                callBack.onError(reply.getIntValue("errorCode"), reply.getString("errorMsg"));
            }
        }).start();
    }

    public void leaveChatRoom(String roomId) {
        final String user = client.getCurrentUser();
        new Thread(() -> client.call("imJoin", "username", user, "roomId", roomId, "leave", "1")).start();
    }
}
