/*
 * Checks the costume listing presenter LeaseTransferP and the listing query, with the test class
 * itself acting as the presenter's view. Its submitSuccess sets the submitted flag the first test
 * waits on, and getType answers "0". Listings are published through the presenter with photo paths
 * and read back through NetworkUtils.costumeList with a price filter. One test can therefore
 * confirm both the stored fields and that the uploaded photo bytes are served back unchanged.
 */
package com.elsanix.thousandnight.ui.lease_transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.Answer;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.beans.CostumemadeListBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Costume listings: publishing one with photos, the list's filters, deleting one's own.
 */
@RunWith(RobolectricTestRunner.class)
public class CostumeListingsTest implements LeaseTransferP.Face {
    /**
     * Rebuilt in setUp for every test, bound to a freshly set up activity.
     */
    private LeaseTransferP transferP;
    private boolean submitted;

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        transferP = new LeaseTransferP(this, Robolectric.buildActivity(FragmentActivity.class).setup().get());
    }

    /**
     * Joins the Answer holder to the HttpBack interface, so one object is passed as the callback
     * and then polled through answered and read through value.
     */
    static class Listings extends Answer<CostumemadeListBean> implements HttpBack<CostumemadeListBean> {
    }

    /**
     * Only the price argument varies: the new 260 listing comes back first with 300 and is absent
     * with 200, so 260 passes a limit of 300 but not one of 200.
     */
    private static ArrayList<CostumemadeListBean.CostumeMadeList> list(String price) {
        Listings answer = new Listings();
        NetworkUtils.getNetworkUtils().costumeList("2", " ", "0", "10", "", "1", "2", price, "0", answer);
        Backend.idleUntil(answer::answered);
        return answer.value.getCostumeMadeList();
    }

    @Test
    public void aListingPublishedWithPhotosIsListedWithThemServed() throws Exception {
        File photo = File.createTempFile("costume", ".png");
        // Seven bytes beginning like a PNG header; the download is compared byte for byte against
        // them.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        // the form's last cell is the "add" cell, which is not uploaded
        transferP.getReleaseLeaseTransferInfo("水钻舞裙", "九成新", "260", "2", "0", "1",
                new ArrayList<>(Arrays.asList(photo.getPath(), photo.getPath(), "")));
        Backend.idleUntil(() -> submitted);

        // Relies on the newly published listing being first in the filtered result.
        CostumemadeListBean.CostumeMadeList listing = list("300").get(0);
        assertEquals("水钻舞裙", listing.getCostumeTitle());
        assertEquals(260.0, listing.getCostumePrice(), 0);
        // Pictures come back as one comma-joined string; the two entries match the two real paths,
        // and the empty add cell is dropped.
        String[] pictures = listing.getCostumePictures().split(",");
        assertEquals(2, pictures.length);
        // Either served URL holds the same bytes, because both uploads used the same file.
        try (InputStream in = new URL(pictures[1]).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }
        assertTrue(list("200").isEmpty());
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Reads one byte at a time until read returns -1.
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toByteArray();
    }

    @Test
    public void aListingWithoutPhotosOrSomeoneElsesDeleteIsRefused() {
        // Only the empty add cell is passed, so there is no photo to upload and the presenter
        // refuses the listing.
        transferP.getReleaseLeaseTransferInfo("舞鞋", "37码", "80", "0", "0", "0", new ArrayList<>(Arrays.asList("")));
        Backend.idleUntil(() -> "请选择图片失败".equals(ShadowToast.getTextOfLatestToast()));

        // The same token's delete of listing 2 is refused because that listing belongs to another
        // account.
        transferP.getDanceDelete("2");
        Backend.idleUntil(() -> "只能删除自己发布的信息失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Override
    public void setResult(CostumemadeListBean costumemadeListBean) {
    }

    @Override
    public void submitSuccess() {
        submitted = true;
    }

    @Override
    public void deleteSucces() {
    }

    @Override
    public String getType() {
        return "0";
    }
}
