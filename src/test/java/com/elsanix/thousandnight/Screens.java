package com.elsanix.thousandnight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.ui.found.activity.ActivityCameraUI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Steps the found area's tests share: a list row by its text, an option of the open picker, a
 * video recorded on the camera screen, the answer to a request, the player service.
 */
public final class Screens {
    private Screens() {
    }

    /** The row of a laid-out list that shows the text. */
    public static View row(ViewGroup list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether a page-title strip's first title differs in colour from what lies behind it. */
    public static boolean titlesStandOut(View strip) {
        int title = ((TextView) ((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildAt(0)).getCurrentTextColor();
        return backdrop(strip) != title;
    }

    /** The colour behind a view: the first plain-colour background of it or a view holding it. */
    public static int backdrop(View view) {
        View behind = view;
        while (!(behind.getBackground() instanceof ColorDrawable)) {
            behind = (View) behind.getParent();
        }
        return ((ColorDrawable) behind.getBackground()).getColor();
    }

    /** Taps a course's or album's first episode; the screen it starts once the server has answered. */
    public static Intent firstEpisode(Activity detail) {
        RecyclerView episodes = detail.findViewById(R.id.rv_course_detial_record);
        episodes.measure(1080, 400);
        episodes.layout(0, 0, 1080, 400);
        episodes.getChildAt(0).performClick();
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the option at index in the open options picker, then 确定. */
    public static void choose(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).performItemClick(null, index, index);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    /** Records on the camera screen; the device's frame decoder gives the video a first frame. */
    public static void recordVideo(ActivityCameraUI camera) {
        ((ViewGroup) camera.findViewById(R.id.jcameraview)).getChildAt(0).performClick();
        Backend.idleUntil(camera::isFinishing);
        String video = shadowOf(camera).getResultIntent().getStringExtra("videoPath");
        ShadowMediaMetadataRetriever.addFrame(video, 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    }

    /** The player service, brought up as the system does from the start the app asked for at launch. */
    public static PlayService player() {
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayService.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildService(PlayService.class, start).create().get();
    }

    /** The answer to a request: "ok:" and its text, the JSON of what it returns, or "fail:" and its message. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String ask(Consumer<HttpBack> request) {
        String[] answer = new String[1];
        request.accept(new HttpBack<Object>() {
            @Override
            public void onSuccess(Object bean) {
                answer[0] = JSON.toJSONString(bean);
            }

            @Override
            public void onSuccess(String msg) {
                answer[0] = "ok:" + msg;
            }

            @Override
            public void onSuccess(ArrayList<Object> data) {
                answer[0] = JSON.toJSONString(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                answer[0] = "fail:" + msg;
            }
        });
        Backend.idleUntil(() -> answer[0] != null);
        return answer[0];
    }
}
