package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Videos: comments and replies on a video, and each user's watch history (videos and course
 * episodes) with deleting an entry.
 */
final class VideoHandler {
    private final Server server;

    VideoHandler(Server server) {
        this.server = server;
    }

    static void register(Server server) {
        VideoHandler videos = new VideoHandler(server);
        server.on("videoCommentList", videos::videoCommentList);
        server.on("addCommentVideo", videos::addCommentVideo);
        server.on("watchrecordvideo", form -> videos.watchRecords(form, "video"));
        server.on("watchrecordcourse", form -> videos.watchRecords(form, "course"));
        server.on("watchdelete", videos::watchdelete);
        server.on("videoList", form -> Reply.ok(videos.videoList(form)));
        server.on("getVideodetail", videos::getVideodetail);
        server.on("videoCollect", videos::videoCollect);
        server.on("myCollectVideo", videos::myCollectVideo);
        server.on("videoLikeList", form -> {
            JSONObject video = videos.findIn("videos", "videoId", String.valueOf(form.get("videoId")));
            return video == null ? Reply.fail("201", "视频不存在") : Reply.ok(String.valueOf(videos.likers(video).size()));
        });
    }

    private JSONArray array(String key) {
        return server.data.getJSONArray(key);
    }

    private static String mustLogIn() {
        return Reply.fail("300101", "请先登录");
    }

