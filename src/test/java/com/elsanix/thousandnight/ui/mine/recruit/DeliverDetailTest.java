/*
 * Builds two detail screens from intents made by open, which puts the given id under the given key
 * along with a fixed positionName. Under a second setC value, the application detail for delivery
 * 1 must toast 投递不存在 and leave the name empty. The job post detail for position 1 must show the
 * server's name and salary, and its apply button starts RecruitPostUI for that position.
 */
package com.elsanix.thousandnight.ui.mine.recruit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.found.recruit.RecruitPostUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * My sent job application (MineDeliverDetailUI) and a job post a message names (RecruitDetailUI).
 */
@RunWith(RobolectricTestRunner.class)
public class DeliverDetailTest {
    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    private static Intent open(Class<?> screen, String key, String id) {
        // positionName is set on every intent, yet the job post screen shows the server's name: it
        // must read 商演舞者, not 少儿街舞老师.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, id).putExtra("positionName", "少儿街舞老师");
    }

    @Test
    public void anotherUsersApplicationIsRefused() {
        // setC is switched away from the setUp value, so delivery 1 is requested on behalf of a
        // user it does not belong to.
        MyApplication.getInstance().setC("token-13800000002");
        MineDeliverDetailUI ui = Robolectric.buildActivity(MineDeliverDetailUI.class, open(MineDeliverDetailUI.class, "deliveryId", "1")).setup().get();
        Backend.idleUntil(() -> "投递不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The name stays empty, so nothing from the refused application reaches the screen.
        assertEquals("", ui.tv_recruit_detail_name.getText().toString());
    }

    @Test
    public void aJobPostFromAMessageLeadsToApplying() {
        RecruitDetailUI ui = Robolectric.buildActivity(RecruitDetailUI.class, open(RecruitDetailUI.class, "PositionId", "1")).setup().get();
        // A non-empty name marks the arrival of the detail.
        Backend.idleUntil(() -> ui.tv_recruit_detail_name.getText().length() > 0);
        assertEquals("商演舞者", ui.tv_recruit_detail_name.getText().toString());
        assertEquals("面议", ui.tv_recruit_detail_salary.getText().toString());

        ui.findViewById(R.id.tv_deliver_detial_post).performClick();
        Intent post = shadowOf(ui).getNextStartedActivity();
        assertEquals(RecruitPostUI.class.getName(), post.getComponent().getClassName());
        // The id travels under positionId, with a lower-case p, while this screen was opened with
        // PositionId.
        assertEquals("1", post.getStringExtra("positionId"));
    }
}
