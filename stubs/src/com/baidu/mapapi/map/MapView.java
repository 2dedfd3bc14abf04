package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served): the map view, a renderer: it draws no map tiles. A drag pans its map (Web
 * Mercator scale at the map's zoom), and the end of the drag ends the move.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                MapStatus status = map.getMapStatus();
                double degreesPerPixel = 360 / (256 * Math.pow(2, status.zoom));
                LatLng target = new LatLng(status.target.latitude + (event.getY() - lastY) * degreesPerPixel,
                        status.target.longitude - (event.getX() - lastX) * degreesPerPixel);
                map.move(new MapStatus(target, status.zoom), BaiduMap.REASON_GESTURE);
                return true;
            default:
                return true;
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
