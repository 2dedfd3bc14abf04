/*
 * Lets picker items be restyled by selection, and reports visible count, line colour and selected
 * offset.
 */
package com.elsanix.thousandnight.ui.musicclip.library;

import android.view.View;

public interface IPickerViewOperation {

    void updateView(View view, boolean isSelectedItem);

    int getVisibleItemNumber();

    int getLineColor();

    int getSelectedItemOffset();
}
