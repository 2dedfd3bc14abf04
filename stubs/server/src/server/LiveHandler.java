/*
 * Registers the live-show endpoints over the shared "lives" array, after giving each user a
 * tencentIdentity of "live" plus the user id where none is set. Audiences and IM rooms live in
 * maps built inside register, and each map is locked on itself while in use. caretLive creates a
 * live with the next id above the highest and sets its status to "1", and endLive sets it to "2"
 * and drops its audience. Paid state comes from orders with a status above 0, which buylive
 * creates through CourseHandler.newOrder, except that otype "5" goes to the buylive endpoint that
 * was registered earlier. IM rooms number their messages from 1, imRoomPoll returns the other
 * members' messages after a given seq, and a room closes when its host quits.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Live shows: the lists of lives, creating or starting one, the user's own lives; and the live
 * service's rooms (stand-in for Tencent's IM groups, reached by the app's Tencent stand-in): a
 * room's group messages are kept in order and each member polls for what the others sent.
 */
final class LiveHandler {
    private static final String LOGIN_FIRST = "请先登录";
    /**
     * The IM code for a group that does not exist (any more).
     */
    private static final String NO_GROUP = "10010";

    private LiveHandler() {
    }

    /**
     * One open room: its host, its members and its messages.
     */
    private static final class Room {
        final String host;
        final Set<String> members = new LinkedHashSet<>();
        final List<JSONObject> messages = new ArrayList<>();

        Room(String host) {
            this.host = host;
        }
    }

