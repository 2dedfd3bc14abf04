package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served): the map of a MapView: its status and overlays. A status that changes is told to the
 * OnMapStatusChangeListener (start, change, finish), as the SDK does at the end of a move.
 */
public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    /** The reason of a move the user made with a gesture. */
    public static final int REASON_GESTURE = 1;
    /** The reason of a move the app asked for. */
    public static final int REASON_DEVELOPER = 3;

    private MapStatus status = new MapStatus(new LatLng(0, 0), 12);
    private final List<Overlay> overlays = new ArrayList<>();
    private OnMapStatusChangeListener listener;

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        move(new MapStatus(update.target == null ? status.target : update.target,
                update.zoom == null ? status.zoom : update.zoom), REASON_DEVELOPER);
    }

    void move(MapStatus to, int reason) {
        boolean changed = to.zoom != status.zoom || to.target.latitude != status.target.latitude
                || to.target.longitude != status.target.longitude;
        status = to;
        if (changed && listener != null) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChangeStart(status, reason);
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(options);
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }
}
