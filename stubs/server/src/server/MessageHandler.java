/*
 * Keeps private letters in the shared `server.data` "letters" array and answers from the
 * "siteletters", "interactions" and "pushmsgs" arrays. Every handler first resolves the caller
 * with `server.userOf` and answers 300101 when nobody is logged in. getletterlist walks letters
 * from the end, so the first letter seen for each other party supplies the conversation's content
 * and time, and unread letters from that party are counted. getletterdetail marks the other
 * party's letters read as it lists them. Every list is cut by `page`, whose pages count from 1
 * with a default size of 15.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages: private letters between users (conversations, unread counts), site letters,
 * interaction messages and push messages of the logged-in user.
 */
final class MessageHandler {
    private static final String LOGIN_FIRST = "请先登录";

    private MessageHandler() {
    }

    static void register(Server server) {
        server.on("getletterlist", form -> {
            JSONObject me = server.userOf(form);
            if (me == null) {
                return Reply.fail("300101", LOGIN_FIRST);
            }
            String myId = me.getString("userId");
            Map<String, JSONObject> conversations = new LinkedHashMap<>();
            JSONArray letters = server.data.getJSONArray("letters");
            for (int i = letters.size() - 1; i >= 0; i--) {
                JSONObject letter = letters.getJSONObject(i);
                String other = myId.equals(letter.getString("fromId")) ? letter.getString("toId")
                        : myId.equals(letter.getString("toId")) ? letter.getString("fromId") : null;
                if (other == null) {
                    continue;
                }
                JSONObject conversation = conversations.get(other);
                if (conversation == null) {
                    JSONObject user = userById(server, other);
                    conversation = new JSONObject();
                    conversation.put("uid", other);
                    conversation.put("nickName", user == null ? "" : user.getString("nickName"));
                    conversation.put("thumb", user == null ? "" : user.getString("thumb"));
                    conversation.put("content", letter.getString("content"));
                    conversation.put("timestr", letter.getString("timestr"));
                    conversation.put("count", 0);
                    conversations.put(other, conversation);
                }
                if (other.equals(letter.getString("fromId")) && "0".equals(letter.getString("isRead"))) {
                    conversation.put("count", conversation.getIntValue("count") + 1);
                }
            }
            return Reply.ok(page(new ArrayList<>(conversations.values()), form.get("page"), form.get("size")));
        });
        server.on("getletterdetail", form -> {
            JSONObject me = server.userOf(form);
            if (me == null) {
                return Reply.fail("300101", LOGIN_FIRST);
            }
            String myId = me.getString("userId");
            String other = form.get("toId");
            List<Object> shown = new ArrayList<>();
            for (Object item : server.data.getJSONArray("letters")) {
                JSONObject letter = (JSONObject) item;
                boolean mine = myId.equals(letter.getString("fromId")) && other.equals(letter.getString("toId"));
                boolean theirs = other.equals(letter.getString("fromId")) && myId.equals(letter.getString("toId"));
                if (!mine && !theirs) {
                    continue;
                }
                if (theirs) {
                    letter.put("isRead", "1");
                }
                JSONObject from = userById(server, letter.getString("fromId"));
                JSONObject to = userById(server, letter.getString("toId"));
                JSONObject message = new JSONObject(new HashMap<>(letter));
                message.put("fromimg", from == null ? "" : from.getString("thumb"));
                message.put("toimg", to == null ? "" : to.getString("thumb"));
                message.put("utype", mine ? "0" : "1");
                shown.add(message);
            }
            return Reply.ok(page(shown, form.get("page"), form.get("size")));
        });
        server.on("sendletter", form -> {
            JSONObject me = server.userOf(form);
            if (me == null) {
                return Reply.fail("300101", LOGIN_FIRST);
            }
            String content = form.get("content");
            if (content == null || content.trim().isEmpty()) {
                return Reply.fail("201", "请输入内容！");
            }
            if (userById(server, form.get("pid")) == null) {
                return Reply.fail("202", "用户不存在");
            }
            JSONArray letters = server.data.getJSONArray("letters");
            JSONObject letter = new JSONObject(true);
            letter.put("letterId", String.valueOf(letters.size() + 1));
            letter.put("fromId", me.getString("userId"));
            letter.put("toId", form.get("pid"));
            letter.put("content", content);
            letter.put("isRead", "0");
            letter.put("timestr", Server.now());
            letters.add(letter);
            return Reply.ok("发送成功");
        });
        server.on("getlettermsglist", form -> mine(server, form, "siteletters", "pageSize"));
        server.on("getmessagelist", form -> mine(server, form, "interactions", "size"));
        server.on("getPushMsgList", form -> {
            if (server.userOf(form) == null) {
                return Reply.fail("300101", LOGIN_FIRST);
            }
            List<Object> list = new ArrayList<>();
            for (Object item : server.data.getJSONArray("pushmsgs")) {
                JSONObject msg = new JSONObject(new HashMap<>((JSONObject) item));
                // a page of this server is named by its path; the app opens the whole address
                if (msg.getString("link").startsWith("/")) {
                    msg.put("link", Server.HOST + msg.getString("link"));
                }
                list.add(msg);
            }
            JSONObject msgs = new JSONObject();
            msgs.put("list", page(list, form.get("pageIndex"), form.get("pageSize")));
            return Reply.ok(msgs);
        });
    }

    /**
     * The rows of the named list that are for the logged-in user (userId) or for everyone ("0").
     */
    private static String mine(Server server, Map<String, String> form, String key, String sizeName) {
        JSONObject me = server.userOf(form);
        if (me == null) {
            return Reply.fail("300101", LOGIN_FIRST);
        }
        List<Object> rows = new ArrayList<>();
        for (Object item : server.data.getJSONArray(key)) {
            String to = ((JSONObject) item).getString("userId");
            if ("0".equals(to) || me.getString("userId").equals(to)) {
                rows.add(item);
            }
        }
        return Reply.ok(page(rows, form.get("page"), form.get(sizeName)));
    }

    private static JSONObject userById(Server server, String id) {
        for (Object user : server.data.getJSONArray("users")) {
            if (((JSONObject) user).getString("userId").equals(id)) {
                return (JSONObject) user;
            }
        }
        return null;
    }

    /**
     * One page (from 1) of the rows.
     */
    static List<Object> page(List<Object> rows, String page, String size) {
        int p = Math.max(1, parse(page, 1));
        int s = Math.max(1, parse(size, 15));
        int from = Math.min(rows.size(), (p - 1) * s);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + s)));
    }

    private static int parse(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }
}
