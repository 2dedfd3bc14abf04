/*
 * Drives the start-up screens in order with native graphics, so the saved PNGs show real drawing.
 * Each picture waits for the app first: the welcome screen until a non-empty avdimg preference is
 * stored, the guide for four seconds of looper time before moving on, and each tab until its
 * requests are answered plus two more seconds. save lays a view out at its own size, or at
 * 720×1280 when it has none, and writes it as a PNG.
 */
package com.elsanix.thousandnight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.elsanix.thousandnight.enums.MainEnumTAB;
import com.elsanix.thousandnight.ui.GuideUI;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.WelcomeUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The README's start command: the backend replacement, then the app from WelcomeUI as a new user
 * goes through it (agreeing to the consent dialog) to every main tab, saving a PNG of each screen
 * under target/screens/. Run with {@code mvn test -Dtest=StartTour}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {
    private static final File SCREENS = new File("target/screens");

    @Test
    public void tour() throws IOException {
        Backend.start();
        WelcomeUI welcome = Robolectric.buildActivity(WelcomeUI.class).setup().get();
        // Polls the main looper until the app has stored a non-empty avdimg value.
        Backend.idleUntil(() -> !"".equals(PreferencesUtil().getData("avdimg", "")));
        save(welcome, "1-welcome");
        Dialog consent = ShadowDialog.getLatestDialog();
        save(consent.getWindow().getDecorView(), "2-welcome-consent");
        // Agreeing is what makes the welcome screen start the guide, whose intent is read next.
        consent.findViewById(R.id.tv_ok).performClick();

        Intent toGuide = shadowOf(welcome).getNextStartedActivity();
        GuideUI guide = Robolectric.buildActivity(GuideUI.class, toGuide).setup().get();
        Backend.idleUntil(() -> true);
        save(guide, "3-guide");
        // Runs the tasks due within four seconds of looper time, so the guide has started the next
        // activity before it is read below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        TabUI tabs = Robolectric.buildActivity(TabUI.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        for (MainEnumTAB tab : MainEnumTAB.values()) {
            // Tabs are picked by ordinal, so the enum's order sets the order of the pictures and
            // their file names.
            tabs.setCurrentTab(tab.ordinal());
            Backend.idleUntilQuiet();
            // Lets UI work posted within two seconds after the answers run before the picture is
            // taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            save(tabs, "4-tab-" + tab.ordinal() + "-" + tab.name().toLowerCase());
        }
    }

    /**
     * Named like the class, so the lookup above reads as PreferencesUtil().getData.
     */
    private static com.elsanix.thousandnight.utils.PreferencesUtil PreferencesUtil() {
        return com.elsanix.thousandnight.utils.PreferencesUtil.getInstance();
    }

    static void save(Activity activity, String name) throws IOException {
        save(activity.getWindow().getDecorView(), name);
    }

    static void save(View view, String name) throws IOException {
        // A view that has not been laid out reports 0, which would make an empty bitmap, so
        // 720×1280 is used instead.
        int width = view.getWidth() > 0 ? view.getWidth() : 720;
        int height = view.getHeight() > 0 ? view.getHeight() : 1280;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // mkdirs does nothing when the folder already exists, so later saves in the same run are
        // unaffected.
        SCREENS.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + new File(SCREENS, name + ".png"));
    }
}
