/*
 * Opens AlbumDetialUI for album 201 under the ...02 token and checks the not-bought path. The
 * title must be 拉丁舞合集 and the VIP mark must be visible. Both the first episode's Intent from
 * Screens.firstEpisode and the buy button's Intent must target ConfirmPayUI, and the buy Intent
 * must carry a price of "20".
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.ui.home.fragment.album.AlbumDetialUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 专辑: an album not bought shows VIP and goes to 确认支付
 * with its price.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void anAlbumNotBoughtGoesToPaying() {
        MyApplication.getInstance().setC("token-13800000002");
        Intent intent = new Intent(MyApplication.getInstance(), AlbumDetialUI.class).putExtra("courseId", "201");
        AlbumDetialUI detail = Robolectric.buildActivity(AlbumDetialUI.class, intent).setup().get();
        // The title is filled only once the detail has loaded, so its first non-empty value gates
        // the checks; idleUntilQuiet then runs before anything is tapped.
        Backend.idleUntil(() -> !((TextView) detail.findViewById(R.id.tv_couse_detial_name)).getText().toString().isEmpty());
        Backend.idleUntilQuiet();
        assertEquals("拉丁舞合集", ((TextView) detail.findViewById(R.id.tv_couse_detial_name)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_vip).getVisibility());
        // an episode asks the server first: not bought, it goes to paying
        assertEquals(ConfirmPayUI.class.getName(), Screens.firstEpisode(detail).getComponent().getClassName());

        detail.findViewById(R.id.tv_course_detial_buy).performClick();
        // Idling the looper lets the buy click's start run before the Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmPayUI.class.getName(), pay.getComponent().getClassName());
        // The price travels as a String extra, so it is compared with "20", not a number.
        assertEquals("20", pay.getStringExtra("price"));
    }
}
