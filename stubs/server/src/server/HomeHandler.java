/*
 * Registers the Home-tab endpoints on the Server. Each one reads and changes the shared in-memory
 * server.data tree. Endpoints that need a login go through withUser, which answers 300101 when
 * server.userOf finds no user. Sign-in stores ISO dates per user id under "signs" and pays coins
 * through MineHandler once per date. Red packets record one share per user and add redValue to
 * that user's balance. The changing helpers are static synchronized, so they take turns on the
 * class lock. Dance-hall lists are filtered and paged, each detail view raises viewNum, and new
 * comments go to the front with ids taken from the list size.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * The Home tab: daily sign-in (one a day, coins into the user's balance), red packets (one claim
 * per user), banners by type, the chosen page (its videos the hottest of the video table, its hot
 * music the most played songs), regions, categories and dance-hall lists.
 */
final class HomeHandler {
    private static final int SIGN_COINS = 5;

    private HomeHandler() {
    }

    static void register(Server server) {
        server.on("signInfo", form -> withUser(server, form, user -> Reply.ok(signInfo(server, user))));
        server.on("sign", form -> withUser(server, form, user -> sign(server, user)));
        server.on("getredcount", form -> withUser(server, form, user -> redCount(server, user)));
        server.on("getred", form -> withUser(server, form, user -> getRed(server, user, form.get("rcid"))));
        server.on("banner", form -> {
            JSONArray banners = new JSONArray();
            for (Object banner : server.data.getJSONArray("banners")) {
                if (((JSONObject) banner).getString("type").equals(form.get("type"))) {
                    banners.add(banner);
                }
            }
            return Reply.ok(banners);
        });
        server.on("gethomevideo", form -> {
            form.put("isHot", "1");
            form.put("pageNo", "1");
            form.put("pageSize", "4");
            JSONObject hot = new VideoHandler(server).videoList(form);
            return Reply.ok(new JSONObject(new HashMap<>(server.data.getJSONObject("chosen")))
                    .fluentPut("topVideo", hot.get("topVideo")).fluentPut("hotVideo", hot.get("list"))
                    .fluentPut("hotMusic", MusicHandler.hot(server, 3)));
        });
        server.on("getMusicDetail", form -> {
            JSONObject music = server.data.getJSONObject("bannerMusics").getJSONObject(form.get("musicId"));
            return music == null ? Reply.fail("1", "音乐不存在") : Reply.ok(music);
        });
        server.on("getRegion", form -> Reply.ok(server.data.getJSONArray("regions")));
        server.on("positionList", form -> withUser(server, form, user -> positionList(server, form)));
        server.on("positionDetail", form -> positionDetail(server, form.get("danceHallId")));
        server.page("/htmlfive/sharedance.do", query -> {
            JSONObject hall = hall(server, query.get("id"));
            return hall == null ? null : "<html><body><h1>" + hall.getString("title") + "</h1><p>" + hall.getString("content") + "</p></body></html>";
        });
        server.on("positionCommentList", form -> Reply.ok(comments(server, form.get("danceHallId"))));
        server.on("addPositionComment", form -> withUser(server, form, user -> addComment(server, user, form)));
        server.on("classifyList", form -> {
            JSONObject classes = server.data.getJSONObject("classes").getJSONObject(form.get("type"));
            return classes == null ? Reply.fail("1", "分类不存在") : Reply.ok(classes);
        });
    }

