package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: the rows of one category (the app's type "1".."7") whose title, name or text holds the
 * keyword. A category is the data's list of that name; its rows carry the ids the app opens
 * (courseid, musicid, videoid, userid, momentid, newsid, albumid).
 */
final class SearchHandler {
    private static final String[] LISTS = {"courses", "music", "videos", "users", "moments", "news", "albums"};
    private static final String[] TEXTS = {"title", "name", "nickName", "content"};

    private SearchHandler() {
    }

    static void register(Server server) {
        server.on("getSreachResult", form -> {
            String keywords = form.get("keywords");
            if (keywords == null || keywords.trim().isEmpty()) {
                return Reply.fail("301", "请输入关键字");
            }
            int type;
            try {
                type = Integer.parseInt(form.get("type"));
            } catch (NumberFormatException e) {
                type = 0;
            }
            if (type < 1 || type > LISTS.length) {
                return Reply.fail("302", "没有这个搜索类型");
            }
            List<Object> hits = new ArrayList<>();
            JSONArray rows = server.data.getJSONArray(LISTS[type - 1]);
            for (int i = 0; rows != null && i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (holds(row, keywords.trim())) {
                    hits.add(type == 4 ? user(row) : type == 2 ? song(row) : row);
                }
            }
            return Reply.ok(hits);
        });
    }

    private static boolean holds(JSONObject row, String keyword) {
        for (String key : TEXTS) {
            String text = row.getString(key);
            if (text != null && text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A song as a search hit: its id, name as the title and its file.
     */
    private static JSONObject song(JSONObject row) {
        JSONObject hit = new JSONObject();
        hit.put("musicid", row.getString("musicId"));
        hit.put("title", row.getString("name"));
        hit.put("url", row.getString("url"));
        return hit;
    }

    /**
     * A user as a search hit: who it is, never the account's secrets.
     */
    private static JSONObject user(JSONObject row) {
        JSONObject hit = Server.publicUser(row);
        hit.put("userid", row.getString("userId"));
        hit.put("title", row.getString("nickName"));
        hit.put("img", row.getString("thumb"));
        hit.put("sex", row.getString("gender"));
        return hit;
    }
}
