/*
 * Places two small clip files in the clip folder, opens the delete page and checks one row. It
 * then confirms the alert and expects only that file deleted and the list reduced to one row.
 */
package com.elsanix.thousandnight.ui.musicclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.ListView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/**
 * The clip workspace's delete page: a checked clip file is deleted, the other stays.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteClipsTest {

    @Test
    public void aCheckedClipFileIsDeleted() throws Exception {
        Backend.start();
        File clips = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC), "clip");
        // A fresh test environment may lack the folder, so it is created before the files are
        // written.
        clips.mkdirs();
        File a = new File(clips, "a.mp3");
        File b = new File(clips, "b.mp3");
        // One-byte files are enough because only the listing and deletion are checked, not
        // playback.
        Files.write(a.toPath(), new byte[]{1});
        Files.write(b.toPath(), new byte[]{1});

        DeleteMusicClipActivity page = Robolectric.buildActivity(DeleteMusicClipActivity.class).setup().get();
        ListView list = page.findViewById(R.id.rv_musicList);
        list.measure(0, 0);
        // The ListView has no child rows until it is measured and laid out.
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getCount());
        // Row order is not assumed, so the name of row 0 decides whether a.mp3 is at index 0 or 1.
        int row = "a.mp3".equals(((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_musicname)).getText().toString()) ? 0 : 1;
        list.getChildAt(row).findViewById(R.id.checks).performClick();
        page.findViewById(R.id.bt_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmed deletion and the adapter refresh run on the main looper, so it is idled
        // before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(a.exists());
        assertTrue(b.exists());
        assertEquals(1, list.getAdapter().getCount());
    }
}
