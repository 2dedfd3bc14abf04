package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The square's moments as messages see them: a comment on a moment (or a reply to a comment)
 * becomes an interaction message (type "4") for the moment's author (or the replied comment's
 * author); and a moment's share page, /htmlfive/sharemoment.do?id=.
 */
final class SquareHandler {
    private final Server server;

    private SquareHandler(Server server) {
        this.server = server;
    }

    /** Registered after CircleHandler, whose commentMoment it wraps. */
    static void register(Server server) {
        SquareHandler square = new SquareHandler(server);
        Server.Endpoint comment = server.endpoint("commentMoment");
        server.on("commentMoment", form -> {
            String reply = comment.handle(form);
            if (JSONObject.parseObject(reply).getIntValue("status") == 1) {
                square.tell(form);
            }
            return reply;
        });
        server.page("/htmlfive/sharemoment.do", square::sharePage);
    }

    private JSONObject moment(String mid) {
        for (Object moment : server.data.getJSONObject("circle").getJSONArray("moments")) {
            if (((JSONObject) moment).getString("momentId").equals(mid)) {
                return (JSONObject) moment;
            }
        }
        return null;
    }

    /** The interaction for the comment just added to the moment. */
    private void tell(Map<String, String> form) {
        JSONObject me = server.userOf(form);
        JSONObject moment = moment(form.get("mid"));
        JSONArray comments = moment.getJSONArray("comments");
        JSONObject added = comments.getJSONObject(comments.size() - 1);
        String to = moment.getString("userId");
        String what = "评论了你的动态：";
        for (Object item : comments) {
            JSONObject parent = (JSONObject) item;
            if (parent.getString("commentId").equals(added.getString("parentId"))) {
                to = parent.getString("userId");
                what = "回复了你的评论：";
            }
        }
        if (to.equals(me.getString("userId"))) {
            return;
        }
        JSONObject message = new JSONObject(true);
        message.put("userId", to);
        message.put("type", "4");
        message.put("relatedId", moment.getString("momentId"));
        message.put("pcid", added.getString("commentId"));
        message.put("nickName", me.getString("nickName"));
        message.put("thumb", me.getString("thumb"));
        message.put("content", what + added.getString("content"));
        message.put("timestr", Server.now());
        server.data.getJSONArray("interactions").add(0, message);
    }

    private String sharePage(Map<String, String> query) {
        JSONObject moment = moment(query.get("id"));
        if (moment == null) {
            return null;
        }
        return "<html><head><meta charset=\"utf-8\"><title>千夜舞蹈</title></head><body><p>"
                + moment.getString("content").replace("<", "&lt;") + "</p></body></html>";
    }
}
