package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Found: find-partner posts (kept with the Home tab's dance halls), activities and their entries (comments, likes), job posts and applications, dance news and its H5 page.
 */
final class FoundHandler {
    private final Server server;

    private FoundHandler(Server server) {
        this.server = server;
    }

    static void register(Server server) {
        FoundHandler found = new FoundHandler(server);
        server.on("getActivityList", found::activityList);
        server.on("getActivityDetail", found::activityDetail);
        server.on("addActivityEn", found::addActivityEn);
        server.on("getActivityEnrollDetail", found::enrollDetail);
        server.on("getActivityEnrollCommentList", found::enrollComments);
        server.on("getAddActivityEnrollComment", found::addEnrollComment);
        server.on("getActivityEnrollLike", found::likeEnroll);
        server.on("delActivityEnroll", found::delEnroll);
        server.on("recruitList", form -> Reply.ok(found.sent(found.positions(page(found.list("positions"), form, "page", "size")), server.userOf(form))));
        server.on("recruitDetail", found::positionDetail);
        server.on("addPosition", found::addPosition);
        server.on("addDelivery", found::addDelivery);
        server.on("mySendDetail", found::mySendDetail);
        server.on("newsList", found::newsList);
        server.on("addFindDancer", found::addFindDancer);
        server.page("/htmlfive/news.do", found::newsPage);
        server.on("picAlbumList", form -> Reply.ok(found.albums(page(found.list("picAlbums"), form, "page", "size"))));
        server.on("albumDetail", found::albumDetail);
        server.on("picDetail", found::picDetail);
        server.on("picDownLoad", form -> found.pic(form.get("id"), pic -> count(pic, "downCount", "下载成功")));
        server.on("getpicShare", form -> found.share("pic", form.get("picId"), found.picOf(form.get("picId"))));
        server.on("getpicShareCallBack", form -> found.shared(form.get("shareId")));
        server.on("getalbumShare", form -> found.share("album", form.get("albumId"),
                empty(form.get("albumId")) ? null : find(found.list("picAlbums"), "albumId", form.get("albumId"))));
        server.on("getalbumShareCallBack", form -> found.shared(form.get("shareId")));
        server.page("/htmlfive/sharealbum.do", query -> found.picOf(query.get("aid")) == null ? null
                : "<html><body><img src=\"" + found.picOf(query.get("aid")).getString("paths") + "\"></body></html>");
        server.page("/htmlfive/shareactivity.do", query -> found.enroll(java.util.Collections.singletonMap("enrollId", query.get("id"))) == null ? null
                : "<html><body><video src=\"" + found.enroll(java.util.Collections.singletonMap("enrollId", query.get("id"))).getString("mediaPath") + "\"></video></body></html>");
    }

    private JSONArray list(String key) {
        JSONArray list = server.data.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            server.data.put(key, list);
        }
        return list;
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object item : list) {
            if (((JSONObject) item).getString(key).equals(value)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** The page (1-based) of a list, "page"/"size" in the form (defaults 1 and 10). */
    static JSONArray page(JSONArray list, Map<String, String> form, String pageKey, String sizeKey) {
        int page = parse(form.get(pageKey), 1);
        int size = parse(form.get(sizeKey), 10);
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < list.size() && i < page * size; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static int parse(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** One more than the largest numeric id of the list. */
    private static String nextId(JSONArray list, String key) {
        int max = 0;
        for (Object item : list) {
            max = Math.max(max, parse(((JSONObject) item).getString(key), 0));
        }
        return String.valueOf(max + 1);
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private JSONObject activity(String id) {
        JSONObject activity = find(list("activities"), "activityId", id);
        if (activity == null) {
            return null;
        }
        JSONObject shown = new JSONObject(true);
        shown.putAll(activity);
        JSONArray enrolls = new JSONArray();
        for (Object enroll : list("activityEnrolls")) {
            if (id.equals(((JSONObject) enroll).getString("activityId"))) {
                enrolls.add(new JSONObject().fluentPut("enrollId", ((JSONObject) enroll).getString("enrollId"))
                        .fluentPut("title", ((JSONObject) enroll).getString("content")).fluentPut("img", ((JSONObject) enroll).getString("img")));
            }
        }
        shown.put("enrollNum", String.valueOf(enrolls.size()));
        shown.put("enrolls", enrolls);
        return shown;
    }

    private String activityList(Map<String, String> form) {
        JSONArray shown = new JSONArray();
        for (Object item : page(list("activities"), form, "page", "size")) {
            shown.add(activity(((JSONObject) item).getString("activityId")));
        }
        return Reply.ok(shown);
    }

    private String activityDetail(Map<String, String> form) {
        JSONObject activity = empty(form.get("id")) ? null : activity(form.get("id"));
        return activity == null ? Reply.fail("101", "活动不存在") : Reply.ok(activity);
    }

    private String addActivityEn(Map<String, String> form) {
        JSONObject user = server.userOf(form);
        if (user == null) {
            return Reply.fail("300101", "请先登录");
        }
        if (empty(form.get("activityId")) || activity(form.get("activityId")) == null) {
            return Reply.fail("101", "活动不存在");
        }
        if (empty(form.get("content")) || empty(form.get("media"))) {
            return Reply.fail("102", "请填写内容并上传视频");
        }
        JSONArray enrolls = list("activityEnrolls");
        JSONObject enroll = new JSONObject(true);
        enroll.put("enrollId", nextId(enrolls, "enrollId"));
        enroll.put("activityId", form.get("activityId"));
        enroll.put("userId", user.getString("userId"));
        enroll.put("content", form.get("content"));
        enroll.put("img", "/media/upload/" + form.get("imgTemp"));
        enroll.put("mediaPath", "/media/upload/" + form.get("media"));
        enroll.put("likes", new JSONArray());
        enroll.put("comments", new JSONArray());
        enrolls.add(enroll);
        return Reply.ok("报名成功");
    }

    private JSONObject user(String userId) {
        return find(server.data.getJSONArray("users"), "userId", userId);
    }

    /** Job posts as shown: with the poster's name and picture. */
    private JSONArray positions(JSONArray list) {
        JSONArray shown = new JSONArray();
        for (Object item : list) {
            JSONObject position = new JSONObject(true);
            position.putAll((JSONObject) item);
            JSONObject poster = user(position.getString("userId"));
            position.put("nickName", poster.getString("nickName"));
            position.put("thumb", poster.getString("thumb"));
            shown.add(position);
        }
        return shown;
    }

    /** Marks the posts the user has applied for with their application. */
    private JSONArray sent(JSONArray shown, JSONObject user) {
        for (Object delivery : list("deliveries")) {
            for (Object position : shown) {
                if (user != null && user.getString("userId").equals(((JSONObject) delivery).getString("userId"))
                        && ((JSONObject) position).getString("positionId").equals(((JSONObject) delivery).getString("positionId"))) {
                    ((JSONObject) position).put("deliveryId", ((JSONObject) delivery).getString("deliveryId"));
                }
            }
        }
        return shown;
    }

    private String positionDetail(Map<String, String> form) {
        JSONObject position = empty(form.get("positionId")) ? null
                : find(list("positions"), "positionId", form.get("positionId"));
        if (position == null) {
            return Reply.fail("101", "职位不存在");
        }
        JSONArray one = new JSONArray();
        one.add(position);
        return Reply.ok(positions(one).get(0));
    }

    private String addPosition(Map<String, String> form) {
        JSONObject user = server.userOf(form);
        if (user == null) {
            return Reply.fail("300101", "请先登录");
        }
        for (String key : new String[]{"positionName", "typeName", "yearsName", "gradeName", "cityName", "positionDesc"}) {
            if (empty(form.get(key))) {
                return Reply.fail("102", "请填写完整的职位信息");
            }
        }
        boolean range = "1".equals(form.get("salaryType"));
        if (range && parse(form.get("salaryBegin"), -1) > parse(form.get("salaryEnd"), -1)
                || range && parse(form.get("salaryBegin"), -1) < 0) {
            return Reply.fail("103", "薪资范围不正确");
        }
        JSONArray positions = list("positions");
        JSONObject position = new JSONObject(true);
        position.put("positionId", nextId(positions, "positionId"));
        position.put("userId", user.getString("userId"));
        for (String key : new String[]{"positionName", "typeName", "yearsName", "gradeName", "cityName", "positionDesc"}) {
            position.put(key, form.get(key));
        }
        position.put("salaryType", range ? "1" : "2");
        position.put("salaryBegin", range ? form.get("salaryBegin") : "");
        position.put("salaryEnd", range ? form.get("salaryEnd") : "");
        positions.add(0, position);
        return Reply.ok("发布成功");
    }

    private String addDelivery(Map<String, String> form) {
        JSONObject user = server.userOf(form);
        if (user == null) {
            return Reply.fail("300101", "请先登录");
        }
        JSONObject position = empty(form.get("positionId")) ? null
                : find(list("positions"), "positionId", form.get("positionId"));
        if (position == null) {
            return Reply.fail("101", "职位不存在");
        }
        if (empty(form.get("deliveryInfo")) || empty(form.get("deliveryVideo"))) {
            return Reply.fail("102", "请填写个人信息并上传视频");
        }
        JSONArray deliveries = list("deliveries");
        JSONObject delivery = new JSONObject(true);
        delivery.put("deliveryId", nextId(deliveries, "deliveryId"));
        delivery.put("positionId", position.getString("positionId"));
        delivery.put("userId", user.getString("userId"));
        delivery.put("deliveryInfo", form.get("deliveryInfo"));
        delivery.put("deliveryVideo", "/media/upload/" + form.get("deliveryVideo"));
        deliveries.add(delivery);
        return Reply.ok("投递成功");
    }

    /** An application I sent: its job post with my text and video. */
    private String mySendDetail(Map<String, String> form) {
        JSONObject user = server.userOf(form);
        if (user == null) {
            return Reply.fail("300101", "请先登录");
        }
        JSONObject delivery = find(list("deliveries"), "deliveryId", form.get("deliveryId"));
        if (delivery == null || !user.getString("userId").equals(delivery.getString("userId"))) {
            return Reply.fail("101", "投递不存在");
        }
        JSONArray one = new JSONArray();
        one.add(find(list("positions"), "positionId", delivery.getString("positionId")));
        JSONObject shown = positions(one).getJSONObject(0);
        shown.put("deliveryId", delivery.getString("deliveryId"));
        shown.put("deliveryInfo", delivery.getString("deliveryInfo"));
        shown.put("deliveryVideo", delivery.getString("deliveryVideo"));
        return Reply.ok(shown);
    }

    /** Picture albums as listed: id, title and the first picture as cover. */
    private JSONArray albums(JSONArray list) {
        JSONArray shown = new JSONArray();
        for (Object item : list) {
            JSONObject album = (JSONObject) item;
            JSONObject row = new JSONObject(true);
            row.put("albumId", album.getString("albumId"));
            row.put("title", album.getString("title"));
            row.put("cover", album.getJSONArray("pics").getJSONObject(0).getString("paths"));
            shown.add(row);
        }
        return shown;
    }

    /** An album: its pictures and the sums of their counts (the album's own shares added). */
    private String albumDetail(Map<String, String> form) {
        JSONObject album = empty(form.get("aid")) ? null : find(list("picAlbums"), "albumId", form.get("aid"));
        if (album == null) {
            return Reply.fail("101", "相册不存在");
        }
        int views = 0;
        int shares = album.getIntValue("shareNo");
        int downs = 0;
        JSONArray pics = new JSONArray();
        for (Object item : album.getJSONArray("pics")) {
            JSONObject pic = (JSONObject) item;
            views += pic.getIntValue("viewCount");
            shares += pic.getIntValue("shareNo");
            downs += pic.getIntValue("downCount");
            JSONObject row = new JSONObject(true);
            row.put("picId", pic.getString("picId"));
            row.put("paths", pic.getString("paths"));
            pics.add(row);
        }
        JSONObject detail = new JSONObject(true);
        detail.put("albumId", album.getString("albumId"));
        detail.put("title", album.getString("title"));
        detail.put("picNo", String.valueOf(pics.size()));
        detail.put("viewCount", String.valueOf(views));
        detail.put("shareNo", String.valueOf(shares));
        detail.put("downCount", String.valueOf(downs));
        detail.put("pics", pics);
        return Reply.ok(detail);
    }

    private JSONObject picOf(String picId) {
        for (Object album : list("picAlbums")) {
            JSONObject pic = empty(picId) ? null : find(((JSONObject) album).getJSONArray("pics"), "picId", picId);
            if (pic != null) {
                return pic;
            }
        }
        return null;
    }

    private String pic(String picId, java.util.function.Function<JSONObject, String> action) {
        JSONObject pic = picOf(picId);
        return pic == null ? Reply.fail("101", "图片不存在") : action.apply(pic);
    }

    private static String count(JSONObject item, String key, String done) {
        item.put(key, String.valueOf(item.getIntValue(key) + 1));
        return Reply.ok(done);
    }

    /** A picture seen: one more view; its number in the album is "n/total". */
    private String picDetail(Map<String, String> form) {
        return pic(form.get("id"), pic -> {
            pic.put("viewCount", String.valueOf(pic.getIntValue("viewCount") + 1));
            JSONObject detail = new JSONObject(true);
            for (Object item : list("picAlbums")) {
                JSONArray pics = ((JSONObject) item).getJSONArray("pics");
                if (pics.contains(pic)) {
                    detail.put("albumId", ((JSONObject) item).getString("albumId"));
                    detail.put("picNo", (pics.indexOf(pic) + 1) + "/" + pics.size());
                }
            }
            for (String key : new String[]{"picId", "paths", "viewCount", "shareNo", "downCount"}) {
                detail.put(key, pic.getString(key));
            }
            return Reply.ok(detail);
        });
    }

    /** A share begun: its id, counted on the picture or album once the share went through. */
    private String share(String kind, String id, JSONObject item) {
        if (item == null) {
            return Reply.fail("101", "pic".equals(kind) ? "图片不存在" : "相册不存在");
        }
        JSONArray shares = list("picShares");
        JSONObject share = new JSONObject(true);
        share.put("shareId", nextId(shares, "shareId"));
        share.put("kind", kind);
        share.put("id", id);
        shares.add(share);
        JSONObject reply = new JSONObject(true);
        reply.put("shareId", share.getString("shareId"));
        return Reply.ok(reply);
    }

    private String shared(String shareId) {
        JSONObject share = empty(shareId) ? null : find(list("picShares"), "shareId", shareId);
        if (share == null) {
            return Reply.fail("101", "分享不存在");
        }
        list("picShares").remove(share);
        JSONObject item = "pic".equals(share.getString("kind")) ? picOf(share.getString("id"))
                : find(list("picAlbums"), "albumId", share.getString("id"));
        return count(item, "shareNo", "分享成功");
    }

    private String newsList(Map<String, String> form) {
        JSONArray ofType = new JSONArray();
        for (Object item : list("news")) {
            JSONObject news = (JSONObject) item;
            if (empty(form.get("type")) || form.get("type").equals(news.getString("type"))) {
                JSONObject row = new JSONObject(true);
                row.putAll(news);
                row.remove("content");
                ofType.add(row);
            }
        }
        return Reply.ok(page(ofType, form, "page", "size"));
    }

    private String newsPage(Map<String, String> query) {
        JSONObject news = empty(query.get("newsId")) ? null : find(list("news"), "newsId", query.get("newsId"));
        if (news == null) {
            return null;
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + news.getString("title") + "</title></head><body><h3>"
                + news.getString("title") + "</h3><p>" + news.getString("createTimeStr") + "</p><p>"
                + news.getString("content") + "</p></body></html>";
    }

    private JSONObject enroll(Map<String, String> form) {
        return empty(form.get("enrollId")) ? null : find(list("activityEnrolls"), "enrollId", form.get("enrollId"));
    }

    private String enrollDetail(Map<String, String> form) {
        JSONObject enroll = enroll(form);
        if (enroll == null) {
            return Reply.fail("101", "报名不存在");
        }
        JSONObject me = server.userOf(form);
        JSONObject author = user(enroll.getString("userId"));
        JSONObject detail = new JSONObject(true);
        for (String key : new String[]{"enrollId", "content", "img", "mediaPath"}) {
            detail.put(key, enroll.getString(key));
        }
        detail.put("userId", author.getIntValue("userId"));
        detail.put("nickName", author.getString("nickName"));
        detail.put("thumb", author.getString("thumb"));
        detail.put("ageStr", author.getString("age"));
        detail.put("gender", author.getIntValue("gender"));
        detail.put("isme", me != null && me.getString("userId").equals(enroll.getString("userId")));
        JSONArray likes = enroll.getJSONArray("likes");
        detail.put("likeNum", String.valueOf(likes.size()));
        detail.put("isLike", me != null && likes.contains(me.getString("userId")) ? 1 : 0);
        JSONArray follows = me == null ? null : server.data.getJSONObject("follows").getJSONArray(me.getString("userId"));
        detail.put("isFocus", follows != null && follows.contains(enroll.getString("userId")) ? 1 : 0);
        return Reply.ok(detail);
    }

    private String enrollComments(Map<String, String> form) {
        JSONObject enroll = enroll(form);
        if (enroll == null) {
            return Reply.fail("101", "报名不存在");
        }
        JSONArray shown = new JSONArray();
        for (Object item : enroll.getJSONArray("comments")) {
            JSONObject comment = new JSONObject(true);
            comment.putAll((JSONObject) item);
            JSONObject author = user(comment.getString("userId"));
            comment.put("nickName", author.getString("nickName"));
            comment.put("thumb", author.getString("thumb"));
            shown.add(comment);
        }
        return Reply.ok(shown);
    }

    private String addEnrollComment(Map<String, String> form) {
        JSONObject me = server.userOf(form);
        if (me == null) {
            return Reply.fail("300101", "请先登录");
        }
        JSONObject enroll = enroll(form);
        if (enroll == null) {
            return Reply.fail("101", "报名不存在");
        }
        if (empty(form.get("content"))) {
            return Reply.fail("102", "评论内容不能为空");
        }
        JSONArray comments = enroll.getJSONArray("comments");
        JSONObject comment = new JSONObject(true);
        comment.put("commentId", enroll.getString("enrollId") + "-" + (comments.size() + 1));
        comment.put("userId", me.getString("userId"));
        comment.put("content", form.get("content"));
        comment.put("createTimeStr", Server.now());
        comments.add(comment);
        return Reply.ok("评论成功");
    }

    private String likeEnroll(Map<String, String> form) {
        JSONObject me = server.userOf(form);
        if (me == null) {
            return Reply.fail("300101", "请先登录");
        }
        JSONObject enroll = enroll(form);
        if (enroll == null) {
            return Reply.fail("101", "报名不存在");
        }
        JSONArray likes = enroll.getJSONArray("likes");
        if (likes.remove(me.getString("userId"))) {
            return Reply.ok("取消点赞");
        }
        likes.add(me.getString("userId"));
        return Reply.ok("点赞成功");
    }

    private String delEnroll(Map<String, String> form) {
        JSONObject me = server.userOf(form);
        if (me == null) {
            return Reply.fail("300101", "请先登录");
        }
        JSONObject enroll = enroll(form);
        if (enroll == null) {
            return Reply.fail("101", "报名不存在");
        }
        if (!me.getString("userId").equals(enroll.getString("userId"))) {
            return Reply.fail("103", "只能删除自己的报名");
        }
        list("activityEnrolls").remove(enroll);
        return Reply.ok("删除成功");
    }

    private String addFindDancer(Map<String, String> form) {
        JSONObject me = server.userOf(form);
        if (me == null) {
            return Reply.fail("300101", "请先登录");
        }
        for (String key : new String[]{"dancePartnerType", "dancesFirst", "title", "explain", "address",
                "beginTimeStr", "endTimeStr"}) {
            if (empty(form.get(key))) {
                return Reply.fail("102", "请填写完整的舞伴信息");
            }
        }
        if (form.get("beginTimeStr").compareTo(form.get("endTimeStr")) > 0) {
            return Reply.fail("103", "结束时间不能早于开始时间");
        }
        JSONArray halls = list("danceHalls");
        JSONObject hall = new JSONObject(true);
        hall.put("danceHallId", nextId(halls, "danceHallId"));
        hall.put("userId", me.getString("userId"));
        hall.put("nickName", me.getString("nickName"));
        hall.put("thumb", me.getString("thumb"));
        hall.put("gender", me.getString("gender"));
        hall.put("age", me.getString("age"));
        hall.put("dancePartenerType", form.get("dancePartnerType"));
        hall.put("danceFirst", form.get("dancesFirst"));
        hall.put("danceFirstName", form.get("dancesFirstName"));
        for (String key : new String[]{"peopleNum", "dancesSecond", "dancesSecondName", "level", "title",
                "provinceId", "provinceName", "longitude", "latitude", "address", "beginTimeStr", "endTimeStr"}) {
            hall.put(key, form.get(key));
        }
        hall.put("grade", form.get("levelName"));
        hall.put("content", form.get("explain"));
        hall.put("viewNum", "0");
        hall.put("commentNum", "0");
        hall.put("zanNum", "0");
        hall.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        halls.add(0, hall);
        return Reply.ok("发布成功");
    }
}
