/*
 * Shows a moment's pictures full size, reusing the album viewer: the "imgs" extra is copied into
 * the "list" extra that the viewer reads, and the copy must happen before super.prepareData()
 * runs.
 */
package com.elsanix.thousandnight.ui.square;

import com.elsanix.thousandnight.ui.dancecircle.AlbumViewerActivity;

/**
 * 动态的图片大图浏览：与舞友圈的看大图相同，图片列表在 extra imgs 中，pos 为起始位置
 */
public class ThroughImgsUI extends AlbumViewerActivity {

    @Override
    protected void prepareData() {
        getIntent().putExtra("list", getIntent().getSerializableExtra("imgs"));
        super.prepareData();
    }
}
