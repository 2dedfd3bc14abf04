/*
 * Receives the live SDK's text, custom-command and other IM messages. It wraps each one in an
 * SxbMsgInfo tagged by kind and notifies every registered Observer with it. One shared instance is
 * both listener and observable, so observers subscribe through `getInstance()`.
 */
package com.elsanix.thousandnight.ui.found.livevideo.observable;

import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVText;

import java.util.Observable;

/**
 * The live room's messages as they arrive, handed on to the observers (LiveP) as SxbMsgInfo:
 * msgType 0 text, 1 custom command, 2 other IM message.
 */
public class MessageEvent extends Observable implements ILVLiveConfig.ILVLiveMsgListener {
    private static final MessageEvent INSTANCE = new MessageEvent();

    public static MessageEvent getInstance() {
        return INSTANCE;
    }

    public static class SxbMsgInfo {
        public int msgType;
        public String senderId;
        public TIMUserProfile profile;
        public Object data;

        SxbMsgInfo(int msgType, String senderId, TIMUserProfile profile, Object data) {
            this.msgType = msgType;
            this.senderId = senderId;
            this.profile = profile;
            this.data = data;
        }
    }

    /**
     * `setChanged` must come first, because `Observable.notifyObservers` does nothing unless the
     * changed flag is set, and it clears the flag after delivering.
     */
    private void post(SxbMsgInfo info) {
        setChanged();
        notifyObservers(info);
    }

    @Override
    public void onNewTextMsg(ILVText text, String senderId, TIMUserProfile userProfile) {
        post(new SxbMsgInfo(0, senderId, userProfile, text));
    }

    @Override
    public void onNewCustomMsg(ILVCustomCmd cmd, String id, TIMUserProfile userProfile) {
        post(new SxbMsgInfo(1, id, userProfile, cmd));
    }

    @Override
    public void onNewOtherMsg(TIMMessage message) {
        // This callback gets no separate sender arguments, so the sender id and profile are read
        // from the message itself.
        post(new SxbMsgInfo(2, message.getSender(), message.getSenderProfile(), message));
    }
}
