package com.elsanix.thousandnight.ui.mine.nearbyfriend;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.network.NetworkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rule NearbyFriendP (no screen uses it yet) rests on: dancers whose last location is near
 * mine, within 50 km.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void dancersNearMyLocation() {
        NetworkUtils net = NetworkUtils.getNetworkUtils();
        MyApplication.getInstance().setC("token-13800000002");
        Screens.ask(b -> net.geteditInfo("39.91", "116.40", b));

        MyApplication.getInstance().setC("token-13800000001");
        JSONArray near = JSON.parseArray(Screens.ask(b -> net.getfindnearbypartner("116.41", "39.90", b)));
        assertEquals(1, near.size());
        assertEquals("2", near.getJSONObject(0).getString("userId"));
        assertEquals("[]", Screens.ask(b -> net.getfindnearbypartner("121.47", "31.23", b)));
    }
}
