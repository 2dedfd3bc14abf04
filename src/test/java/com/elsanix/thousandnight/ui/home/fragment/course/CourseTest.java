/*
 * Runs the course and album presenters against the running Backend, giving each one a proxy view.
 * A test fills `asks` with what the presenter's getters should return and calls a presenter
 * method. `await` then runs the backend until the named view callback appears in `told`, and
 * removes it. `buy` creates an order and feeds its number back through `getNum`, so later payment
 * calls on the same presenter refer to that order. `bought` reads whether a course's video is
 * still behind payment. JUnit makes a new instance for each test, so both maps start empty per
 * test, but entries put earlier in a test stay for its later calls.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.CourseConditionQuery;
import com.elsanix.thousandnight.beans.CourseListBean;
import com.elsanix.thousandnight.beans.DetailsClassBean;
import com.elsanix.thousandnight.beans.user.BalanceBean;
import com.elsanix.thousandnight.ui.home.fragment.album.ChoiceAlbumP;
import com.elsanix.thousandnight.ui.publicp.CommentP;
import com.elsanix.thousandnight.ui.userp.BalanceP;
import com.elsanix.thousandnight.utils.PayUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Courses and albums: lists sorted, filtered and paged, a lecturer's courses, favourites and
 * comments. Buying: an order is created unpaid; coins that cover it pay it; Alipay and WeChat Pay (billing
 * stand-ins) leave it unpaid, and an unpaid order opens no paid content.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    /**
     * A real FragmentActivity, built through its lifecycle in setUp; every presenter here takes it
     * as its context.
     */
    private FragmentActivity activity;
    /** What the presenters handed to their view, by method name. */
    private final Map<String, Object> told = new HashMap<>();
    /** What the view answers, by getter name. */
    private final Map<String, Object> asks = new HashMap<>();

    @Before
    public void setUp() {
        // Every presenter call in these tests goes to this backend; different tests use different
        // user tokens and course ids.
        Backend.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** A view of a presenter: getters answer from asks, every other call is kept in told. */
    @SuppressWarnings("unchecked")
    <T> T view(Class<T> face) {
        // The proxy implements only the one interface passed in, and every non-getter returns
        // null, so view interfaces used here must declare void (or object) returns for their
        // callbacks.
        return (T) Proxy.newProxyInstance(face.getClassLoader(), new Class[]{face}, (proxy, method, args) -> {
            // Any method whose name starts with get, with or without arguments, is answered from
            // asks by its exact name; a name never put yields null.
            if (method.getName().startsWith("get")) {
                return asks.get(method.getName());
            }
            // Only the first argument is kept, and a call with no arguments is stored as an empty
            // string so containsKey still sees it; a second call before it is awaited overwrites
            // the first.
            told.put(method.getName(), args == null ? "" : args[0]);
            return null;
        });
    }

    /**
     * Runs the backend until the view has received the named call, then removes the entry so a
     * later await of the same name waits for a fresh call rather than reusing this one.
     */
    private Object await(String name) {
        Backend.idleUntil(() -> told.containsKey(name));
        return told.remove(name);
    }

    /**
     * Logs in as the given token, creates an order for course fid, and stores the order number
     * from the returned BuyLiveBean under getNum, so the returned presenter's later payment calls
     * target that order.
     */
    private ConfirmPayP buy(String token, String fid) {
        MyApplication.getInstance().setC(token);
        ConfirmPayP pay = new ConfirmPayP(view(ConfirmPayP.ChoiceCourseFace.class), activity);
        asks.put("getFid", fid);
        asks.put("getOType", "1");
        pay.buycourse();
        asks.put("getNum", ((BuyLiveBean) await("setBuyLiveBean")).getNum());
        return pay;
    }

    /**
     * Returns the value the album presenter passes to setSuccessVideo for course fid; the tests
     * below see "1" while the order is unpaid and "0" once coins have paid it.
     */
    private String bought(String fid) {
        new ChoiceAlbumP(view(ChoiceAlbumP.CourseFace.class), activity).isVipVideo(fid, "");
        return (String) await("setSuccessVideo");
    }

    @Test
    public void coinsCoveringTheOrderPayIt() {
        // The starting balance is read after the order exists, so the final check measures only
        // the coin payment.
        ConfirmPayP pay = buy("token-13800000001", "102");
        new BalanceP(view(BalanceP.Face.class), activity).getBalance();
        int before = Integer.parseInt(((BalanceBean) await("setBalance")).getBalance());
        assertEquals("1", bought("102"));
        // Paying 80 coins covers the whole order, so the Alipay configuration asks for a zero
        // remainder, rendered as total_amount=.00.
        asks.put("getQianye", "80");
        pay.getalipayconfigs();
        assertTrue(((String) await("setAliayPays")).contains("total_amount=.00"));
        assertEquals("0", bought("102"));
        new BalanceP(view(BalanceP.Face.class), activity).getBalance();
        // The balance drops by exactly the 80 coins paid, e.g. 500 before gives 420 after.
        assertEquals(String.valueOf(before - 80), ((BalanceBean) await("setBalance")).getBalance());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() {
        ConfirmPayP pay = buy("token-13800000002", "101");
        // A coin amount far above the balance is refused with a toast and nothing reaches the
        // view, so the test waits on the toast text instead of await.
        asks.put("getQianye", "99999");
        pay.getalipayconfigs();
        Backend.idleUntil(() -> "千夜币不足！".equals(ShadowToast.getTextOfLatestToast()));

        // With no coins, Alipay is asked for the full 30.00 of course 101.
        asks.put("getQianye", "0");
        pay.getalipayconfigs();
        String alipay = (String) await("setAliayPays");
        assertTrue(alipay.contains("total_amount=30.00"));
        // PayUtils reports payFalue on its result view for this order, so nothing is paid.
        PayUtils.getInstance().alipay(alipay, activity, view(PayUtils.AlipayResult.class));
        await("payFalue");

        pay.getwechatconfigs();
        // setWxBeans receives a JSON string whose msg field is itself JSON text, hence the two
        // parses; paymoney carries the same 30 as 30.0.
        String wechat = JSON.parseObject((String) await("setWxBeans")).getString("msg");
        assertEquals("30.0", JSON.parseObject(wechat).getString("paymoney"));

        // The coin payment call for the still-unpaid order is refused with a toast and never
        // reaches setSuccessVideo, and bought keeps reporting "1".
        pay.payqianyeVideo("30", "101", "2", (String) asks.get("getNum"));
        Backend.idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(told.containsKey("setSuccessVideo"));
        assertEquals("1", bought("101"));
    }

    private String albums() {
        return albums("setList");
    }

    /** The ids of the albums shown; a page after the first is added to the list. */
    @SuppressWarnings("unchecked")
    private String albums(String shown) {
        // classifyList reads its sort, filter and paging settings through the view's getters, so
        // the asks set before each call decide the result.
        new ChoiceAlbumP(view(ChoiceAlbumP.CourseFace.class), activity).classifyList();
        StringBuilder ids = new StringBuilder();
        // Waits for whichever callback the caller names: setList for a first page that replaces
        // the list, addList for a later page.
        for (CourseListBean album : (ArrayList<CourseListBean>) await(shown)) {
            ids.append(album.getAlbumId()).append(' ');
        }
        // Ids are joined by single spaces in display order, e.g. "203 201 202".
        return ids.toString().trim();
    }

    @Test
    public void albumsAreSortedFilteredAndPaged() {
        // Sorted by price ascending with a page size of 10, all three albums fit on the first
        // page.
        asks.put("getPageNo", 1);
        asks.put("getPageSize", "10");
        asks.put("getOrderField", "course_price");
        asks.put("getOrderDirection", "asc");
        assertEquals("203 201 202", albums());
        // The teacher filter is given as a bracketed id list string; with [12] only 203 and 202
        // remain, still in price order.
        asks.put("getTeacherId", "[12]");
        assertEquals("203 202", albums());
        // Each filter is reset to an empty string before the next, so only one applies at a time.
        asks.put("getTeacherId", "");
        asks.put("getParentId", "2");
        assertEquals("202", albums());
        asks.put("getParentId", "");
        // Page 2 with a size of 2 in ascending price order holds only the third album, 202,
        // delivered through addList.
        asks.put("getPageSize", "2");
        asks.put("getPageNo", 2);
        assertEquals("202", albums("addList"));

        // The dance categories arrive grouped; the first Latin entry's name is checked.
        new ChoiceAlbumP(view(ChoiceAlbumP.CourseFace.class), activity).danceClassification();
        assertEquals("伦巴", ((CourseConditionQuery) await("danceClassification")).getLatin().get(0).getName());
    }

    @Test
    public void aLecturersProfileListsTheirCourses() {
        // Lecturer 11's detail carries the profile point text and exactly two related courses.
        new LecturerDetilsP(view(LecturerDetilsP.LecturerP.class), activity).selectedList(11);
        DetailsClassBean lecturer = (DetailsClassBean) await("setLecturerDetail");
        assertEquals("国家一级拉丁舞教师", lecturer.getLecturerDetail().getPoint());
        assertEquals(2, lecturer.getLecturerRelatedCourses().size());
    }

    @Test
    public void aCourseIsCollectedAndCommented() {
        // getCollect answers 0 as the state before the toggle; no other test in this file touches
        // course 103, so its comment list below holds only this comment.
        MyApplication.getInstance().setC("token-13800000001");
        asks.put("getCourseId", "103");
        asks.put("getCollect", "0");
        new CourseDetialP(view(CourseDetialP.CourseDetialFace.class), activity).addOrCancleLike();
        await("setCollect");

        // After a successful post, the presenter passes its message to setCommentSuccess.
        new CommentP(view(CommentP.Face.class), activity).addComment("", "跟着学会了", "5", "103", "");
        assertEquals("评论成功", await("setCommentSuccess"));
        asks.put("getPageNo", 1);
        asks.put("getPageSize", "10");
        new CourseDetialP(view(CourseDetialP.CourseDetialFace.class), activity).commentList();
        assertEquals(1, ((ArrayList<?>) await("setResule")).size());
    }

    @Test
    public void coinTopUpAndMembershipOrdersStayUnpaidWithoutBilling() {
        // Each of the two orders (a coin top-up of 10, then a membership) has its id fed back
        // through getNum before its payment configuration is asked for.
        MyApplication.getInstance().setC("token-13800000002");
        ConfirmPayP pay = new ConfirmPayP(view(ConfirmPayP.ChoiceCourseFace.class), activity);
        asks.put("getQianye", "0");
        pay.buyqianyebean("10");
        asks.put("getNum", await("setOrderId"));
        pay.getalipayconfigs();
        assertTrue(((String) await("setAliayPays")).contains("total_amount=10.00"));
        // openmember replaces getNum with the membership order, so the WeChat configuration is for
        // that order, at 30.0.
        pay.openmember("1");
        asks.put("getNum", await("setOrderId"));
        pay.getwechatconfigs();
        assertEquals("30.0", JSON.parseObject(JSON.parseObject((String) await("setWxBeans")).getString("msg")).getString("paymoney"));

        new BalanceP(view(BalanceP.Face.class), activity).getBalance();
        // After both orders the balance is still expected to be 500, because neither order is
        // paid.
        assertEquals("500", ((BalanceBean) await("setBalance")).getBalance());
    }
}
