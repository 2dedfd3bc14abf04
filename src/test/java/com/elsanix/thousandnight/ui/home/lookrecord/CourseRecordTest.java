/*
 * Walks the course page of the watch history screen end to end. It waits for the single seeded
 * record and lays the list out so its rows exist. Then it opens the record's course, checks that
 * the server's share page names that course, and finally long-presses the same row and confirms
 * the deletion. The deletion comes last because it empties the list the earlier steps read from.
 */
package com.elsanix.thousandnight.ui.home.lookrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * 观看记录, its course page (the first): a record opens its course, whose shared link opens the
 * course's page; a long press deletes the record.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseRecordTest {

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    @Test
    public void aCourseRecordOpensItsCourseAndALongPressDeletesIt() throws IOException {
        LookRecordUI ui = Robolectric.buildActivity(LookRecordUI.class).setup().get();
        RecyclerView list = ui.findViewById(R.id.xrv_course_record);
        // Waits for the one row, then for the backend to go quiet, so requests still running from
        // binding finish before the row is read.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        Backend.idleUntilQuiet();
        // Measuring and laying out the list at 480 by 800 creates its child views; without this,
        // getChildAt(0) would have no row to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("第一节 热身", ((TextView) row.findViewById(R.id.tv_course_nameSt)).getText().toString());
        assertEquals("第1集", ((TextView) row.findViewById(R.id.tv_course_episodeSt)).getText().toString());

        row.findViewById(R.id.lin_item).performClick();
        Intent open = shadowOf(ui).getNextStartedActivity();
        assertEquals(CourseDetialUI.class.getName(), open.getComponent().getClassName());
        // The course screen is built from the started intent, so it receives the same extras the
        // record passed.
        CourseDetialUI course = Robolectric.buildActivity(CourseDetialUI.class, open).setup().get();
        TextView name = course.findViewById(R.id.tv_couse_detial_name);
        Backend.idleUntil(() -> "伦巴基础教程".equals(name.getText().toString()));
        Backend.idleUntilQuiet();
        // its shared link opens the course's page
        course.findViewById(R.id.iv_right).performClick();
        // The share page for type=course101 is fetched straight from the backend and must name the
        // course.
        assertTrue(Backend.get(NetworkUtils.getHost() + "/htmlfive/single.do?type=course101").contains("伦巴基础教程"));

        row.findViewById(R.id.lin_item).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        // Runs the main looper so the confirm click's delete request is sent before the waits
        // below begin.
        shadowOf(Looper.getMainLooper()).idle();
        Backend.idleUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 0);
    }
}
