package com.elsanix.thousandnight.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.elsanix.thousandnight.R;

/**
 * Number picker dialog: a title (type), a hint line (content), a ScrollPickerView the caller
 * fills, and one confirm button whose listener the caller sets with setOnNegativeListener.
 */
public class NumbersDialog extends Dialog {

    private final View tv_type;
    private final View tv_content;
    private final View rv;
    private final View tv_ok;

    public NumbersDialog(Context context) {
        super(context, R.style.views_dialog);
        setContentView(R.layout.dialog_numbers);
        tv_type = findViewById(R.id.numbers_dialog_type);
        tv_content = findViewById(R.id.numbers_dialog_content);
        rv = findViewById(R.id.numbers_dialog_rv);
        tv_ok = findViewById(R.id.numbers_dialog_ok);
    }

    /** The title (a TextView). */
    public View getTvType() {
        return tv_type;
    }

    /** The hint line (a TextView). */
    public View getTvContent() {
        return tv_content;
    }

    /** The picker (a ScrollPickerView). */
    public View getRv() {
        return rv;
    }

    /** Listener of the confirm button. */
    public void setOnNegativeListener(View.OnClickListener listener) {
        tv_ok.setOnClickListener(listener);
    }
}
