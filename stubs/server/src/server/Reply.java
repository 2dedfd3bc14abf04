package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The backend's reply, as the app's BaseBean reads it: status 1 with data, or errorCode and
 * errorMsg.
 */
final class Reply {
    private Reply() {
    }

    /**
     * The data under status 1; every media or H5 page path in it ("/media/…", "/htmlfive/…" opening a
     * string value, an item of a comma list or of JSON held in a string) goes out whole, on this server's address.
     */
    static String ok(Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("status", 1);
        reply.put("success", true);
        reply.put("data", data);
        return JSON.toJSONString(reply).replaceAll("(?<=[\",])/(media|htmlfive)/", Server.HOST + "/$1/");
    }

    static String fail(String code, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("status", 0);
        reply.put("success", false);
        reply.put("errorCode", code);
        reply.put("errorMsg", msg);
        return JSON.toJSONString(reply);
    }
}
