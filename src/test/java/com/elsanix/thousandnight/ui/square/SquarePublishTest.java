/*
 * Follows the square tab's publish button to the moment editor SquarePublishUI. take() builds
 * TabUI with a given token and returns the intent the button starts, so a test can build the
 * editor from it. The picture test also runs the visibility screen SquareSecretUI and the picker
 * through their results. The video test checks how the picked video is handed to a player.
 */
package com.elsanix.thousandnight.ui.square;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.RadioButton;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.login.LoginUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The square tab: its publish button asks for a login, else opens the moment editor, whose
 * visibility is picked on SquareSecretUI.
 */
@RunWith(RobolectricTestRunner.class)
public class SquarePublishTest {

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    /** The square tab's publish button. */
    private static Intent take(String token) {
        MyApplication.getInstance().setC(token);
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        Backend.idleUntilQuiet();
        tabs.findViewById(R.id.rb_tab_2).performClick();
        tabs.findViewById(R.id.iv_square_take).performClick();
        return shadowOf(tabs).getNextStartedActivity();
    }

    @Test
    public void publishNeedsALogin() {
        assertEquals(LoginUI.class.getName(), take("").getComponent().getClassName());
    }

    @Test
    public void publishMomentWithPicturesForMyselfOnly() throws Exception {
        SquarePublishUI ui = Robolectric.buildActivity(SquarePublishUI.class, take("token-13800000001")).setup().get();
        // Publishing with no text must give the "请输入内容" toast and keep the editor open.
        ui.findViewById(R.id.tv_right).performClick();
        Backend.idleUntil(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ui.isFinishing());

        ui.findViewById(R.id.ll_publish_secret).performClick();
        Intent toSecret = shadowOf(ui).getNextStartedActivity();
        SquareSecretUI secret = Robolectric.buildActivity(SquareSecretUI.class, toSecret).setup().get();
        ((RadioButton) secret.findViewById(R.id.radio3)).setChecked(true);
        secret.findViewById(R.id.tv_right).performClick();
        // receiveResult hands SquareSecretUI's result code and intent back to the editor as the
        // answer to the intent that started it. That answer is what sets the visibility label.
        shadowOf(ui).receiveResult(toSecret, shadowOf(secret).getResultCode(), shadowOf(secret).getResultIntent());
        assertEquals("仅自己可见", ui.tv_publish.getText().toString());

        // Any small file serves as the picked picture. Only its path goes back, under
        // "select_result", as the picker's result.
        File picture = File.createTempFile("moment", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        ui.bt.performClick();
        shadowOf(ui).receiveResult(shadowOf(ui).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        ui.edit_content.setText("今天的广场舞");
        // Idling the main looper runs any queued main-thread work before the publish click.
        shadowOf(Looper.getMainLooper()).idle();
        ui.findViewById(R.id.tv_right).performClick();
        Backend.idleUntil(ui::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePickedVideoIsPlayedByAnotherAppThroughAContentUri() throws Exception {
        // With "type" set to "1", the picker's answer is given as one uri in the intent's data
        // rather than a list of paths.
        Intent open = take("token-13800000001").putExtra("type", "1");
        SquarePublishUI ui = Robolectric.buildActivity(SquarePublishUI.class, open).setup().get();
        File video = File.createTempFile("moment", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ui.bt.performClick();
        // A file uri goes in. The play intent must carry a content uri with read permission
        // granted, because a file uri handed to another app fails on Android 7 and later. Reading
        // that content uri must give back the same bytes as the file.
        shadowOf(ui).receiveResult(shadowOf(ui).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        ui.findViewById(R.id.rl_vedio).performClick();
        Intent play = shadowOf(ui).getNextStartedActivity();
        assertEquals(ContentResolver.SCHEME_CONTENT, play.getData().getScheme());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = ui.getContentResolver().openInputStream(play.getData())) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), in.readAllBytes());
        }
    }
}
