/*
 * Collects video 2 through NetworkUtils directly, then opens the collection screen and waits until
 * its adapter lists a bean with that video id. The collect answer is captured in a one-slot array,
 * so the test can wait for the callback before the screen is built and the list is requested.
 */
package com.elsanix.thousandnight.ui.mine.collection;

import android.content.Intent;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.CollectionAdapter;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * 我的收藏: a video the user collected is listed there.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void aCollectedVideoIsListed() {
        MyApplication.getInstance().setC("token-13800000002");
        // A one-element array lets the anonymous callback store a result the lambda below can
        // read, since captured locals must be effectively final.
        String[] answer = new String[1];
        NetworkUtils.getNetworkUtils().videoCollect("2", "1", new HttpBack<Object>() {
            public void onSuccess(Object o) {
            }

            public void onSuccess(String msg) {
                answer[0] = msg;
            }

            public void onSuccess(ArrayList<Object> list) {
            }

            // A failure also fills the slot, because the test only needs the request finished, not
            // succeeded; a video already collected by an earlier run still lets the listing be
            // checked.
            public void onFailure(String code, String msg) {
                answer[0] = msg;
            }
        });
        Backend.idleUntil(() -> answer[0] != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionUI.class).putExtra("pageCurrent", 1);
        CollectionUI collection = Robolectric.buildActivity(CollectionUI.class, intent).setup().get();
        // The adapter is fetched once, while the condition rereads its list on each check, so rows
        // loaded later are still seen.
        CollectionAdapter<?> adapter = (CollectionAdapter<?>) ((XRecyclerView) collection.findViewById(R.id.xrv_collection)).getAdapter();
        // Each entry is cast to VideoListBean because the adapter's type argument is a wildcard
        // here.
        Backend.idleUntil(() -> adapter.getList().stream().anyMatch(v -> "2".equals(((VideoListBean) v).getVideoId())));
    }
}
