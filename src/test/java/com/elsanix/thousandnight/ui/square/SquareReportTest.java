/*
 * Checks that SquareReportUI refuses a report without a reason, showing "请选择举报原因" and staying
 * open. With the second reason checked, it must send the report, finish and show "举报成功".
 */
package com.elsanix.thousandnight.ui.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.RadioButton;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SquareReportTest {

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    @Test
    public void reportNeedsAReason() {
        // "id" is the same extra that SquareDetailUI was seen to set when it starts this screen.
        Intent intent = new Intent(MyApplication.getInstance(), SquareReportUI.class).putExtra("id", "1");
        SquareReportUI ui = Robolectric.buildActivity(SquareReportUI.class, intent).setup().get();
        ui.findViewById(R.id.btn_report).performClick();
        Backend.idleUntil(() -> "请选择举报原因".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ui.isFinishing());

        ((RadioButton) ui.findViewById(R.id.rb_report_2)).setChecked(true);
        // Checking the radio button directly, without a click, is enough for the screen to see a
        // reason.
        ui.findViewById(R.id.btn_report).performClick();
        Backend.idleUntil(ui::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }
}
