/*
 * Walks the activity screens with the token of user 13800000001 and with Clicks.enable() called
 * before each test. home builds ActivityHomeUI for an activity id and waits for both its detail
 * and its list of entries. The sign-up test goes from the join button to ReleaseAcitivityUI,
 * records a video in ActivityCameraUI, and hands the camera's result back. It then submits and
 * follows the updated 已报名 count to the new entry. The last test clears the token and expects the
 * login screen instead of the release screen.
 */
package com.elsanix.thousandnight.ui.found.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.Clicks;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.ui.login.LoginUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Activities: the list and one activity (ActivityHomeUI), its intro, signing up with a recorded
 * video and a text (ReleaseAcitivityUI, ActivityCameraUI), then my entry from its 已报名 count.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        // Called before any screen is built, so the screens of every test are created after it.
        Clicks.enable();
        MyApplication.getInstance().setC("token-13800000001");
    }

    private ActivityHomeUI home(String acid) {
        Intent intent = new Intent().putExtra("acid", acid);
        ActivityHomeUI home = Robolectric.buildActivity(ActivityHomeUI.class, intent).setup().get();
        // Both are needed: the tests read tv_title and tv_num from the detail and count the rows
        // of the list.
        Backend.idleUntil(() -> home.detail != null && home.adapter.getList().size() > 0);
        return home;
    }

    @Test
    public void bannerOpensActivityWithListAndIntro() {
        ActivityHomeUI home = home("2");
        assertEquals("广场舞秀", home.tv_title.getText().toString());
        // Activity "2" holds two entries in the backend's data.
        assertEquals(2, home.adapter.getList().size());

        home.findViewById(R.id.tv_activity_intro).performClick();
        // The intro tap starts ActivityInrUI; the queued intent is built so its text can be read.
        Intent intro = shadowOf(home).getNextStartedActivity();
        ActivityInrUI inr = Robolectric.buildActivity(ActivityInrUI.class, intro).setup().get();
        assertEquals("晒出你的广场舞风采。", inr.tv_content.getText().toString());
    }

    @Test
    public void signUpWithRecordedVideo() throws Exception {
        ActivityHomeUI home = home("1");
        // Kept so the wait after signing up can tell when tv_num has changed.
        String before = home.tv_num.getText().toString();
        home.findViewById(R.id.tv_activity_join).performClick();
        Intent toRelease = shadowOf(home).getNextStartedActivity();
        // The join button passes the activity id on to the release screen as "acid".
        assertEquals("1", toRelease.getStringExtra("acid"));
        ReleaseAcitivityUI release = Robolectric.buildActivity(ReleaseAcitivityUI.class, toRelease).setup().get();

        release.et_content.setText("我的街舞");
        release.findViewById(R.id.tv_ok).performClick();
        // A text alone is refused before anything is sent; idling the main looper lets this tap's
        // queued work run before the next tap.
        assertEquals("请拍视频！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        release.findViewById(R.id.tv_photo).performClick();
        // peek leaves the request queued; the same intent is later handed to receiveResult as the
        // request being answered.
        Intent toCamera = shadowOf(release).peekNextStartedActivityForResult().intent;
        ActivityCameraUI camera = Robolectric.buildActivity(ActivityCameraUI.class, toCamera).setup().get();
        Screens.recordVideo(camera);
        Intent result = shadowOf(camera).getResultIntent();
        // Delivers the camera's result intent to the release screen with RESULT_OK, as a finished
        // camera screen would.
        shadowOf(release).receiveResult(toCamera, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();

        release.findViewById(R.id.tv_ok).performClick();
        // A successful submit finishes the release screen.
        Backend.idleUntil(release::isFinishing);
        assertEquals("报名成功！", ShadowToast.getTextOfLatestToast());
        // The home screen updates its count after the release screen closes; the wait compares
        // with the earlier text instead of guessing a delay.
        Backend.idleUntil(() -> !home.tv_num.getText().toString().equals(before));
        assertEquals("1人已报名", home.tv_num.getText().toString());

        // Tapping the count shows the enrollments in rv_enrolls, where the row holding the new
        // text opens the entry.
        home.tv_num.performClick();
        Screens.row(home.rv_enrolls, "我的街舞").performClick();
        ActivityplayUI entry = Robolectric.buildActivity(ActivityplayUI.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Backend.idleUntil(() -> "我的街舞".equals(entry.tv_content.getText().toString()));
    }

    @Test
    public void signingUpNeedsLogin() {
        // With an empty token, the activity still loads, but joining starts LoginUI.
        MyApplication.getInstance().setC("");
        ActivityHomeUI home = home("1");
        home.findViewById(R.id.tv_activity_join).performClick();
        assertEquals(LoginUI.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
