/*
 * Registers the Mine tab handlers on the given `Server` through one `MineHandler` instance. That
 * instance also keeps two in-memory stores: mall access tokens, which getopenAccressToken adds,
 * wmLogin checks against the posted openUserId and wmLogout removes, and the tel:code pairs
 * already accepted, so an SMS code passes `codeWrong` only once. Most handlers go through
 * `mine(form, action)`, which answers 300101 when nobody is logged in and otherwise runs the
 * action on the user's own object in `server.data`. Those actions change that object and the
 * shared "follows", "organize", "coinLog" and "orders" data in place. index reads its counts by
 * calling the homeCircleOnline endpoint.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The Mine tab: my summary and location, coins (balance, history, daily sign-in, exchange codes
 * used once), my orders and their rating, red packets, organisation certification, home pages, my profile and
 * the specialty tags of teachers, the app's newest version, the bound phone, the login
 * and payment passwords, third-party bindings, feedback, and the mall's user number and token; the mall's
 * own sign-in server can't be had, so wmLogin/wmLogout answer as it does (its JSON body).
 */
final class MineHandler {
    private final Server server;

    private MineHandler(Server server) {
        this.server = server;
    }

    static void register(Server server) {
        MineHandler mine = new MineHandler(server);
        server.on("home", form -> mine.mine(form, user -> Reply.ok(Server.publicUser(user))));
        server.on("geteditInfo", form -> mine.mine(form, user -> {
            user.put("lastLat", form.get("lat"));
            user.put("lastLng", form.get("lng"));
            return Reply.ok("修改成功");
        }));
        server.on("getfindnearbypartner", form -> mine.mine(form, user -> mine.nearby(form, user)));
        server.on("myCourseList", form -> mine.mine(form, user -> mine.myCourses(form, user)));
        server.on("get_updateversion", form -> Reply.ok(server.data.getJSONObject("appVersion")));
        server.on("updatemobile", form -> mine.mine(form, user -> mine.updatemobile(form, user)));
        server.on("updatepwd", form -> mine.mine(form, user -> mine.updatepwd(form, user)));
        server.on("setpaypwd", form -> mine.mine(form, user -> mine.setpaypwd(form, user)));
        server.on("get_bundling", form -> mine.mine(form, user -> mine.bundling(form, user)));
        server.on("get_unbundling", form -> mine.mine(form, user -> {
            user.remove(authorizeKey(form.get("dtype")));
            return Reply.ok("解绑成功");
        }));
        server.on("get_addFeedBack", form -> mine.mine(form, user -> mine.feedback(form, user)));
        server.on("balancetop", form -> mine.mine(form, user -> {
            JSONObject bean = new JSONObject();
            bean.put("balance", user.getString("balance"));
            bean.put("allbalance", user.getString("allbalance") == null ? user.getString("balance") : user.getString("allbalance"));
            bean.put("issign", HomeHandler.signedToday(server, user));
            return Reply.ok(bean);
        }));
        server.on("balancelist", form -> mine.mine(form, user -> mine.balancelist(form, user)));
        server.on("balancecode", form -> mine.mine(form, user -> {
            JSONObject code = mine.exchangeCode(form.get("content"));
            return code.containsKey("fail") ? code.getString("fail") : Reply.ok(code.getString("money"));
        }));
        server.on("usebalancecode", form -> mine.mine(form, user -> {
            JSONObject code = mine.exchangeCode(form.get("id"));
            if (code.containsKey("fail")) {
                return code.getString("fail");
            }
            code.put("usedBy", user.getString("userId"));
            addCoins(server, user, "兑换码兑换", code.getIntValue("money"));
            return Reply.ok("兑换成功");
        }));
        server.on("getorderlist", form -> mine.mine(form, user -> mine.orderlist(form, user)));
        server.on("getorderdetail", form -> mine.mine(form, user -> {
            JSONObject order = mine.order(form.get("orderid"), user);
            return order == null ? Reply.fail("115", "订单不存在") : Reply.ok(order);
        }));
        server.on("ordercomment", form -> mine.mine(form, user -> mine.ordercomment(form, user)));
        server.on("index", form -> mine.index(form));
        server.on("getfans", form -> mine.mine(form, user -> mine.follow(user, form.get("focusId"))));
        server.on("getmyAttentionList", form -> mine.people(form, false));
        server.on("getmyFansList", form -> mine.people(form, true));
        server.on("ufans", form -> mine.mine(form, user -> mine.follow(user, form.get("pushUserId"))));
        server.on("myDynamic", form -> {
            JSONArray page = new JSONArray();
            for (Object moment : server.data.getJSONObject("circle").getJSONArray("moments")) {
                if (((JSONObject) moment).getString("userId").equals(form.get("userid"))) {
                    page.add(moment);
                }
            }
            return Reply.ok(MineHandler.page(page, form.get("page"), form.get("pageSize")));
        });
        server.on("myDynamicDelete", form -> mine.mine(form, user -> {
            JSONArray moments = server.data.getJSONObject("circle").getJSONArray("moments");
            for (Object moment : moments) {
                JSONObject m = (JSONObject) moment;
                if (m.getString("momentId").equals(form.get("id")) && m.getString("userId").equals(user.getString("userId"))) {
                    moments.remove(m);
                    return Reply.ok("删除成功");
                }
            }
            return Reply.fail("404", "动态不存在");
        }));
        server.on("getMyActivitiesList", form -> {
            JSONArray page = new JSONArray();
            // each entry the user sent, under its activity's title
            for (Object enroll : server.data.getJSONArray("activityEnrolls")) {
                if (((JSONObject) enroll).getString("userId").equals(form.get("userid"))) {
                    for (Object activity : server.data.getJSONArray("activities")) {
                        if (((JSONObject) activity).getString("activityId").equals(((JSONObject) enroll).getString("activityId"))) {
                            page.add(new JSONObject().fluentPut("enrollId", ((JSONObject) enroll).getString("enrollId"))
                                    .fluentPut("title", ((JSONObject) activity).getString("title"))
                                    .fluentPut("img", ((JSONObject) enroll).getString("img")));
                        }
                    }
                }
            }
            return Reply.ok(MineHandler.page(page, form.get("page"), form.get("pageSize")));
        });
        server.on("getPlaces", form -> Reply.ok(server.data.getJSONArray("places")));
        server.on("editInfo", form -> mine.mine(form, user -> {
            for (String key : new String[]{"nickName", "birthday", "gender", "provinceId", "cityId", "districtId", "sign",
                    "classLng", "classLat", "classAddress", "introduce", "lastLng", "lastLat", "point"}) {
                if (form.containsKey(key)) {
                    user.put(key, form.get(key));
                }
            }
            if (form.containsKey("thumb")) {
                user.put("thumb", "/media/upload/" + form.get("thumb"));
            }
            return Reply.ok("保存成功");
        }));
        server.on("teacherpoint", form -> Reply.ok(server.data.getJSONArray("teacherPoints")));
        server.on("addteacherpoint", form -> mine.mine(form, user -> {
            JSONArray points = server.data.getJSONArray("teacherPoints");
            String name = form.get("name") == null ? "" : form.get("name").trim();
            if (name.isEmpty()) {
                return Reply.fail("118", "请输入特色名称");
            }
            for (Object point : points) {
                if (name.equals(((JSONObject) point).getString("name"))) {
                    return Reply.fail("119", "该特色已存在");
                }
            }
            JSONObject point = new JSONObject();
            point.put("id", String.valueOf(points.size() + 1));
            point.put("name", name);
            points.add(point);
            return Reply.ok("添加成功");
        }));
        server.on("getreduser", form -> mine.mine(form, user -> mine.redPacket(form.get("redId"), user)));
        // another user's organisation (their home page) when userId is given, else mine
        server.on("getorganize", form -> form.getOrDefault("userId", "").isEmpty()
                ? mine.mine(form, user -> Reply.ok(mine.organize(user)))
                : Reply.ok((JSONObject) server.data.getJSONObject("organize").getOrDefault(form.get("userId"),
                        new JSONObject().fluentPut("state", "0"))));
        server.on("organizeattest", form -> mine.mine(form, user -> {
            JSONObject organize = mine.organize(user);
            if (!"0".equals(organize.getString("state"))) {
                return "1".equals(organize.getString("state")) ? Reply.fail("122", "认证审核中") : Reply.fail("123", "已通过认证");
            }
            organize.put("state", "1");
            return Reply.ok("已提交认证申请");
        }));
        server.on("editorganize", form -> mine.mine(form, user -> {
            JSONObject organize = mine.organize(user);
            if (!"2".equals(organize.getString("state"))) {
                return Reply.fail("124", "请先通过机构认证");
            }
            for (String key : new String[]{"companyName", "companysize", "introduce", "address", "concat"}) {
                if (form.get(key) == null || form.get(key).trim().isEmpty()) {
                    return Reply.fail("125", "请填写完整的机构信息");
                }
            }
            for (String key : new String[]{"companyName", "companysize", "introduce", "address", "concat"}) {
                organize.put(key, form.get(key));
            }
            return Reply.ok("保存成功");
        }));
        server.on("getopenuserid", form -> mine.mine(form, user -> {
            JSONObject no = new JSONObject();
            no.put("userNo", "wm" + user.getString("userId"));
            JSONObject bean = new JSONObject();
            bean.put("user", no);
            return Reply.ok(bean);
        }));
        server.on("getopenAccressToken", form -> mine.mine(form, user -> {
            JSONObject bean = new JSONObject();
            String token = UUID.randomUUID().toString();
            mine.mallTokens.put(token, "wm" + user.getString("userId"));
            bean.put("access_token", token);
            return Reply.ok(bean);
        }));
        server.on("wmLogin", form -> {
            String userNo = mine.mallTokens.get(form.get("access_token"));
            if (userNo == null || !JSON.parseObject(form.get("openUserId")).getString("openUserId").equals(userNo)) {
                return mallBody("80001", "access_token无效", null);
            }
            return mallBody("0", "success", new JSONObject(Collections.singletonMap("appTicket", UUID.randomUUID().toString())));
        });
        server.on("wmLogout", form -> mallBody("0", "success", mine.mallTokens.remove(form.get("token")) != null));
    }

