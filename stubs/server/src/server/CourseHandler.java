package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Courses and albums, lecturers, favourites, comments, and the orders that buy them (a course or
 * album, VIP membership, 千夜币 coins). An order is paid only when the user's coins cover it all;
 * what is left to pay goes to Alipay or WeChat Pay, billing services that can't be had here, so
 * such an order stays unpaid and buys nothing.
 */
final class CourseHandler {
    private final Server server;
    private int nextOrder = 1;

    private CourseHandler(Server server) {
        this.server = server;
    }

    static void register(Server server) {
        CourseHandler courses = new CourseHandler(server);
        server.on("courseList", form -> Reply.ok(courses.list("courses", form)));
        server.on("albumList", form -> Reply.ok(courses.list("albums", form)));
        server.on("selectedList", form -> Reply.ok(courses.list("courses", form)));
        server.on("danceClassification", form -> Reply.ok(server.data.getJSONObject("danceClassification")));
        server.on("getTeacherList", form -> Reply.ok(server.data.getJSONArray("lecturers")));
        server.on("getLecturerDetail", courses::lecturer);
        server.on("moreTearchList", courses::moreLecturers);
        server.on("courseDetail", form -> courses.detail("courses", form));
        server.on("albumDetailInfo", form -> courses.detail("albums", form));
        server.on("addOrCancleLike", courses::like);
        server.on("addOrCancleLikeAlbum", courses::like);
        server.on("courseCommentList", courses::comments);
        Server.Endpoint rate = server.endpoint("ordercomment");
        server.on("addComment", form -> {
            if (form.getOrDefault("orderId", "").isEmpty()) {
                return courses.addComment(form);
            }
            // a comment on an order rates it
            Map<String, String> order = new java.util.HashMap<>(form);
            order.put("orderid", form.get("orderId"));
            order.put("score", form.get("grade"));
            return rate.handle(order);
        });
        server.on("getVipVido", form -> Reply.ok(courses.bought(server.userOf(form), form.get("fid"))
                || price(courses.item(form.get("fid"))).signum() == 0 ? "0" : "1"));
        server.on("balanceratio", form -> Reply.ok(new JSONObject().fluentPut("value", courses.ratio() + "")));
        server.on("buycourse", form -> courses.order(form, "course", form.get("fid"), price(courses.item(form.get("fid"))), true));
        server.on("memberList", form -> {
            JSONArray list = new JSONArray();
            server.data.getJSONObject("memberships").forEach((fid, item) ->
                    list.add(((JSONObject) ((JSONObject) item).clone()).fluentPut("fid", fid)));
            return Reply.ok(list);
        });
        server.on("openmember", form -> courses.order(form, "vip", form.get("fid"),
                price(server.data.getJSONObject("memberships").getJSONObject(form.get("fid"))), false));
        server.on("buyqianyebean", form -> courses.order(form, "coin", "", new BigDecimal(form.get("money")), false));
        server.on("getalipayconfigs", form -> courses.pay(form, false));
        server.on("getwechatconfigs", form -> courses.pay(form, true));
        server.on("payqianye", courses::payCoins);
        server.on("payqianyeVideo", courses::registerPurchase);
    }

    private static String login() {
        return Reply.fail("300101", "请先登录");
    }

    private JSONObject user(Map<String, String> form) {
        return server.userOf(form);
    }

    private int ratio() {
        return server.data.getIntValue("coinRatio");
    }

    private static BigDecimal price(JSONObject item) {
        if (item == null) {
            return BigDecimal.ZERO;
        }
        String price = item.containsKey("albumPrice") ? item.getString("albumPrice") : item.getString("coursePrice");
        return price == null || price.isEmpty() ? BigDecimal.ZERO : new BigDecimal(price);
    }

    /** A course or album by its id. */
    private JSONObject item(String id) {
        for (String kind : new String[]{"courses", "albums"}) {
            for (Object o : server.data.getJSONArray(kind)) {
                JSONObject item = (JSONObject) o;
                if (id != null && (id.equals(item.getString("courseId")) || id.equals(item.getString("albumId")))) {
                    return item;
                }
            }
        }
        return null;
    }

