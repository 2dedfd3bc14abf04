/*
 * Builds VideoPlayUI with a video path and checks, right after setup, that the player already
 * plays and the start button is hidden, with no tap needed.
 */
package com.elsanix.thousandnight.ui.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.MyIjkVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 视频播放: the video given plays at once, its cover and start button taken away.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void theVideoPlaysAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayUI.class)
                .putExtra("videopath", "/sdcard/dance.mp4");
        VideoPlayUI play = Robolectric.buildActivity(VideoPlayUI.class, intent).setup().get();
        // isPlaying is checked straight after setup, so playback must begin while the activity is
        // created or resumed, not on a click.
        assertTrue(((MyIjkVideoView) play.findViewById(R.id.ijk_player)).isPlaying());
        assertEquals(View.GONE, play.findViewById(R.id.iv_video_start).getVisibility());
    }
}
