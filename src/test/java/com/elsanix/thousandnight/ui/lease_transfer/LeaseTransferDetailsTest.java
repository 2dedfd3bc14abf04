/*
 * Opens the detail screen for listing 2 through an intent extra and waits until its title is
 * loaded. It then checks the shown fields and the picture count, and that the delete control stays
 * hidden. The chat button must start a chat keyed to the owner's id. The share button must show a
 * popup, while the server's share page for the same id names the listing.
 */
package com.elsanix.thousandnight.ui.lease_transfer;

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
import com.elsanix.thousandnight.ui.chat.ChatUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One costume listing: its pictures, a chat with its owner, sharing it.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaseTransferDetailsTest {

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    @Test
    public void aListingShowsItsPicturesOpensAChatWithItsOwnerAndShares() throws Exception {
        // The id is passed as an int; the chat below receives the owner's id as the string "2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaseTransferDetailsActivity.class).putExtra("id", 2);
        LeaseTransferDetailsActivity detail = Robolectric.buildActivity(LeaseTransferDetailsActivity.class, intent).setup().get();
        Backend.idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_costumeTitle)).length() > 0);
        assertEquals("摩登比赛服转让", ((TextView) detail.findViewById(R.id.tv_costumeTitle)).getText().toString());
        assertEquals("转让/", ((TextView) detail.findViewById(R.id.tv_rentMode)).getHint().toString());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_images)).getAdapter().getItemCount());
        // The delete icon is hidden for this token, which is consistent with CostumeListingsTest,
        // where the same token's delete of listing 2 is refused.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_deletes).getVisibility());

        detail.findViewById(R.id.tv_haveachat).performClick();
        // Idles the main looper so the click's posted work runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatUI.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("uid"));

        // sharing links to the listing's page on the server
        detail.findViewById(R.id.ll_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The share address is built from two string resources plus the listing id, then fetched
        // from the backend to confirm that it names the listing.
        String page = Backend.get(detail.getString(R.string.service_host_address) + detail.getString(R.string.sharecostumemade) + "?id=2");
        assertTrue(page.contains("摩登比赛服转让"));
    }
}
