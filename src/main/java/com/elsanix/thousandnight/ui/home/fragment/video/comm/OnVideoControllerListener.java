/*
 * Callbacks ControllerView calls when its head, like, collection, comment or share views are
 * tapped.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.comm;

public interface OnVideoControllerListener {
    void onHeadClick();

    void onLikeClick();

    void onCollectionClick();

    void onCommentClick();

    void onShareClick(String shareid, String sharename);
}
