package com.cjt2325.cameralibrary.listener;

/**
 * Stand-in for CameraView (com.cjt2325.cameralibrary): a click on the view's side buttons.
 */
public interface ClickListener {
    void onClick();
}
