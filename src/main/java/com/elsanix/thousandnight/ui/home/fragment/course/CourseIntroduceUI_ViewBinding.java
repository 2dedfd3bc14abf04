/*
 * Binds a CourseIntroduceUI to its view tree. Nine required views are looked up and stored in the
 * target's fields, and clicks on the buy button reach toBuy through a debounced listener. unbind
 * reverses this: it nulls the fields, removes the listener and drops the target, and it throws if
 * called a second time.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class CourseIntroduceUI_ViewBinding<T extends CourseIntroduceUI> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the buy button's listener.
     */
    private View view2131297563;

    @UiThread
    public CourseIntroduceUI_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class. The ids and classes here must therefore match both the layout and the target's
        // field types.
        target.rv_course_detial_record = Utils.findRequiredViewAsType(source, R.id.rv_course_detial_record, "field 'rv_course_detial_record'", RecyclerView.class);
        target.tv_course_detial_grade = Utils.findRequiredViewAsType(source, R.id.tv_course_detial_grade, "field 'tv_course_detial_grade'", TextView.class);
        target.tv_course_detial_name = Utils.findRequiredViewAsType(source, R.id.tv_course_detial_name, "field 'tv_course_detial_name'", TextView.class);
        target.tv_course_detial_episode = Utils.findRequiredViewAsType(source, R.id.tv_course_detial_episode, "field 'tv_course_detial_episode'", TextView.class);
        target.tv_course_detial_episode_watchAmount = Utils.findRequiredViewAsType(source, R.id.tv_course_detial_episode_watchAmount, "field 'tv_course_detial_episode_watchAmount'", TextView.class);
        target.tv_course_detial_episode_coursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_detial_episode_coursePrice, "field 'tv_course_detial_episode_coursePrice'", TextView.class);
        target.tv_course_detial_select = Utils.findRequiredViewAsType(source, R.id.tv_course_detial_select, "field 'tv_course_detial_select'", TextView.class);
        target.tv_couse_detial_introduce = Utils.findRequiredViewAsType(source, R.id.tv_couse_detial_introduce, "field 'tv_couse_detial_introduce'", TextView.class);
        // The buy button is both a field and a click target, so a single lookup serves the cast
        // and the listener.
        View view = Utils.findRequiredView(source, R.id.tv_course_introduce_buy, "field 'tv_course_introduce_buy' and method 'toBuy'");
        target.tv_course_introduce_buy = Utils.castView(view, R.id.tv_course_introduce_buy, "field 'tv_course_introduce_buy'", TextView.class);
        view2131297563 = view;
        // The debounced listener ignores rapid repeat taps, so one quick double tap calls toBuy
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBuy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a repeated call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rv_course_detial_record = null;
        target.tv_course_detial_grade = null;
        target.tv_course_detial_name = null;
        target.tv_course_detial_episode = null;
        target.tv_course_detial_episode_watchAmount = null;
        target.tv_course_detial_episode_coursePrice = null;
        target.tv_course_detial_select = null;
        target.tv_couse_detial_introduce = null;
        target.tv_course_introduce_buy = null;

        // Detaching the listener releases its captured reference to the target.
        view2131297563.setOnClickListener(null);
        view2131297563 = null;

        this.target = null;
    }
}
