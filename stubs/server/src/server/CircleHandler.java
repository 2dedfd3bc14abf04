package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The square and dance circle: circle posts with likes, comments, forwards and follows, online
 * users, chat rooms, reports, the circle's file upload (uploadx) and the IM relay that the
 * Hyphenate stand-in talks to (imLogin, imSend, imJoin, imFetch), and the square's moments with their
 * comments and likes. State lives under data.json's
 * "circle" key.
 */
final class CircleHandler {
    private final Server server;
    private final JSONObject circle;

    private CircleHandler(Server server) {
        this.server = server;
        this.circle = server.data.getJSONObject("circle");
    }

    static void register(Server server) {
        CircleHandler circles = new CircleHandler(server);
        server.on("uploadx", circles::upload);
        server.on("huanOnline", form -> {
            circles.circle.getJSONObject("online").put(form.get("userId"), form.get("online"));
            return Reply.ok("ok");
        });
        server.on("online_List", circles::onlineList);
        server.on("setHuanInfo", form -> {
            JSONObject info = new JSONObject();
            info.put("nickname", form.get("nickname"));
            info.put("avatar", form.get("avatar"));
            circles.circle.getJSONObject("huanInfo").put(form.get("username"), info);
            return Reply.ok(new JSONObject());
        });
        server.on("groupchat_List", form -> Reply.ok(page(circles.circle.getJSONArray("rooms"), form)));
        server.on("groupchat_create", circles::createRoom);
        server.on("quanzi_List", form -> circles.posts(form, null));
        server.on("quanzi_ListOnline", form -> circles.posts(form, form.get("userId")));
        server.on("homeCircleOnline", circles::circleInfo);
        server.on("getReleaseDancecircle", circles::release);
        server.on("pinglun_save", circles::comment);
        server.on("quanzi_zan_save", form -> circles.onPost(form, (user, post) -> {
            JSONArray likes = post.getJSONArray("likes");
            if (!likes.remove(user.getString("userId"))) {
                likes.add(user.getString("userId"));
            }
            return Reply.ok("点赞成功");
        }));
        server.on("zhuangfa", form -> circles.onPost(form, (user, post) -> {
            post.put("forward", post.getIntValue("forward") + 1);
            return Reply.ok(new JSONObject());
        }));
        server.on("deletecircle", form -> circles.onPost(form, (user, post) -> {
            if (!user.getString("userId").equals(post.getString("userId"))) {
                return Reply.fail("300", "只能删除自己的圈子");
            }
            circles.circle.getJSONArray("posts").remove(post);
            return Reply.ok("删除成功");
        }));
        server.on("deleteping", circles::deleteComment);
        server.on("guanzhu", circles::follow);
        server.on("momentReport", circles::report);
        server.on("momentAdd", circles::addMoment);
        server.on("momentDetail", circles::momentDetail);
        server.on("commentMomentList", circles::momentComments);
        server.on("commentMoment", circles::commentMoment);
        server.on("momentLike", circles::likeMoment);
        server.on("momentList", circles::momentList);
        server.on("imLogin", circles::imLogin);
        server.on("imSend", circles::imSend);
        server.on("imJoin", circles::imJoin);
        server.on("imFetch", circles::imFetch);
    }

    interface PostAction {
        String act(JSONObject user, JSONObject post);
    }

    private static JSONArray page(JSONArray all, Map<String, String> form) {
        int no = Integer.parseInt(form.getOrDefault("pageNo", "0"));
        int size = Integer.parseInt(form.getOrDefault("pageSize", "10"));
        return Server.slice(all, no * size, size);
    }

    private JSONObject user(String userId) {
        for (Object user : server.data.getJSONArray("users")) {
            if (((JSONObject) user).getString("userId").equals(userId)) {
                return (JSONObject) user;
            }
        }
        return null;
    }

    private String mediaUrl(String fileId) {
        String stored = circle.getJSONObject("files").getString(fileId);
        return "/media/upload/" + (stored == null ? fileId : stored);
    }

