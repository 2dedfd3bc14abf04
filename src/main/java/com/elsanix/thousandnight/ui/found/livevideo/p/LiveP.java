/*
 * Runs one live-video room for a screen. The view binds it through initLive, which registers it
 * with MessageEvent and wires the video root view. startEnterRoom then creates the room as host or
 * joins it as a member, and reports success or failure back to the LiveView. Incoming messages
 * come in through update and are routed by kind, and group messages meant for a chat room other
 * than CurLiveInfo's are dropped. Horizontal flings on the first video sub-view toggle a
 * cleared-screen flag. startPush stores the stream channel id that stopPush later uses.
 */
package com.elsanix.thousandnight.ui.found.livevideo.p;

import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.elsanix.expand.utils.Log;
import com.elsanix.thousandnight.ui.found.livevideo.callback.LiveView;
import com.elsanix.thousandnight.ui.found.livevideo.model.CurLiveInfo;
import com.elsanix.thousandnight.ui.found.livevideo.model.MySelfInfo;
import com.elsanix.thousandnight.ui.found.livevideo.observable.MessageEvent;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.av.sdk.AVVideoCtrl;
import com.tencent.ilivefilter.TILFilter;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLog;
import com.tencent.ilivesdk.core.ILivePushOption;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.tencent.ilivesdk.data.ILivePushRes;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVLiveRoomOption;
import com.tencent.livesdk.ILVText;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Extends the simple gesture listener so that only onFling needs overriding. The same object is
 * also the MessageEvent observer, the room-disconnect listener and the sub-view listener, so all
 * of those callbacks read the one liveview field.
 */
public class LiveP extends GestureDetector.SimpleOnGestureListener implements Observer, ILiveRoomOption.onRoomDisconnectListener, AVRootView.onSubViewCreatedListener {
    private static String TAG = "LiveP";
    public Context context;
    private LiveView liveview;
    private static LiveP instance;
    private LiveP(){}
    /**
     * Creates the shared instance on the first call. onDestory clears the view and context but
     * keeps this instance, so a later initLive reuses its camera, mic, clear-state and channel-id
     * values.
     */
    public static LiveP getInstance() {
        if (instance == null)
            instance = new LiveP();
        return instance;
    }

    /**
     * Written by startPush on success and read by stopPush; until a push succeeds it stays 0, and
     * stopPush passes that value.
     */
    private long streamChannelID;

    /**
     * Both flags are set true when host room creation succeeds; toggleCamera flips bCameraOn and
     * sends the new value to the SDK.
     */
    private boolean bCameraOn = false;
    private boolean bMicOn = false;
    /**
     * Minimum horizontal distance, in MotionEvent x units, that a fling must cover before onFling
     * toggles the clear state.
     */
    private static final int mimDistance = 150;
    /**
     * Cleared-screen state that onFling toggles; the view gets the value from before the flip.
     */
    private boolean isClear = false;


    /**
     * Must run before startEnterRoom, because the enter-room success callbacks tell liveview.
     */
    public void initLive(Context context, LiveView liveview) {
        this.context = context;
        this.liveview = liveview;
        // From here on, update receives SDK messages; onDestory and onStop remove this observer
        // again.
        MessageEvent.getInstance().addObserver(this);
        // initView reads liveview at once, so the view passed in must not be null.
        initView();
    }


    /**
     * Hands the view's AVRootView to the live manager so room video renders into it, and registers
     * for sub-view creation so onSubViewCreated can attach the fling handler.
     */
    public  void initView(){
        ILVLiveManager.getInstance().setAvVideoView(liveview.getAVRootView());
        liveview.getAVRootView().setGravity(2);
        liveview.getAVRootView().setAutoOrientation(false);
        liveview.getAVRootView().setSubCreatedListener(this);
    }

    /**
     * Clears the view and context before quitting, so later room callbacks find liveview null and
     * skip the view. The quit has no callback, so exitRoom's reset and notify steps do not run.
     */
    public void onDestory() {
        liveview = null;
        context = null;
        MessageEvent.getInstance().deleteObserver(this);
        ILVLiveManager.getInstance().quitRoom(null);
    }

    /**
     * Same as onDestory except that liveview and context are kept, so callbacks still in flight
     * can reach the view; initLive must run again to re-register as observer.
     */
    public void onStop(){
        MessageEvent.getInstance().deleteObserver(this);
        ILVLiveManager.getInstance().quitRoom(null);
    }

