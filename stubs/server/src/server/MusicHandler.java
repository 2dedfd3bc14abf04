/*
 * Registers music request handlers on the Server. Each handler reads form fields, looks up or
 * changes the JSON kept in server.data under music, musicSheets, musicParams, musicUsers,
 * musicHome and musicVipPrices, and returns a Reply string. A user's lists of likes, collects,
 * history, searches, orders and unlocks are created empty the first time state() is asked for that
 * userId. Handlers wrapped in withUser reply with code 300101 when server.userOf finds no user for
 * the form. Vip's orders and unlocks live in that same per-user state, so membership status is
 * derived from the orders recorded there.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Music: songs, song sheets (official, classifications and the users' own), collected sheets,
 * liked songs, play history and recognised songs, kept per user under "musicUsers"; and (Vip)
 * the music membership.
 */
final class MusicHandler {
    private static final String LOGIN = "300101";
    private final Server server;

    private MusicHandler(Server server) {
        this.server = server;
    }

    static void register(Server server) {
        MusicHandler music = new MusicHandler(server);
        server.on("mySheetList", form -> music.withUser(form, user -> music.mySheetList(user)));
        server.on("addMusicSheet", form -> music.withUser(form, user -> music.addMusicSheet(user, form)));
        server.on("addMusic", form -> music.withUser(form, user -> music.addMusic(user, form)));
        server.on("delMusicSheet", form -> music.withUser(form, user -> music.delMusicSheet(user, form)));
        server.on("delMusic", form -> music.withUser(form, user -> music.delMusic(user, form)));
        server.on("editMusicSheet", form -> music.withUser(form, user -> music.editMusicSheet(user, form)));
        server.on("musicSheetDetail", music::musicSheetDetail);
        server.on("musicParamDetail", music::musicParamDetail);
        server.on("musicList", music::musicList);
        server.on("userMusicList", music::musicList);
        server.on("addOrCancleMusic", form -> music.withUser(form, user -> music.likeMusic(user, form)));
        server.on("addOrCancleMusicSheet", form -> music.withUser(form, user -> music.collectSheet(user, form)));
        server.on("userMusicSheetList", form -> music.withUser(form, user -> music.collectedSheets(user, form)));
        server.on("addmusicHistory", form -> music.withUser(form, user -> music.record(user, "history", form.get("musicId"))));
        server.on("gethistorylist", form -> music.withUser(form, user -> Reply.ok(music.page(music.songs(music.state(user).getJSONArray("history")), form.get("page"), form.get("size")))));
        server.on("addMusicSearch", form -> music.withUser(form, user -> music.record(user, "searches", form.get("musicIds"))));
        server.on("musicsearchlist", form -> music.withUser(form, user -> {
            JSONObject bean = new JSONObject();
            bean.put("searchHistoryList", music.page(music.songs(music.state(user).getJSONArray("searches")), form.get("page"), form.get("size")));
            return Reply.ok(bean);
        }));
        server.on("musicHome", music::musicHome);
        server.page("/htmlfive/sharemusic.do", query -> music.sharePage(music.song(query.get("mid")), "name"));
        server.page("/htmlfive/sharesheet.do", query -> music.sharePage(music.find(server.data.getJSONArray("musicSheets"), "sheetId", query.get("id")), "name"));
        server.on("orcmusiccount", form -> music.withUser(form, user -> music.recognitions(user, false)));
        server.on("orcmusicadd", form -> music.withUser(form, user -> music.recognitions(user, true)));
        Vip.register(music);
        server.on("getvocalbeaturl", form -> {
            JSONObject song = music.song(form.get("id"));
            if (song == null) {
                return Reply.fail("104", "歌曲不存在");
            }
            JSONObject beat = new JSONObject();
            beat.put("beatBpm", Double.parseDouble(song.getString("bpm")));
            beat.put("doubleBeat", Double.parseDouble(song.getString("bpm")) * 2);
            beat.put("beatUrl", "/media/song.mp3");
            return Reply.ok(beat);
        });
    }

    private interface UserAction {
        String run(JSONObject user) throws Exception;
    }

    private String withUser(Map<String, String> form, UserAction action) throws Exception {
        JSONObject user = server.userOf(form);
        return user == null ? Reply.fail(LOGIN, "请先登录") : action.run(user);
    }

