/*
 * Exercises CourseDetialUI and the screens it leads to, each built in Robolectric from the Intent
 * the previous one started. open sets the token through setC, builds the detail for a course id,
 * and waits until the title is filled before idling to quiet. click idles the main looper after
 * each tap so the started Intent or changed text can be read at once. Course 103 under the ...01
 * token is checked as free, and course 101 under the ...02 token as not bought. The remaining
 * tests start from ChoiceCourseUI, LecturerDetilsActivity and LecturerMoreActivity and pick the
 * row to tap by its text or by a child view.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.dueeeke.videoplayer.player.IjkVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 课程详情: a free course opens with its episodes, toggles its collection, plays faster and goes to 选集下载;
 * a paid course not bought shows VIP and goes to 确认支付, as its 课程介绍 does; its lecturer lists their courses;
 * 推荐讲师 opens a lecturer.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetialTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    private static CourseDetialUI open(String token, String courseId) {
        MyApplication.getInstance().setC(token);
        Intent intent = new Intent(MyApplication.getInstance(), CourseDetialUI.class).putExtra("courseId", courseId);
        CourseDetialUI detail = Robolectric.buildActivity(CourseDetialUI.class, intent).setup().get();
        // The title is filled only from the loaded detail, so a non-empty title means the course
        // data is bound before idleUntilQuiet and the checks.
        Backend.idleUntil(() -> !text(detail, R.id.tv_couse_detial_name).isEmpty());
        Backend.idleUntilQuiet();
        return detail;
    }

    private static String text(CourseDetialUI detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static void click(CourseDetialUI detail, int id) {
        detail.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFreeCourseIsCollectedPlayedFasterAndDownloaded() {
        CourseDetialUI detail = open("token-13800000001", "103");
        assertEquals("华尔兹入门", text(detail, R.id.tv_couse_detial_name));
        // A free course hides the VIP mark, unlike course 101 below.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_vip).getVisibility());
        // its first episode plays a served video with a length
        Backend.idleUntil(() -> ((IjkVideoView) detail.findViewById(R.id.ijk_player)).getDuration() > 0);
        // The label is captured before the tap, and the wait ends when it differs, so the test
        // passes whichever way the collection toggles.
        String collected = text(detail, R.id.tv_course_detial_collect);
        click(detail, R.id.tv_course_detial_collect);
        Backend.idleUntil(() -> !collected.equals(text(detail, R.id.tv_course_detial_collect)));
        click(detail, R.id.tv_ui_detial_plus);
        // One tap on plus must move the speed label to 1.25X.
        assertEquals("1.25X", text(detail, R.id.tv_ui_detial_speed));
        click(detail, R.id.tv_course_detial_down);
        assertEquals(SelectCourseUI.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaidCourseNotBoughtGoesToPaying() {
        CourseDetialUI detail = open("token-13800000002", "101");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_vip).getVisibility());
        // an episode asks the server first: not bought, it goes to paying
        assertEquals(ConfirmPayUI.class.getName(), Screens.firstEpisode(detail).getComponent().getClassName());

        click(detail, R.id.tv_course_detial_buy);
        // getNextStartedActivity removes the Intent it returns, so this read clears the pay Intent
        // and the introduce tap's Intent is the next one read into about.
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmPayUI.class.getName(), pay.getComponent().getClassName());
        assertEquals("30", pay.getStringExtra("price"));

        click(detail, R.id.ll_course_detial_introduce);
        Intent about = shadowOf(detail).getNextStartedActivity();
        CourseIntroduceUI introduce = Robolectric.buildActivity(CourseIntroduceUI.class, about).setup().get();
        // Waits until the introduce screen has loaded its episode count of three before its own
        // buy button is tapped.
        Backend.idleUntil(() -> ((TextView) introduce.findViewById(R.id.tv_course_detial_select)).getText().toString().equals("选集(3)"));
        introduce.findViewById(R.id.tv_course_introduce_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConfirmPayUI.class.getName(), shadowOf(introduce).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCuratedCourseOpensItsDetail() {
        // No token is set here; the list is built from the title 精选课程 and type 1 extras alone.
        Intent intent = new Intent(MyApplication.getInstance(), ChoiceCourseUI.class).putExtra("title", "精选课程").putExtra("type", 1);
        ChoiceCourseUI choice = Robolectric.buildActivity(ChoiceCourseUI.class, intent).setup().get();
        android.support.v7.widget.RecyclerView list = choice.findViewById(R.id.xrv_choice_course);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() >= 3);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Taps the first laid-out child that is a TextView containing 共, skipping children of
        // other kinds. If none matches, nothing is started and the next line fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TextView && ((TextView) list.getChildAt(i)).getText().toString().contains("共")) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        Intent open = shadowOf(choice).getNextStartedActivity();
        assertEquals(CourseDetialUI.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void theLecturerShowsTheirCourses() {
        CourseDetialUI detail = open("token-13800000001", "103");
        click(detail, R.id.iv_teacher_cover);
        Intent about = shadowOf(detail).getNextStartedActivity();
        // The lecturer screen is built from the Intent the teacher cover tap started.
        LecturerDetilsActivity lecturer = Robolectric.buildActivity(LecturerDetilsActivity.class, about).setup().get();
        android.support.v7.widget.RecyclerView list = lecturer.findViewById(R.id.rv_relatedcourses);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // the banner is the served picture, not the error drawable
        ImageView banner = lecturer.findViewById(R.id.iv_coursecover);
        // getDrawable is checked for null first. A result of -1 from getCreatedFromResId then
        // means the drawable was not built from a resource such as the error drawable.
        Backend.idleUntil(() -> banner.getDrawable() != null && shadowOf(banner.getDrawable()).getCreatedFromResId() == -1);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // The first related course, once laid out, must open CourseDetialUI.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CourseDetialUI.class.getName(), shadowOf(lecturer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecommendedLecturerOpens() {
        LecturerMoreActivity more = Robolectric.buildActivity(LecturerMoreActivity.class).setup().get();
        // LecturerMoreActivity uses the same rv_relatedcourses id for its lecturer list.
        android.support.v7.widget.RecyclerView list = more.findViewById(R.id.rv_relatedcourses);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Children without tv_lecturer_point are skipped, so the first lecturer row is tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_lecturer_point) != null) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        Intent open = shadowOf(more).getNextStartedActivity();
        assertEquals(LecturerDetilsActivity.class.getName(), open.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing userId extra fails rather than matching 11.
        assertEquals(11, open.getIntExtra("userId", 0));
    }
}
