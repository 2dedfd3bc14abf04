package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Music clips, extracts and the music membership records of a user (issue 8). The orders are the
 * ones MusicHandler keeps per user under "musicUsers"; only paid ones are records.
 */
final class ClipHandler {
    private ClipHandler() {
    }

    static void register(Server server) {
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
