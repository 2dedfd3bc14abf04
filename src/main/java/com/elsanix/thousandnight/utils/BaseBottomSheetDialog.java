/*
 * Opens a bottom sheet dialog already expanded to the height getHeight() returns, which is the
 * full display height unless a subclass overrides it. onStart sets both the sheet view's height
 * and the behavior's peek height to that value, so the collapsed and expanded states show the same
 * height.
 */
package com.elsanix.thousandnight.utils;

import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.view.ViewGroup;

/**
 * A sheet that slides up from the bottom, opened at once to getHeight() (all of the screen by
 * default).
 */
public class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        // The cast assumes the dialog is the BottomSheetDialog that BottomSheetDialogFragment
        // creates.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        View sheet = dialog.findViewById(android.support.design.R.id.design_bottom_sheet);
        // If the layout has no design sheet id, the sheet keeps its default size and state.
        if (sheet != null) {
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = getHeight();
            sheet.setLayoutParams(params);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            behavior.setPeekHeight(getHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Height in pixels; override it to get a shorter sheet.
     */
    protected int getHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
