/*
 * Drives the launch flow under Robolectric. WelcomeUI shows a consent dialog unless the first_simi
 * preference already holds "1"; agreeing stores that value and starts GuideUI, which starts TabUI
 * after a delay. Robolectric records started intents but does not launch them, so each screen is
 * built by hand from the intent the previous screen started. setUp starts Backend and opens the
 * first_simi preferences file for every test. Other tests cover cancelling, a returning user, a
 * recreated GuideUI, the cached launch image and the privacy link.
 */
package com.elsanix.thousandnight.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.GuideBean;
import com.elsanix.thousandnight.ui.mine.setting.AboutUsUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start: WelcomeUI (consent on first launch) → GuideUI (launch ad) → TabUI.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Tests read this preferences file to see whether consent was stored. One test writes it to
     * act as a returning user.
     */
    private SharedPreferences firstSimi;

    @Before
    public void setUp() {
        Backend.start();
        firstSimi = RuntimeEnvironment.getApplication().getSharedPreferences("first_simi", Context.MODE_PRIVATE);
    }

    /**
     * Builds and sets up WelcomeUI, then lets Backend settle, so work started during creation has
     * run before the test looks.
     */
    private WelcomeUI launch() {
        WelcomeUI welcome = Robolectric.buildActivity(WelcomeUI.class).setup().get();
        Backend.idleUntilQuiet();
        return welcome;
    }

    /**
     * The consent dialog is taken as the latest dialog Robolectric recorded. It must be read after
     * launch and before anything else opens a dialog.
     */
    private AlertDialog consent() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstLaunchShowsConsentAndAgreeingReachesTabs() {
        WelcomeUI welcome = launch();
        AlertDialog dialog = consent();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_ok).performClick();
        // Agreeing stores "1" under first_simi, the same value that
        // returningUserGoesOnWithoutConsent seeds to skip the dialog.
        assertEquals("1", firstSimi.getString("first_simi", ""));
        assertTrue(welcome.isFinishing());
        Intent toGuide = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideUI.class.getName(), toGuide.getComponent().getClassName());

        GuideUI guide = Robolectric.buildActivity(GuideUI.class, toGuide).setup().get();
        // Advances the main looper by four seconds, so GuideUI's delayed start of TabUI runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent toTabs = shadowOf(guide).getNextStartedActivity();
        assertEquals(TabUI.class.getName(), toTabs.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        TabUI tabs = Robolectric.buildActivity(TabUI.class, toTabs).setup().get();
        // The static getTabUI returns the instance just built, as the assertion requires.
        assertEquals(tabs, TabUI.getTabUI());
        assertTrue(tabs.getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void aRecreatedLaunchAdOpensTheTabsOnce() {
        ActivityController<GuideUI> guide = Robolectric.buildActivity(GuideUI.class).setup();
        // Recreation runs the activity's creation again before the delay has passed. The test then
        // expects one TabUI start, not one per instance.
        guide.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The intent is read from the application rather than an activity, so a start from either
        // GuideUI instance is seen.
        Intent toTabs = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TabUI.class.getName(), toTabs.getComponent().getClassName());
        // A second TabUI start would show up here as a non-null intent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void returningUserGoesOnWithoutConsent() {
        // Seeding "1" before launch makes WelcomeUI treat this user as returning.
        firstSimi.edit().putString("first_simi", "1").commit();
        WelcomeUI welcome = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // One second of looper time lets WelcomeUI's timed hand-off to GuideUI run without any
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(GuideUI.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void cancellingClosesWithoutStoring() {
        WelcomeUI welcome = launch();
        consent().findViewById(R.id.tv_cancle).performClick();
        assertTrue(welcome.isFinishing());
        // Cancel must not write the key at all, not even an empty value, so presence is checked
        // rather than the value.
        assertFalse(firstSimi.contains("first_simi"));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void launchAdIsCachedAndPassedOn() throws Exception {
        WelcomeUI welcome = launch();
        // The launch image URL arrives asynchronously and is stored under avdimg. The wait ends
        // once avdimg holds anything other than the default given here.
        Backend.idleUntil(() -> !"".equals(PreferencesUtil.getInstance().getData("avdimg", "")));
        String img = (String) PreferencesUtil.getInstance().getData("avdimg", "");
        assertEquals(welcome.getString(R.string.service_host_address) + "/media/guide.png", img);
        // The stored URL is served by Backend and its body contains PNG, so the cached value
        // points at an image.
        assertTrue(Backend.get(img).contains("PNG"));

        consent().findViewById(R.id.tv_ok).performClick();
        // The same URL travels to GuideUI inside the GuideBean extra named guideBean.
        GuideBean bean = (GuideBean) shadowOf(welcome).getNextStartedActivity().getSerializableExtra("guideBean");
        assertEquals(img, bean.getImg());
    }

    @Test
    public void privacyLinkOpensTheServersPage() throws Exception {
        WelcomeUI welcome = launch();
        // Clicking tv_yin in the consent dialog starts AboutUsUI.
        consent().findViewById(R.id.tv_yin).performClick();
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AboutUsUI.class.getName(), intent.getComponent().getClassName());

        AboutUsUI about = Robolectric.buildActivity(AboutUsUI.class, intent).setup().get();
        // The WebView's last loaded URL is read from its Robolectric shadow. Nothing is rendered,
        // so the page body is fetched separately through Backend.get to check its text.
        String url = shadowOf((WebView) about.findViewById(R.id.wv_about)).getLastLoadedUrl();
        assertEquals(welcome.getString(R.string.service_host_address) + "/htmlfive/single.do?type=11", url);
        assertTrue(Backend.get(url).contains("隐私政策"));
        assertEquals("隐私协议", ((android.widget.TextView) about.findViewById(R.id.title)).getText().toString());
    }
}
