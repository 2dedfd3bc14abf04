package com.elsanix.thousandnight.adapter;

import android.app.Activity;
import android.content.Context;

import com.elsanix.thousandnight.beans.album.PicBean;
import com.elsanix.thousandnight.ui.dancecircle.AlbumViewerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An album's pictures, one per page, as the picture viewer shows them; a tap closes the viewer
 * (ZoomEvent).
 */
public class ImgsAlbumAdapter extends AlbumViewerAdapter {

    public ImgsAlbumAdapter(Context context, List<PicBean> list) {
        super((Activity) context, paths(list));
    }

    private static List<String> paths(List<PicBean> list) {
        List<String> paths = new ArrayList<>();
        for (PicBean pic : list) {
            paths.add(pic.getPaths());
        }
        return paths;
    }
}