    static void register(Server server) {
        for (Object item : server.data.getJSONArray("users")) {
            JSONObject user = (JSONObject) item;
            user.putIfAbsent("tencentIdentity", "live" + user.getString("userId"));
        }
        JSONArray lives = server.data.getJSONArray("lives");
        Map<String, Room> rooms = new HashMap<>();

        server.on("liveList", form -> {
            String status = form.getOrDefault("liveStatus", "");
            JSONObject me = server.userOf(form);
            JSONArray follows = me == null ? null : server.data.getJSONObject("follows").getJSONArray(me.getString("userId"));
            List<Object> shown = new ArrayList<>();
            for (Object item : lives) {
                JSONObject live = (JSONObject) item;
                if (status.isEmpty() || status.equals(live.getString("status"))) {
                    JSONObject row = shown(server, live);
                    // whether the viewer follows the host
                    row.put("isFocus", follows != null && follows.contains(live.getString("userId")) ? "1" : "0");
                    shown.add(row);
                }
            }
            JSONObject result = new JSONObject();
            result.put("live", page(shown, form.get("pageNo"), form.get("pageSize")));
            return Reply.ok(result);
        });
        server.on("getLivePreview", form -> {
            JSONObject me = server.userOf(form);
            if (me == null) {
                return Reply.fail("300101", LOGIN_FIRST);
            }
            List<Object> shown = new ArrayList<>();
            for (Object item : lives) {
                JSONObject live = (JSONObject) item;
                if (!me.getString("userId").equals(live.getString("userId"))) {
                    continue;
                }
                boolean announced = "3".equals(live.getString("status"));
                boolean seriesHead = "0".equals(live.getString("parentLiveId")) && !live.getString("liveSeries").isEmpty();
                if ("1".equals(form.get("listType")) ? announced : seriesHead) {
                    JSONObject head = shown(server, live);
                    if (seriesHead) {
                        // A series: the sessions it has had (number) and its announced ones.
                        int number = 0;
                        int notices = 0;
                        for (Object other : lives) {
                            if (series((JSONObject) other).equals(live.getString("liveId"))) {
                                number++;
                                notices += "3".equals(((JSONObject) other).getString("status")) ? 1 : 0;
                            }
                        }
                        head.put("number", String.valueOf(number));
                        head.put("liveNumber", String.valueOf(number));
                        head.put("noticeNumber", String.valueOf(notices));
                    }
                    shown.add(head);
                }
            }
            JSONObject result = new JSONObject();
            result.put("live", shown);
            return Reply.ok(result);
        });
        server.on("caretLive", form -> {
            JSONObject me = server.userOf(form);
            if (me == null) {
                return Reply.fail("300101", LOGIN_FIRST);
            }
            String liveId = form.getOrDefault("liveId", "");
            JSONObject live = liveId.isEmpty() ? null : find(lives, liveId);
            if (!liveId.isEmpty() && (live == null || !me.getString("userId").equals(live.getString("userId")))) {
                return Reply.fail("300301", "直播不存在");
            }
            if (live == null) {
                if (form.getOrDefault("title", "").isEmpty()) {
                    return Reply.fail("300302", "请输入直播标题");
                }
                int next = 1;
                for (Object item : lives) {
                    next = Math.max(next, ((JSONObject) item).getIntValue("liveId") + 1);
                }
                live = new JSONObject();
                live.put("liveId", String.valueOf(next));
                live.put("userId", me.getString("userId"));
                String parent = form.getOrDefault("parentLiveId", "0");
                live.put("parentLiveId", parent.isEmpty() ? "0" : parent);
                for (String key : new String[]{"liveSeries", "type", "title", "liveTotalNumber", "liveNumber", "totalMoney", "singleMoney"}) {
                    live.put(key, form.getOrDefault(key, ""));
                }
                String cover = form.getOrDefault("coverTemp", "");
                live.put("coverPath", cover.isEmpty() ? "/media/live_cover.png"
                        : "/media/upload/" + cover);
                live.put("replayUrl", "");
                live.put("viewCount", "0");
                live.put("sdkId", String.valueOf(1000 + next));
                lives.add(live);
            }
            live.put("status", "1");
            JSONObject result = new JSONObject();
            for (String key : new String[]{"userId", "sdkId", "coverPath", "liveId", "title"}) {
                result.put(key, live.getString(key));
            }
            return Reply.ok(result);
        });
        server.on("myLiveList", form -> {
            String userId = form.getOrDefault("userId", "");
            List<Object> shown = new ArrayList<>();
            for (Object item : lives) {
                JSONObject live = (JSONObject) item;
                if (userId.equals(live.getString("userId"))) {
                    shown.add(shown(server, live));
                }
            }
            return Reply.ok(page(shown, form.get("pageNo"), form.get("pageSize")));
        });
        server.on("myLiveDelete", form -> {
            JSONObject me = server.userOf(form);
            if (me == null) {
                return Reply.fail("300101", LOGIN_FIRST);
            }
            JSONObject live = find(lives, form.get("liveId"));
            if (live == null || !me.getString("userId").equals(live.getString("userId"))) {
                return Reply.fail("300301", "直播不存在");
            }
            lives.remove(live);
            return Reply.ok("删除成功");
        });

        Map<String, Set<String>> audiences = new HashMap<>();
        server.on("liveview", form -> {
            JSONObject me = server.userOf(form);
            JSONObject live = find(lives, form.get("liveId"));
            if (me == null || live == null) {
                return me == null ? Reply.fail("300101", LOGIN_FIRST) : Reply.fail("300301", "直播不存在");
            }
            synchronized (audiences) {
                if (audiences.computeIfAbsent(live.getString("liveId"), k -> new LinkedHashSet<>()).add(me.getString("userId"))) {
                    live.put("viewCount", String.valueOf(live.getIntValue("viewCount") + 1));
                }
                return Reply.ok(audience(server, audiences.get(live.getString("liveId"))));
            }
        });
        server.on("getAudienceInfo", form -> {
            synchronized (audiences) {
                return Reply.ok(audience(server, audiences.getOrDefault(form.get("liveId"), new LinkedHashSet<>())));
            }
        });
        server.on("liveout", form -> {
            JSONObject me = server.userOf(form);
            if (me == null) {
                return Reply.fail("300101", LOGIN_FIRST);
            }
            synchronized (audiences) {
                audiences.getOrDefault(form.get("liveId"), new LinkedHashSet<>()).remove(me.getString("userId"));
            }
            return Reply.ok("");
        });
        server.on("endLive", form -> {
            JSONObject me = server.userOf(form);
            JSONObject live = find(lives, form.get("liveId"));
            if (me == null || live == null || !me.getString("userId").equals(live.getString("userId"))) {
                return Reply.fail("300301", "直播不存在");
            }
            live.put("status", "2");
            live.put("replayUrl", "/media/live_replay.mp4");
            synchronized (audiences) {
                audiences.remove(live.getString("liveId"));
            }
            return Reply.ok("");
        });
        // type "2" asks whether userId may comment; the host sets "0" (mute) or "1" (unmute).
        JSONObject mutes = server.data.getJSONObject("liveMutes");
        server.on("GetForbiddenState", form -> {
            JSONObject me = server.userOf(form);
            JSONObject live = find(lives, form.get("liveId"));
            if (me == null || live == null) {
                return me == null ? Reply.fail("300101", LOGIN_FIRST) : Reply.fail("300301", "直播不存在");
            }
            String key = live.getString("liveId") + "/" + form.get("userId");
            String type = form.getOrDefault("type", "2");
            if (!"2".equals(type)) {
                if (!me.getString("userId").equals(live.getString("userId"))) {
                    return Reply.fail("300303", "只有主播可以禁言");
                }
                if ("0".equals(type)) {
                    mutes.put(key, true);
                } else {
                    mutes.remove(key);
                }
            }
            JSONObject state = new JSONObject();
            state.put("isBulletChat", mutes.containsKey(key) ? "0" : "1");
            return Reply.ok(state);
        });
        server.on("getliveParam", form -> {
            JSONObject param = new JSONObject();
            param.put("gift", server.data.getJSONArray("liveGifts"));
            return Reply.ok(param);
        });
        server.on("sendGift", form -> {
            JSONObject me = server.userOf(form);
            JSONObject live = find(lives, form.get("liveId"));
            JSONObject gift = null;
            for (Object item : server.data.getJSONArray("liveGifts")) {
                gift = ((JSONObject) item).getString("giftId").equals(form.get("giftId")) ? (JSONObject) item : gift;
            }
            if (me == null) {
                return Reply.fail("300101", LOGIN_FIRST);
            }
            if (live == null || gift == null) {
                return Reply.fail("300301", "直播不存在");
            }
            if (me.getString("payPassword") == null) {
                return Reply.fail("300120", "请先设置支付密码");
            }
            if (!me.getString("payPassword").equals(form.get("payPwd"))) {
                return Reply.fail("300121", "支付密码错误");
            }
            int price = gift.getIntValue("price");
            if (me.getIntValue("balance") < price) {
                return Reply.fail("300122", "余额不足");
            }
            me.put("balance", String.valueOf(me.getIntValue("balance") - price));
            for (Object item : server.data.getJSONArray("users")) {
                JSONObject host = (JSONObject) item;
                if (host.getString("userId").equals(live.getString("userId"))) {
                    host.put("balance", String.valueOf(host.getIntValue("balance") + price));
                }
            }
            return Reply.ok("赠送成功");
        });
        // A live is paid once its single session (type "2") or its whole series (type "1") is bought;
        // operate "2" uses up the viewer's one free trial of it. Orders stay unpaid: payment is
        // the billing service's, whose stand-ins answer unpaid.
        JSONObject trials = server.data.getJSONObject("liveTrials");
        JSONArray orders = server.data.getJSONArray("orders");
        server.on("getInquiryPayment", form -> {
            JSONObject me = server.userOf(form);
            JSONObject live = find(lives, form.get("liveId"));
            if (me == null || live == null) {
                return me == null ? Reply.fail("300101", LOGIN_FIRST) : Reply.fail("300301", "直播不存在");
            }
            String key = live.getString("liveId") + "/" + me.getString("userId");
            boolean paid = live.getDoubleValue("singleMoney") <= 0 || me.getString("userId").equals(live.getString("userId"));
            for (Object item : orders) {
                JSONObject order = (JSONObject) item;
                paid |= order.getIntValue("status") > 0 && me.getString("userId").equals(order.getString("userId"))
                        && (live.getString("liveId").equals(order.getString("liveId"))
                        || "1".equals(order.getString("payType")) && series(live).equals(order.getString("series")));
            }
            if ("2".equals(form.get("operate"))) {
                trials.put(key, true);
            }
            JSONObject state = new JSONObject();
            state.put("isPay", paid ? "1" : "0");
            state.put("isTrySee", trials.containsKey(key) && !"2".equals(form.get("operate")) ? "1" : "0");
            return Reply.ok(state);
        });
        Server.Endpoint musicOrder = server.endpoint("buylive");
        server.on("buylive", form -> {
            if ("5".equals(form.get("otype")) && musicOrder != null) {
                return musicOrder.handle(form);
            }
            JSONObject me = server.userOf(form);
            JSONObject live = find(lives, form.get("fid"));
            if (me == null || live == null) {
                return me == null ? Reply.fail("300101", LOGIN_FIRST) : Reply.fail("300301", "直播不存在");
            }
            JSONObject order = CourseHandler.newOrder(server, form, me, "L" + (orders.size() + 1) + System.currentTimeMillis(), "live",
                    live.getString("liveId"), new java.math.BigDecimal("1".equals(form.get("type")) ? live.getString("totalMoney") : live.getString("singleMoney")));
            order.put("liveId", live.getString("liveId"));
            order.put("series", series(live));
            order.put("payType", form.get("type"));
            // Paid through the pay configs of the course orders (getwechatconfigs / getalipayconfigs).
            order.fluentPut("paramname", "直播").fluentPut("name", live.getString("title")).fluentPut("coverimg", live.getString("coverPath"))
                    .fluentPut("episode", live.getString("liveTotalNumber"));
            JSONObject result = new JSONObject();
            result.put("num", order.getString("num"));
            return Reply.ok(result);
        });

        server.on("imRoomCreate", form -> {
            synchronized (rooms) {
                Room room = new Room(form.get("member"));
                room.members.add(form.get("member"));
                rooms.put(form.get("room"), room);
                return Reply.ok("");
            }
        });
        server.on("imRoomJoin", form -> {
            synchronized (rooms) {
                Room room = rooms.get(form.get("room"));
                if (room == null) {
                    return Reply.fail(NO_GROUP, "group not found");
                }
                room.members.add(form.get("member"));
                return Reply.ok("");
            }
        });
        server.on("imRoomSend", form -> {
            synchronized (rooms) {
                Room room = rooms.get(form.get("room"));
                if (room == null) {
                    return Reply.fail(NO_GROUP, "group not found");
                }
                if (!room.members.contains(form.get("member"))) {
                    return Reply.fail("10007", "not a member of the group");
                }
                JSONObject message = new JSONObject();
                message.put("seq", room.messages.size() + 1);
                message.put("sender", form.get("member"));
                message.put("text", form.get("text"));
                room.messages.add(message);
                return Reply.ok(message.getIntValue("seq"));
            }
        });
        server.on("imRoomPoll", form -> {
            synchronized (rooms) {
                Room room = rooms.get(form.get("room"));
                if (room == null) {
                    return Reply.fail(NO_GROUP, "group not found");
                }
                long after = Long.parseLong(form.getOrDefault("after", "0"));
                JSONArray news = new JSONArray();
                for (JSONObject message : room.messages) {
                    if (message.getLongValue("seq") > after && !message.getString("sender").equals(form.get("member"))) {
                        news.add(message);
                    }
                }
                return Reply.ok(news);
            }
        });
        server.on("imRoomQuit", form -> {
            synchronized (rooms) {
                Room room = rooms.get(form.get("room"));
                if (room != null) {
                    room.members.remove(form.get("member"));
                    if (room.host.equals(form.get("member"))) {
                        rooms.remove(form.get("room"));
                    }
                }
                return Reply.ok("");
            }
        });
    }