    private JSONObject findIn(String key, String idKey, String id) {
        for (Object item : array(key)) {
            if (((JSONObject) item).getString(idKey).equals(id)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private JSONObject userById(String userId) {
        return findIn("users", "userId", userId);
    }

    /**
     * One page (newest first) of a video's top-level comments, each with its replies.
     */
    private String videoCommentList(Map<String, String> form) {
        String videoId = form.get("videoId");
        if (findIn("videos", "videoId", String.valueOf(videoId)) == null) {
            return Reply.fail("201", "视频不存在");
        }
        int page = Integer.parseInt(form.get("page"));
        int rows = Integer.parseInt(form.get("rows"));
        JSONArray top = new JSONArray();
        JSONArray comments = array("videoComments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            JSONObject c = comments.getJSONObject(i);
            if (videoId.equals(c.getString("videoId")) && c.getString("parentId").isEmpty()) {
                top.add(c);
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * rows; i < Math.min(top.size(), page * rows); i++) {
            JSONObject c = top.getJSONObject(i);
            JSONObject shown = shown(c);
            JSONArray back = new JSONArray();
            for (Object o : comments) {
                JSONObject reply = (JSONObject) o;
                if (c.getString("commentId").equals(reply.getString("parentId"))) {
                    back.add(shown(reply));
                }
            }
            shown.put("commentBack", back);
            list.add(shown);
        }
        JSONObject bean = new JSONObject();
        bean.put("list", list);
        return Reply.ok(bean);
    }

    private JSONObject shown(JSONObject comment) {
        JSONObject user = userById(comment.getString("userId"));
        JSONObject shown = new JSONObject();
        shown.put("commentId", comment.getString("commentId"));
        shown.put("content", comment.getString("content"));
        shown.put("createTimeStr", comment.getString("createTimeStr"));
        shown.put("nickName", user.getString("nickName"));
        shown.put("thumb", user.getString("thumb"));
        return shown;
    }

    /**
     * A comment, or with a parent comment id a reply to it.
     */
    private String addCommentVideo(Map<String, String> form) {
        JSONObject user = server.userOf(form);
        if (user == null) {
            return mustLogIn();
        }
        String content = form.get("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail("202", "评论内容不能为空");
        }
        JSONObject video = findIn("videos", "videoId", String.valueOf(form.get("videoId")));
        if (video == null) {
            return Reply.fail("201", "视频不存在");
        }
        String parentId = form.get("parentCommentId") == null ? "" : form.get("parentCommentId");
        if (!parentId.isEmpty() && findIn("videoComments", "commentId", parentId) == null) {
            return Reply.fail("203", "评论不存在");
        }
        JSONArray comments = array("videoComments");
        JSONObject comment = new JSONObject();
        comment.put("commentId", String.valueOf(comments.size() + 1));
        comment.put("videoId", video.getString("videoId"));
        comment.put("userId", user.getString("userId"));
        comment.put("parentId", parentId);
        comment.put("content", content);
        comment.put("createTimeStr", Server.now());
        comments.add(comment);
        video.put("commentNum", String.valueOf(video.getIntValue("commentNum") + 1));
        return Reply.ok("评论成功");
    }

    /**
     * The user's watch history of one kind, newest first: videos as VideoListBean (the record's
     * id in "id"), course episodes as WatchCourseRecordBean (the record's id in "bid").
     */
    private String watchRecords(Map<String, String> form, String kind) {
        JSONObject user = server.userOf(form);
        if (user == null) {
            return mustLogIn();
        }
        JSONArray list = new JSONArray();
        JSONArray records = array("watchRecords");
        for (int i = records.size() - 1; i >= 0; i--) {
            JSONObject record = records.getJSONObject(i);
            if (!kind.equals(record.getString("kind")) || !user.getString("userId").equals(record.getString("userId"))) {
                continue;
            }
            if ("video".equals(kind)) {
                JSONObject video = new JSONObject(new HashMap<>(findIn("videos", "videoId", record.getString("videoId"))));
                video.put("id", record.getString("id"));
                list.add(video);
            } else {
                JSONObject course = new JSONObject(new HashMap<>(record.getJSONObject("course")));
                course.put("bid", record.getString("id"));
                list.add(course);
            }
        }
        return Reply.ok(list);
    }

    private String watchdelete(Map<String, String> form) {
        JSONObject user = server.userOf(form);
        if (user == null) {
            return mustLogIn();
        }
        JSONObject record = findIn("watchRecords", "id", String.valueOf(form.get("id")));
        if (record == null || !user.getString("userId").equals(record.getString("userId"))) {
            return Reply.fail("204", "记录不存在");
        }
        array("watchRecords").remove(record);
        return Reply.ok("删除成功");
    }

    /**
     * The videos this user collected, a page of pageSize.
     */
    private String myCollectVideo(Map<String, String> form) {
        JSONObject user = server.userOf(form);
        if (user == null) {
            return mustLogIn();
        }
        List<JSONObject> found = array("videos").stream().map(o -> (JSONObject) o)
                .filter(v -> likers(v).contains(user.getString("userId")))
                .collect(Collectors.toList());
        int page = Integer.parseInt(form.get("pageNo"));
        int size = Integer.parseInt(form.get("pageSize"));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            list.add(listed(found.get(i), user));
        }
        return Reply.ok(list);
    }

    /**
     * The users who collected the video, kept on the video.
     */
    private JSONArray likers(JSONObject video) {
        if (video.getJSONArray("likers") == null) {
            video.put("likers", new JSONArray());
        }
        return video.getJSONArray("likers");
    }

    /**
     * A video as a list shows it, with whether this user collected it.
     */
    private JSONObject listed(JSONObject video, JSONObject user) {
        JSONObject shown = new JSONObject(new HashMap<>(video));
        shown.remove("likers");
        shown.remove("top");
        shown.put("isLike", user != null && likers(video).contains(user.getString("userId")) ? "1" : "0");
        return shown;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * A page of videos: a collection's members (parentId other than "0"), else the top-level
     * videos of a category (paramId, "" for all), among them each collection (its parentId is its
     * own videoId, which the feed asks for its members); the hottest first (isHot "1") or ordered by
     * create_time, view_num or comment_num; with the category's top video.
     */
    JSONObject videoList(Map<String, String> form) {
        JSONObject user = server.userOf(form);
        String paramId = orEmpty(form.get("paramId"));
        String parentId = orEmpty(form.get("parentId"));
        String parent = parentId.isEmpty() ? "0" : parentId;
        List<JSONObject> found = array("videos").stream().map(o -> (JSONObject) o)
                .filter(v -> parent.equals(v.getString("parentId").equals(v.getString("videoId")) ? "0" : v.getString("parentId")))
                .filter(v -> paramId.isEmpty() || paramId.equals(v.getString("paramId")))
                .collect(Collectors.toList());
        String field = "1".equals(form.get("isHot")) ? "view_num" : orEmpty(form.get("orderField"));
        Comparator<JSONObject> order = null;
        if ("view_num".equals(field)) {
            order = Comparator.comparingInt(v -> v.getIntValue("viewNum"));
        } else if ("create_time".equals(field)) {
            order = Comparator.comparingInt(v -> v.getIntValue("videoId"));
        } else if ("comment_num".equals(field)) {
            order = Comparator.comparingInt(v -> v.getIntValue("commentNum"));
        }
        if (order != null) {
            found.sort("asc".equals(form.get("orderDirection")) ? order : order.reversed());
        }
        int page = Integer.parseInt(form.get("pageNo"));
        int size = Integer.parseInt(form.get("pageSize"));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            list.add(listed(found.get(i), user));
        }
        JSONObject bean = new JSONObject();
        bean.put("list", list);
        for (JSONObject v : found) {
            if ("1".equals(v.getString("top"))) {
                bean.put("topVideo", listed(v, user));
            }
        }
        return bean;
    }

    /**
     * A video's detail with the other videos of its category; a play is counted, and for a
     * logged-in user the video moves to the top of the watch history.
     */
    private String getVideodetail(Map<String, String> form) {
        JSONObject video = findIn("videos", "videoId", String.valueOf(form.get("videoId")));
        if (video == null) {
            return Reply.fail("201", "视频不存在");
        }
        video.put("viewNum", String.valueOf(video.getIntValue("viewNum") + 1));
        JSONObject user = server.userOf(form);
        JSONObject detail = listed(video, user);
        JSONArray others = new JSONArray();
        for (Object o : array("videos")) {
            JSONObject v = (JSONObject) o;
            if (v != video && v.getString("paramId").equals(video.getString("paramId"))) {
                others.add(listed(v, user));
            }
        }
        detail.put("ovideo", others);
        if (user != null) {
            JSONArray records = array("watchRecords");
            records.removeIf(r -> "video".equals(((JSONObject) r).getString("kind"))
                    && user.getString("userId").equals(((JSONObject) r).getString("userId"))
                    && video.getString("videoId").equals(((JSONObject) r).getString("videoId")));
            int last = 0;
            for (Object r : records) {
                last = Math.max(last, ((JSONObject) r).getIntValue("id"));
            }
            JSONObject record = new JSONObject();
            record.put("id", String.valueOf(last + 1));
            record.put("userId", user.getString("userId"));
            record.put("kind", "video");
            record.put("videoId", video.getString("videoId"));
            records.add(record);
        }
        return Reply.ok(detail);
    }

    /**
     * Type "1" collects the video for the user, "0" takes it out again.
     */
    private String videoCollect(Map<String, String> form) {
        JSONObject user = server.userOf(form);
        if (user == null) {
            return mustLogIn();
        }
        JSONObject video = findIn("videos", "videoId", String.valueOf(form.get("videoId")));
        if (video == null) {
            return Reply.fail("201", "视频不存在");
        }
        JSONArray likers = likers(video);
        likers.remove(user.getString("userId"));
        if ("1".equals(form.get("type"))) {
            likers.add(user.getString("userId"));
            return Reply.ok("收藏成功");
        }
        return Reply.ok("已取消收藏");
    }

    /**
     * The page a shared video link opens: the video's name and the video.
     */
    static String sharePage(Server server, String videoId) {
        JSONObject video = new VideoHandler(server).findIn("videos", "videoId", String.valueOf(videoId));
        if (video == null) {
            return null;
        }
        return "<html><head><meta charset=\"utf-8\"><title>千夜舞蹈</title></head><body><h1>" + video.getString("name")
                + "</h1><video controls src=\"" + video.getString("url") + "\" poster=\"" + video.getString("cover")
                + "\"></video></body></html>";
    }
}
