package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Dance-partner posts ("partners") and costume rent/transfer listings ("costumes"): lists by
 * filter (pages counted from 0), one post with whether it is the viewer's own, publishing
 * (costume photos arrive as uploads) and deleting one's own.
 */
final class PartnerHandler {
    private PartnerHandler() {
    }

    static void register(Server server) {
        server.on("findDancerList", form -> {
            JSONObject list = new JSONObject(true);
            list.put("danceHallList", page(form, filter(server.data.getJSONArray("partners"), form,
                    "address", "regionCode", "sex", "sex", "profession", "dancesName", "level", "level")));
            return Reply.ok(list);
        });
        server.on("costumeList", form -> {
            List<JSONObject> found = filter(server.data.getJSONArray("costumes"), form,
                    "rentMode", "rentMode", "costumeSort", "costumeSort", "delivery", "delivery");
            String price = form.get("costumePrice");
            if (price != null && !price.trim().isEmpty()) {
                found.removeIf(costume -> costume.getDoubleValue("costumePrice") > Double.parseDouble(price.trim()));
            }
            JSONObject list = new JSONObject(true);
            list.put("costumeMadeList", page(form, found));
            return Reply.ok(list);
        });
        server.on("getDancepartnerDetail", form -> {
            JSONObject post = find(server, "partners", form.get("id"));
            if (post == null) {
                return Reply.fail("1", "信息不存在");
            }
            JSONObject detail = new JSONObject(true);
            detail.put("checkUserPermissions", mine(server, form, post) ? 1 : 0);
            detail.put("dancePartnerDetail", post);
            return Reply.ok(detail);
        });
        server.on("getCostumemadeDetail", form -> {
            JSONObject costume = find(server, "costumes", form.get("costumemadeId"));
            if (costume == null) {
                return Reply.fail("1", "信息不存在");
            }
            JSONObject detail = new JSONObject(true);
            detail.put("checkUserPermissions", mine(server, form, costume));
            detail.put("costumeMadeDetail", costume);
            return Reply.ok(detail);
        });
        server.on("getSavedancepartner", form -> withUser(server, form, user -> savePartner(server, user, form)));
        server.on("getCostumemadePublish", form -> withUser(server, form, user -> publishCostume(server, user, form)));
        server.on("getDeletedancepartner", form -> withUser(server, form, user -> delete(server, user, "partners", form.get("id"))));
        server.on("getCostumemadeDelete", form -> withUser(server, form,
                user -> delete(server, user, "costumes", form.get("costumemadeId"))));
    }