    /**
     * Needs initLive first. MySelfInfo.isCreateRoom decides between creating the room as host and
     * joining it.
     */
    public void startEnterRoom() {
        if (MySelfInfo.getInstance().isCreateRoom()) {
            // 创建房间
            createRoom();
        } else {
            // 加入房间
            joinRoom();
        }
    }

    /**
     * Makes no SDK call: it only reports a completed quit to the view. exitRoom is the path that
     * actually leaves the room.
     */
    public void startExitRoom() {
        if (liveview != null) {
            liveview.quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(), true, null);
        }
    }

    public void exitRoom() {
        // On success it resets the current request count to 0 and calls NotifyServerLiveTask
        // without telling the view; only the failure path reports quiteRoomComplete.
        ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                ILiveLog.d(TAG, "ILVB-SXB|quitRoom->success");
                CurLiveInfo.setCurrentRequestCount(0);
                NotifyServerLiveTask();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ILiveLog.d(TAG, "ILVB-SXB|quitRoom->failed:" + module + "|" + errCode + "|" + errMsg);
                if (liveview != null) {
                    liveview.quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(), true, null);
                }
            }
        });
    }

    @Override
    public void update(Observable arg0, Object arg1) {
        // arg1 is cast to SxbMsgInfo without a check. msgType 0, 1 and 2 select the text, command
        // and other handlers, and any other value is ignored.
        MessageEvent.SxbMsgInfo notice = (MessageEvent.SxbMsgInfo) arg1;
        switch (notice.msgType) {
            case 0:
                processTextMsg(notice);
                break;
            case 1:
                processCmdMsg(notice);
                break;
            case 2:
                processOtherMsg(notice);
                break;
        }
    }

    private void processTextMsg(MessageEvent.SxbMsgInfo notice) {
        // Only ILVText payloads are handled. A group message whose destination is not the current
        // chat room id is dropped, so a message for room B is never shown while room A is open.
        // Non-group messages pass whatever their destination.
        if (notice.data != null && notice.data instanceof ILVText) {
            ILVText msg = (ILVText) notice.data;
            if (msg.getType() == ILVText.ILVTextType.eGroupMsg && !CurLiveInfo.getChatRoomId().equals(msg.getDestId())) {
                Log.d(TAG, "processTextMsg->ingore message from: " + msg.getDestId() + "/" + CurLiveInfo.getChatRoomId());
                return;
            }

            // The display name falls back to the sender id when there is no profile or its
            // nickname is empty.
            String name = notice.senderId;
            if (notice.profile != null && !TextUtils.isEmpty(notice.profile.getNickName())) {
                name = notice.profile.getNickName();
            }
            if (liveview != null)
                liveview.refreshText(msg.getText(), name);
        } else {
            Log.d(TAG, "processTextMsg->wrong object:" + notice.data);
        }
    }

    private void processCmdMsg(MessageEvent.SxbMsgInfo notice) {
        // Same room filter and name fallback as processTextMsg, but for ILVCustomCmd payloads. The
        // command, its parameter, the sender id and the resolved name go to handleCustomMsg.
        if (notice.data != null && notice.data instanceof ILVCustomCmd) {
            ILVCustomCmd msg = (ILVCustomCmd) notice.data;
            if (msg.getType() == ILVText.ILVTextType.eGroupMsg && !CurLiveInfo.getChatRoomId().equals(msg.getDestId())) {
                Log.d(TAG, "processCmdMsg->ingore message from: " + msg.getDestId() + "/" + CurLiveInfo.getChatRoomId());
                return;
            }
            String name = notice.senderId;
            if (notice.profile != null && !TextUtils.isEmpty(notice.profile.getNickName())) {
                name = notice.profile.getNickName();
            }
            handleCustomMsg(msg.getCmd(), msg.getParam(), notice.senderId, name);
        } else {
            Log.d(TAG, "processCmdMsg->wrong object:" + notice.data);
        }
    }

    private void processOtherMsg(MessageEvent.SxbMsgInfo notice) {
        if (notice.data != null && notice.data instanceof TIMMessage) {
            TIMMessage currMsg = (TIMMessage) notice.data;
            // Only Group conversations are filtered by peer here; messages from any other
            // conversation type go on to the element loop.
            if (currMsg != null && currMsg.getConversation() != null && currMsg.getConversation().getPeer() != null
                    && currMsg.getConversation().getType() == TIMConversationType.Group && !CurLiveInfo.getChatRoomId().equals(currMsg.getConversation().getPeer())) {
                //来自于其他群的消息，屏蔽
                return;
            }

            for (int j = 0; j < currMsg.getElementCount(); j++) {
                if (((currMsg.getElement(j)) != null)) {
                    TIMElem elem = currMsg.getElement(j);
                    TIMElemType type = elem.getType();
                    Log.d(TAG, "LiveHelper->otherMsg type:" + type);
                    if (type == TIMElemType.GroupSystem) {
                        TIMGroupSystemElemType groupSystemElemType = ((TIMGroupSystemElem) elem).getSubtype();
                        // A group-deleted system element is reported to the view as the host
                        // leaving.
                        if (TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE == groupSystemElemType) {
                            if (liveview != null)
                                liveview.hostLeave("host", null);
                        }
                    } else if (type == TIMElemType.Custom) {
                        // A decoding or JSON error, including a non-object value or a missing data
                        // field, is caught per element, so one bad element does not stop the loop
                        // over the rest.
                        try {
                            String customstr = new String(((TIMCustomElem) elem).getData(), "UTF-8");
                            if (customstr.startsWith("__ACTION__")) {
                                // Parsing starts one character past the prefix: with the
                                // 10-character "__ACTION__", the JSON is read from index 11.
                                JSONTokener jsonParser = new JSONTokener(customstr.substring(("__ACTION__").length() + 1));
                                JSONObject json = (JSONObject) jsonParser.nextValue();
                                String action = json.optString("action", "");
                                // Only force_exit_room and force_disband_room act, and only when
                                // data.room_num equals the SDK's current room id written as a
                                // decimal string; other actions and rooms are ignored.
                                if (action.equals("force_exit_room") || action.equals("force_disband_room")) {
                                    JSONObject data = json.getJSONObject("data");
                                    String strRoomNum = data.optString("room_num", "");
                                    Log.d(TAG, "processOtherMsg->action:" + action + ", room_num:" + strRoomNum);
                                    if (strRoomNum.equals(String.valueOf(ILiveRoomManager.getInstance().getRoomId())) && liveview != null) {
                                        //直播间销毁，退房
                                        liveview.forceQuitRoom("强制退出");
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        } else {
            Log.d(TAG, "processOtherMsg->wrong object:" + notice.data);
        }

    }

    //处理自定义消息
    private void handleCustomMsg(final int cmd, final String param, final String id, final String name) {

    }

    //新消息拼装，解析
    private void parseIMMessage(List<TIMMessage> msgs) {
        // Walks the list from last to first, so messages reach the view in reverse list order.
        for (int i = msgs.size() - 1; i >= 0; i--) {
            TIMMessage currMsg = msgs.get(i);
            for (int j = 0; j < currMsg.getElementCount(); j++) {
                if (((currMsg.getElement(j)) != null)) {
                    TIMElem elem = currMsg.getElement(j);
                    TIMElemType type = elem.getType();
                    String sendId = currMsg.getSender();
                    // The group-deleted check runs before the room filter below, so it reports the
                    // host leaving even for messages from another room.
                    if (type == TIMElemType.GroupSystem) {
                        TIMGroupSystemElemType groupSystemElemType = ((TIMGroupSystemElem) elem).getSubtype();
                        //群信息变更
                        if (TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE == groupSystemElemType) {
                            liveview.hostLeave("host", null);
                        }
                    }
                    // Unlike processOtherMsg, this filter ignores conversation type and skips any
                    // peer other than the current chat room.
                    if (currMsg.getConversation() != null && currMsg.getConversation().getPeer() != null
                            && !CurLiveInfo.getChatRoomId().equals(currMsg.getConversation().getPeer())) {
                        //来自于其他群的消息，屏蔽
                        continue;
                    }


                    if (type == TIMElemType.Text) {
                        // Your own messages use MySelfInfo's nickname. Others use the sender
                        // profile's nickname, or the sender id when there is no profile or the
                        // nickname is empty.
                        if (currMsg.isSelf()) {
                            handleTextMessage(elem, MySelfInfo.getInstance().getNickName());
                        } else {
                            String name = "";
                            if (currMsg.getSenderProfile() != null && !currMsg.getSenderProfile().getNickName().equals( "")) {
                                name = currMsg.getSenderProfile().getNickName();
                            } else {
                                name = sendId;
                            }
                            handleTextMessage(elem, name);
                        }
                    }
                }
            }
        }
    }

    private void handleTextMessage(TIMElem elem, String sendName) {
        // The cast is unchecked; parseIMMessage calls this only for elements of type Text.
        TIMTextElem textElem = (TIMTextElem) elem;
        liveview.refreshText(textElem.getText(), sendName);
    }


    public void switchCamera() {
        // With current camera id -1 it does nothing. Otherwise id 0 switches to 1, and any other
        // id switches to 0.
        if (ILiveRoomManager.getInstance().getCurCameraId() == -1) {
            return;
        }
        if (ILiveRoomManager.getInstance().getCurCameraId() == 0) {
            ILiveRoomManager.getInstance().switchCamera(1);
        } else {
            ILiveRoomManager.getInstance().switchCamera(0);
        }
    }

    public boolean toggleCamera() {
        // Flips the local flag first and applies it to the current camera. The returned value is
        // that flag, not a state read back from the SDK.
        bCameraOn = !bCameraOn;
        Log.d(TAG, "toggleCamera->change camera:" + bCameraOn);
        ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getCurCameraId(), bCameraOn);
        return bCameraOn;
    }

    private void createRoom() {//主播

        //视频模式
        ILVLiveRoomOption hostOption = (ILVLiveRoomOption) ((ILVLiveRoomOption) new ILVLiveRoomOption(MySelfInfo.getInstance().getId())
                .roomDisconnectListener(this)
                .videoMode(0)
                .controlRole(LiveConstants.HOST_ROLE)
                .authBits(-1L))
                .videoRecvMode(1);


        Log.e("host------"+CurLiveInfo.getHostID());
        Log.e("room------"+CurLiveInfo.getRoomNum());
        // The synchronous return code goes to checkEnterReturn, while the callback handles the
        // asynchronous result; both paths can report to the view.
        int ret = ILVLiveManager.getInstance().createRoom(CurLiveInfo.getRoomNum(), hostOption,
                new ILiveCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        ILiveLog.d(TAG, "ILVB-SXB|startEnterRoom->create room sucess");

                        // The host starts with camera and mic flagged on, so the first
                        // toggleCamera call after creation disables the camera.
                        bCameraOn = true;
                        bMicOn = true;
                        // The view is told only if it is still attached when creation completes.
                        if (liveview != null) {
                            LiveP.this.liveview.enterRoomComplete(MySelfInfo.getInstance().getIdStatus(), true);
                        }


                        //群直播间公告
                        notifyNewRoomInfo();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ILiveLog.d(TAG, "ILVB-SXB|startEnterRoom->create room failed:" + module + "|" + errCode + "|" + errMsg);
                        if (liveview != null) {
                            liveview.quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(), true, null);
                        }
                    }
                });
        checkEnterReturn(ret);
    }


    private void joinRoom() {
        // Joins under the host's id as a normal member with camera and mic not started
        // automatically. As in createRoom, the immediate return code goes to checkEnterReturn.
        ILVLiveRoomOption memberOption = (ILVLiveRoomOption) ((ILVLiveRoomOption) ((ILVLiveRoomOption)
                new ILVLiveRoomOption(CurLiveInfo.getHostID())
                        .autoCamera(false)
                        .roomDisconnectListener(this)
                        .videoMode(0)
                        .controlRole(LiveConstants.NORMAL_MEMBER_ROLE)
                        .authBits(170L))
                        .videoRecvMode(1))
                        .autoMic(false);
        Log.e("host------"+CurLiveInfo.getHostID());
        Log.e("room------"+CurLiveInfo.getRoomNum());
        int ret = ILVLiveManager.getInstance().joinRoom(CurLiveInfo.getRoomNum(), memberOption,
                new ILiveCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        ILiveLog.d(TAG, "ILVB-Suixinbo|startEnterRoom->join room sucess");
                        if (liveview != null) {
                            LiveP.this.liveview.enterRoomComplete(MySelfInfo.getInstance().getIdStatus(), true);
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ILiveLog.d(TAG, "ILVB-Suixinbo|startEnterRoom->join room failed:" + module + "|" + errCode + "|" + errMsg);
                        if (liveview != null) {
                            liveview.quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(), true, null);
                        }
                    }
                });
        checkEnterReturn(ret);
        Log.i(TAG, "joinLiveRoom startEnterRoom ");
    }

    public void notifyNewRoomInfo() {
    }

    private void checkEnterReturn(int iRet) {
        // Zero does nothing. For 8010 the room manager quits first and the view is told once that
        // quit finishes, whether it succeeds or fails. Any other non-zero code tells the view at
        // once.
        if (iRet != 0) {
            ILiveLog.d(TAG, "ILVB-Suixinbo|checkEnterReturn->enter room failed:" + iRet);
            if (8010 == iRet) {
                ILiveRoomManager.getInstance().quitRoom(new ILiveCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        if (liveview != null) {
                            liveview.quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(), true, null);
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        if (liveview != null) {
                            liveview.quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(), true, null);
                        }
                    }
                });
            } else {
                if (liveview != null) {
                    liveview.quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(), true, null);
                }
            }
        }
    }

    @Override
    public void onRoomDisconnect(int errCode, String errMsg) {
        // Every disconnect is reported to the view as a completed quit; the error code and message
        // are not passed on.
        if (liveview != null) {
            liveview.quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(), true, null);
        }
    }


    public void stopPush() {
        // Stops the channel saved by the last successful startPush. Only success reaches the view;
        // a failure is just logged.
        ILiveRoomManager.getInstance().stopPushStream(streamChannelID, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.e(TAG, "stopPush->success");
                if (liveview != null) {
                    liveview.stopStreamSucc();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e(TAG, "stopPush->failed:" + module + "|" + errCode + "|" + errMsg);
            }
        });
    }


    public void startPush(ILivePushOption option) {
        ILiveRoomManager.getInstance().startPushStream(option, new ILiveCallBack<ILivePushRes>() {
            @Override
            public void onSuccess(ILivePushRes data) {
                data.getUrls();
                // Saves the channel id for stopPush before passing the full push result to the
                // view; a failure is just logged.
                streamChannelID = data.getChnlId();
                if (liveview != null) {
                    liveview.pushStreamSucc(data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e(TAG, "url error " + errCode + " : " + errMsg);
            }
        });
    }


    private void NotifyServerLiveTask() {
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling toggles isClear only when its direction matches the current state: leftward by
        // more than 150 when isClear is true, rightward when it is false. For example, with
        // isClear false, a fling from x=100 to x=300 calls weatherClear(false) and then sets
        // isClear true, while a leftward fling in that state does nothing.
        float beginX = e1.getX();

        float endX = e2.getX();

        //滑动距离

        if ((beginX - endX > mimDistance) && (Math.abs(velocityX) > 0f) && isClear) {
            if (liveview != null) {
                liveview.weatherClear(isClear);
            }
            isClear = !isClear;
        } else if ((endX - beginX > mimDistance) && (Math.abs(velocityX) > 0f) && !isClear) {
            if (liveview != null) {
                liveview.weatherClear(isClear);
            }
            isClear = !isClear;
        }
        // Returns false even after a toggle, so the fling is not reported as consumed.
        return false;
    }

    @Override
    public void onSubViewCreated() {
        if(liveview!=null){
            // Attaches the fling handler to sub-view 0 only, and only once the root view has
            // created its sub-views.
            liveview.getAVRootView().getViewByIndex(0).setGestureListener(this);
        }
    }


    /**
     * Built once by initILiveBeauty; the null check stops a second call from creating another
     * filter or registering another frame callback.
     */
    private TILFilter mUDFilter;
    private void initILiveBeauty(final Context context) {
        if(mUDFilter == null){
            // The context argument is used only to build the filter and is not stored in the
            // context field.
            mUDFilter = new TILFilter(context);
            mUDFilter.setFilter(1);
            mUDFilter.setBeauty(5);
            mUDFilter.setWhite(9);

            // Each local video frame given to the pre-process callback is handed to the filter
            // with its buffer, length, width, height and source type.
            ILiveSDK.getInstance().getAvVideoCtrl().setLocalVideoPreProcessCallback(new AVVideoCtrl.LocalVideoPreProcessCallback() {
                @Override
                public void onFrameReceive(AVVideoCtrl.VideoFrame frame) {
                    mUDFilter.processData(frame.data, frame.dataLen, frame.width, frame.height, frame.srcType);
                }
            });
        }
    }




}
