/*
 * Drives the job screens under Robolectric with the Backend helper, each test starting from the
 * job list that setUp builds after setting a token. Applying runs the post screen's checks in
 * order, info first and then video. It records a clip in the camera screen and hands that result
 * back by hand, after which the same job opens the sent application instead. Publishing fills the
 * release form through pickers and returns its result code to the list, which is then expected to
 * hold the new post first.
 */
package com.elsanix.thousandnight.ui.found.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import butterknife.internal.Clicks;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.ui.chat.ChatUI;
import com.elsanix.thousandnight.ui.found.activity.ActivityCameraUI;
import com.elsanix.thousandnight.ui.mine.recruit.MineDeliverDetailUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs: browse the posts (FoundRecruitUI), apply with a text and a video (RecruitPostUI), see an
 * application I sent (MineDeliverDetailUI), publish a post (ReleaseRecuitUI).
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitTest {
    /**
     * Rebuilt in each setUp, so every test starts on a freshly loaded list.
     */
    private FoundRecruitUI list;

    @Before
    public void setUp() {
        Backend.start();
        Clicks.enable();
        // Set before the list is built, so the screen starts with this token already in place.
        MyApplication.getInstance().setC("token-13800000001");
        list = Robolectric.buildActivity(FoundRecruitUI.class).setup().get();
        Backend.idleUntil(() -> list.adapter.getList().size() > 0);
    }

    @Test
    public void applyForAJobWithInfoAndVideo() {
        Screens.row(list.xrv_found_job, "商演舞者").performClick();
        Intent toPost = shadowOf(list).getNextStartedActivity();
        // The row tap only queues the intent, so the post screen is built by hand from it.
        RecruitPostUI post = Robolectric.buildActivity(RecruitPostUI.class, toPost).setup().get();
        Backend.idleUntil(() -> post.tv_recruit_post_name.getText().length() > 0);
        assertEquals("面议", post.tv_recruit_post_salary.getText().toString());

        // A first submit with nothing filled in must be refused with the info toast; the video
        // check is reached only once info is set.
        post.findViewById(R.id.tv_recruit_post_post).performClick();
        assertEquals("请填写个人信息", ShadowToast.getTextOfLatestToast());
        post.et_recruit_post_info.setText("三年商演经验");
        // Idling runs the main-thread tasks queued so far before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        post.findViewById(R.id.tv_recruit_post_post).performClick();
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        post.rl_recruit_post_novideo.performClick();
        // The camera is started for a result, so its intent is peeked rather than taken. It is
        // needed twice: to build the camera screen and to pair the result in receiveResult.
        Intent toCamera = shadowOf(post).peekNextStartedActivityForResult().intent;
        ActivityCameraUI camera = Robolectric.buildActivity(ActivityCameraUI.class, toCamera).setup().get();
        Screens.recordVideo(camera);
        // There is no real activity stack, so the camera's result intent is delivered to the post
        // screen as RESULT_OK by hand.
        shadowOf(post).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        post.findViewById(R.id.tv_recruit_post_post).performClick();
        Backend.idleUntil(post::isFinishing);
        assertEquals("投递成功", ShadowToast.getTextOfLatestToast());

        // After a successful application, the same row is expected to open MineDeliverDetailUI
        // instead of the post screen.
        FoundRecruitUI again = Robolectric.buildActivity(FoundRecruitUI.class).setup().get();
        Backend.idleUntil(() -> again.adapter.getList().size() > 0);
        Screens.row(again.xrv_found_job, "商演舞者").performClick();
        MineDeliverDetailUI sent = Robolectric.buildActivity(MineDeliverDetailUI.class, shadowOf(again).getNextStartedActivity()).setup().get();
        TextView salary = sent.findViewById(R.id.tv_recruit_detail_salary);
        Backend.idleUntil(() -> "面议".equals(salary.getText().toString()));
    }

    @Test
    public void aJobIAppliedForOpensMyApplication() {
        // The test expects this job to be one already applied to, so the tap goes straight to the
        // application detail.
        Screens.row(list.xrv_found_job, "少儿街舞老师").performClick();
        ActivityController<MineDeliverDetailUI> opened = Robolectric.buildActivity(MineDeliverDetailUI.class, shadowOf(list).getNextStartedActivity()).setup();
        MineDeliverDetailUI sent = opened.get();
        TextView desc = sent.findViewById(R.id.tv_recruit_detail_apply_desc);
        Backend.idleUntil(() -> desc.getText().length() > 0);
        assertEquals("五年少儿街舞教学经验。", desc.getText().toString());
        assertEquals("6000-9000", ((TextView) sent.findViewById(R.id.tv_recruit_detail_salary)).getText().toString());
        assertEquals("已投递", ((TextView) sent.findViewById(R.id.tv_deliver_detial_post)).getText().toString());

        sent.findViewById(R.id.tv_deliver_detial_message).performClick();
        Intent chat = shadowOf(sent).getNextStartedActivity();
        assertEquals(ChatUI.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("uid"));

        sent.onBackPressed();
        assertTrue(sent.isFinishing());
        // After the back press, the controller is taken through pause, stop and destroy so the
        // screen's teardown also runs.
        opened.pause().stop().destroy();
    }

    @Test
    public void publishAJobPost() {
        list.findViewById(R.id.ll_right).performClick();
        // Peeked so the intent can both build the form and later carry its result back to the
        // list.
        Intent toRelease = shadowOf(list).peekNextStartedActivityForResult().intent;
        ReleaseRecuitUI release = Robolectric.buildActivity(ReleaseRecuitUI.class, toRelease).setup().get();
        release.et_release_recruit_name.setText("爵士舞老师");
        release.findViewById(R.id.ll_release_recruit_type).performClick();
        Screens.choose(0);
        shadowOf(Looper.getMainLooper()).idle();
        release.findViewById(R.id.ll_release_recruit_years).performClick();
        Screens.choose(2);
        shadowOf(Looper.getMainLooper()).idle();
        release.findViewById(R.id.ll_release_recruit_grade).performClick();
        Screens.choose(1);
        shadowOf(Looper.getMainLooper()).idle();
        release.findViewById(R.id.ll_release_recruit_addr).performClick();
        Screens.choose(4);
        assertEquals("成都", release.tv_release_recruit_addr.getText().toString());
        release.et_release_recruit_desc.setText("教成人爵士");
        // With the range option chosen, both salary bounds become required, and publishing with
        // them empty is refused.
        release.rg_release_recruit_salary.check(R.id.rb_release_recruit_range);
        shadowOf(Looper.getMainLooper()).idle();
        release.findViewById(R.id.tv_release_recruit_publish).performClick();
        assertEquals("请输入薪资范围", ShadowToast.getTextOfLatestToast());

        release.et_release_recruit_salary_begin.setText("8000");
        release.et_release_recruit_salary_end.setText("12000");
        shadowOf(Looper.getMainLooper()).idle();
        release.findViewById(R.id.tv_release_recruit_publish).performClick();
        Backend.idleUntil(release::isFinishing);
        // The list receives whatever result code the release screen set, which is what drives its
        // reload.
        shadowOf(list).receiveResult(toRelease, shadowOf(release).getResultCode(), null);
        // Three rows means the list reloaded with the new post added. The new post is expected at
        // index 0, with RecruitP.salary joining the bounds as begin-end.
        Backend.idleUntil(() -> list.adapter.getList().size() == 3);
        assertEquals("爵士舞老师", list.adapter.getList().get(0).getPositionName());
        assertEquals("8000-12000", RecruitP.salary(list.adapter.getList().get(0)));
        assertTrue(list.adapter.getList().get(0).getCityName().equals("成都"));
    }
}
