package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: the rows of one category (the app's type "1".."7": courses, songs, videos, users,
 * moments, news, picture albums) whose name or text holds the keyword, each as the app's
 * SreachResultBean (title, content, cover or img, and the id the app opens; a user also isFocus,
 * "1" when the searcher follows them).
 */
final class SearchHandler {
    private static final String[] LISTS = {"courses", "music", "videos", "users", "moments", "news", "picAlbums"};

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
            JSONObject me = server.userOf(form);
            JSONArray follows = me == null ? null : server.data.getJSONObject("follows").getJSONArray(me.getString("userId"));
            JSONArray rows = type == 5 ? server.data.getJSONObject("circle").getJSONArray("moments")
                    : server.data.getJSONArray(LISTS[type - 1]);
            for (int i = 0; rows != null && i < rows.size(); i++) {
                JSONObject hit = hit(server, type, rows.getJSONObject(i));
                if (type == 4) {
                    hit.put("isFocus", follows != null && follows.contains(hit.getString("userid")) ? "1" : "0");
                }
                if (holds(hit, keywords.trim())) {
                    hits.add(hit);
                }
            }
            return Reply.ok(hits);
        });
    }

    private static boolean holds(JSONObject hit, String keyword) {
        return hit.getString("title").contains(keyword)
                || (hit.getString("content") != null && hit.getString("content").contains(keyword));
    }

    /**
     * One row of a category as a search hit.
     */
    static JSONObject hit(Server server, int type, JSONObject row) {
        JSONObject hit = new JSONObject();
        switch (type) {
            case 1:
                hit.put("courseid", row.getString("courseId"));
                hit.put("title", row.getString("courseName"));
                hit.put("content", row.getString("introduce"));
                hit.put("cover", row.getString("courseCover"));
                break;
            case 2:
                hit.put("musicid", row.getString("musicId"));
                hit.put("title", row.getString("name"));
                hit.put("content", row.getString("singer"));
                hit.put("url", row.getString("url"));
                hit.put("cover", row.getString("cover"));
                break;
            case 3:
                hit.put("videoid", row.getString("videoId"));
                hit.put("paramid", row.getString("paramId"));
                hit.put("title", row.getString("name"));
                hit.put("cover", row.getString("cover"));
                hit.put("url", row.getString("url"));
                break;
            case 4:
                hit = Server.publicUser(row);
                hit.put("userid", row.getString("userId"));
                hit.put("role", row.getString("role"));
                hit.put("title", row.getString("nickName"));
                hit.put("content", row.getString("sign"));
                hit.put("img", row.getString("thumb"));
                hit.put("sex", row.getString("gender"));
                break;
            case 5:
                JSONObject author = user(server, row.getString("userId"));
                hit.put("momentid", row.getString("momentId"));
                hit.put("title", author == null ? "" : author.getString("nickName"));
                hit.put("img", author == null ? "" : author.getString("thumb"));
                hit.put("sex", author == null ? "" : author.getString("gender"));
                hit.put("age", author == null ? "" : author.getString("age"));
                hit.put("content", row.getString("content"));
                hit.put("type", row.getString("type"));
                hit.put("imgs", row.getString("mediaPath"));
                hit.put("cover", row.getString("img"));
                hit.put("createtimestr", row.getString("createTimeStr"));
                hit.put("likecount", String.valueOf(size(row, "likes")));
                hit.put("commcount", String.valueOf(size(row, "comments")));
                break;
            case 6:
                hit.put("newsid", row.getString("newsId"));
                hit.put("title", row.getString("title"));
                hit.put("content", row.getString("content"));
                hit.put("img", row.getString("img"));
                hit.put("createtimestr", row.getString("createTimeStr"));
                break;
            default:
                JSONArray pics = row.getJSONArray("pics");
                hit.put("albumid", row.getString("albumId"));
                hit.put("title", row.getString("title"));
                hit.put("cover", pics == null || pics.isEmpty() ? "" : pics.getJSONObject(0).getString("paths"));
                break;
        }
        if (hit.getString("title") == null) {
            hit.put("title", "");
        }
        return hit;
    }

    private static JSONObject user(Server server, String userId) {
        for (Object user : server.data.getJSONArray("users")) {
            if (((JSONObject) user).getString("userId").equals(userId)) {
                return (JSONObject) user;
            }
        }
        return null;
    }

    private static int size(JSONObject row, String key) {
        JSONArray list = row.getJSONArray(key);
        return list == null ? 0 : list.size();
    }
}
