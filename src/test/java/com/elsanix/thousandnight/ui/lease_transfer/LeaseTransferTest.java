/*
 * Tests the costume rent and transfer list screen and the publish form through the UI. The filter
 * test reuses FindPartnerTest's helpers to pick drop-down options and count rows. It narrows the
 * list to one row, then none, then one again, before opening that row and the publish screen. The
 * form test shows the checks run in order: missing fields are reported before a missing photo.
 * Only when both are present does the submit reach the server and succeed.
 */
package com.elsanix.thousandnight.ui.lease_transfer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static com.elsanix.thousandnight.ui.findpartner.FindPartnerTest.pick;
import static com.elsanix.thousandnight.ui.findpartner.FindPartnerTest.rows;
import static com.elsanix.thousandnight.ui.findpartner.FindPartnerTest.tapFirstRow;

/**
 * Costume rent and transfer: the listings and their filters, publishing one with photos.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaseTransferTest {

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    @Test
    public void filtersNarrowTheListingsDownToNothingAndOneOpensItsDetail() {
        LeaseTransferActivity screen = Robolectric.buildActivity(LeaseTransferActivity.class).setup().get();
        // Needs at least two rows before filtering, so narrowing to one is a real change.
        Backend.idleUntil(() -> rows(screen) >= 2);
        Backend.idleUntilQuiet();

        // pick takes a filter's container id and an option index; option 2 of the first filter
        // sets its label to 转让.
        pick(screen, R.id.rl_found_dance_1, 2);
        Backend.idleUntil(() -> "转让".equals(((TextView) screen.findViewById(R.id.tv_found_dance_1)).getText().toString()));
        pick(screen, R.id.rl_found_dance_4, 1);
        Backend.idleUntil(() -> rows(screen) == 1);
        // Option 4 of the third filter matches nothing and option 0 brings the single row back, so
        // each choice triggers a new query.
        pick(screen, R.id.rl_found_dance_3, 4);
        Backend.idleUntil(() -> rows(screen) == 0);
        pick(screen, R.id.rl_found_dance_3, 0);
        Backend.idleUntil(() -> rows(screen) == 1);

        tapFirstRow(screen);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(LeaseTransferDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The remaining row is listing 2, passed as an int extra under "id".
        assertEquals(2, intent.getIntExtra("id", 0));
        screen.findViewById(R.id.iv_right).performClick();
        assertEquals(ReleaseSuitActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListingIsPublishedWithThePickedPhotos() throws Exception {
        ActivityController<ReleaseSuitActivity> controller = Robolectric.buildActivity(ReleaseSuitActivity.class).setup();
        ReleaseSuitActivity form = controller.get();
        form.findViewById(R.id.tv_Confirmrelease).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请完善信息 再发布", ShadowToast.getTextOfLatestToast());

        // Fields and values are paired by index, so the two arrays must stay the same length.
        int[] ids = {R.id.edit_title, R.id.exit_miaoshu, R.id.tv_xingshi, R.id.tv_leibie, R.id.exit_price, R.id.tv_Delivery};
        String[] values = {"亮片拉丁服", "成人M码", "出租", "拉丁", "150", "到付"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) form.findViewById(ids[i])).setText(values[i]);
        }
        form.findViewById(R.id.tv_Confirmrelease).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With every field filled, the only refusal left is for the missing photo.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // the "add" cell opens the photo picker, whose answer fills the grid
        RecyclerView grid = form.findViewById(R.id.rv_publish);
        // Laying out the grid creates its cells; before any photo is picked, its first cell is the
        // add cell.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent picker = shadowOf(form).getNextStartedActivity();
        File photo = File.createTempFile("suit", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The activity is paused before the picker's result is delivered and resumed after it, the
        // lifecycle it goes through when another screen returns.
        controller.pause();
        // The picker's result carries the file paths under select_result, here the single temp
        // file.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        controller.resume();
        form.findViewById(R.id.tv_Confirmrelease).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only now, with fields and a photo both present, does the submit reach the server.
        Backend.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
