package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Videos: comments and replies on a video, and each user's watch history (videos and course
 * episodes) with deleting an entry.
 */
final class VideoHandler {
    private final Server server;

    private VideoHandler(Server server) {
        this.server = server;
    }

    static void register(Server server) {
        VideoHandler videos = new VideoHandler(server);
        server.on("videoCommentList", videos::videoCommentList);
        server.on("addCommentVideo", videos::addCommentVideo);
        server.on("watchrecordvideo", form -> videos.watchRecords(form, "video"));
        server.on("watchrecordcourse", form -> videos.watchRecords(form, "course"));
        server.on("watchdelete", videos::watchdelete);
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
        comment.put("createTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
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
                JSONObject video = new JSONObject(findIn("videos", "videoId", record.getString("videoId")));
                video.put("id", record.getString("id"));
                list.add(video);
            } else {
                JSONObject course = new JSONObject(record.getJSONObject("course"));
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
}
