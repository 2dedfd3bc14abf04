package com.elsanix.thousandnight.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the bottom popups (comments, share, more, add to sheet, gifts, search type): inflates
 * the given layout into a full-window PopupWindow, lets the subclass wire it in initLayout (called
 * from this constructor, before the subclass's own constructor body) and shows it at the bottom of
 * the window that holds the given view. Taps are forwarded to onClickListener by subclasses.
 */
public abstract class CommentPopUtils {

    protected PopupWindow popupWindow;
    protected View.OnClickListener onClickListener;
    private final View rootView;

    public CommentPopUtils(View rootView, Context context, int resource) {
        this.rootView = rootView;
        View view = LayoutInflater.from(context).inflate(resource, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        initLayout(view, context);
    }

    public abstract void initLayout(View v, Context context);

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void showAtLocation() {
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
