/*
 * A dialog that inflates its export layout in the constructor and hands out its export and cancel
 * text views, so callers attach click handlers and dismiss it themselves.
 */
package com.elsanix.thousandnight.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.R;

/**
 * Asks whether to export the downloaded song. Callers wire clicks through the getters.
 */
public class ExportDialog extends Dialog {

    private TextView tv_export;
    private TextView tv_cancel;

    /**
     * Views are found at construction, so the getters work before show().
     */
    public ExportDialog(Context context) {
        super(context, R.style.custom_dialog_style);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_export, null);
        tv_export = (TextView) mView.findViewById(R.id.tv_export);
        tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
        setContentView(mView);
    }

    public TextView getTv_export() {
        return tv_export;
    }

    public TextView getTv_cancel() {
        return tv_cancel;
    }
}
