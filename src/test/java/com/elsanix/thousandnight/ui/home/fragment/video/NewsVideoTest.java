/*
 * Opens the collection list activity with the extras it reads (title, parent id, hot flag and sort
 * order), waits for the backend to fill its RecyclerView, checks a row's title, and follows a tap
 * into VideoPlayActivity. The feed is built from the captured intent to confirm it loads the same
 * two videos.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

/**
 * A collection's video list (NewsVideoUI): its videos newest first, and a tap playing the list in
 * the swipe feed (VideoPlayActivity) from that video.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsVideoTest {

    @Before
    public void setUp() {
        Backend.start();
        // The user is logged in before any screen is built.
        MyApplication.getInstance().setC("token-13800000001");
    }

    @Test
    public void collectionListsItsVideosAndATapPlaysThemInTheFeed() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewsVideoUI.class)
                .putExtra("title", "爵士舞合集").putExtra("parentid", "4").putExtra("isHot", "0")
                .putExtra("orderField", "create_time").putExtra("orderDirection", "desc");
        NewsVideoUI ui = Robolectric.buildActivity(NewsVideoUI.class, start).setup().get();
        RecyclerView list = ui.findViewById(R.id.xrv_news_video);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        // Robolectric does not lay out this list by itself, so it is measured and laid out at 480
        // by 800 for view holders to exist.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Adapter position count - 2 holds the section-two video in newest-first order; for a
        // two-item adapter that is position 0, matching the index 0 the feed is started at.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 2);
        assertEquals("爵士合集·第二节", ((TextView) first.itemView.findViewById(R.id.tv_video_title)).getText().toString());

        first.itemView.performClick();
        // Idling the main looper runs the click handling before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadowOf(ui).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(0, play.getIntExtra("index", -1));
        VideoPlayActivity feed = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        // Waits until the backend is quiet so the feed's own request has landed before its two
        // videos are counted.
        Backend.idleUntilQuiet();
        RecyclerView videos = feed.findViewById(R.id.recyclerview);
        assertEquals(2, videos.getAdapter().getItemCount());
    }
}
