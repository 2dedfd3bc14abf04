/*
 * Looks up the list, the select-all box and the delete button by id in the given view and assigns
 * them to the DeleteMusicClipActivity fields; unbind sets them back to null.
 */
package com.elsanix.thousandnight.ui.musicclip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class DeleteMusicClipActivity_ViewBinding<T extends DeleteMusicClipActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DeleteMusicClipActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // puts the quoted field name in the message.
    target.rv_musicList = Utils.findRequiredViewAsType(source, R.id.rv_musicList, "field 'rv_musicList'", ListView.class);
    target.all_checks = Utils.findRequiredViewAsType(source, R.id.all_checks, "field 'all_checks'", CheckBox.class);
    target.bt_delete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'bt_delete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_musicList = null;
    target.all_checks = null;
    target.bt_delete = null;

    this.target = null;
  }
}
