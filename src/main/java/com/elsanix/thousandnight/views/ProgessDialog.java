package com.elsanix.thousandnight.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.elsanix.thousandnight.R;

/**
 * Progress dialog of long jobs (download, upload, audio extraction and mixing): a spinner over a
 * line of text that the caller updates with the percentage through getTvProgess().
 */
public class ProgessDialog extends Dialog {

    private final View tv_progess;

    public ProgessDialog(Context context) {
        super(context, R.style.views_dialog);
        setContentView(R.layout.dialog_progess);
        tv_progess = findViewById(R.id.tv_progess);
    }

    /** The progress text (a TextView). */
    public View getTvProgess() {
        return tv_progess;
    }
}
