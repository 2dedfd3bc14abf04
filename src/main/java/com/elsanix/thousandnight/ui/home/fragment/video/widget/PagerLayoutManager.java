/*
 * Makes a LinearLayoutManager page like a pager by attaching a PagerSnapHelper once the list is on
 * screen, and reports paging to an OnViewPagerListeners. The first page is announced when a child
 * attaches, a settled page when scrolling goes idle, and a leaving page when its view detaches.
 * drift is written by the two scroll methods and read on detach to tell the direction.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list that turns page by page like a pager (one full-screen row at a time) and tells its
 * listener when the first page is laid out, when a page comes to rest and when one leaves.
 */
public class PagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListeners listener;
    private RecyclerView recyclerView;
    private RecyclerView.OnChildAttachStateChangeListener childListener;
    /**
     * Last scroll delta, positive toward the end of the list: dy = 40 gives a release flag of true
     * and dy = -40 false; before any scroll it is 0, which counts as forward.
     */
    private int drift;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListeners listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Re-attaching drops the old child listener first, so callbacks are not delivered twice.
        if (recyclerView != null && childListener != null) {
            recyclerView.removeOnChildAttachStateChangeListener(childListener);
        }
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        childListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // Fires whenever a child attaches while it is the only one, which is how the first
                // page shows up after the first layout.
                if (listener != null && getChildCount() == 1) {
                    listener.onInitComplete(child);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                if (listener != null) {
                    listener.onPageRelease(drift >= 0, getPosition(child), child);
                }
            }
        };
        view.addOnChildAttachStateChangeListener(childListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null && recyclerView != null) {
            View view = snapHelper.findSnapView(this);
            if (view != null) {
                int position = getPosition(view);
                // The snap view is the page that settled; with 10 items, position 9 is flagged as
                // last.
                listener.onPageSelected(position, position == getItemCount() - 1, view);
            }
        }
        super.onScrollStateChanged(state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
