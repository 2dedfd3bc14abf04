package com.elsanix.thousandnight.ui.home.fragment.album;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 专辑, a page of the Home tab: its album list opens an album's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumPageTest {
    @Test
    public void theHomeTabsAlbumPageOpensAnAlbum() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        Fragment home = null;
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f;
            }
        }
        ViewPager pager = home.getView().findViewById(R.id.vp_home);
        assertEquals("专辑", pager.getAdapter().getPageTitle(3));
        AlbumFragment page = (AlbumFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(3);
        Backend.idleUntil(() -> page.getChildFragmentManager().getFragments().size() == 1);
        Fragment child = page.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = child.getView().findViewById(R.id.xrv_course_child);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 2);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // the cover is the served picture, not the placeholder
        ImageView cover = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_course_cover);
        Backend.idleUntil(() -> shadowOf(cover.getDrawable()).getCreatedFromResId() == -1);
        list.getChildAt(list.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AlbumDetialUI.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }
}
