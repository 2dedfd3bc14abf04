/*
 * Runs a paging carousel. setPages copies the items and installs a fresh adapter, whose pages each
 * come from a new holder that is built and bound to that position's item. start() sets playing and
 * posts the turn runnable on a main-thread handler; each run advances one page and re-posts itself
 * while playing, so only pause() ends the loop. Touch, detach and attach only cancel or re-post
 * the pending turn and never change playing, so a finger lift or a re-attach resumes turning
 * whenever start() is in force.
 */
package com.elsanix.thousandnight.views.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elsanix.thousandnight.views.banner.holder.MZHolderCreator;
import com.elsanix.thousandnight.views.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: a ViewPager whose pages are made by the MZViewHolder that the MZHolderCreator
 * gives for each page and bound to that page's data. After start() it turns to the next page
 * every few seconds, back to the first after the last, and holds still while a finger is down.
 */
public class MZBannerView extends FrameLayout {

    /**
     * Gap between turns, and also the wait before the first turn after start(), a finger lift or a
     * re-attach.
     */
    private static final long DELAY_MS = 3000;

    private final ViewPager viewPager;
    /**
     * Bound to the main looper, so turn always changes the ViewPager on the UI thread, whichever
     * thread built the view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A private copy: later changes to the caller's list show only after another setPages call.
     */
    private final List<Object> data = new ArrayList<>();
    private MZHolderCreator holderCreator;
    /**
     * The one switch for auto-turning; the touch and attach handlers read it but never set it.
     */
    private boolean playing;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Needs two or more pages: with none, the modulo would divide by zero, and with one
            // there is nothing to turn to. Example with 3 pages: at page 2, (2 + 1) % 3 = 0, so it
            // scrolls back to the first page.
            if (playing && data.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size(), true);
            }
            // Re-posts even with fewer than two pages, so pages added later by setPages start
            // turning without another start().
            if (playing) {
                handler.postDelayed(this, DELAY_MS);
            }
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // A unique id lets the pager's state be saved and restored with the view hierarchy.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one page per item, each made by a fresh holder from the creator. */
    public void setPages(List<?> datas, MZHolderCreator mzHolderCreator) {
        data.clear();
        if (datas != null) {
            data.addAll(datas);
        }
        holderCreator = mzHolderCreator;
        // A new adapter makes the pager drop its old pages and build them again from the new data.
        viewPager.setAdapter(new BannerAdapter());
    }

    /** Starts turning the pages (again). */
    public void start() {
        // Cancels any pending turn first, so calling start() twice leaves one chain of turns
        // rather than two.
        pause();
        playing = true;
        handler.postDelayed(turn, DELAY_MS);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A finger down only cancels the pending turn; playing stays true so the lift can resume.
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(turn);
        } else if (playing && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            handler.removeCallbacks(turn);
            handler.postDelayed(turn, DELAY_MS);
        }
        // Every event still reaches the ViewPager, so swiping works whether or not the carousel is
        // playing.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops turning while the view is off screen; playing is kept so onAttachedToWindow can
        // resume.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            handler.removeCallbacks(turn);
            handler.postDelayed(turn, DELAY_MS);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key is its own view, as instantiateItem returns the view itself.
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Holders are never reused: every page instantiated, including one built again after
            // being destroyed, gets a new holder.
            MZViewHolder holder = holderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            // Binds only after createView, so the holder's views exist when it fills them.
            holder.onBind(container.getContext(), position, data.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
