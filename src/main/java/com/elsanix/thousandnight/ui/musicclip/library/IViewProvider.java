/*
 * Supplies an item layout resource, binds a possibly null item to its view, and restyles that view
 * when its selection state changes.
 */
package com.elsanix.thousandnight.ui.musicclip.library;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public interface IViewProvider<T> {

    @LayoutRes
    int resLayout();

    void onBindView(@NonNull View view, @Nullable T item);

    void updateView(@NonNull View view, boolean isSelectedItem);
}
