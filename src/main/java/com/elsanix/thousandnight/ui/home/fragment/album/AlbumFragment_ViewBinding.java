/*
 * Connects an AlbumFragment to its inflated layout. The constructor looks up each required child
 * view of the source view and stores nine of them in the fragment's fields. It also attaches
 * debounced click listeners that forward taps to the fragment's handler methods. Views that carry
 * a listener are kept in private fields so unbind can detach them later. The constructor runs
 * before unbind; unbind clears the fragment fields, removes every listener and drops the target,
 * so a second unbind throws.
 */
package com.elsanix.thousandnight.ui.home.fragment.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.MyRecyclerView;
import com.elsanix.thousandnight.views.banner.MZBannerView;

/**
 * T may be AlbumFragment or any subclass; the bound fields and handler methods are reached
 * directly on it from this class, so they cannot be private.
 */
public class AlbumFragment_ViewBinding<T extends AlbumFragment> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;
    /**
     * Each of these private fields keeps a view that received a click listener, so unbind can
     * remove that listener; they are set in the constructor in the same order unbind clears them.
     */
    private View view2131297786;
    private View view2131297120;
    private View view2131297121;
    private View view2131297685;
    private View view2131297686;
    private View view2131297687;
    private View view2131298016;
    private View view2131297499;

    @UiThread
    public AlbumFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is found first, then cast or stored, then
        // given its listener.
        View view;
        // findRequiredViewAsType fails with an exception if the id is missing from source or the
        // view is not of the given class; the quoted text only names the field in that error.
        target.mzb_home = Utils.findRequiredViewAsType(source, R.id.mzb_home, "field 'mzb_home'", MZBannerView.class);
        target.rg_course = Utils.findRequiredViewAsType(source, R.id.rg_course, "field 'rg_course'", RadioGroup.class);
        target.vp_teachlist = Utils.findRequiredViewAsType(source, R.id.vp_teachlist, "field 'vp_teachlist'", XRecyclerView.class);
        target.rv_lecturer = Utils.findRequiredViewAsType(source, R.id.rv_lecturer, "field 'rv_lecturer'", MyRecyclerView.class);
        // tv_more is both a field and a click target, so it is found once as a plain View, cast to
        // TextView for the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'toMore'");
        target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
        view2131297786 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap calls toMore once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMore();
            }
        });
        // Kept as a plain View, so no type check is made for this one.
        target.v_course_indicator = Utils.findRequiredView(source, R.id.v_course_indicator, "field 'v_course_indicator'");
        target.vp_course = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vp_course'", ViewPager.class);
        target.ll_screen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'll_screen'", LinearLayout.class);
        target.rb_allteach = Utils.findRequiredViewAsType(source, R.id.rb_allteach, "field 'rb_allteach'", CheckBox.class);
        // Both commit views route to the same onclick handler, which receives the clicked view p0
        // and can tell the two apart by its id.
        view = Utils.findRequiredView(source, R.id.processed_commit, "method 'onclick'");
        view2131297120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.processed_commit1, "method 'onclick'");
        view2131297121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The three course menu entries each call their own handler, toMenu1 through toMenu3.
        view = Utils.findRequiredView(source, R.id.tv_home_course_menu_1, "method 'toMenu1'");
        view2131297685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMenu1();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_course_menu_2, "method 'toMenu2'");
        view2131297686 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMenu2();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_course_menu_3, "method 'toMenu3'");
        view2131297687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMenu3();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vipcenter, "method 'toVipCenter'");
        view2131298016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toVipCenter();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cache, "method 'toCacahe'");
        view2131297499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toCacahe();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the null check and the field clearing use the same reference.
        T target = this.target;
        // Guards against a second unbind, since this.target is set to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls the fragment's view fields so it no longer holds references into the released view
        // hierarchy.
        target.mzb_home = null;
        target.rg_course = null;
        target.vp_teachlist = null;
        target.rv_lecturer = null;
        target.tv_more = null;
        target.v_course_indicator = null;
        target.vp_course = null;
        target.ll_screen = null;
        target.rb_allteach = null;

        // Each listener is removed before its reference is dropped; the anonymous listeners
        // capture target, so leaving them attached would keep the fragment reachable from its
        // views.
        view2131297786.setOnClickListener(null);
        view2131297786 = null;
        view2131297120.setOnClickListener(null);
        view2131297120 = null;
        view2131297121.setOnClickListener(null);
        view2131297121 = null;
        view2131297685.setOnClickListener(null);
        view2131297685 = null;
        view2131297686.setOnClickListener(null);
        view2131297686 = null;
        view2131297687.setOnClickListener(null);
        view2131297687 = null;
        view2131298016.setOnClickListener(null);
        view2131298016 = null;
        view2131297499.setOnClickListener(null);
        view2131297499 = null;

        // Cleared last; this is the value the check above reads.
        this.target = null;
    }
}
