/*
 * Ties LecturerMoreActivity's rv_local_music field to the XRecyclerView with id rv_relatedcourses
 * inside the given view, failing at once if that view is missing or of another type, and clears
 * the field again on unbind.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

/**
 * Butter Knife binding for LecturerMoreActivity.
 */
public class LecturerMoreActivity_ViewBinding<T extends LecturerMoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LecturerMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_local_music = Utils.findRequiredViewAsType(source, R.id.rv_relatedcourses, "field 'rv_local_music'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rv_local_music = null;

    this.target = null;
  }
}
