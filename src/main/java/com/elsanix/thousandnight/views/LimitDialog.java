/*
 * Styled dialog that inflates a layout with four TextViews: a point count, an open-VIP entry,
 * cancel and ok. It exposes them so callers can fill text and attach handlers. The content is set
 * once in the constructor through super.setContentView, and the empty setContentView overrides
 * make later calls on this dialog do nothing.
 */
package com.elsanix.thousandnight.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.thousandnight.R;

public class LimitDialog extends Dialog{

    private TextView tv_ok;
    private TextView tv_cancel;
    private TextView tv_openvip;
    private TextView tv_point_count;

    public TextView getTv_point_count() {
        return tv_point_count;
    }

    /**
     * Swapping the field does not change the view the dialog shows.
     */
    public void setTv_point_count(TextView tv_point_count) {
        this.tv_point_count = tv_point_count;
    }

    public TextView getTv_openvip() {
        return tv_openvip;
    }

    public void setTv_openvip(TextView tv_openvip) {
        this.tv_openvip = tv_openvip;
    }

    public TextView getTv_cancel() {
        return tv_cancel;
    }

    public void setTv_cancel(TextView tv_cancel) {
        this.tv_cancel = tv_cancel;
    }

    public LimitDialog(Context context) {
        super(context, R.style.custom_dialog_style);
        setCustomDialog();
    }

    public TextView getTv_ok() {
        return tv_ok;
    }

    public void setTv_ok(TextView tv_ok) {
        this.tv_ok = tv_ok;
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mimit, null);
        tv_point_count = (TextView) mView.findViewById(R.id.tv_point_count);
        tv_openvip = (TextView) mView.findViewById(R.id.tv_openvip);
        tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) mView.findViewById(R.id.tv_ok);
        // super is used because this class's own setContentView overrides do nothing.
        super.setContentView(mView);
    }

    /**
     * Left empty so the layout from the constructor stays in place.
     */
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
