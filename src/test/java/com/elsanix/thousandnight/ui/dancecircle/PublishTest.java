/*
 * Publishes circle posts through PublishActivity, built from the intent that OnLineFragment's
 * buttons start, and checks them afterwards. CircleFeedTest supplies the logged-in user 1, the
 * feed page and the lookup of a post by its text. The picture test answers the picker with a
 * select_result path list, then checks the counter, the success toast and an uploaded path in the
 * feed. The video test answers with a file Uri, finds the post in a new feed page and waits for
 * both images to load. It then plays the post in DanceCircleVideoActivity until the duration is
 * known.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.network.NetworkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import cn.jzvd.JzvdStd;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Before
    public void setUp() {
        Backend.start();
        CircleFeedTest.logIn("1", "13800000001");
    }

    @Test
    public void publishPostWithPictures() throws Exception {
        OnLineFragment page = CircleFeedTest.open();
        page.fab_image.performClick();
        Intent intent = shadowOf(page.getActivity()).getNextStartedActivity();
        // The picture button sends type 1 in the started intent, and that same intent then builds
        // PublishActivity.
        assertEquals(1, intent.getIntExtra("type", 0));
        PublishActivity ui = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        File picture = File.createTempFile("post", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The picker is opened through the view named video even for pictures. The started picker
        // intent is answered with RESULT_OK and the path list.
        ui.video.performClick();
        shadowOf(ui).receiveResult(shadowOf(ui).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        ui.edt_content.setText("周末的恰恰练习");
        // The counter shows typed characters out of 200, so the seven characters of this text give
        // 7/200.
        assertEquals("7/200", ui.edt_num.getText().toString());

        ui.tv_Confirmrelease.performClick();
        Backend.idleUntil(ui::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The feed page receives RESULT_OK for its publish intent before the new post is looked up
        // in it.
        shadowOf(page.getActivity()).receiveResult(intent, Activity.RESULT_OK, null);
        CircleFeedTest.post(page, "周末的恰恰练习");
        String feed = Backend.get(NetworkUtils.getHost() + "/api/quanzi_List");
        assertTrue(feed.contains("/media/upload/u"));
    }

    /**
     * A video post: the picked video is uploaded; in the feed its pictures load from the server,
     * and a tap on it plays the served file (video.mp4 lasts 1.4 s).
     */
    @Test
    public void publishAVideoPostAndPlayIt() throws Exception {
        OnLineFragment page = CircleFeedTest.open();
        page.fab_video.performClick();
        Intent intent = shadowOf(page.getActivity()).getNextStartedActivity();
        PublishActivity ui = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        File video = File.createTempFile("post", ".mp4");
        // Copies the served video.mp4 out of the server's resources into a temp file, so the
        // picker can answer with a plain file Uri.
        Files.copy(Server.class.getResourceAsStream("/server/media/video.mp4"), video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ui.video.performClick();
        shadowOf(ui).receiveResult(shadowOf(ui).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        ui.edt_content.setText("练习视频");
        ui.tv_Confirmrelease.performClick();
        Backend.idleUntil(ui::isFinishing);

        // A new feed page is opened after publishing, and the post is found in it by its text.
        OnLineFragment feed = CircleFeedTest.open();
        View post = CircleFeedTest.post(feed, "练习视频");
        ImageView head = post.findViewById(R.id.img_head);
        // Both images are checked through getCreatedFromResId, which is -1 when a drawable was not
        // made from a resource id.
        ImageView frame = post.findViewById(R.id.iv_videothumb);
        // the avatar and the first frame are the served pictures, not the placeholders
        Backend.idleUntil(() -> shadowOf(head.getDrawable()).getCreatedFromResId() == -1
                && shadowOf(frame.getDrawable()).getCreatedFromResId() == -1);
        // Tapping rl_vedio starts the player, and its intent builds DanceCircleVideoActivity. A
        // duration of 1400 ms shows that the served file was loaded.
        post.findViewById(R.id.rl_vedio).performClick();
        Intent play = shadowOf(feed.getActivity()).getNextStartedActivity();
        DanceCircleVideoActivity player = Robolectric.buildActivity(DanceCircleVideoActivity.class, play).setup().get();
        JzvdStd view = player.findViewById(R.id.videoplayer);
        Backend.idleUntil(() -> view.getDuration() == 1400);
    }
}
