package com.elsanix.thousandnight.ui.found.livevideo.callback;

/**
 * MVP中的V
 */
public interface MvpView {
}
