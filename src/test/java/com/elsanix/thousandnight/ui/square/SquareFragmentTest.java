package com.elsanix.thousandnight.ui.square;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.login.LoginUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The square page's publish button: the moment editor when signed in, else the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {

    private static String take(String token) {
        MyApplication.getInstance().setC(token);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SquareFragment()).commitNow();
        host.findViewById(R.id.iv_square_take).performClick();
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void publishNeedsALogin() {
        assertEquals(SquarePublishUI.class.getName(), take("token-13800000001"));
        assertEquals(LoginUI.class.getName(), take(""));
    }
}