    private JSONArray ids(String key, JSONObject user) {
        JSONObject all = server.data.getJSONObject(key);
        if (!all.containsKey(user.getString("userId"))) {
            all.put(user.getString("userId"), new JSONArray());
        }
        return all.getJSONArray(user.getString("userId"));
    }

    private boolean bought(JSONObject user, String fid) {
        return user != null && ids("purchases", user).contains(fid);
    }

    /** The page a shared course or album opens: single.do's type "course" or "album" and the id. */
    static String sharePage(Server server, String type) {
        JSONObject item = String.valueOf(type).matches("(course|album)\\d+")
                ? new CourseHandler(server).item(type.replaceAll("\\D", "")) : null;
        if (item == null) {
            return null;
        }
        String name = item.getString(item.containsKey("albumName") ? "albumName" : "courseName");
        return "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name + "</h1><img src=\""
                + item.getString(item.containsKey("albumCover") ? "albumCover" : "courseCover") + "\"></body></html>";
    }

    /** One page of courses or albums, filtered by category, teacher(s), dance type, and sorted. */
    private List<JSONObject> list(String kind, Map<String, String> form) {
        List<JSONObject> found = new ArrayList<>();
        String teachers = form.getOrDefault("teacherId", "");
        List<String> teacherIds = teachers.startsWith("[") ? JSON.parseArray(teachers, String.class) : null;
        for (Object o : server.data.getJSONArray(kind)) {
            JSONObject item = (JSONObject) o;
            if (matches(form.get("paramId"), item.getString("paramId")) && matches(form.get("danceType"), item.getString("danceType"))
                    && matches(form.get("parentId"), item.getString("parentId"))
                    && (teacherIds == null ? matches(teachers, item.getString("teacherId"))
                    : teacherIds.isEmpty() || teacherIds.contains(item.getString("teacherId")))) {
                found.add(item);
            }
        }
        String field = "1".equals(form.get("isSelected")) ? "createTime" : form.getOrDefault("orderField", "");
        String key = field.equals("course_price") ? "price" : field.equals("buy_amount") ? "buyAmount"
                : field.equals("watch_amount") ? "watchAmount" : field.equals("createTime") ? "createTime" : null;
        if (key != null) {
            Comparator<JSONObject> order = Comparator.comparing(item -> key.equals("price") ? price(item)
                    : new BigDecimal(item.getString(key)));
            boolean asc = "asc".equalsIgnoreCase(form.get("orderDirection")) && !key.equals("createTime");
            found.sort(asc ? order : order.reversed());
        }
        int size = Integer.parseInt(form.getOrDefault("pageSize", "10"));
        int from = (Math.max(Integer.parseInt(form.getOrDefault("pageNo", "1")), 1) - 1) * size;
        return found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()));
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    /** The recommended lecturers, a page at a time; the page number counts from 0. */
    private String moreLecturers(Map<String, String> form) {
        JSONArray all = server.data.getJSONArray("lecturers");
        int size = Integer.parseInt(form.getOrDefault("pageSize", "10"));
        int from = Math.max(Integer.parseInt(form.getOrDefault("pageNo", "0")), 0) * size;
        return Reply.ok(new JSONObject().fluentPut("lecturerList",
                all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
    }

    private String lecturer(Map<String, String> form) {
        JSONObject lecturer = teacher(form.get("userId"));
        for (Object o : server.data.getJSONArray("lecturers")) {
            if (((JSONObject) o).getString("userId").equals(form.get("userId"))) {
                lecturer = (JSONObject) o;
            }
        }
        if (lecturer == null) {
            return Reply.fail("404", "讲师不存在");
        }
        JSONArray related = new JSONArray();
        for (Object c : server.data.getJSONArray("courses")) {
            if (lecturer.getString("userId").equals(((JSONObject) c).getString("teacherId"))) {
                related.add(c);
            }
        }
        return Reply.ok(new JSONObject().fluentPut("lecturerDetail", lecturer).fluentPut("lecturerRelatedCourses", related));
    }

    /**
     * A user whose role is teacher ("2") is a lecturer too: their features (ids of teacherPoints)
     * by name, their thumb as the banner; null for anyone else.
     */
    private JSONObject teacher(String userId) {
        for (Object o : server.data.getJSONArray("users")) {
            JSONObject user = (JSONObject) o;
            if (user.getString("userId").equals(userId) && "2".equals(user.getString("role"))) {
                List<String> ids = Arrays.asList(user.getString("point") == null ? new String[0] : user.getString("point").split(","));
                List<String> names = new ArrayList<>();
                for (Object p : server.data.getJSONArray("teacherPoints")) {
                    if (ids.contains(((JSONObject) p).getString("id"))) {
                        names.add(((JSONObject) p).getString("name"));
                    }
                }
                return new JSONObject().fluentPut("userId", userId).fluentPut("point", String.join(",", names))
                        .fluentPut("lecturerBanner", user.getString("thumb"));
            }
        }
        return null;
    }

    /** A course or album with the user's flags: collected, bought (paid content stays closed until bought). */
    private String detail(String kind, Map<String, String> form) {
        JSONObject item = item(form.get("courseId"));
        if (item == null) {
            return Reply.fail("404", "课程不存在");
        }
        JSONObject user = user(form);
        JSONObject shown = new JSONObject(new java.util.HashMap<>(item));
        for (String field : new String[]{"Id", "Name", "Price", "Cover", "Episode"}) {
            if (item.containsKey("album" + field)) {
                shown.put("course" + field, item.get("album" + field));
            }
        }
        for (Object o : server.data.getJSONArray("lecturers")) {
            JSONObject lecturer = (JSONObject) o;
            if (lecturer.getString("userId").equals(item.getString("teacherId"))) {
                int count = 0;
                for (Object c : server.data.getJSONArray(kind)) {
                    count += lecturer.getString("userId").equals(((JSONObject) c).getString("teacherId")) ? 1 : 0;
                }
                shown.put("teacherName", lecturer.getString("nickName"));
                shown.put("teacherPoint", lecturer.getString("point"));
                shown.put("teacherThumb", lecturer.getString("thumb"));
                shown.put("teacherCourseCount", String.valueOf(count));
            }
        }
        shown.put("collect", user != null && ids("favourites", user).contains(form.get("courseId")) ? "1" : "0");
        shown.put("isBuy", bought(user, form.get("courseId")) || price(item).signum() == 0 ? "1" : "0");
        if ("0".equals(shown.getString("isBuy")) && item.containsKey("videoList")) {
            JSONArray closed = new JSONArray();
            for (Object o : item.getJSONArray("videoList")) {
                JSONObject episode = new JSONObject(new java.util.HashMap<>((JSONObject) o));
                episode.remove("videoUrl");
                closed.add(episode);
            }
            shown.put("videoList", closed);
        }
        return Reply.ok(shown);
    }

    /** The screen sends its current flag: "1" (collected) takes the favourite back, else adds it. */
    private String like(Map<String, String> form) {
        JSONObject user = user(form);
        if (user == null) {
            return login();
        }
        JSONArray favourites = ids("favourites", user);
        favourites.remove(form.get("courseId"));
        if (!"1".equals(form.get("collect"))) {
            favourites.add(form.get("courseId"));
            return Reply.ok("收藏成功");
        }
        return Reply.ok("取消收藏");
    }

    private String comments(Map<String, String> form) {
        JSONArray list = new JSONArray();
        for (Object o : server.data.getJSONArray("courseComments")) {
            if (((JSONObject) o).getString("courseId").equals(form.get("courseId"))) {
                list.add(0, o);
            }
        }
        int size = Integer.parseInt(form.getOrDefault("pageSize", "10"));
        int from = (Math.max(Integer.parseInt(form.getOrDefault("pageNo", "1")), 1) - 1) * size;
        return Reply.ok(new JSONObject().fluentPut("list", list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()))));
    }

    private String addComment(Map<String, String> form) {
        JSONObject user = user(form);
        if (user == null) {
            return login();
        }
        if (form.getOrDefault("content", "").trim().isEmpty()) {
            return Reply.fail("1", "请输入评论内容");
        }
        JSONObject comment = new JSONObject();
        comment.put("courseId", form.get("courseId"));
        comment.put("videoId", form.get("videoId"));
        comment.put("orderId", form.get("orderId"));
        comment.put("grade", form.get("grade"));
        comment.put("content", form.get("content"));
        comment.put("userId", user.getString("userId"));
        comment.put("nickName", user.getString("nickName"));
        comment.put("thumb", user.getString("thumb"));
        comment.put("createTime", String.valueOf(System.currentTimeMillis()));
        server.data.getJSONArray("courseComments").add(comment);
        return Reply.ok("评论成功");
    }

    /** A new unpaid order of the user; the answer is its number, as a bean (course) or as text. */
    private String order(Map<String, String> form, String kind, String fid, BigDecimal price, boolean asBean) {
        JSONObject user = user(form);
        if (user == null) {
            return login();
        }
        if (price.signum() <= 0) {
            return Reply.fail("1", "商品不存在");
        }
        String num = "QY" + System.currentTimeMillis() + (nextOrder++);
        JSONObject order = newOrder(server, form, user, num, kind, fid, price);
        JSONObject item = "course".equals(kind) ? item(fid) : null;
        if (item != null) {
            String a = item.containsKey("albumId") ? "album" : "course";
            order.fluentPut("paramname", item.containsKey("albumId") ? "专辑" : "课程").fluentPut("name", item.getString(a + "Name"))
                    .fluentPut("coverimg", item.getString(a + "Cover")).fluentPut("episode", item.getString(a + "Episode"));
        } else {
            order.fluentPut("paramname", "vip".equals(kind) ? "会员" : "千夜币").fluentPut("name", "vip".equals(kind)
                    ? server.data.getJSONObject("memberships").getJSONObject(fid).getString("name") : "千夜币")
                    .fluentPut("coverimg", "").fluentPut("episode", "");
        }
        return asBean ? Reply.ok(new JSONObject().fluentPut("num", num)) : Reply.ok(num);
    }

    /**
     * A new unpaid order (status 0) of the user in the one store of orders ("orders"), which 我的订单
     * lists by status: 0 待付款, 1 待评价 once paid, 2 已完成 once rated. Its number is its id too.
     */
    static JSONObject newOrder(Server server, Map<String, String> form, JSONObject user, String num, String kind, String fid, BigDecimal price) {
        JSONObject order = new JSONObject();
        order.put("orderid", num);
        order.put("num", num);
        order.put("userId", user.getString("userId"));
        order.put("kind", kind);
        order.put("fid", fid);
        order.put("courseid", fid);
        order.put("money", price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        order.put("otype", form.get("otype"));
        order.put("status", 0);
        order.put("createtimestr", Server.now());
        server.data.getJSONArray("orders").add(order);
        return order;
    }

    private JSONObject orderOf(JSONObject user, String num) {
        for (Object o : server.data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getString("num").equals(num) && order.getString("userId").equals(user.getString("userId"))) {
                return order;
            }
        }
        return null;
    }

    /**
     * Pay parameters for what the coins leave to pay, under the reply's "msg". Coins that cover the whole order pay it
     * here (the amount to pay is then .00 / "0.0"); otherwise the order waits for the billing
     * service.
     */
    private String pay(Map<String, String> form, boolean wechat) {
        JSONObject user = user(form);
        if (user == null) {
            return login();
        }
        JSONObject order = orderOf(user, form.get("num"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        if (order.getIntValue("status") != 0) {
            return Reply.fail("1", "订单已支付");
        }
        int coins = Integer.parseInt(form.getOrDefault("qianye", "0").isEmpty() ? "0" : form.get("qianye"));
        if (coins > user.getIntValue("balance")) {
            return Reply.fail("1", "千夜币不足！");
        }
        BigDecimal price = new BigDecimal(order.getString("money"));
        BigDecimal left = price.subtract(new BigDecimal(coins).divide(new BigDecimal(ratio()), 2, BigDecimal.ROUND_HALF_UP));
        if (left.signum() < 0) {
            return Reply.fail("1", "输入千夜币大于订单金额！");
        }
        if (left.signum() == 0) {
            paid(user, order, coins);
        }
        String msg;
        if (wechat) {
            // WeChat Pay's app payment expects prepayid to come from its own unified-order call
            // and sign to be computed with the merchant's key over the other fields; this stub
            // instead puts the order number in prepayid and the hex of that number's
            // String.hashCode in sign, and contacts no WeChat service.
            JSONObject bean = new JSONObject(true);
            bean.put("appid", "wx-thousandnight");
            bean.put("partnerid", "thousandnight");
            bean.put("prepayid", order.getString("num"));
            bean.put("noncestr", Long.toHexString(System.nanoTime()));
            bean.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            bean.put("package", "Sign=WXPay");
            bean.put("sign", Integer.toHexString(order.getString("num").hashCode()));
            bean.put("paymoney", String.valueOf(left.doubleValue()));
            msg = bean.toJSONString();
        } else {
            // Alipay's app-pay order string carries out_trade_no and total_amount inside a JSON
            // biz_content field, alongside charset, timestamp, version, sign_type and a sign; here
            // they are bare parameters and there is no signature.
            msg = "app_id=thousandnight&method=alipay.trade.app.pay&out_trade_no=" + order.getString("num")
                    + "&total_amount=" + new DecimalFormat("#.00").format(left);
        }
        JSONObject reply = JSON.parseObject(Reply.ok(msg));
        reply.put("msg", msg);
        return reply.toJSONString();
    }

    /** Coins alone pay the order when they cover it; the list answer tells the screen it is paid. */
    private String payCoins(Map<String, String> form) {
        JSONObject user = user(form);
        if (user == null) {
            return login();
        }
        JSONObject order = orderOf(user, form.get("num"));
        if (order == null || order.getIntValue("status") != 0) {
            return Reply.fail("1", "订单不存在");
        }
        int coins = Integer.parseInt(form.getOrDefault("qianye", "0"));
        BigDecimal need = new BigDecimal(order.getString("money")).multiply(new BigDecimal(ratio()));
        if (coins > user.getIntValue("balance") || new BigDecimal(coins).compareTo(need) < 0) {
            return Reply.fail("1", "千夜币不足！");
        }
        paid(user, order, need.intValue());
        return Reply.ok(new JSONArray());
    }

    private void paid(JSONObject user, JSONObject order, int coins) {
        user.put("balance", String.valueOf(user.getIntValue("balance") - coins));
        order.put("status", 1);
        order.put("paytype", 3);
        order.put("qianyebean", String.valueOf(coins));
        order.put("actualpay", "0.00");
        order.put("overtimestr", Server.now());
        switch (order.getString("kind")) {
            case "coin":
                int bought = new BigDecimal(order.getString("money")).multiply(new BigDecimal(ratio())).intValue();
                user.put("balance", String.valueOf(user.getIntValue("balance") + bought));
                break;
            case "vip":
                user.put("vipstatus", "1");
                break;
            default:
                ids("purchases", user).add(order.getString("fid"));
                break;
        }
    }

    /** Registers a VIP video bought by a paid order; an unpaid order buys nothing. */
    private String registerPurchase(Map<String, String> form) {
        JSONObject user = user(form);
        if (user == null) {
            return login();
        }
        JSONObject order = orderOf(user, form.get("num"));
        if (order == null || order.getIntValue("status") == 0 || !order.getString("fid").equals(form.get("fid"))) {
            return Reply.fail("1", "订单未支付");
        }
        if (!ids("purchases", user).contains(form.get("fid"))) {
            ids("purchases", user).add(form.get("fid"));
        }
        return Reply.ok("购买成功");
    }
}
