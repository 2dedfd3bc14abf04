/*
 * Sends room entry and exit to the shared ILiveRoomManager and passes each group message it
 * receives to the configured listener. A text first element arrives as ILVText; any other message
 * arrives as TIMMessage.
 */
package com.tencent.livesdk;

import com.tencent.TIMElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;

import java.util.List;

/**
 * Stand-in for Tencent's live SDK (not served): the live manager over the room
 * (ILiveRoomManager). A room's id is its group id; group text reaches the configured listener
 * as ILVText, other messages (a deleted group) as TIMMessage.
 */
public class ILVLiveManager {
    private static final ILVLiveManager INSTANCE = new ILVLiveManager();
    private ILVLiveConfig config;
    private AVRootView avRootView;

    public static ILVLiveManager getInstance() {
        return INSTANCE;
    }

    public int init(ILVLiveConfig config) {
        this.config = config;
        ILiveRoomManager.getInstance().setMessageListener(new ILiveRoomManager.onNewMessageListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                deliver(msgs);
            }
        });
        return 0;
    }

    public void setAvVideoView(AVRootView view) {
        avRootView = view;
    }

    public int createRoom(int roomId, ILVLiveRoomOption option, ILiveCallBack callBack) {
        return ILiveRoomManager.getInstance().enterRoom(roomId, option, true, shown(callBack));
    }

    public int joinRoom(int roomId, ILVLiveRoomOption option, ILiveCallBack callBack) {
        return ILiveRoomManager.getInstance().enterRoom(roomId, option, false, shown(callBack));
    }

    public int quitRoom(ILiveCallBack callBack) {
        return ILiveRoomManager.getInstance().quitRoom(callBack);
    }

    private ILiveCallBack shown(final ILiveCallBack callBack) {
        return new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (avRootView != null) {
                    avRootView.createSubViews();
                }
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onError(module, errCode, errMsg);
                }
            }
        };
    }

    private void deliver(List<TIMMessage> msgs) {
        if (config == null || config.getLiveMsgListener() == null) {
            return;
        }
        for (TIMMessage msg : msgs) {
            // Only the first element decides the callback. This stub never calls onNewCustomMsg.
            TIMElem elem = msg.getElement(0);
            if (elem instanceof TIMTextElem) {
                config.getLiveMsgListener().onNewTextMsg(new ILVText(ILVText.ILVTextType.eGroupMsg,
                        msg.getConversation().getPeer(), ((TIMTextElem) elem).getText()), msg.getSender(), msg.getSenderProfile());
            } else {
                config.getLiveMsgListener().onNewOtherMsg(msg);
            }
        }
    }
}