    /**
     * The mall's access tokens handed out, with the mall user number each is for.
     */
    private final Map<String, String> mallTokens = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();

    interface Action {
        String run(JSONObject user);
    }

    /**
     * Runs the action for the logged-in user; 300101 when nobody is logged in.
     */
    /** Other users with a last location (geteditInfo) within 50 km of the given one, nearest first. */
    private String nearby(Map<String, String> form, JSONObject me) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(form.get("latitude"));
            lng = Double.parseDouble(form.get("longitude"));
        } catch (NumberFormatException | NullPointerException e) {
            return Reply.fail("102", "定位失败");
        }
        java.util.List<JSONObject> near = new java.util.ArrayList<>();
        for (Object item : server.data.getJSONArray("users")) {
            JSONObject user = (JSONObject) item;
            double km;
            try {
                double dLat = Math.toRadians(Double.parseDouble(user.getString("lastLat")) - lat);
                double dLng = Math.toRadians(Double.parseDouble(user.getString("lastLng")) - lng);
                double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                        * Math.cos(Math.toRadians(Double.parseDouble(user.getString("lastLat")))) * Math.pow(Math.sin(dLng / 2), 2);
                km = 6371 * 2 * Math.asin(Math.sqrt(a));
            } catch (NumberFormatException | NullPointerException e) {
                continue;
            }
            if (km <= 50 && user != me) {
                JSONObject row = new JSONObject(true);
                row.put("userId", user.getString("userId"));
                row.put("nickName", user.getString("nickName"));
                row.put("thumb", user.getString("thumb"));
                row.put("distance", String.format(java.util.Locale.US, "%.1f", km));
                near.add(row);
            }
        }
        near.sort(java.util.Comparator.comparingDouble(row -> Double.parseDouble(row.getString("distance"))));
        return Reply.ok(new JSONArray(new java.util.ArrayList<Object>(near)));
    }

    /**
     * My bought courses ("purchases", which CourseHandler opens to me) with their days left in
     * "courseValidity" (seeded), else a year. Type "1" lists those with a week or less left, "0" the rest.
     */
    private String myCourses(Map<String, String> form, JSONObject user) {
        Map<String, Integer> days = new java.util.LinkedHashMap<>();
        JSONArray seeded = server.data.getJSONObject("courseValidity").getJSONArray(user.getString("userId"));
        for (Object item : seeded == null ? new JSONArray() : seeded) {
            days.put(((JSONObject) item).getString("courseId"), ((JSONObject) item).getIntValue("validDays"));
        }
        JSONArray bought = server.data.getJSONObject("purchases").getJSONArray(user.getString("userId"));
        for (Object id : bought == null ? new JSONArray() : bought) {
            days.putIfAbsent(String.valueOf(id), 365);
        }
        JSONArray rows = new JSONArray();
        for (Object item : server.data.getJSONArray("courses")) {
            JSONObject course = (JSONObject) item;
            Integer left = bought != null && bought.contains(course.getString("courseId")) ? days.get(course.getString("courseId")) : null;
            if (left != null && ("1".equals(form.get("type")) == (left <= 7))) {
                JSONObject row = new JSONObject(true);
                row.put("courseId", course.getString("courseId"));
                row.put("courseName", course.getString("courseName"));
                row.put("courseCover", course.getString("courseCover"));
                row.put("validDays", String.valueOf(left));
                rows.add(row);
            }
        }
        return Reply.ok(page(rows, form.get("pageNo"), form.get("pageSize")));
    }

    private String mine(Map<String, String> form, Action action) {
        JSONObject user = server.userOf(form);
        return user == null ? Reply.fail("300101", "请先登录") : action.run(user);
    }

    private static String authorizeKey(String dtype) {
        return "3".equals(dtype) ? "qqAuthorize" : "wechatAuthorize";
    }

    /**
     * A code sent to the phone holds once.
     */
    private boolean codeWrong(String tel, String code) {
        String sent = Server.smsCode(tel);
        return sent == null || !sent.equals(code) || !usedCodes.add(tel + ":" + code);
    }

    /**
     * The users the given user follows, or its fans, filtered by nickname, one page.
     */
    private String people(Map<String, String> form, boolean fans) {
        JSONObject user = owner("userId", form.get("userid"));
        if (user == null) {
            return Reply.fail("120", "用户不存在");
        }
        String name = form.get("nickName") == null ? "" : form.get("nickName");
        JSONArray rows = new JSONArray();
        for (Object item : server.data.getJSONArray("users")) {
            JSONObject other = (JSONObject) item;
            boolean linked = fans ? follows(other).contains(user.getString("userId")) : follows(user).contains(other.getString("userId"));
            if (linked && String.valueOf(other.getString("nickName")).contains(name)) {
                rows.add(Server.publicUser(other));
            }
        }
        return Reply.ok(page(rows, form.get("pageIndex"), form.get("pageSize")));
    }

    /**
     * Page n (from 1) of the given size.
     */
    private static JSONArray page(JSONArray all, String n, String size) {
        int from = 0;
        int count = all.size();
        try {
            count = Integer.parseInt(size);
            from = (Math.max(Integer.parseInt(n), 1) - 1) * count;
        } catch (NumberFormatException e) {
            // no paging asked
        }
        return Server.slice(all, from, count);
    }

    private JSONObject owner(String key, String value) {
        for (Object user : server.data.getJSONArray("users")) {
            if (value != null && value.equals(((JSONObject) user).getString(key))) {
                return (JSONObject) user;
            }
        }
        return null;
    }

    /**
     * An answer of the mall's own server: its code and data, not the app backend's reply.
     */
    private static String mallBody(String errcode, String errmsg, Object data) {
        JSONObject code = new JSONObject();
        code.put("errcode", errcode);
        code.put("errmsg", errmsg);
        JSONObject body = new JSONObject();
        body.put("code", code);
        body.put("data", data);
        return body.toJSONString();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Adds coins to the user's balance and history.
     */
    static void addCoins(Server server, JSONObject user, String title, int coins) {
        user.put("balance", String.valueOf(user.getIntValue("balance") + coins));
        user.put("allbalance", String.valueOf((user.containsKey("allbalance") ? user.getIntValue("allbalance") : 0) + coins));
        JSONObject row = new JSONObject();
        row.put("title", title);
        row.put("balance", "+" + coins);
        row.put("createTime", Server.now());
        coinLog(server, user).add(0, row);
    }

    static JSONArray coinLog(Server server, JSONObject user) {
        JSONObject logs = server.data.getJSONObject("coinLog");
        if (!logs.containsKey(user.getString("userId"))) {
            logs.put(user.getString("userId"), new JSONArray());
        }
        return logs.getJSONArray(user.getString("userId"));
    }

    private String balancelist(Map<String, String> form, JSONObject user) {
        JSONArray log = coinLog(server, user);
        int size = Integer.parseInt(form.get("pageSize"));
        int from = Math.min((Integer.parseInt(form.get("pageNo")) - 1) * size, log.size());
        return Reply.ok(new JSONArray(log.subList(from, Math.min(from + size, log.size()))));
    }

    /**
     * The exchange code with this text, or an object holding the failure under "fail".
     */
    private JSONObject exchangeCode(String text) {
        for (Object item : server.data.getJSONArray("exchangeCodes")) {
            JSONObject code = (JSONObject) item;
            if (code.getString("code").equals(text)) {
                if (code.containsKey("usedBy")) {
                    JSONObject used = new JSONObject();
                    used.put("fail", Reply.fail("114", "该兑换码已被使用"));
                    return used;
                }
                return code;
            }
        }
        JSONObject unknown = new JSONObject();
        unknown.put("fail", Reply.fail("113", "兑换码不存在"));
        return unknown;
    }

    /**
     * A user's home page as the viewer (maybe nobody) sees it, with the counts of the circle's
     * profile (homeCircleOnline).
     */
    private String index(Map<String, String> form) throws Exception {
        JSONObject shown = owner("userId", form.get("userid"));
        if (shown == null) {
            return Reply.fail("120", "用户不存在");
        }
        JSONObject viewer = server.userOf(form);
        JSONObject bean = new JSONObject();
        bean.put("isFocus", viewer == shown ? -1 : viewer != null && follows(viewer).contains(shown.getString("userId")) ? 1 : 0);
        JSONObject counts = JSON.parseObject(server.endpoint("homeCircleOnline").handle(form)).getJSONObject("data");
        JSONObject info = Server.publicUser(shown);
        info.put("focusNo", counts.getString("guanzhu"));
        info.put("fansNo", counts.getString("fensi"));
        info.put("likeNo", counts.getString("beizan"));
        info.put("commentNo", counts.getString("beipinglun"));
        bean.put("userInfo", info);
        return Reply.ok(bean);
    }

    /**
     * Follows the other user, or unfollows one already followed.
     */
    private String follow(JSONObject user, String other) {
        if (owner("userId", other) == null || other.equals(user.getString("userId"))) {
            return Reply.fail("101", "不能关注该用户");
        }
        JSONArray follows = follows(user);
        if (!follows.remove(other)) {
            follows.add(other);
        }
        return Reply.ok("操作成功");
    }

    /**
     * The ids of the users this user follows.
     */
    private JSONArray follows(JSONObject user) {
        JSONObject all = server.data.getJSONObject("follows");
        if (!all.containsKey(user.getString("userId"))) {
            all.put(user.getString("userId"), new JSONArray());
        }
        return all.getJSONArray(user.getString("userId"));
    }

    /**
     * A red packet as its viewer sees it: the sender, the viewer's share, and every share taken.
     */
    private String redPacket(String redId, JSONObject viewer) {
        for (Object item : server.data.getJSONArray("redpackets")) {
            JSONObject red = (JSONObject) item;
            if (!red.getString("redId").equals(redId)) {
                continue;
            }
            JSONObject sender = owner("userId", red.getString("userId"));
            JSONObject bean = new JSONObject();
            bean.put("redName", red.getString("redName"));
            bean.put("img", sender.getString("thumb"));
            bean.put("nickname", sender.getString("nickName"));
            bean.put("redcount", red.getString("redcount"));
            bean.put("redbalance", red.getString("redbalance"));
            bean.put("balance", "0");
            JSONArray users = new JSONArray();
            int taken = 0;
            for (Object share : red.getJSONArray("shares")) {
                JSONObject taker = owner("userId", ((JSONObject) share).getString("userId"));
                JSONObject row = new JSONObject();
                row.put("nickname", taker.getString("nickName"));
                row.put("thumb", taker.getString("thumb"));
                row.put("balance", ((JSONObject) share).getString("balance"));
                row.put("createTime", ((JSONObject) share).getString("createTime"));
                users.add(row);
                taken += ((JSONObject) share).getIntValue("balance");
                if (taker == viewer) {
                    bean.put("balance", row.getString("balance"));
                }
            }
            bean.put("aredcount", String.valueOf(users.size()));
            bean.put("aredbalance", String.valueOf(taken));
            bean.put("users", users);
            return Reply.ok(bean);
        }
        return Reply.fail("121", "红包不存在");
    }

    /**
     * The user's organisation: state "0" not applied, "1" under review (approval is the
     * operators' work, outside the app), "2" certified; and its information.
     */
    private JSONObject organize(JSONObject user) {
        JSONObject all = server.data.getJSONObject("organize");
        if (!all.containsKey(user.getString("userId"))) {
            JSONObject organize = new JSONObject();
            organize.put("state", "0");
            all.put(user.getString("userId"), organize);
        }
        return all.getJSONObject(user.getString("userId"));
    }

    private String orderlist(Map<String, String> form, JSONObject user) {
        JSONArray mine = new JSONArray();
        for (Object item : server.data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) item;
            if (order.getString("userId").equals(user.getString("userId")) && order.getString("status").equals(form.get("status"))) {
                mine.add(0, order);
            }
        }
        int size = Integer.parseInt(form.get("size"));
        int from = Math.min((Integer.parseInt(form.get("page")) - 1) * size, mine.size());
        return Reply.ok(new JSONArray(mine.subList(from, Math.min(from + size, mine.size()))));
    }

    /**
     * The user's order with this id, or null.
     */
    private JSONObject order(String orderid, JSONObject user) {
        for (Object item : server.data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) item;
            if (order.getString("orderid").equals(orderid) && order.getString("userId").equals(user.getString("userId"))) {
                return order;
            }
        }
        return null;
    }

    /**
     * Rates a paid order not rated yet; it is then completed.
     */
    private String ordercomment(Map<String, String> form, JSONObject user) {
        JSONObject order = order(form.get("orderid"), user);
        if (order == null || order.getIntValue("status") != 1) {
            return Reply.fail("116", "该订单不能评价");
        }
        int score = Integer.parseInt(form.get("score"));
        if (score < 1 || score > 5 || form.get("content").trim().isEmpty()) {
            return Reply.fail("117", "请打分并填写评价内容");
        }
        order.put("score", score);
        order.put("comment", form.get("content"));
        order.put("status", 2);
        return Reply.ok("评价成功");
    }

    private String updatemobile(Map<String, String> form, JSONObject user) {
        if (!form.get("pwd").equals(user.getString("password"))) {
            return Reply.fail("108", "登录密码错误");
        }
        if (owner("mobile", form.get("newTel")) != null) {
            return Reply.fail("106", "该手机号已注册");
        }
        if (codeWrong(form.get("newTel"), form.get("code"))) {
            return Reply.fail("107", "验证码错误或已过期");
        }
        user.put("mobile", form.get("newTel"));
        return Reply.ok("修改成功");
    }

    private String updatepwd(Map<String, String> form, JSONObject user) {
        if (!form.get("oldPwd").equals(user.getString("password"))) {
            return Reply.fail("108", "原密码错误");
        }
        user.put("password", form.get("newPwd"));
        return Reply.ok("修改成功");
    }

    private String setpaypwd(Map<String, String> form, JSONObject user) {
        if (!form.get("tel").equals(user.getString("mobile"))) {
            return Reply.fail("109", "请输入绑定的手机号");
        }
        if (codeWrong(form.get("tel"), form.get("code"))) {
            return Reply.fail("107", "验证码错误或已过期");
        }
        user.put("payPassword", form.get("pwd"));
        return Reply.ok("设置成功");
    }

    private String bundling(Map<String, String> form, JSONObject user) {
        String key = authorizeKey(form.get("dtype"));
        String opendid = form.get("opendid");
        if (opendid == null || opendid.isEmpty()) {
            return Reply.fail("104", "授权信息无效");
        }
        JSONObject owner = owner(key, opendid);
        if (owner != null && owner != user) {
            return Reply.fail("110", "该账号已绑定其他用户");
        }
        user.put(key, opendid);
        return Reply.ok("绑定成功");
    }

    private String feedback(Map<String, String> form, JSONObject user) {
        String content = form.get("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail("111", "请输入反馈内容");
        }
        JSONObject row = new JSONObject();
        row.put("userId", user.getString("userId"));
        row.put("content", content);
        row.put("time", System.currentTimeMillis());
        server.data.getJSONArray("feedback").add(row);
        return Reply.ok("提交成功");
    }
}
