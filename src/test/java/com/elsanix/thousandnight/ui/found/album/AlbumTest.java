/*
 * Exercises the album screens and the album counters. The first test opens AlbumChildUI with an
 * album JSON and taps the second picture, which opens AlbumDetailUI at position 1. It downloads
 * that picture and completes a share by calling the share listener's onResult itself, then reads
 * the counters of picture "12" from the backend. The second test shows through the API that a
 * share id counts only at its first callback, and that an unknown picture is refused.
 */
package com.elsanix.thousandnight.ui.found.album;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Picture albums: an album's pictures and counts (AlbumChildUI), swiping through them with each
 * picture's counts (AlbumDetailUI), downloading and sharing a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void browseDownloadAndShareAPicture() {
        // albuminfo is a JSON string the screen reads; here it holds only the album id and title.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AlbumChildUI.class)
                .putExtra("albuminfo", "{\"albumId\":\"1\",\"title\":\"街舞大赛精彩瞬间\"}");
        AlbumChildUI album = Robolectric.buildActivity(AlbumChildUI.class, open).setup().get();
        // tv_album_picno fills once the album data is in; the view and download counts come from
        // the backend at that point.
        Backend.idleUntil(() -> album.tv_album_picno.getText().length() > 0);
        assertEquals("15", album.tv_album_look.getText().toString());
        assertEquals("3", album.tv_album_down.getText().toString());

        // A RecyclerView has no children until it is measured and laid out; a 1080 by 1920 layout
        // creates row 1 so it can be tapped.
        album.xrv_found_album.measure(0, 0);
        album.xrv_found_album.layout(0, 0, 1080, 1920);
        album.xrv_found_album.getChildAt(1).performClick();
        Intent toPicture = shadowOf(album).getNextStartedActivity();
        // Child 1 opens position 1, which the detail screen shows as "2/3": the second of three
        // pictures, counted from one.
        assertEquals(1, toPicture.getIntExtra("pos", 0));
        AlbumDetailUI picture = Robolectric.buildActivity(AlbumDetailUI.class, toPicture).setup().get();
        Backend.idleUntil(() -> "2/3".equals(picture.tv_album_picno.getText().toString()));
        Backend.idleUntilQuiet();

        picture.findViewById(R.id.tv_down).performClick();
        Backend.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存到"));
        // shareId is read by reflection and waited on until it differs from "", so the share
        // request has answered before onResult reports a WEIXIN share.
        Backend.idleUntil(() -> !"".equals(org.robolectric.util.ReflectionHelpers.getField(picture, "shareId")));
        picture.umShareListener.onResult(SHARE_MEDIA.WEIXIN);

        NetworkUtils net = NetworkUtils.getNetworkUtils();
        // After the download and the share callback, picture "12" reports shareNo "1" and
        // downCount "1".
        Backend.idleUntil(() -> "1".equals(JSON.parseObject(Screens.ask(b -> net.picDetail("12", b))).getString("shareNo")));
        assertEquals("1", JSON.parseObject(Screens.ask(b -> net.picDetail("12", b))).getString("downCount"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aShareCountsOnce() {
        NetworkUtils net = NetworkUtils.getNetworkUtils();
        // The share count is read first so the check is relative to whatever earlier tests left.
        int before = JSON.parseObject(Screens.ask(b -> net.albumDetail("1", b))).getIntValue("shareNo");
        String shareId = JSON.parseObject(Screens.ask(b -> net.getalbumShare("1", b))).getString("shareId");
        assertEquals("ok:分享成功", Screens.ask(b -> net.getalbumShareCallBack(shareId, b)));
        // A second callback with the same id is refused, so one share adds exactly one: before +
        // 1.
        assertEquals("fail:分享不存在", Screens.ask(b -> net.getalbumShareCallBack(shareId, b)));
        assertEquals(before + 1, JSON.parseObject(Screens.ask(b -> net.albumDetail("1", b))).getIntValue("shareNo"));
        assertEquals("fail:图片不存在", Screens.ask(b -> net.picDetail("99", b)));
    }
}
