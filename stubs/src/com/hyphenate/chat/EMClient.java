package com.hyphenate.chat;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Hyphenate IM's client (io.hyphenate:hyphenate-chat is served, but its core is
 * Android-only native code that a JVM cannot load). The IM server is relayed through the app's
 * backend (its service_host_address): /api/imLogin, imSend, imJoin, imFetch. After login a
 * background thread fetches what reaches the user and hands it to the message listeners.
 */
public class EMClient {
    private static EMClient instance;
    private final OkHttpClient http = new OkHttpClient();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager(this);
    private volatile String currentUser;
    private Thread poller;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    public void login(final String username, final String password, final EMCallBack callBack) {
        new Thread(() -> {
            JSONObject reply = call("imLogin", "username", username, "password", password);
            if (reply.getIntValue("status") != 1) {
                callBack.onError(reply.getIntValue("errorCode"), reply.getString("errorMsg"));
                return;
            }
            synchronized (EMClient.this) {
                currentUser = username;
                chatManager.reset();
                if (poller == null) {
                    poller = new Thread(this::poll, "im-fetch");
                    poller.setDaemon(true);
                    poller.start();
                }
            }
            callBack.onSuccess();
        }).start();
    }

    /**
     * The unbindToken argument is ignored and no server call is made; only the in-memory user is
     * cleared. The SDK's logout ends the session on the IM server and, when unbindToken is true,
     * also unbinds the push token.
     */
    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * Only the user held in memory counts here, so this is false after a process restart. The SDK
     * remembers a previous login so that it can log in again automatically.
     */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    private void poll() {
        while (true) {
            String user = currentUser;
            try {
                if (user != null) {
                    chatManager.fetch(user);
                }
            } catch (RuntimeException e) {
                // the connection loop outlives a failed round, as the SDK's does
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** One relay call: the form in pairs, the backend's reply (status 1 with data, or errorCode/errorMsg). */
    JSONObject call(String method, String... pairs) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        Request request = new Request.Builder().url(host() + "/api/" + method).post(form.build()).build();
        try (Response response = http.newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (IOException | RuntimeException e) {
            JSONObject failure = new JSONObject();
            failure.put("errorCode", "2");
            failure.put("errorMsg", String.valueOf(e.getMessage()));
            return failure;
        }
    }

    private static String host() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            int id = app.getResources().getIdentifier("service_host_address", "string", app.getPackageName());
            return app.getString(id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
