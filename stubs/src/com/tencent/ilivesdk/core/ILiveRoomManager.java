package com.tencent.ilivesdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.data.ILivePushRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Tencent's iLive SDK (not served): the room. Video push and camera are a device
 * and renderer and only keep their state; the room and its group messages are relayed through
 * the backend replacement (/api/imRoomCreate, imRoomJoin, imRoomSend, imRoomPoll, imRoomQuit on
 * service_host_address): a member polls for what the others sent, so a message one member sends
 * reaches the others. When the host's room is gone, members get a group-deleted notice. Once a
 * member quits, no answer to what it asked before (entering, sending, polling) reaches it.
 */
public class ILiveRoomManager {
    /**
     * Hears the messages others sent to the room, on the main thread.
     */
    public interface onNewMessageListener {
        void onNewMessages(List<TIMMessage> msgs);
    }

    private static final ILiveRoomManager INSTANCE = new ILiveRoomManager();
    private static final long POLL_MS = 300;
    private final OkHttpClient client = new OkHttpClient();
    private final ScheduledExecutorService calls = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ilive-room");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private onNewMessageListener messageListener;
    private volatile int roomId;
    private volatile String member;
    /** Counts the quits: an answer to a call made before the last quit is dropped. */
    private volatile int quits;
    private int cameraId = -1;
    private boolean cameraOn;
    private long pushChannel;
    private ILiveRoomOption.onRoomDisconnectListener disconnectListener;

    public static ILiveRoomManager getInstance() {
        return INSTANCE;
    }