    private String upload(Map<String, String> form) {
        String stored = form.get("file_data");
        if (stored == null || stored.isEmpty()) {
            return Reply.fail("101", "没有文件");
        }
        String id = stored.replaceAll("\\..*$", "");
        circle.getJSONObject("files").put(id, stored);
        JSONObject fileInfo = new JSONObject();
        fileInfo.put("id", id);
        JSONObject data = new JSONObject();
        data.put("fileInfo", fileInfo);
        if ("videoSize".equals(form.get("executes"))) {
            JSONObject size = new JSONObject();
            size.put("id", id + "-size");
            JSONObject executed = new JSONObject();
            executed.put("videoSize", size);
            data.put("executedFiles", executed);
        }
        return Reply.ok(data);
    }

    private String onlineList(Map<String, String> form) {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Object> entry : circle.getJSONObject("online").entrySet()) {
            JSONObject user = user(entry.getKey());
            if ("1".equals(entry.getValue()) && user != null) {
                list.add(Server.publicUser(user));
            }
        }
        return Reply.ok(list);
    }

    private String createRoom(Map<String, String> form) {
        if (server.userOf(form) == null) {
            return Reply.fail("300101", "请先登录");
        }
        if (form.getOrDefault("name", "").isEmpty()) {
            return Reply.fail("101", "请填写聊天室名称");
        }
        JSONArray rooms = circle.getJSONArray("rooms");
        JSONObject room = new JSONObject(true);
        room.put("hxChatRoomId", "room" + (rooms.size() + 1));
        room.put("name", form.get("name"));
        room.put("introduce", form.get("introduce"));
        room.put("owner", form.get("owner"));
        room.put("icon", mediaUrl(form.get("icon")));
        rooms.add(0, room);
        return Reply.ok("创建成功");
    }

    /** The circle's posts, or only those of the given author, as the logged-in user sees them. */
    private String posts(Map<String, String> form, String of) {
        JSONObject me = server.userOf(form);
        JSONArray follows = me == null ? new JSONArray() : follows(me.getString("userId"));
        JSONArray shown = new JSONArray();
        for (Object item : circle.getJSONArray("posts")) {
            JSONObject post = (JSONObject) item;
            if (of != null && !of.equals(post.getString("userId"))) {
                continue;
            }
            JSONObject author = user(post.getString("userId"));
            JSONObject row = new JSONObject(true);
            row.putAll(post);
            row.remove("likes");
            row.put("name", author.getString("nickName"));
            row.put("avatar", author.getString("thumb"));
            row.put("totalLike", String.valueOf(post.getJSONArray("likes").size()));
            row.put("commentTotal", String.valueOf(post.getJSONArray("commtentList").size()));
            row.put("forward", post.getString("forward"));
            row.put("isattention", follows.contains(post.getString("userId")) ? 1 : 0);
            shown.add(row);
        }
        return Reply.ok(page(shown, form));
    }

    private String release(Map<String, String> form) {
        JSONObject me = server.userOf(form);
        if (me == null) {
            return Reply.fail("300101", "请先登录");
        }
        String pictures = form.getOrDefault("pictures", "");
        if (form.getOrDefault("content", "").trim().isEmpty() && pictures.isEmpty()) {
            return Reply.fail("101", "请输入内容");
        }
        JSONArray urls = new JSONArray();
        for (String id : pictures.split(",")) {
            if (!id.isEmpty() && !id.endsWith("-size")) {
                urls.add(mediaUrl(id));
            }
        }
        JSONArray posts = circle.getJSONArray("posts");
        JSONObject post = new JSONObject(true);
        post.put("id", String.valueOf(circle.getIntValue("nextId")));
        circle.put("nextId", circle.getIntValue("nextId") + 1);
        post.put("userId", me.getString("userId"));
        post.put("content", form.get("content"));
        post.put("type", urls.isEmpty() ? "0" : form.get("type"));
        post.put("urls", urls);
        post.put("firstFrame", "2".equals(form.get("type")) ? "/media/avatar.png" : "");
        post.put("time", "刚刚");
        post.put("forward", 0);
        post.put("likes", new JSONArray());
        post.put("commtentList", new JSONArray());
        posts.add(0, post);
        return Reply.ok("发布成功");
    }

    private String onPost(Map<String, String> form, PostAction action) {
        JSONObject me = server.userOf(form);
        if (me == null) {
            return Reply.fail("300101", "请先登录");
        }
        for (Object post : circle.getJSONArray("posts")) {
            if (((JSONObject) post).getString("id").equals(form.get("quanziId"))) {
                return action.act(me, (JSONObject) post);
            }
        }
        return Reply.fail("404", "圈子不存在");
    }

    private String comment(Map<String, String> form) {
        return onPost(form, (user, post) -> {
            String content = form.getOrDefault("content", "").trim();
            if (content.isEmpty()) {
                return Reply.fail("101", "请输入评论内容");
            }
            JSONObject comment = new JSONObject(true);
            comment.put("id", String.valueOf(circle.getIntValue("nextId")));
            circle.put("nextId", circle.getIntValue("nextId") + 1);
            comment.put("userId", user.getString("userId"));
            comment.put("name", user.getString("nickName"));
            comment.put("content", content);
            post.getJSONArray("commtentList").add(comment);
            return Reply.ok("评论成功");
        });
    }

    private String deleteComment(Map<String, String> form) {
        JSONObject me = server.userOf(form);
        if (me == null) {
            return Reply.fail("300101", "请先登录");
        }
        for (Object post : circle.getJSONArray("posts")) {
            JSONArray comments = ((JSONObject) post).getJSONArray("commtentList");
            for (Object comment : comments) {
                if (((JSONObject) comment).getString("id").equals(form.get("commentId"))) {
                    if (!me.getString("userId").equals(((JSONObject) comment).getString("userId"))) {
                        return Reply.fail("300", "只能删除自己的评论");
                    }
                    comments.remove(comment);
                    return Reply.ok("删除成功");
                }
            }
        }
        return Reply.fail("404", "评论不存在");
    }

    /** Whom the user follows: the same list as the Mine tab's (data.json's "follows"). */
    private JSONArray follows(String userId) {
        JSONObject all = server.data.getJSONObject("follows");
        if (!all.containsKey(userId)) {
            all.put(userId, new JSONArray());
        }
        return all.getJSONArray(userId);
    }

    private String follow(Map<String, String> form) {
        JSONObject me = server.userOf(form);
        if (me == null) {
            return Reply.fail("300101", "请先登录");
        }
        String other = form.get("bgzUserId");
        if (user(other) == null || other.equals(me.getString("userId"))) {
            return Reply.fail("101", "不能关注该用户");
        }
        JSONArray follows = follows(me.getString("userId"));
        if (!follows.remove(other)) {
            follows.add(other);
        }
        return Reply.ok("关注/取关成功");
    }

    /** A user's circle counts: follows, fans, likes and comments on their posts; attention: whether id follows them. */
    private String circleInfo(Map<String, String> form) {
        String userId = form.get("userid");
        if (user(userId) == null) {
            return Reply.fail("120", "用户不存在");
        }
        int fans = 0;
        for (Object follows : server.data.getJSONObject("follows").values()) {
            fans += ((JSONArray) follows).contains(userId) ? 1 : 0;
        }
        int likes = 0;
        int comments = 0;
        for (Object item : circle.getJSONArray("posts")) {
            JSONObject post = (JSONObject) item;
            if (userId.equals(post.getString("userId"))) {
                likes += post.getJSONArray("likes").size();
                comments += post.getJSONArray("commtentList").size();
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("guanzhu", String.valueOf(follows(userId).size()));
        info.put("fensi", String.valueOf(fans));
        info.put("beizan", String.valueOf(likes));
        info.put("beipinglun", String.valueOf(comments));
        info.put("attention", form.get("id") != null && follows(form.get("id")).contains(userId) ? "1" : "0");
        return Reply.ok(info);
    }

    private String report(Map<String, String> form) {
        JSONObject me = server.userOf(form);
        if (me == null) {
            return Reply.fail("300101", "请先登录");
        }
        if (form.getOrDefault("type", "").isEmpty()) {
            return Reply.fail("101", "请选择举报原因");
        }
        JSONObject report = new JSONObject(true);
        report.put("userId", me.getString("userId"));
        report.put("momentid", form.get("momentid"));
        report.put("type", form.get("type"));
        circle.getJSONArray("reports").add(report);
        return Reply.ok("举报成功");
    }

    /** A moment of the square: text with pictures (mediaTemp0..8) or one video (mediaTemp, cover imgTemp). */
    private String addMoment(Map<String, String> form) {
        JSONObject me = server.userOf(form);
        if (me == null) {
            return Reply.fail("300101", "请先登录");
        }
        StringBuilder medias = new StringBuilder();
        for (String key : new String[]{"mediaTemp", "mediaTemp0", "mediaTemp1", "mediaTemp2", "mediaTemp3",
                "mediaTemp4", "mediaTemp5", "mediaTemp6", "mediaTemp7", "mediaTemp8"}) {
            if (form.containsKey(key)) {
                medias.append(medias.length() == 0 ? "" : ",").append("/media/upload/").append(form.get(key));
            }
        }
        if (form.getOrDefault("content", "").trim().isEmpty() && medias.length() == 0) {
            return Reply.fail("101", "请输入内容");
        }
        JSONObject moment = new JSONObject(true);
        moment.put("momentId", String.valueOf(circle.getIntValue("nextId")));
        circle.put("nextId", circle.getIntValue("nextId") + 1);
        moment.put("userId", me.getString("userId"));
        moment.put("content", form.get("content"));
        moment.put("type", form.get("type"));
        moment.put("authority", form.get("authority"));
        moment.put("seeUser", form.get("seeUser"));
        moment.put("lat", form.get("lat"));
        moment.put("lng", form.get("lng"));
        moment.put("mediaPath", medias.toString());
        moment.put("img", form.containsKey("imgTemp") ? "/media/upload/" + form.get("imgTemp") : "");
        moment.put("createTimeStr", "刚刚");
        moment.put("likes", new JSONArray());
        moment.put("comments", new JSONArray());
        circle.getJSONArray("moments").add(0, moment);
        return Reply.ok("发布成功");
    }

    private JSONObject moment(String mid) {
        for (Object moment : circle.getJSONArray("moments")) {
            if (((JSONObject) moment).getString("momentId").equals(mid)) {
                return (JSONObject) moment;
            }
        }
        return null;
    }

    private String momentDetail(Map<String, String> form) {
        JSONObject moment = moment(form.get("mid"));
        if (moment == null) {
            return Reply.fail("404", "动态不存在");
        }
        JSONObject me = server.userOf(form);
        JSONObject author = user(moment.getString("userId"));
        JSONObject shown = new JSONObject(true);
        shown.putAll(moment);
        shown.remove("likes");
        shown.remove("comments");
        shown.put("nickName", author.getString("nickName"));
        shown.put("thumb", author.getString("thumb"));
        shown.put("gender", author.getString("gender"));
        shown.put("ageStr", author.getString("age"));
        shown.put("role", author.getString("role"));
        shown.put("likeNum", String.valueOf(moment.getJSONArray("likes").size()));
        shown.put("commentNum", String.valueOf(moment.getJSONArray("comments").size()));
        shown.put("isLike", me != null && moment.getJSONArray("likes").contains(me.getString("userId")) ? "1" : "0");
        return Reply.ok(shown);
    }

    /**
     * The moment's comments, page by page (from 1), each with its replies (and replies to those) as
     * childComment and as secondCommend, which the moment screen's list reads.
     */
    private String momentComments(Map<String, String> form) {
        JSONObject moment = moment(form.get("mid"));
        if (moment == null) {
            return Reply.fail("404", "动态不存在");
        }
        Map<String, String> parents = new java.util.HashMap<>();
        for (Object item : moment.getJSONArray("comments")) {
            parents.put(((JSONObject) item).getString("commentId"), ((JSONObject) item).getString("parentId"));
        }
        JSONArray top = new JSONArray();
        for (Object item : moment.getJSONArray("comments")) {
            JSONObject comment = (JSONObject) item;
            if (comment.getString("parentId").isEmpty()) {
                JSONObject row = new JSONObject(true);
                row.putAll(comment);
                JSONArray children = new JSONArray();
                for (Object child : moment.getJSONArray("comments")) {
                    if (topOf(parents, ((JSONObject) child).getString("parentId")).equals(comment.getString("commentId"))) {
                        children.add(child);
                    }
                }
                row.put("childComment", children);
                // a copy: the same rows twice would go out as fastjson's $ref
                row.put("secondCommend", JSONArray.parseArray(children.toJSONString()));
                top.add(row);
            }
        }
        Map<String, String> paging = new java.util.HashMap<>();
        paging.put("pageNo", String.valueOf(Integer.parseInt(form.getOrDefault("page", "1")) - 1));
        paging.put("pageSize", form.getOrDefault("pageSize", "10"));
        return Reply.ok(page(top, paging));
    }

    /**
     * The id of the top comment that a reply to parentId answers, also through a reply it answers
     * ("" for a top comment); parents maps each comment's id to its parentId.
     */
    private static String topOf(Map<String, String> parents, String parentId) {
        String id = parentId;
        while (!parents.getOrDefault(id, "").isEmpty()) {
            id = parents.get(id);
        }
        return id;
    }

    private String commentMoment(Map<String, String> form) {
        JSONObject me = server.userOf(form);
        if (me == null) {
            return Reply.fail("300101", "请先登录");
        }
        JSONObject moment = moment(form.get("mid"));
        if (moment == null) {
            return Reply.fail("404", "动态不存在");
        }
        String content = form.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return Reply.fail("101", "请输入评论内容");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("commentId", String.valueOf(circle.getIntValue("nextId")));
        circle.put("nextId", circle.getIntValue("nextId") + 1);
        comment.put("parentId", form.getOrDefault("parentId", ""));
        comment.put("userId", me.getString("userId"));
        comment.put("nickName", me.getString("nickName"));
        comment.put("thumb", me.getString("thumb"));
        comment.put("content", content);
        comment.put("createTime", String.valueOf(System.currentTimeMillis()));
        moment.getJSONArray("comments").add(comment);
        return Reply.ok("评论成功");
    }

    private String likeMoment(Map<String, String> form) {
        JSONObject me = server.userOf(form);
        if (me == null) {
            return Reply.fail("300101", "请先登录");
        }
        JSONObject moment = moment(form.get("momentid"));
        if (moment == null) {
            return Reply.fail("404", "动态不存在");
        }
        JSONArray likes = moment.getJSONArray("likes");
        if (!likes.remove(me.getString("userId"))) {
            likes.add(me.getString("userId"));
        }
        return Reply.ok("点赞成功");
    }

    /**
     * The square's moments the viewer may see, as search rows, page by page (from 1): type "1" those
     * of the users I follow, newest first; else those with a place, nearest to lat/lng first.
     */
    private String momentList(Map<String, String> form) {
        JSONObject me = server.userOf(form);
        boolean following = "1".equals(form.get("type"));
        if (following && me == null) {
            return Reply.fail("300101", "请先登录");
        }
        String viewer = me == null ? "" : me.getString("userId");
        java.util.List<JSONObject> shown = new java.util.ArrayList<>();
        for (Object item : circle.getJSONArray("moments")) {
            JSONObject moment = (JSONObject) item;
            if (seen(moment, viewer) && (following ? follows(viewer).contains(moment.getString("userId"))
                    : moment.getString("lat") != null && !moment.getString("lat").isEmpty())) {
                shown.add(moment);
            }
        }
        if (!following && !form.getOrDefault("lat", "").isEmpty()) {
            double lat = Double.parseDouble(form.get("lat"));
            double lng = Double.parseDouble(form.get("lng"));
            shown.sort(java.util.Comparator.comparingDouble(m -> Math.pow(m.getDoubleValue("lat") - lat, 2)
                    + Math.pow((m.getDoubleValue("lng") - lng) * Math.cos(Math.toRadians(lat)), 2)));
        }
        int size = Integer.parseInt(form.getOrDefault("pageSize", "10"));
        JSONArray rows = new JSONArray();
        for (Object moment : Server.slice(shown, (Integer.parseInt(form.getOrDefault("page", "1")) - 1) * size, size)) {
            rows.add(SearchHandler.hit(server, 5, (JSONObject) moment));
        }
        return Reply.ok(rows);
    }

    /** Whether the viewer may see the moment by its authority: 1 all, 2 friends (both follow), 3 its author, 4 its seeUser. */
    private boolean seen(JSONObject moment, String viewer) {
        String author = moment.getString("userId");
        String authority = moment.getString("authority");
        if (author.equals(viewer) || authority == null || authority.isEmpty() || "1".equals(authority)) {
            return true;
        }
        if ("2".equals(authority)) {
            return !viewer.isEmpty() && follows(author).contains(viewer) && follows(viewer).contains(author);
        }
        return "4".equals(authority) && !viewer.isEmpty()
                && java.util.Arrays.asList(String.valueOf(moment.getString("seeUser")).split(",")).contains(viewer);
    }

    /** IM accounts: the accounts registered by rejectHuan and every user's mobile. */
    private boolean imAccount(String username) {
        if (server.data.getJSONObject("huan").containsValue(username)) {
            return true;
        }
        return userOfIm(username) != null;
    }

    /** The user whose mobile is this IM account, else null. */
    private JSONObject userOfIm(String username) {
        for (Object user : server.data.getJSONArray("users")) {
            if (((JSONObject) user).getString("mobile").equals(username)) {
                return (JSONObject) user;
            }
        }
        return null;
    }

    /** The name an IM account goes by: the nickname registered by setHuanInfo, else its user's. */
    private String imNickname(String username) {
        JSONObject info = circle.getJSONObject("huanInfo").getJSONObject(username);
        if (info != null && info.getString("nickname") != null && !info.getString("nickname").isEmpty()) {
            return info.getString("nickname");
        }
        JSONObject user = userOfIm(username);
        return user != null ? user.getString("nickName") : username;
    }

    /** An IM account logs in with its user's own password. */
    private String imLogin(Map<String, String> form) {
        if (!imAccount(form.get("username"))) {
            return Reply.fail("204", "User dosn't exist");
        }
        JSONObject user = userOfIm(form.get("username"));
        if (user == null || !form.get("password").equals(user.getString("password"))) {
            return Reply.fail("202", "invalid password");
        }
        return Reply.ok(new JSONObject());
    }

    private String imSend(Map<String, String> form) {
        String to = form.get("to");
        boolean room = "ChatRoom".equals(form.get("chatType"));
        JSONArray members = circle.getJSONObject("members").getJSONArray(to);
        if (room ? members == null || !members.contains(form.get("from")) : !imAccount(to)) {
            return Reply.fail("500", room ? "not in the chat room" : "User dosn't exist");
        }
        JSONArray messages = circle.getJSONArray("messages");
        JSONObject message = new JSONObject(true);
        message.put("id", messages.size() + 1);
        message.put("from", form.get("from"));
        message.put("to", to);
        message.put("chatType", form.get("chatType"));
        message.put("text", form.get("text"));
        message.put("nickname", imNickname(form.get("from")));
        message.put("time", System.currentTimeMillis());
        messages.add(message);
        return Reply.ok(message);
    }

    private String imJoin(Map<String, String> form) {
        String roomId = form.get("roomId");
        boolean exists = false;
        for (Object room : circle.getJSONArray("rooms")) {
            exists |= ((JSONObject) room).getString("hxChatRoomId").equals(roomId);
        }
        if (!exists) {
            return Reply.fail("600", "chat room not found");
        }
        JSONObject members = circle.getJSONObject("members");
        if (!members.containsKey(roomId)) {
            members.put(roomId, new JSONArray());
        }
        JSONArray list = members.getJSONArray(roomId);
        list.remove(form.get("username"));
        if (!"1".equals(form.get("leave"))) {
            list.add(form.get("username"));
        }
        return Reply.ok(new JSONObject());
    }

    /** What reached the user after the given message id: one-to-one messages and those of joined rooms. */
    private String imFetch(Map<String, String> form) {
        String user = form.get("username");
        long after = Long.parseLong(form.getOrDefault("after", "0"));
        JSONObject members = circle.getJSONObject("members");
        JSONArray list = new JSONArray();
        for (Object item : circle.getJSONArray("messages")) {
            JSONObject message = (JSONObject) item;
            String to = message.getString("to");
            boolean mine = "ChatRoom".equals(message.getString("chatType"))
                    ? members.containsKey(to) && members.getJSONArray(to).contains(user)
                    : to.equals(user);
            if (message.getLongValue("id") > after && mine && !user.equals(message.getString("from"))) {
                list.add(message);
            }
        }
        return Reply.ok(list);
    }
}
