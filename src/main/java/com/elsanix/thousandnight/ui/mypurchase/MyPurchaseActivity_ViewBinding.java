/*
 * Wires the views of a MyPurchaseActivity layout into the activity's fields and sends clicks on
 * four views to the activity's methods. The constructor looks up each view by id under the given
 * root view. It keeps the four clicked views in private fields so unbind can detach their
 * listeners later. Build first, then call unbind once; a second unbind throws.
 */
package com.elsanix.thousandnight.ui.mypurchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class MyPurchaseActivity_ViewBinding<T extends MyPurchaseActivity>
        implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; null means the bindings are already
     * released.
     */
    protected T target;

    /**
     * Holds the iv_pay view so unbind can remove its click listener; the next three fields do the
     * same for iv_right, iv_music_next and iv_music_back.
     */
    private View view2131296767;

    private View view2131296784;

    private View view2131296753;

    private View view2131296749;

    @UiThread
    public MyPurchaseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field if the id is missing from
        // source or the view has another class. A layout change therefore fails here rather than
        // as a null later.
        target.ll_menu_bottom = Utils.findRequiredViewAsType(source, R.id.ll_menu_bottom, "field 'll_menu_bottom'", LinearLayout.class);
        target.iv_showmusic = Utils.findRequiredViewAsType(source, R.id.iv_showmusic, "field 'iv_showmusic'", ImageView.class);
        target.rv_local_music = Utils.findRequiredViewAsType(source, R.id.rv_local_music, "field 'rv_local_music'", XRecyclerView.class);
        target.tv_music_bottom_name = Utils.findRequiredViewAsType(source, R.id.tv_music_bottom_name, "field 'tv_music_bottom_name'", TextView.class);
        target.tv_music_bottom_singer = Utils.findRequiredViewAsType(source, R.id.tv_music_bottom_singer, "field 'tv_music_bottom_singer'", TextView.class);
        target.sb_music = Utils.findRequiredViewAsType(source, R.id.sb_music, "field 'sb_music'", SeekBar.class);
        // iv_pay is both a field and a click target, so it is found once as a plain View. That
        // view is then cast for the field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.iv_pay, "field 'iv_pay' and method 'onPay'");
        target.iv_pay = Utils.castView(view, R.id.iv_pay, "field 'iv_pay'", ImageView.class);
        view2131296767 = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double
        // tap reaches onPay once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPay(p0);
            }
        });
        target.iv_list = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'iv_list'", ImageView.class);
        target.lin_operate = Utils.findRequiredViewAsType(source, R.id.lin_operate, "field 'lin_operate'", LinearLayout.class);
        // iv_right has no field on the activity; only its listener is set, which is why the
        // message names just the method.
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'toshare'");
        view2131296784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toshare();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_music_next, "method 'next'");
        view2131296753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_music_back, "method 'backM'");
        view2131296749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backM();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind stops here instead of failing on the null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_menu_bottom = null;
        target.iv_showmusic = null;
        target.rv_local_music = null;
        target.tv_music_bottom_name = null;
        target.tv_music_bottom_singer = null;
        target.sb_music = null;
        target.iv_pay = null;
        target.iv_list = null;
        target.lin_operate = null;

        // Each listener is removed before its reference is dropped, so the views stop holding
        // anonymous listeners that capture target.
        view2131296767.setOnClickListener(null);
        view2131296767 = null;
        view2131296784.setOnClickListener(null);
        view2131296784 = null;
        view2131296753.setOnClickListener(null);
        view2131296753 = null;
        view2131296749.setOnClickListener(null);
        view2131296749 = null;

        this.target = null;
    }

}
