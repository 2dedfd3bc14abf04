/*
 * Binds the fragment's five view fields to views found by id under a given root and clears them
 * again on unbind. The constructor fills the fields as soon as it is given the fragment and its
 * inflated view, and unbind sets every field and the stored target to null.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.elsanix.thousandnight.R;

public class OnLineFragment_ViewBinding<T extends OnLineFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OnLineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.rv_online_rv = Utils.findRequiredViewAsType(source, R.id.rv_online_rv, "field 'rv_online_rv'", RecyclerView.class);
    target.square_lv = Utils.findRequiredViewAsType(source, R.id.square_rv, "field 'square_lv'", ListView.class);
    target.fab_video = Utils.findRequiredViewAsType(source, R.id.fab_video, "field 'fab_video'", FloatingActionButton.class);
    target.fab_image = Utils.findRequiredViewAsType(source, R.id.fab_image, "field 'fab_image'", FloatingActionButton.class);
    target.fm = Utils.findRequiredViewAsType(source, R.id.fm, "field 'fm'", FloatingActionsMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_online_rv = null;
    target.square_lv = null;
    target.fab_video = null;
    target.fab_image = null;
    target.fm = null;

    this.target = null;
  }
}
