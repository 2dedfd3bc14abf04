/*
 * Binds a DownLoadMusicUI to its layout. The constructor finds ten views in the source root and
 * assigns them to the target's fields. It also wires four clickable views to target methods: the
 * pay icon passes the clicked view to onPay, while next, backM and toallpaly take no arguments.
 * Each clickable view is kept in a private field so unbind() can strip its listener. unbind()
 * nulls the ten fields and four holders, then clears target.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

/**
 * T lets a subclass of DownLoadMusicUI be bound with its own type, so the listeners can call its
 * methods without casts.
 */
public class DownLoadMusicUI_ViewBinding<T extends DownLoadMusicUI> implements Unbinder {
    protected T target;

    /**
     * One holder per clickable view, in binding order: iv_pay, iv_music_next, iv_music_back,
     * lin_allpaly.
     */
    private View view2131296767;
    private View view2131296753;
    private View view2131296749;
    private View view2131296844;

    @UiThread
    public DownLoadMusicUI_ViewBinding(final T target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call fails at bind time if the id is absent or the view has
        // the wrong class. A layout change therefore shows up at once, not as a null field later.
        target.rv_local_music = Utils.findRequiredViewAsType(source, R.id.rv_local_music, "field 'rv_local_music'", RecyclerView.class);
        target.tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
        target.sb_music = Utils.findRequiredViewAsType(source, R.id.sb_music, "field 'sb_music'", SeekBar.class);
        View view;
        // iv_pay is both a field and a click target, so it is looked up once as a plain View and
        // then cast for the field. The message text names both uses.
        view = Utils.findRequiredView(source, R.id.iv_pay, "field 'iv_pay' and method 'onPay'");
        target.iv_pay = Utils.castView(view, R.id.iv_pay, "field 'iv_pay'", ImageView.class);
        view2131296767 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap does not run onPay
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPay(p0);
            }
        });
        target.iv_showmusic = Utils.findRequiredViewAsType(source, R.id.iv_showmusic, "field 'iv_showmusic'", ImageView.class);
        target.tv_music_bottom_name = Utils.findRequiredViewAsType(source, R.id.tv_music_bottom_name, "field 'tv_music_bottom_name'", TextView.class);
        target.tv_music_bottom_singer = Utils.findRequiredViewAsType(source, R.id.tv_music_bottom_singer, "field 'tv_music_bottom_singer'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.iv_list = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'iv_list'", ImageView.class);
        target.ll_menu_bottom = Utils.findRequiredViewAsType(source, R.id.ll_menu_bottom, "field 'll_menu_bottom'", LinearLayout.class);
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
        view = Utils.findRequiredView(source, R.id.lin_allpaly, "method 'toallpaly'");
        view2131296844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toallpaly();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target also marks the binding as unbound: it is set to null at the end, so a second
        // unbind() fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.rv_local_music = null;
        target.tv_play = null;
        target.sb_music = null;
        target.iv_pay = null;
        target.iv_showmusic = null;
        target.tv_music_bottom_name = null;
        target.tv_music_bottom_singer = null;
        target.editText = null;
        target.iv_list = null;
        target.ll_menu_bottom = null;

        // Each listener is removed before its holder is nulled, because the holder is the only
        // reference left to that view.
        view2131296767.setOnClickListener(null);
        view2131296767 = null;
        view2131296753.setOnClickListener(null);
        view2131296753 = null;
        view2131296749.setOnClickListener(null);
        view2131296749 = null;
        view2131296844.setOnClickListener(null);
        view2131296844 = null;

        this.target = null;
    }
}
