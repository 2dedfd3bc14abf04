/*
 * Walks from TabUI into the Home tab's album page and on to an album's detail. It finds the
 * HomeFragment among the activity's fragments, takes position 3 of the vp_home pager, and waits
 * for that page's single child fragment and its list. It then reloads the list with a drag gesture
 * and checks the rows for repeats. The last row's click is read back as the Intent TabUI started,
 * and AlbumDetialUI is built from it. Finally the page the shared link points to is fetched
 * through Backend.get and must contain the album title.
 */
package com.elsanix.thousandnight.ui.home.fragment.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * 专辑, a page of the Home tab: its album list (each album once, also after a reload) opens an
 * album's detail, whose shared link opens the album's page.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumPageTest {
    @Test
    public void theHomeTabsAlbumPageOpensAnAlbum() throws IOException {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        Fragment home = null;
        // Keeps the last HomeFragment found; if none is attached, home stays null and getView
        // throws.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f;
            }
        }
        ViewPager pager = home.getView().findViewById(R.id.vp_home);
        // The title at position 3 identifies the album page, which is why getItem(3) is then cast
        // to AlbumFragment.
        assertEquals("专辑", pager.getAdapter().getPageTitle(3));
        AlbumFragment page = (AlbumFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(3);
        // The album list sits in a child fragment, so the wait is for exactly one to be attached
        // before its view is read.
        Backend.idleUntil(() -> page.getChildFragmentManager().getFragments().size() == 1);
        Fragment child = page.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = child.getView().findViewById(R.id.xrv_course_child);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 2);
        Backend.idleUntilQuiet();
        // a pull at the top of the shown grid reloads the albums; each shows once, the head cell none
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Holds the adapter's list object from before the pull. The wait below compares by
        // reference, so it ends only when the adapter holds a different list object, not when the
        // old one changes.
        Object shown = ((BaseRecyclerAdapter<?>) list.getAdapter()).getList();
        // A down at y 10 and an up at y 500, with no move events between, starting near the top of
        // the grid.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 500, 0));
        Backend.idleUntil(() -> ((BaseRecyclerAdapter<?>) list.getAdapter()).getList() != shown);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_course_name);
            // HashSet.add returns false on a repeat, so a visible name seen twice fails the
            // assertion, while hidden name views are skipped.
            assertTrue(!name.isShown() || names.add(name.getText().toString()));
        }
        // Expects one fewer name than the adapter's count: with 4 items the loop must gather 3
        // distinct names. This also needs every row to fit in the 1920 px layout.
        assertEquals(list.getAdapter().getItemCount() - 1, names.size());
        // the cover is the served picture, not the placeholder
        ImageView cover = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_course_cover);
        // Robolectric reports -1 from getCreatedFromResId for a drawable not built from a
        // resource, so this waits for the served picture to replace the resource placeholder.
        Backend.idleUntil(() -> shadowOf(cover.getDrawable()).getCreatedFromResId() == -1);
        list.getChildAt(list.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started Intent is read from the host TabUI, and its courseId extra is reused for the
        // shared link below.
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(AlbumDetialUI.class.getName(), open.getComponent().getClassName());
        AlbumDetialUI album = Robolectric.buildActivity(AlbumDetialUI.class, open).setup().get();
        TextView title = album.findViewById(R.id.tv_couse_detial_name);
        // The title is filled from the loaded detail, so its first non-empty value marks the data
        // as bound.
        Backend.idleUntil(() -> title.length() > 0);
        Backend.idleUntilQuiet();
        // its shared link opens the album's page
        album.findViewById(R.id.iv_right).performClick();
        // Built by plain concatenation: a courseId of 201 gives a URL ending in type=album201.
        String link = NetworkUtils.getHost() + "/htmlfive/single.do?type=album" + open.getStringExtra("courseId");
        // contains accepts the title's CharSequence directly, so the fetched page must include the
        // text the detail screen shows.
        assertTrue(Backend.get(link).contains(title.getText()));
    }
}
