package com.elsanix.thousandnight.ui.mine.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * A teacher's home page: the profile, then follow and unfollow.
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
        Backend.idleUntil(() -> title.getText().toString().endsWith("的主页"));
        TextView attent = ui.findViewById(R.id.tv_home_attent);
        String before = attent.getText().toString();
        assertTrue("关注".equals(before) || "已关注".equals(before));

        attent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.idleUntil(() -> !before.equals(attent.getText().toString()));

        attent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.idleUntil(() -> before.equals(attent.getText().toString()));
        assertEquals(before, attent.getText().toString());
    }
}