    public void setMessageListener(onNewMessageListener listener) {
        messageListener = listener;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getCurCameraId() {
        return cameraId;
    }

    public int switchCamera(int id) {
        if (cameraId == -1) {
            return 1;
        }
        cameraId = id;
        return 0;
    }

    public int enableCamera(int id, boolean enable) {
        // Only the flag changes and the id argument is ignored; the library's call opens or closes
        // the real camera, while no device is touched here.
        cameraOn = enable;
        return 0;
    }

    /**
     * Creates (host) or joins a room; 0 when the request was taken, 8010 when already in a room,
     * 8006 when not logged in.
     */
    public int enterRoom(final int room, final ILiveRoomOption option, final boolean create, final ILiveCallBack callBack) {
        if (roomId != 0) {
            return 8010;
        }
        final String me = ILiveLoginManager.getInstance().getMyUserId();
        if (me == null) {
            return 8006;
        }
        call(create ? "imRoomCreate" : "imRoomJoin", new String[]{"room", String.valueOf(room), "member", me,
                "role", String.valueOf(option.controlRole)}, new Reply() {
            @Override
            void ok(Object data) {
                roomId = room;
                member = me;
                disconnectListener = option.disconnectListener;
                // Camera state is only recorded: autoCamera marks camera 0 as current and on,
                // while no device is opened as in the library.
                cameraId = option.autoCamera ? 0 : -1;
                cameraOn = option.autoCamera;
                poll(room, 0);
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }

            @Override
            void fail(int code, String msg) {
                if (callBack != null) {
                    callBack.onError("ILiveSDK", code, msg);
                }
            }
        });
        return 0;
    }

    public int quitRoom(final ILiveCallBack callBack) {
        final int room = roomId;
        final String me = member;
        quits++;
        roomId = 0;
        member = null;
        cameraId = -1;
        pushChannel = 0;
        if (room == 0) {
            if (callBack != null) {
                main.post(() -> callBack.onError("ILiveSDK", 8004, "not in a room"));
            }
            return 0;
        }
        call("imRoomQuit", new String[]{"room", String.valueOf(room), "member", me}, new Reply() {
            @Override
            void ok(Object data) {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }

            @Override
            void fail(int code, String msg) {
                if (callBack != null) {
                    callBack.onError("ILiveSDK", code, msg);
                }
            }
        });
        return 0;
    }

    public void startPushStream(ILivePushOption option, final ILiveCallBack<ILivePushRes> callBack) {
        if (roomId == 0) {
            main.post(() -> callBack.onError("ILiveSDK", 8004, "not in a room"));
            return;
        }
        // No push request is made and the option argument is ignored: the channel is just the room
        // id, and the single play URL is built locally as host plus /media/live/<room>.m3u8,
        // whereas the library asks the cloud to start a CDN push and returns the URLs it got.
        pushChannel = roomId;
        final ILivePushRes res = new ILivePushRes(pushChannel,
                Collections.singletonList(host() + "/media/live/" + roomId + ".m3u8"));
        main.post(() -> callBack.onSuccess(res));
    }

    public void stopPushStream(long channel, final ILiveCallBack callBack) {
        if (channel == 0 || channel != pushChannel) {
            main.post(() -> callBack.onError("ILiveSDK", 8005, "no such push"));
            return;
        }
        pushChannel = 0;
        main.post(() -> callBack.onSuccess(null));
    }

    /**
     * Sends the message's text elements to the room; the callback gets the message as sent.
     */
    public int sendGroupMessage(final TIMMessage message, final ILiveCallBack<TIMMessage> callBack) {
        final int room = roomId;
        if (room == 0) {
            main.post(() -> callBack.onError("ILiveSDK", 8004, "not in a room"));
            return 0;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            // Only text elements are carried, joined into one string; custom and other elements
            // are dropped, unlike the library, which sends every element of the message.
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        final String me = member;
        call("imRoomSend", new String[]{"room", String.valueOf(room), "member", me, "text", text.toString()}, new Reply() {
            @Override
            void ok(Object data) {
                message.setFrom(me, true, new TIMConversation(TIMConversationType.Group, String.valueOf(room)), null);
                callBack.onSuccess(message);
            }

            @Override
            void fail(int code, String msg) {
                callBack.onError("ILiveSDK", code, msg);
            }
        });
        return 0;
    }

    private void poll(final int room, final long after) {
        call(POLL_MS, "imRoomPoll", new String[]{"room", String.valueOf(room), "member", member, "after", String.valueOf(after)}, new Reply() {
            @Override
            void ok(Object data) {
                if (roomId != room) {
                    return;
                }
                long last = after;
                List<TIMMessage> msgs = new ArrayList<>();
                for (Object o : (JSONArray) data) {
                    JSONObject item = (JSONObject) o;
                    last = Math.max(last, item.getLongValue("seq"));
                    // Each delivered message is rebuilt as one text element with no sender
                    // profile, so custom elements never arrive as such, unlike the library, which
                    // delivers the elements as sent.
                    TIMMessage msg = new TIMMessage();
                    TIMTextElem elem = new TIMTextElem();
                    elem.setText(item.getString("text"));
                    msg.addElement(elem);
                    msg.setFrom(item.getString("sender"), false,
                            new TIMConversation(TIMConversationType.Group, String.valueOf(room)), null);
                    msgs.add(msg);
                }
                if (!msgs.isEmpty() && messageListener != null) {
                    messageListener.onNewMessages(msgs);
                }
                poll(room, last);
            }

            @Override
            void fail(int code, String msg) {
                if (roomId != room) {
                    return;
                }
                if (code == 10010) {
                    TIMMessage deleted = new TIMMessage();
                    deleted.addElement(new TIMGroupSystemElem(TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE));
                    deleted.setFrom("", false, new TIMConversation(TIMConversationType.Group, String.valueOf(room)), null);
                    if (messageListener != null) {
                        messageListener.onNewMessages(Collections.singletonList(deleted));
                    }
                } else if (disconnectListener != null) {
                    disconnectListener.onRoomDisconnect(code, msg);
                }
            }
        });
    }

    private abstract static class Reply {
        abstract void ok(Object data);

        abstract void fail(int code, String msg);
    }

    private static String host() {
        Context context = ILiveSDK.getInstance().getAppContext();
        if (context == null) {
            return "";
        }
        return context.getString(context.getResources().getIdentifier("service_host_address", "string", context.getPackageName()));
    }

    private void call(String method, String[] form, Reply reply) {
        call(0, method, form, reply);
    }

    /**
     * Posts the form to the relay after the delay (ms) on the calls thread; the reply is heard on
     * the main thread.
     */
    private void call(long delay, final String method, final String[] form, final Reply reply) {
        final String host = host();
        final int asked = quits;
        calls.schedule(() -> {
            int code;
            String msg;
            Object data = null;
            try {
                FormBody.Builder body = new FormBody.Builder();
                for (int i = 0; i < form.length; i += 2) {
                    body.add(form[i], form[i + 1] == null ? "" : form[i + 1]);
                }
                try (Response response = client.newCall(new Request.Builder().url(host + "/api/" + method)
                        .post(body.build()).build()).execute()) {
                    JSONObject json = JSON.parseObject(response.body().string());
                    code = json.getIntValue("status") == 1 ? 0 : json.getIntValue("errorCode");
                    msg = json.getString("errorMsg");
                    data = json.get("data");
                }
            } catch (Exception e) {
                code = 6012;
                msg = String.valueOf(e.getMessage());
            }
            final int c = code;
            final String m = msg;
            final Object d = data;
            main.post(() -> {
                if (asked != quits) {
                    return;
                }
                if (c == 0) {
                    reply.ok(d);
                } else {
                    reply.fail(c, m);
                }
            });
        }, delay, TimeUnit.MILLISECONDS);
    }
}
