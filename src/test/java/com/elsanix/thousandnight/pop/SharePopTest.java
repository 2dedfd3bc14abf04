/*
 * Builds the share popup on a bare FragmentActivity, clicks its WeChat row and checks three
 * outcomes. The UMShareListener passed to setShare hears start and then result for WEIXIN, and the
 * popup closes. The video link given to setShare serves a page with the video's title.
 * Backend.start comes before any request is made.
 */
package com.elsanix.thousandnight.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Sharing a video from the share popup: the chosen platform gets the video link and the page
 * hears how it went.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePopTest {

    @Test
    public void shareAVideoToWeChat() throws IOException {
        Backend.start();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        View root = activity.getWindow().getDecorView();
        List<String> heard = new ArrayList<>();
        SharePopUtils pop = new SharePopUtils(root, activity, R.layout.pop_share);
        // The link is built from the service host string, the sharevideo path string and a fixed
        // vid=1 query. The final Backend.get therefore requests the same URL that was handed to
        // setShare.
        String link = activity.getString(R.string.service_host_address) + activity.getString(R.string.sharevideo) + "?vid=1";
        // Each callback appends its kind and platform to heard, so the order of the calls can be
        // checked as one string.
        pop.setShare(activity, "3", link, "千夜舞蹈", "爵士舞基础教学", "", new UMShareListener() {
                    public void onStart(SHARE_MEDIA platform) {
                        heard.add("start " + platform);
                    }

                    public void onResult(SHARE_MEDIA platform) {
                        heard.add("result " + platform);
                    }

                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        heard.add("error " + platform);
                    }

                    public void onCancel(SHARE_MEDIA platform) {
                        heard.add("cancel " + platform);
                    }
                });
        pop.showAtLocation();
        pop.popupWindow.getContentView().findViewById(R.id.rl_wx).performClick();
        // Runs queued main-looper work, so callbacks posted after the click reach heard before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two entries in this order: no error or cancel was heard, and start came before
        // result.
        assertEquals("[start WEIXIN, result WEIXIN]", heard.toString());
        // The click on the WeChat row also dismisses the popup.
        assertFalse(pop.popupWindow.isShowing());
        // the link opens the video's page
        assertTrue(Backend.get(link).contains("爵士舞基础教学"));
    }
}
