package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Music clips, extracts and the music membership records of a user. The orders are the
 * ones MusicHandler keeps per user under "musicUsers"; only paid ones are records.
 */
final class ClipHandler {
    private final Server server;
    private long ids;

    private ClipHandler(Server server) {
        this.server = server;
    }

    private interface UserAction {
        String run(JSONObject user) throws Exception;
    }

    private String withUser(Map<String, String> form, UserAction action) throws Exception {
        JSONObject user = server.userOf(form);
        return user == null ? Reply.fail("300101", "请先登录") : action.run(user);
    }

    /** The user's list under a top-level key (musicClips, musicExtracts), made on first use. */
    private JSONArray list(String key, JSONObject user) {
        JSONObject all = server.data.getJSONObject(key);
        if (all == null) {
            all = new JSONObject();
            server.data.put(key, all);
        }
        JSONArray list = all.getJSONArray(user.getString("userId"));
        if (list == null) {
            list = new JSONArray();
            all.put(user.getString("userId"), list);
        }
        return list;
    }

    /** Saves an uploaded clip or extract: its name, the uploaded file's address and id. */
    private String save(String key, JSONObject user, Map<String, String> form) {
        String name = form.get("name");
        String url = form.get("urlMusic");
        if (name == null || name.trim().isEmpty() || url == null || url.isEmpty()) {
            return Reply.fail("101", "缺少名称或文件");
        }
        JSONObject song = new JSONObject();
        song.put("musicId", System.currentTimeMillis() * 10 + (++ids % 10));
        song.put("name", name.trim());
        song.put("url", url);
        song.put("fileId", form.get("fileId"));
        song.put("singer", user.getString("nickName"));
        list(key, user).add(0, song);
        return Reply.ok("保存成功");
    }

    private static JSONArray page(JSONArray list, Map<String, String> form) {
        int page = Integer.parseInt(form.getOrDefault("pageNo", "1"));
        int size = Integer.parseInt(form.getOrDefault("pageSize", "15"));
        return Server.slice(list, (page - 1) * size, size);
    }

    /** Deletes my clip or extract with that musicId (the app deletes both through one call). */
    private String delete(JSONObject user, String musicId) {
        for (String key : new String[]{"musicClips", "musicExtracts"}) {
            JSONArray list = list(key, user);
            for (int i = 0; i < list.size(); i++) {
                if (String.valueOf(list.getJSONObject(i).get("musicId")).equals(musicId)) {
                    list.remove(i);
                    return Reply.ok("删除成功");
                }
            }
        }
        return Reply.fail("104", "音乐不存在");
    }

    /** The songs I unlocked one by one (paid single-song orders used on them). */
    private String purchases(JSONObject user, Map<String, String> form) {
        JSONObject state = server.data.getJSONObject("musicUsers").getJSONObject(user.getString("userId"));
        JSONArray songs = new JSONArray();
        if (state != null) {
            JSONArray unlocked = state.getJSONArray("unlocked");
            for (int i = unlocked.size() - 1; i >= 0; i--) {
                for (Object o : server.data.getJSONArray("music")) {
                    JSONObject song = (JSONObject) o;
                    if (String.valueOf(song.get("musicId")).equals(String.valueOf(unlocked.get(i)))) {
                        JSONObject out = new JSONObject(new java.util.HashMap<>(song));
                        out.remove("params");
                        out.put("dataId", String.valueOf(song.get("musicId")));
                        songs.add(out);
                    }
                }
            }
        }
        return Reply.ok(page(songs, form));
    }

    static void register(Server server) {
        ClipHandler clips = new ClipHandler(server);
        server.on("getSignature", form -> clips.withUser(form, user -> {
            JSONObject sign = new JSONObject();
            sign.put("signature", "ugc-" + user.getString("userId") + "-" + System.currentTimeMillis());
            return Reply.ok(sign);
        }));
        server.on("getUserMusicClip", form -> clips.withUser(form, user -> clips.save("musicClips", user, form)));
        server.on("addUserMusicExtract", form -> clips.withUser(form, user -> clips.save("musicExtracts", user, form)));
        server.on("getSelectUsermMsicClip", form -> clips.withUser(form, user -> Reply.ok(page(clips.list("musicClips", user), form))));
        server.on("UserMusicExtractList", form -> clips.withUser(form, user -> Reply.ok(page(clips.list("musicExtracts", user), form))));
        server.on("getDeleteUserMusicClip", form -> clips.withUser(form, user -> clips.delete(user, form.get("musicId"))));
        server.on("getSinglepurchaselist", form -> clips.withUser(form, user -> clips.purchases(user, form)));
        server.on("getCheckUserOrders", form -> {
            JSONObject user = server.userOf(form);
            if (user == null) {
                return Reply.fail("300101", "请先登录");
            }
            JSONObject state = server.data.getJSONObject("musicUsers").getJSONObject(user.getString("userId"));
            JSONArray records = new JSONArray();
            for (Object o : state == null ? new JSONArray() : state.getJSONArray("orders")) {
                JSONObject order = (JSONObject) o;
                if (order.getBooleanValue("paid")) {
                    JSONObject record = new JSONObject();
                    record.put("value", order.getIntValue("vipType"));
                    record.put("money", order.getString("price"));
                    record.put("createTimeStr", order.getString("createTimeStr"));
                    records.add(record);
                }
            }
            return Reply.ok(records);
        });
    }
}
