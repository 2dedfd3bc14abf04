/*
 * Builds OtherHomeUI from an intent carrying userid and role, checking it under whichever value
 * the test passes to setC. The first test waits for a title ending in 的主页, then taps the follow
 * label twice and expects its text to change and come back. The second opens user 2 with role 2
 * under another setC value, waits for the introduction's feature tags, and checks the tag, the
 * introduction text and the edit button.
 */
package com.elsanix.thousandnight.ui.mine.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.mine.info.PersonInfoUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * A teacher's home page: the profile, then follow and unfollow; the introduction page of a
 * teacher's home page (an organisation's: SearchTest).
 */
@RunWith(RobolectricTestRunner.class)
public class OtherHomeTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void profileShownAndFollowToggles() {
        MyApplication.getInstance().setC("token-13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherHomeUI.class);
        intent.putExtra("userid", "2");
        intent.putExtra("role", "2");
        OtherHomeUI ui = Robolectric.buildActivity(OtherHomeUI.class, intent).setup().get();
        TextView title = ui.findViewById(R.id.tv_home_title);
        // Only the suffix is matched, so any display name before it passes.
        Backend.idleUntil(() -> title.getText().toString().endsWith("的主页"));
        Backend.idleUntilQuiet();
        assertTrue(ui.findViewById(R.id.iv_right).isShown());
        // The first child of rg_home must read 介绍, placing the introduction first on this page.
        assertEquals("介绍", ((TextView) ((ViewGroup) ui.findViewById(R.id.rg_home)).getChildAt(0)).getText().toString());
        TextView attent = ui.findViewById(R.id.tv_home_attent);
        // The starting label is recorded rather than assumed, since the follow state may remain
        // from other tests; either label is accepted.
        String before = attent.getText().toString();
        assertTrue("关注".equals(before) || "已关注".equals(before));

        attent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The wait compares against the recorded label, so it holds whichever way the first tap
        // flips it; the second tap must restore that label.
        Backend.idleUntil(() -> !before.equals(attent.getText().toString()));

        attent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.idleUntil(() -> before.equals(attent.getText().toString()));
        assertEquals(before, attent.getText().toString());
    }

    /**
     * Unlike the first test, this helper does not wait; each caller waits for the parts it needs.
     */
    private static OtherHomeUI open(String userid, String role) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherHomeUI.class)
                .putExtra("userid", userid).putExtra("role", role);
        return Robolectric.buildActivity(OtherHomeUI.class, intent).setup().get();
    }

    @Test
    public void ownTeacherPageShowsTheIntroductionAndEditsIt() {
        MyApplication.getInstance().setC("token-13800000002");
        OtherHomeUI ui = open("2", "2");
        // the introduction page comes with the profile's answer
        Backend.idleUntil(() -> ui.findViewById(R.id.tfl_teacher_intro_feature) != null
                && ((ViewGroup) ui.findViewById(R.id.tfl_teacher_intro_feature)).getChildCount() == 2);
        Backend.idleUntilQuiet();
        // The tag view is looked up again after the wait; 广场舞 is read from child 1, the second of
        // the two children awaited above.
        ViewGroup features = ui.findViewById(R.id.tfl_teacher_intro_feature);
        assertEquals("广场舞", ((TextView) features.getChildAt(1)).getText().toString());
        assertEquals("带队十年，教中老年广场舞", ((TextView) ui.findViewById(R.id.tv_introduce)).getText().toString());
        // tv_bj on one's own teacher page opens PersonInfoUI to edit the profile.
        ui.findViewById(R.id.tv_bj).performClick();
        assertEquals(PersonInfoUI.class.getName(), shadowOf(ui).getNextStartedActivity().getComponent().getClassName());
    }
}