    private static List<Object> audience(Server server, Set<String> userIds) {
        List<Object> shown = new ArrayList<>();
        for (Object item : server.data.getJSONArray("users")) {
            JSONObject user = (JSONObject) item;
            if (userIds.contains(user.getString("userId"))) {
                JSONObject viewer = Server.publicUser(user);
                viewer.remove("payPassword");
                shown.add(viewer);
            }
        }
        return shown;
    }

    /**
     * The series a live belongs to: its first session's id.
     */
    private static String series(JSONObject live) {
        return "0".equals(live.getString("parentLiveId")) ? live.getString("liveId") : live.getString("parentLiveId");
    }

    private static JSONObject find(JSONArray lives, String liveId) {
        for (Object item : lives) {
            if (((JSONObject) item).getString("liveId").equals(liveId)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /**
     * A live as the lists show it: with its host's name, picture, age and gender.
     */
    private static JSONObject shown(Server server, JSONObject live) {
        JSONObject shown = new JSONObject(new HashMap<>(live));
        for (Object item : server.data.getJSONArray("users")) {
            JSONObject user = (JSONObject) item;
            if (user.getString("userId").equals(live.getString("userId"))) {
                shown.put("nickName", user.getString("nickName"));
                shown.put("thumb", user.getString("thumb"));
                shown.put("ageStr", user.getString("age"));
                shown.put("gender", user.getString("gender"));
            }
        }
        shown.put("statusStr", "1".equals(live.getString("status")) ? "直播中" : "2".equals(live.getString("status")) ? "回放" : "待直播");
        return shown;
    }

    private static List<Object> page(List<Object> items, String pageNo, String pageSize) {
        int size = pageSize == null || pageSize.isEmpty() ? 10 : Integer.parseInt(pageSize);
        int from = (pageNo == null || pageNo.isEmpty() ? 0 : Integer.parseInt(pageNo) - 1) * size;
        return Server.slice(items, from, size);
    }
}