    /**
     * The items whose field matches each filter given: pairs of form name, item field ("" = any).
     */
    private static List<JSONObject> filter(JSONArray items, Map<String, String> form, String... pairs) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2) {
                String wanted = form.get(pairs[i]);
                match &= wanted == null || wanted.trim().isEmpty() || wanted.trim().equals(item.getString(pairs[i + 1]));
            }
            if (match) {
                found.add(item);
            }
        }
        return found;
    }

    private static JSONArray page(Map<String, String> form, List<JSONObject> found) {
        int size = Integer.parseInt(form.getOrDefault("pageSize", "10"));
        return Server.slice(found, Integer.parseInt(form.getOrDefault("pageNo", "0")) * size, size);
    }

    private static JSONObject find(Server server, String kind, String id) {
        for (Object o : server.data.getJSONArray(kind)) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static boolean mine(Server server, Map<String, String> form, JSONObject item) {
        JSONObject user = server.userOf(form);
        return user != null && user.getString("userId").equals(item.getString("userId"));
    }

    private static String missing(Map<String, String> form, String... names) {
        for (String name : names) {
            if (form.get(name) == null || form.get(name).trim().isEmpty()) {
                return name;
            }
        }
        return null;
    }

    /**
     * A new item of the user's, with the next id of its kind.
     */
    private static JSONObject newItem(Server server, JSONObject user, String kind) {
        int id = 0;
        for (Object o : server.data.getJSONArray(kind)) {
            id = Math.max(id, ((JSONObject) o).getIntValue("id"));
        }
        JSONObject item = new JSONObject(true);
        item.put("id", id + 1);
        item.put("userId", user.getString("userId"));
        item.put("nickName", user.getString("nickName"));
        item.put("thumb", user.getString("thumb"));
        return item;
    }

    private static synchronized String savePartner(Server server, JSONObject user, Map<String, String> form) {
        if (missing(form, "age", "sex", "height", "level", "dancesName", "dancesTime", "trainingClassName",
                "explain", "regionCode") != null) {
            return Reply.fail("1", "请完善信息");
        }
        JSONObject post = newItem(server, user, "partners");
        for (String name : new String[]{"age", "sex", "height", "level", "dancesName", "trainingClassName",
                "explain", "regionCode", "pictureUrl"}) {
            post.put(name, form.getOrDefault(name, ""));
        }
        post.put("danceTime", form.get("dancesTime"));
        server.data.getJSONArray("partners").add(0, post);
        return Reply.ok(post);
    }

    /**
     * The listing's photos are the uploads costumePictures0..n, kept as one comma-separated string
     * of their addresses.
     */
    private static synchronized String publishCostume(Server server, JSONObject user, Map<String, String> form) {
        if (missing(form, "costumeTitle", "costumeContent", "costumePrice", "costumeSort", "delivery", "rentMode") != null) {
            return Reply.fail("1", "请完善信息");
        }
        try {
            Double.parseDouble(form.get("costumePrice"));
        } catch (NumberFormatException e) {
            return Reply.fail("1", "价格有误");
        }
        Map<Integer, String> pictures = new TreeMap<>();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (entry.getKey().matches("costumePictures\\d+")) {
                pictures.put(Integer.parseInt(entry.getKey().substring(15)),
                        "/media/upload/" + entry.getValue());
            }
        }
        if (pictures.isEmpty()) {
            return Reply.fail("1", "请选择图片");
        }
        JSONObject costume = newItem(server, user, "costumes");
        costume.put("costumeTitle", form.get("costumeTitle"));
        costume.put("costumeContent", form.get("costumeContent"));
        costume.put("costumePrice", Double.parseDouble(form.get("costumePrice")));
        costume.put("costumeSort", form.get("costumeSort"));
        costume.put("delivery", form.get("delivery"));
        costume.put("rentMode", form.get("rentMode"));
        costume.put("costumePictures", String.join(",", pictures.values()));
        costume.put("cTime", String.valueOf(System.currentTimeMillis()));
        server.data.getJSONArray("costumes").add(0, costume);
        return Reply.ok(costume);
    }

    private static synchronized String delete(Server server, JSONObject user, String kind, String id) {
        JSONObject item = find(server, kind, id);
        if (item == null) {
            return Reply.fail("1", "信息不存在");
        }
        if (!user.getString("userId").equals(item.getString("userId"))) {
            return Reply.fail("1", "只能删除自己发布的信息");
        }
        server.data.getJSONArray(kind).remove(item);
        JSONObject deleted = new JSONObject(true);
        deleted.put("id", item.get("id"));
        return Reply.ok(deleted);
    }

    /**
     * The share page of a partner post (/htmlfive/sharedancepartner.do?id=) or a costume listing
     * (/htmlfive/sharecostumemade.do?id=); null for another path or an unknown id.
     */
    static String sharePage(Server server, String path, String query) throws Exception {
        String id = Server.decode(query).get("id");
        if (path.equals("/htmlfive/sharedancepartner.do")) {
            JSONObject post = find(server, "partners", id);
            return post == null ? null : page(post.getString("nickName") + "找舞伴", post.getString("regionCode")
                    + " · " + post.getString("age") + "岁 · 舞龄" + post.getString("danceTime") + "年", post.getString("explain"));
        }
        if (path.equals("/htmlfive/sharecostumemade.do")) {
            JSONObject costume = find(server, "costumes", id);
            return costume == null ? null : page(costume.getString("costumeTitle"), "￥ " + costume.getString("costumePrice"),
                    costume.getString("costumeContent"));
        }
        return null;
    }

    private static String page(String title, String line, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>" + escape(title)
                + "</h1><p>" + escape(line) + "</p><p>" + escape(text) + "</p></body></html>";
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String withUser(Server server, Map<String, String> form, HomeHandler.UserEndpoint endpoint) throws Exception {
        JSONObject user = server.userOf(form);
        return user == null ? Reply.fail("300101", "请先登录") : endpoint.handle(user);
    }
}
