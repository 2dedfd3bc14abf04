/*
 * Lists the dancers near the device, one text row each, and opens a dancer's home page on tap.
 * prepareData reads the last network location and asks NearbyFriendP for the list. getlongitude
 * and getlatitude supply the coordinates that the NearbyFriendP.Face contract asks for. The answer
 * comes back through setResulet, which refills the friend list and the adapter together.
 */
package com.elsanix.thousandnight.ui.mine.nearbyfriend;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.NearbyFriendBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.mine.home.HomeUI;

import java.util.ArrayList;

/**
 * 附近舞友: the dancers near my device's last network location, nearest first; a row opens the
 * dancer's home page.
 */
public class NearbyFriendUI extends BaseUI implements NearbyFriendP.Face {
    /**
     * Kept index-aligned with the adapter's rows, so a clicked position picks the matching
     * friend's user id.
     */
    private final ArrayList<NearbyFriendBean> friends = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Location location;

    @Override
    protected int getLayout() {
        return R.layout.ui_nearby_friend;
    }

    @Override
    protected void setControlBasis() {
        setTitle("附近舞友");
        ListView list = findViewById(R.id.lv_nearby_friend);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, HomeUI.class).putExtra("userid", friends.get(position).getUserId())));
    }

    @Override
    protected void prepareData() {
        try {
            // Without location permission this throws SecurityException, and with no known fix it
            // returns null; either way location ends up null and both coordinates are sent as
            // empty strings.
            location = ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            location = null;
        }
        new NearbyFriendP(this, this).getfindnearbypartner();
    }

    @Override
    public String getlongitude() {
        return location == null ? "" : String.valueOf(location.getLongitude());
    }

    @Override
    public String getlatitude() {
        return location == null ? "" : String.valueOf(location.getLatitude());
    }

    @Override
    public void setResulet(ArrayList<NearbyFriendBean> result) {
        friends.clear();
        friends.addAll(result);
        adapter.clear();
        for (NearbyFriendBean friend : result) {
            // Each row reads as the nickname, two spaces, the distance and km, so a distance of
            // 1.5 ends the row with 1.5km.
            adapter.add(friend.getNickName() + "  " + friend.getDistance() + "km");
        }
    }

    @Override
    protected void back() {
        finish();
    }
}
