/*
 * Connects a NewsVideoUI's recycler view and no-data layout to the views with the matching ids in
 * source. unbind sets both fields back to null and clears target, so a second unbind throws.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class NewsVideoUI_ViewBinding<T extends NewsVideoUI> implements Unbinder {
    protected T target;

    @UiThread
    public NewsVideoUI_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view is not
        // of the requested type.
        target.xrv_news_video= Utils.findRequiredViewAsType(source, R.id.xrv_news_video, "field 'xrv_news_video'", XRecyclerView.class);
        target.ll_noData=Utils.findRequiredViewAsType(source,R.id.ll_noData,"field 'll_noData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.xrv_news_video= null;
        target.ll_noData=null;

        this.target = null;
    }
}