    /**
     * Dance-hall posts matching every filter given ("" = any), pageSize a page counted from 1.
     */
    private static String positionList(Server server, Map<String, String> form) {
        JSONArray found = new JSONArray();
        for (Object o : server.data.getJSONArray("danceHalls")) {
            JSONObject hall = (JSONObject) o;
            if (matches(hall, form, "provinceId") && matches(hall, form, "danceFirst")
                    && matches(hall, form, "dancePartenerType")) {
                found.add(hall);
            }
        }
        int size = Integer.parseInt(form.getOrDefault("pageSize", "10"));
        int from = Math.max(0, (Integer.parseInt(form.getOrDefault("pageNo", "1")) - 1) * size);
        return Reply.ok(new JSONArray(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))));
    }

    private static boolean matches(JSONObject hall, Map<String, String> form, String key) {
        String wanted = form.get(key);
        return wanted == null || wanted.isEmpty() || wanted.equals(hall.getString(key));
    }

    private static JSONObject hall(Server server, String id) {
        for (Object o : server.data.getJSONArray("danceHalls")) {
            if (((JSONObject) o).getString("danceHallId").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static synchronized String positionDetail(Server server, String id) {
        JSONObject hall = hall(server, id);
        if (hall == null) {
            return Reply.fail("1", "信息不存在");
        }
        hall.put("viewNum", String.valueOf(hall.getIntValue("viewNum") + 1));
        hall.put("commentNum", String.valueOf(comments(server, id).size()));
        return Reply.ok(hall);
    }

    private static JSONArray comments(Server server, String id) {
        JSONObject all = server.data.getJSONObject("danceHallComments");
        if (!all.containsKey(id)) {
            all.put(id, new JSONArray());
        }
        return all.getJSONArray(id);
    }

    private static synchronized String addComment(Server server, JSONObject user, Map<String, String> form) {
        if (hall(server, form.get("danceHallId")) == null) {
            return Reply.fail("1", "信息不存在");
        }
        JSONArray comments = comments(server, form.get("danceHallId"));
        JSONObject comment = new JSONObject(true);
        comment.put("commentId", String.valueOf(comments.size() + 1));
        comment.put("nickName", user.getString("nickName"));
        comment.put("thumb", user.getString("thumb"));
        comment.put("content", form.get("content"));
        comment.put("createTime", String.valueOf(System.currentTimeMillis()));
        comments.add(0, comment);
        return Reply.ok("评论成功");
    }

    interface UserEndpoint {
        String handle(JSONObject user) throws Exception;
    }

    private static String withUser(Server server, Map<String, String> form, UserEndpoint endpoint) throws Exception {
        JSONObject user = server.userOf(form);
        return user == null ? Reply.fail("300101", "请先登录") : endpoint.handle(user);
    }

    /**
     * The user's signed days, kept in memory under "signs" by user id.
     */
    private static JSONArray signs(Server server, JSONObject user) {
        JSONObject signs = server.data.getJSONObject("signs");
        if (!signs.containsKey(user.getString("userId"))) {
            signs.put(user.getString("userId"), new JSONArray());
        }
        return signs.getJSONArray(user.getString("userId"));
    }

    static boolean signedToday(Server server, JSONObject user) {
        return signs(server, user).contains(LocalDate.now().toString());
    }

    private static JSONObject signInfo(Server server, JSONObject user) {
        JSONArray days = signs(server, user);
        LocalDate today = LocalDate.now();
        String month = today.toString().substring(0, 8);
        JSONArray monthDays = new JSONArray();
        for (Object day : days) {
            if (day.toString().startsWith(month)) {
                monthDays.add(day);
            }
        }
        LocalDate day = days.contains(today.toString()) ? today : today.minusDays(1);
        int continuous = 0;
        while (days.contains(day.toString())) {
            continuous++;
            day = day.minusDays(1);
        }
        JSONObject info = new JSONObject(true);
        info.put("isSign", days.contains(today.toString()) ? "1" : "0");
        info.put("continuous", continuous);
        info.put("current", monthDays.size());
        info.put("today", today.toString());
        info.put("signDays", monthDays);
        return info;
    }

    private static synchronized String sign(Server server, JSONObject user) {
        JSONArray days = signs(server, user);
        String today = LocalDate.now().toString();
        if (days.contains(today)) {
            return Reply.fail("1", "今天已经签到过了");
        }
        days.add(today);
        MineHandler.addCoins(server, user, "每日签到", SIGN_COINS);
        return Reply.ok("签到成功，金币+" + SIGN_COINS);
    }

    /**
     * The first open red packet the user has not claimed; nothing ("") when there is none.
     */
    private static String redCount(Server server, JSONObject user) {
        for (Object o : server.data.getJSONArray("redpackets")) {
            JSONObject red = (JSONObject) o;
            if (share(red, user) == null && red.getJSONArray("shares").size() < red.getIntValue("redcount")) {
                JSONObject offer = new JSONObject(new HashMap<>(red));
                offer.remove("shares");
                offer.put("isreceive", 0);
                return Reply.ok(offer);
            }
        }
        return Reply.ok("");
    }

    /** The user's share of the red packet, or null before they take it. */
    private static Object share(JSONObject red, JSONObject user) {
        return red.getJSONArray("shares").stream()
                .filter(s -> user.getString("userId").equals(((JSONObject) s).getString("userId"))).findFirst().orElse(null);
    }

    private static synchronized String getRed(Server server, JSONObject user, String rcid) {
        for (Object o : server.data.getJSONArray("redpackets")) {
            JSONObject red = (JSONObject) o;
            if (red.getString("redId").equals(rcid)) {
                if (share(red, user) != null) {
                    return Reply.fail("1", "红包已领取");
                }
                if (red.getJSONArray("shares").size() >= red.getIntValue("redcount")) {
                    return Reply.fail("1", "红包已领完");
                }
                red.getJSONArray("shares").add(new JSONObject().fluentPut("userId", user.getString("userId"))
                        .fluentPut("balance", red.getString("redValue"))
                        .fluentPut("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
                user.put("balance", String.valueOf(user.getIntValue("balance") + red.getIntValue("redValue")));
                return Reply.ok("领取成功");
            }
        }
        return Reply.fail("1", "红包不存在");
    }
}
