/*
 * Styled dialog that inflates a layout with a buy button and a cancel button and exposes both
 * TextViews so callers can attach click handlers. The content is set once in the constructor
 * through super.setContentView. The three setContentView overrides are empty, so later
 * setContentView calls on this dialog do nothing.
 */
package com.elsanix.thousandnight.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.thousandnight.R;

public class ExportVipDialog extends Dialog{

    private TextView tv_buyvip;
    private TextView tv_cancel;

    public TextView getTv_cancel() {
        return tv_cancel;
    }

    /**
     * Swapping the field does not change the view the dialog shows.
     */
    public void setTv_cancel(TextView tv_cancel) {
        this.tv_cancel = tv_cancel;
    }

    public ExportVipDialog(Context context) {
        super(context, R.style.custom_dialog_style);
        setCustomDialog();
    }

    public TextView getTv_buyvip() {
        return tv_buyvip;
    }

    public void setTv_buyvip(TextView tv_buyvip) {
        this.tv_buyvip = tv_buyvip;
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_export_vip, null);
        tv_buyvip = (TextView) mView.findViewById(R.id.tv_buyvip);
        tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
        super.setContentView(mView);
    }

    @Override
    public void setContentView(int layoutResID) {

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {

    }

    @Override
    public void setContentView(View view) {

    }
}
