/*
 * Runs the clip cut editor on a real 10-second mp3 that ffmpeg generates, and checks the clips it
 * writes to the clip folder. A test sets the cut window by dragging the two-headed bar or tapping
 * the time buttons, sets fades and silence on the buttons, then confirms a name in the rename
 * dialog. Clip length is measured with ffprobe, so ffmpeg and ffprobe must be on the path.
 */
package com.elsanix.thousandnight.ui.musicclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.musicclip.bar.DoubleHeadedDragonBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

/**
 * The cut editor as the clip workspace opens it on a 10-second song: a window picked on the bar,
 * fades and trailing silence, a name, then Debian's ffmpeg makes the clip in the clip folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipCutTest {
    private SelectMusicActivity editor;
    private File clips;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Each test gets a fresh temporary folder, so the generated song never clashes between
        // runs.
        File dir = Files.createTempDirectory("cutsrc").toFile();
        File song = new File(dir, "song.mp3");
        // Makes a 10-second 440 Hz sine mp3. -nostdin keeps ffmpeg from waiting on input, and -y
        // overwrites any earlier file.
        run("ffmpeg", "-y", "-nostdin", "-f", "lavfi", "-i", "sine=frequency=440:duration=10", song.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectMusicActivity.class)
                .putExtra("path", song.getPath()).putExtra("musicname", "song").putExtra("duration", "10000");
        editor = Robolectric.buildActivity(SelectMusicActivity.class, intent).setup().get();
        // The editor writes finished clips to the "clip" folder under the app's external music
        // directory.
        clips = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC), "clip");
    }

    private static String run(String... command) throws Exception {
        // Standard error is merged into standard output and read to the end before waitFor, so the
        // process cannot block on a full pipe.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) {
                out.append(line).append('\n');
            }
        }
        // A non-zero exit code fails the test, which also returns the tool's output.
        assertEquals(0, process.waitFor());
        return out.toString();
    }

    private void drag(DoubleHeadedDragonBar bar, float from, float to) {
        // Sends only a down event and an up event, with no move between them. y = 10 falls inside
        // the 100-pixel-high bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 10, 0));
    }

    private void cut(String name) {
        editor.findViewById(R.id.tv_carryout).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_rename)).setText(name);
        rename.findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void cutsTheWindowWithFadesAndSilence() throws Exception {
        DoubleHeadedDragonBar bar = editor.findViewById(R.id.bar);
        // A 1000-pixel bar over a 10-second song maps 100 px to 1 s. The drag to 200 puts the
        // start at 2 s, which is why a later +1 tap shows 00:03.
        bar.layout(0, 0, 1000, 100);
        drag(bar, 0, 200);
        // Dragging the end head from 1000 to 800 puts the end at 8 s, which leaves a 6-second
        // window.
        drag(bar, 1000, 800);
        ((Button) editor.findViewById(R.id.bt_fade_in)).setText("1秒");
        ((Button) editor.findViewById(R.id.bt_fade_out)).setText("1秒");
        ((Button) editor.findViewById(R.id.bt_blank)).setText("2秒");
        // The button labels are what the editor reads as fade and silence lengths. They are set as
        // text before the cut.
        cut("mycut");
        File clip = new File(clips, "mycut.mp3");
        // The editor finishes itself once the clip is written, so the wait ends only after the
        // file exists.
        Backend.idleUntil(() -> editor.isFinishing());
        assertTrue(clip.isFile());
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", clip.getPath()).trim());
        // The 6-second window plus 2 seconds of trailing silence gives 8 s. Fades fall inside the
        // window and do not add length. The tolerance is 0.3 s.
        assertEquals(8, seconds, 0.3);
        // No clip may be left under the default file name.
        assertFalse(new File(clips, "剪切.mp3").exists());
    }

    /** Taps start +1 s and end -1 s three times each; returns the shown selection, in seconds. */
    private int narrowWithTheButtons() {
        // Three taps each move the start from 0 to 3 s and the end from 10 to 7 s. That leaves a
        // 4-second selection.
        for (int i = 0; i < 3; i++) {
            editor.findViewById(R.id.iv_start_addmiao).performClick();
            editor.findViewById(R.id.iv_endjianmiao).performClick();
        }
        String[] chosen = ((TextView) editor.findViewById(R.id.tv_yixuan)).getText().toString().split(":");
        // Parses the mm:ss label into seconds, for example "00:04" becomes 0 * 60 + 4 = 4.
        int seconds = Integer.parseInt(chosen[0]) * 60 + Integer.parseInt(chosen[1]);
        assertTrue(seconds < 10);
        return seconds;
    }

    @Test
    public void theTimeButtonsSetTheCutWindow() throws Exception {
        int chosen = narrowWithTheButtons();
        cut("buttons");
        File clip = new File(clips, "buttons.mp3");
        Backend.idleUntil(() -> editor.isFinishing());
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", clip.getPath()).trim());
        // The clip length must match the selection the label showed, within 0.3 s.
        assertEquals(chosen, seconds, 0.3);
    }

    @Test
    public void theTimeButtonsSetTheAuditionWindow() {
        // The audition player reports 10000 ms for any source, so the dialog can show a length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        int chosen = narrowWithTheButtons();
        editor.findViewById(R.id.iv_audition).performClick();
        Dialog audition = ShadowDialog.getLatestDialog();
        TextView length = audition.findViewById(R.id.tv_music_duration);
        Backend.idleUntil(() -> length.getText().length() > 0);
        // The expected label pads the seconds to two digits, so 4 seconds becomes "00:04".
        assertEquals(String.format("00:%02d", chosen), length.getText().toString());
        audition.findViewById(R.id.iv_cancal).performClick();
    }

    @Test
    public void theFirstTapMovesTheStart() {
        editor.findViewById(R.id.iv_start_addmiao).performClick();
        // With no drag the start sits at 0, so one tap shows 00:01.
        assertEquals("00:01", ((TextView) editor.findViewById(R.id.tv_starttime)).getText().toString());
    }

    @Test
    public void aTapAfterADragMovesTheStart() {
        DoubleHeadedDragonBar bar = editor.findViewById(R.id.bar);
        bar.layout(0, 0, 1000, 100);
        drag(bar, 0, 200);
        drag(bar, 1000, 800);
        editor.findViewById(R.id.iv_start_addmiao).performClick();
        assertEquals("00:03", ((TextView) editor.findViewById(R.id.tv_starttime)).getText().toString());
    }

    @Test
    public void fadesLongerThanTheWindowAreRefused() {
        DoubleHeadedDragonBar bar = editor.findViewById(R.id.bar);
        bar.layout(0, 0, 1000, 100);
        // Only the start head moves, to 7 s, which leaves a 3-second window. Fades of 2 + 2 = 4 s
        // do not fit, so the cut is refused with a toast.
        drag(bar, 0, 700);
        ((Button) editor.findViewById(R.id.bt_fade_in)).setText("2秒");
        ((Button) editor.findViewById(R.id.bt_fade_out)).setText("2秒");
        editor.findViewById(R.id.tv_carryout).performClick();
        // The toast is posted, so the looper must run before the toast can be read.
        ShadowLooper.idleMainLooper();
        assertEquals(editor.getString(R.string.fadeinout), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEndCannotPassTheSongsLength() {
        // The end starts at the song's full 10 s, so neither tap can move it further. It stays at
        // 00 minutes and 10 seconds.
        editor.findViewById(R.id.iv_end_addmiao).performClick();
        editor.findViewById(R.id.iv_end_addmiao).performClick();
        assertEquals("00", ((android.widget.TextView) editor.findViewById(R.id.tv_end_fen)).getText().toString());
        assertEquals("10", ((android.widget.TextView) editor.findViewById(R.id.tv_end_miao)).getText().toString());
    }
}
