package com.elsanix.expand.imagepick.picker;

import android.app.Activity;
import android.content.Intent;

import com.elsanix.expand.imagepick.PhotoPicker;
import com.elsanix.expand.imagepick.PhotoPickerActivity;

import java.util.ArrayList;

/**
 * Stand-in for the maker's helper library (com.elsanix.expand, not served): one photo-pick
 * request (single or multi, how many, which are already chosen), started from an activity.
 * The choosing itself is the system's picture picker, so the camera tile and column count are
 * the system's own and only kept here.
 */
public class Load {
    private boolean showCamera;
    private int gridColumns = 3;
    private boolean multi;
    private int maxPickSize = 1;
    private ArrayList<String> selectedPaths = new ArrayList<>();

    public Load showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public Load gridColumns(int columns) {
        this.gridColumns = columns;
        return this;
    }

    public Load single() {
        multi = false;
        maxPickSize = 1;
        return this;
    }

    public Load multi() {
        multi = true;
        return this;
    }

    public Load maxPickSize(int max) {
        this.maxPickSize = max;
        return this;
    }

    public Load selectedPaths(ArrayList<String> paths) {
        this.selectedPaths = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(PhotoPickerActivity.EXTRA_MULTI, multi);
        intent.putExtra(PhotoPickerActivity.EXTRA_MAX, maxPickSize);
        intent.putStringArrayListExtra(PhotoPickerActivity.EXTRA_SELECTED, selectedPaths);
        activity.startActivityForResult(intent, PhotoPicker.REQUEST_CODE);
    }
}