    /** The user's music state: likes, collects, history, searches, recognition count, member. */
    private JSONObject state(JSONObject user) {
        JSONObject all = server.data.getJSONObject("musicUsers");
        JSONObject state = all.getJSONObject(user.getString("userId"));
        if (state == null) {
            state = new JSONObject();
            state.put("likes", new JSONArray());
            state.put("collects", new JSONArray());
            state.put("history", new JSONArray());
            state.put("searches", new JSONArray());
            state.put("orcCount", 0);
            state.put("musicVip", 0);
            state.put("orders", new JSONArray());
            state.put("unlocked", new JSONArray());
            all.put(user.getString("userId"), state);
        }
        return state;
    }

    private JSONArray sheets() {
        return server.data.getJSONArray("musicSheets");
    }

    private JSONObject find(JSONArray list, String key, String value) {
        for (Object o : list) {
            if (String.valueOf(((JSONObject) o).get(key)).equals(value)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The page a shared song or sheet link opens: its name. */
    private String sharePage(JSONObject shared, String key) {
        if (shared == null) {
            return null;
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + shared.getString(key) + "</title></head><body><h3>"
                + shared.getString(key) + "</h3></body></html>";
    }

    private JSONObject song(String musicId) {
        return find(server.data.getJSONArray("music"), "musicId", musicId);
    }

    /** A song as the app's MusicBean reads it, with its address and whether I like it. */
    private JSONObject songOut(JSONObject song, JSONObject user) {
        JSONObject out = new JSONObject(new HashMap<>(song));
        out.remove("params");
        out.put("isLike", user != null && state(user).getJSONArray("likes").contains(song.getInteger("musicId")) ? 1 : 0);
        return out;
    }

    /** The count most played songs, the most played first (精选's 热门音乐). */
    static JSONArray hot(Server server, int count) {
        MusicHandler m = new MusicHandler(server);
        List<Object> songs = new ArrayList<>(server.data.getJSONArray("music"));
        songs.sort(Comparator.comparing((Object s) -> ((JSONObject) s).getInteger("playCount")).reversed());
        JSONArray out = new JSONArray();
        for (Object song : songs.subList(0, Math.min(count, songs.size()))) {
            out.add(m.songOut((JSONObject) song, null));
        }
        return out;
    }

    private List<JSONObject> songs(JSONArray ids) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JSONObject song = song(String.valueOf(ids.get(i)));
            if (song != null) {
                list.add(songOut(song, null));
            }
        }
        return list;
    }

    private JSONArray page(List<JSONObject> list, String page, String size) {
        int p = page == null ? 1 : Integer.parseInt(page);
        int n = size == null ? 20 : Integer.parseInt(size);
        JSONArray out = new JSONArray();
        for (int i = (p - 1) * n; i < list.size() && i < p * n; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private JSONObject sheetOut(JSONObject sheet) {
        JSONObject out = new JSONObject();
        out.put("sheetId", sheet.getString("sheetId"));
        out.put("name", sheet.getString("name"));
        out.put("cover", sheet.getString("cover"));
        out.put("musicCount", String.valueOf(sheet.getJSONArray("musicIds").size()));
        return out;
    }

    private String mySheetList(JSONObject user) {
        JSONArray out = new JSONArray();
        for (Object o : sheets()) {
            if (user.getString("userId").equals(((JSONObject) o).getString("userId"))) {
                out.add(sheetOut((JSONObject) o));
            }
        }
        return Reply.ok(out);
    }

    private static List<Integer> ids(String csv) {
        List<Integer> ids = new ArrayList<>();
        if (csv != null) {
            for (String id : csv.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
        }
        return ids;
    }

    private String addMusicSheet(JSONObject user, Map<String, String> form) {
        String name = form.get("name");
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail("101", "请输入歌单名称");
        }
        int max = 0;
        for (Object o : sheets()) {
            max = Math.max(max, Integer.parseInt(((JSONObject) o).getString("sheetId")));
        }
        JSONObject sheet = new JSONObject();
        sheet.put("sheetId", String.valueOf(max + 1));
        sheet.put("name", name.trim());
        sheet.put("cover", "/media/sheet.png");
        sheet.put("userId", user.getString("userId"));
        JSONArray musicIds = new JSONArray();
        for (Integer id : ids(form.get("musicids"))) {
            if (song(String.valueOf(id)) != null && !musicIds.contains(id)) {
                musicIds.add(id);
            }
        }
        sheet.put("musicIds", musicIds);
        sheet.put("playCount", "0");
        sheet.put("collectors", new JSONArray());
        sheets().add(sheet);
        return Reply.ok(sheet.getString("sheetId"));
    }

    /** One of the user's own sheets, or null. */
    private JSONObject mine(JSONObject user, String sheetId) {
        JSONObject sheet = find(sheets(), "sheetId", sheetId);
        return sheet != null && user.getString("userId").equals(sheet.getString("userId")) ? sheet : null;
    }

    private String addMusic(JSONObject user, Map<String, String> form) {
        JSONObject sheet = mine(user, form.get("sheetId"));
        if (sheet == null) {
            return Reply.fail("103", "只能添加到自己的歌单");
        }
        JSONArray musicIds = sheet.getJSONArray("musicIds");
        int added = 0;
        for (Integer id : ids(form.get("musicids"))) {
            if (song(String.valueOf(id)) != null && !musicIds.contains(id)) {
                musicIds.add(id);
                added++;
            }
        }
        return added == 0 ? Reply.fail("102", "歌曲已在歌单中") : Reply.ok("添加成功");
    }

    private String delMusicSheet(JSONObject user, Map<String, String> form) {
        JSONObject sheet = mine(user, form.get("sheetId"));
        if (sheet == null) {
            return Reply.fail("103", "只能删除自己的歌单");
        }
        sheets().remove(sheet);
        return Reply.ok("删除成功");
    }

    private String delMusic(JSONObject user, Map<String, String> form) {
        JSONObject sheet = mine(user, form.get("sheetId"));
        if (sheet == null) {
            return Reply.fail("103", "只能修改自己的歌单");
        }
        if (!sheet.getJSONArray("musicIds").remove(Integer.valueOf(form.get("audioId")))) {
            return Reply.fail("104", "歌曲不在歌单中");
        }
        return Reply.ok("删除成功");
    }

    private String editMusicSheet(JSONObject user, Map<String, String> form) {
        JSONObject sheet = mine(user, form.get("sheetId"));
        if (sheet == null) {
            return Reply.fail("103", "只能修改自己的歌单");
        }
        if (form.get("cover") == null || form.get("cover").isEmpty()) {
            return Reply.fail("101", "没有文件");
        }
        sheet.put("cover", "/media/upload/" + form.get("cover"));
        return Reply.ok("更换成功");
    }

    private boolean collected(JSONObject user, String stype, String id) {
        if (user == null) {
            return false;
        }
        for (Object o : state(user).getJSONArray("collects")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("stype").equals(stype) && c.getString("sheetId").equals(id)) {
                return true;
            }
        }
        return false;
    }

    private int collectors(String stype, String id) {
        int count = 0;
        for (Object o : server.data.getJSONObject("musicUsers").values()) {
            for (Object c : ((JSONObject) o).getJSONArray("collects")) {
                if (((JSONObject) c).getString("stype").equals(stype) && ((JSONObject) c).getString("sheetId").equals(id)) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The head of a sheet as SheetDetialBean reads it. */
    private String musicSheetDetail(Map<String, String> form) {
        JSONObject sheet = find(sheets(), "sheetId", form.get("sheetId"));
        if (sheet == null) {
            return Reply.fail("104", "歌单不存在");
        }
        String stype = sheet.getString("userId").isEmpty() ? "1" : "3";
        JSONObject out = sheetOut(sheet);
        out.put("userId", sheet.getString("userId"));
        out.put("playCount", sheet.getString("playCount"));
        out.put("likeCount", String.valueOf(collectors(stype, sheet.getString("sheetId"))));
        out.put("isLike", collected(server.userOf(form), stype, sheet.getString("sheetId")) ? "1" : "0");
        return Reply.ok(out);
    }

    private List<JSONObject> paramSongs(String paramId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : server.data.getJSONArray("music")) {
            if (((JSONObject) o).getJSONArray("params").contains(paramId)) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    private String musicParamDetail(Map<String, String> form) {
        JSONObject param = find(server.data.getJSONArray("musicParams"), "paramId", form.get("paramId"));
        if (param == null) {
            return Reply.fail("104", "分类不存在");
        }
        JSONObject out = new JSONObject();
        out.put("name", param.getString("name"));
        out.put("cover", param.getString("cover"));
        out.put("userId", "");
        out.put("playCount", "0");
        out.put("musicCount", String.valueOf(paramSongs(param.getString("paramId")).size()));
        out.put("likeCount", String.valueOf(collectors("2", param.getString("paramId"))));
        out.put("isLike", collected(server.userOf(form), "2", param.getString("paramId")) ? "1" : "0");
        return Reply.ok(out);
    }

    /**
     * A page of ten songs of a sheet or (type "2") a classification, sorted by orderSort:
     * "1" newest, "2" most played, "3" recommended first, "4" with vocal count first.
     */
    private String musicList(Map<String, String> form) {
        List<JSONObject> list = new ArrayList<>();
        if ("2".equals(form.get("type"))) {
            list.addAll(paramSongs(form.get("sheetId")));
        } else {
            JSONObject sheet = find(sheets(), "sheetId", form.get("sheetId"));
            if (sheet == null) {
                return Reply.fail("104", "歌单不存在");
            }
            for (Object id : sheet.getJSONArray("musicIds")) {
                list.add(song(String.valueOf(id)));
            }
        }
        String sort = form.get("orderSort");
        if ("1".equals(sort)) {
            list.sort(Comparator.comparing((JSONObject s) -> s.getInteger("addTime")).reversed());
        } else if ("2".equals(sort)) {
            list.sort(Comparator.comparing((JSONObject s) -> s.getInteger("playCount")).reversed());
        } else if ("3".equals(sort)) {
            list.sort(Comparator.comparing((JSONObject s) -> s.getInteger("recommend")).reversed());
        } else if ("4".equals(sort)) {
            list.sort(Comparator.comparing((JSONObject s) -> s.getInteger("isChange")).reversed());
        }
        JSONObject user = server.userOf(form);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject song : list) {
            out.add(songOut(song, user));
        }
        JSONObject bean = new JSONObject();
        bean.put("list", page(out, form.get("pageNo"), "10"));
        bean.put("total", out.size());
        return Reply.ok(bean);
    }

    private String likeMusic(JSONObject user, Map<String, String> form) {
        if (song(form.get("mid")) == null) {
            return Reply.fail("104", "歌曲不存在");
        }
        JSONArray likes = state(user).getJSONArray("likes");
        Integer id = Integer.valueOf(form.get("mid"));
        if ("1".equals(form.get("ltype"))) {
            if (!likes.contains(id)) {
                likes.add(id);
            }
            return Reply.ok("点赞成功");
        }
        likes.remove(id);
        return Reply.ok("取消成功");
    }

    private String collectSheet(JSONObject user, Map<String, String> form) {
        String stype = "3".equals(form.get("stype")) ? "3" : "2".equals(form.get("stype")) ? "2" : "1";
        String id = form.get("sheetId");
        boolean exists = "2".equals(stype) ? find(server.data.getJSONArray("musicParams"), "paramId", id) != null
                : find(sheets(), "sheetId", id) != null;
        if (!exists) {
            return Reply.fail("104", "歌单不存在");
        }
        JSONArray collects = state(user).getJSONArray("collects");
        collects.removeIf(o -> ((JSONObject) o).getString("stype").equals(stype) && ((JSONObject) o).getString("sheetId").equals(id));
        if ("1".equals(form.get("ltype"))) {
            JSONObject c = new JSONObject();
            c.put("stype", stype);
            c.put("sheetId", id);
            collects.add(c);
            return Reply.ok("收藏成功");
        }
        return Reply.ok("取消收藏");
    }

    private String collectedSheets(JSONObject user, Map<String, String> form) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray collects = state(user).getJSONArray("collects");
        for (int i = collects.size() - 1; i >= 0; i--) {
            JSONObject c = collects.getJSONObject(i);
            JSONObject out;
            if ("2".equals(c.getString("stype"))) {
                JSONObject param = find(server.data.getJSONArray("musicParams"), "paramId", c.getString("sheetId"));
                if (param == null) {
                    continue;
                }
                out = new JSONObject();
                out.put("sheetId", param.getString("paramId"));
                out.put("name", param.getString("name"));
                out.put("cover", param.getString("cover"));
                out.put("musicCount", String.valueOf(paramSongs(param.getString("paramId")).size()));
            } else {
                JSONObject sheet = find(sheets(), "sheetId", c.getString("sheetId"));
                if (sheet == null) {
                    continue;
                }
                out = sheetOut(sheet);
            }
            out.put("stype", c.getString("stype"));
            list.add(out);
        }
        return Reply.ok(page(list, form.get("page"), form.get("num")));
    }

    /** Records songs (comma-separated ids) at the head of one of the user's lists. */
    private String record(JSONObject user, String key, String csv) {
        JSONArray list = state(user).getJSONArray(key);
        for (Integer id : ids(csv)) {
            if (song(String.valueOf(id)) == null) {
                return Reply.fail("104", "歌曲不存在");
            }
            list.remove(id);
            list.add(id);
        }
        return Reply.ok("记录成功");
    }

    /** Free recognitions a non-member has; members recognise without count. */
    private static final int FREE_RECOGNITIONS = 3;

    /** The user's recognitions so far; with add, one more, refused past the free ones for a non-member. */
    private String recognitions(JSONObject user, boolean add) {
        JSONObject state = state(user);
        if (add) {
            if (state.getIntValue("musicVip") != 1 && state.getIntValue("orcCount") >= FREE_RECOGNITIONS) {
                return Reply.fail("106", "免费识别次数已用完");
            }
            state.put("orcCount", state.getIntValue("orcCount") + 1);
        }
        JSONObject count = new JSONObject();
        count.put("count", state.getIntValue("orcCount"));
        return Reply.ok(count);
    }

    /** The music page: banner, the official sheets (the first few unless all is "1"), classifications. */
    private String musicHome(Map<String, String> form) {
        JSONObject home = server.data.getJSONObject("musicHome");
        JSONArray sheets = new JSONArray();
        for (Object o : sheets()) {
            JSONObject sheet = (JSONObject) o;
            if (sheet.getString("userId").isEmpty() && ("1".equals(form.get("all")) || sheets.size() < home.getIntValue("shown"))) {
                sheets.add(sheetOut(sheet));
            }
        }
        JSONArray params = new JSONArray();
        for (Object o : server.data.getJSONArray("musicParams")) {
            JSONObject param = (JSONObject) o;
            JSONObject out = new JSONObject();
            out.put("sheetId", param.getString("paramId"));
            out.put("name", param.getString("name"));
            out.put("cover", param.getString("cover"));
            out.put("musicCount", String.valueOf(paramSongs(param.getString("paramId")).size()));
            params.add(out);
        }
        JSONObject out = new JSONObject();
        out.put("banner", home.getJSONArray("banner"));
        out.put("sheets", sheets);
        out.put("params", params);
        out.put("newsSheetId", home.getString("newsSheetId"));
        out.put("hotSheetId", home.getString("hotSheetId"));
        return Reply.ok(out);
    }

    /**
     * Music membership: prices, a user's status, orders for a month/year membership (buylive with
     * otype "5") or one song's unlock, and their WeChat/Alipay payment requests. Orders are paid only
     * by the payment services, whose stand-ins answer unpaid, so the server never marks one paid.
     */
    static final class Vip {
        private final Server server;
        private final MusicHandler music;
        private int orders;

        private Vip(MusicHandler music) {
            this.server = music.server;
            this.music = music;
        }

        static void register(MusicHandler music) {
            Server server = music.server;
            Vip v = new Vip(music);
            server.on("getVipPrice", form -> Reply.ok(server.data.getJSONArray("musicVipPrices")));
            server.on("getUserMusicStatus", form -> v.withUser(form, user -> {
                JSONObject status = new JSONObject();
                status.put("musicVip", v.member(user));
                status.put("musicVipEndtimestr", v.end(user));
                status.put("nickName", user.getString("nickName"));
                status.put("thumb", user.getString("thumb"));
                return Reply.ok(status);
            }));
            server.on("getSelectUserMusicvip", form -> v.withUser(form, user -> v.songStatus(user, form.get("musicId"))));
            server.on("getBuySinglemMusicVip", form -> v.withUser(form, user -> v.order(user, form.get("fid"), 2, form.get("musicId"))));
            server.on("buylive", form -> v.withUser(form, user -> "5".equals(form.get("otype"))
                    ? v.order(user, form.get("fid"), -1, null) : Reply.fail("101", "不支持的订单类型")));
            server.on("getwechatpayMusicVip", form -> v.withUser(form, user -> {
                JSONObject order = v.unpaid(user, form.get("num"));
                if (order == null) {
                    return Reply.fail("104", "订单不存在");
                }
                JSONObject pay = new JSONObject();
                pay.put("paymoney", order.getString("price"));
                return Reply.ok(pay);
            }));
            server.on("getalipayMusicVip", form -> v.withUser(form, user -> {
                JSONObject order = v.unpaid(user, form.get("num"));
                if (order == null) {
                    return Reply.fail("104", "订单不存在");
                }
                JSONObject pay = new JSONObject();
                pay.put("msg", "out_trade_no=" + order.getString("num") + "&total_amount=" + order.getString("price"));
                return Reply.ok(pay);
            }));
            server.on("getUsersingleMusicVip", form -> v.withUser(form, user -> v.useSingle(user, form.get("remark"))));
        }

        private interface UserAction {
            String run(JSONObject user) throws Exception;
        }

        private String withUser(Map<String, String> form, UserAction action) throws Exception {
            JSONObject user = server.userOf(form);
            return user == null ? Reply.fail("300101", "请先登录") : action.run(user);
        }

        private JSONObject state(JSONObject user) {
            return music.state(user);
        }

        private int member(JSONObject user) {
            return state(user).getIntValue("musicVip");
        }

        /** When the membership ends: a month (vipType 0) or a year (1) from its last paid order; null if none. */
        private String end(JSONObject user) throws ParseException {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String end = null;
            for (Object o : state(user).getJSONArray("orders")) {
                JSONObject order = (JSONObject) o;
                if (order.getBooleanValue("paid") && order.getIntValue("vipType") != 2) {
                    Calendar time = Calendar.getInstance();
                    time.setTime(format.parse(order.getString("createTimeStr")));
                    time.add(order.getIntValue("vipType") == 0 ? Calendar.MONTH : Calendar.YEAR, 1);
                    end = format.format(time.getTime());
                }
            }
            return end;
        }

        /** Paid single unlocks not yet used. */
        private JSONArray singles(JSONObject user) {
            JSONArray left = new JSONArray();
            for (Object o : state(user).getJSONArray("orders")) {
                JSONObject order = (JSONObject) o;
                if (order.getIntValue("vipType") == 2 && order.getBooleanValue("paid") && !order.getBooleanValue("used")) {
                    left.add(order);
                }
            }
            return left;
        }

        private String songStatus(JSONObject user, String musicId) {
            JSONObject status = new JSONObject();
            JSONArray singles = singles(user);
            status.put("musicVip", member(user));
            status.put("musicSingle", state(user).getJSONArray("unlocked").contains(musicId) ? 1 : 0);
            status.put("singleVip", singles.size());
            status.put("num", singles.isEmpty() ? null : singles.getJSONObject(0).getString("num"));
            return Reply.ok(status);
        }

        /** A new unpaid order for the price fid; vipType 2 (one song) must name the price of one song. */
        private String order(JSONObject user, String fid, int vipType, String musicId) {
            JSONObject price = null;
            for (Object o : server.data.getJSONArray("musicVipPrices")) {
                if (String.valueOf(((JSONObject) o).get("musicVipId")).equals(fid)) {
                    price = (JSONObject) o;
                }
            }
            if (price == null || (vipType == 2) != (price.getIntValue("vipType") == 2)) {
                return Reply.fail("104", "价格不存在");
            }
            JSONObject order = new JSONObject();
            order.put("num", "M" + System.currentTimeMillis() + (++orders));
            order.put("vipType", price.getIntValue("vipType"));
            order.put("price", price.getString("musicPrice"));
            order.put("musicId", musicId);
            order.put("paid", false);
            order.put("createTimeStr", Server.now());
            state(user).getJSONArray("orders").add(order);
            JSONObject out = new JSONObject();
            out.put("num", order.getString("num"));
            return Reply.ok(out);
        }

        private JSONObject unpaid(JSONObject user, String num) {
            for (Object o : state(user).getJSONArray("orders")) {
                JSONObject order = (JSONObject) o;
                if (order.getString("num").equals(num) && !order.getBooleanValue("paid")) {
                    return order;
                }
            }
            return null;
        }

        private String useSingle(JSONObject user, String musicId) {
            JSONArray singles = singles(user);
            if (singles.isEmpty()) {
                return Reply.fail("105", "没有可用的单曲会员");
            }
            singles.getJSONObject(0).put("used", true);
            state(user).getJSONArray("unlocked").add(musicId);
            return Reply.ok(new JSONObject());
        }
    }
}
