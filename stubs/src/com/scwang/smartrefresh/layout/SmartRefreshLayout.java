package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served):
 * wraps one content
 * view. Pulling down while the content is at its top moves it down by the drag times the drag
 * rate and shows the header; released past the header height it refreshes (OnRefreshListener)
 * until finishRefresh. Pulling up at the content's end shows the footer the same way and loads
 * more (OnLoadmoreListener) until finishLoadmore. The content springs back in the rebound
 * duration.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final float density;
    private final int touchSlop;
    private boolean enableRefresh = true;
    private int headerHeight;
    private int footerHeight;
    private float dragRate = 0.5f;
    private int reboundDuration = 250;
    private int[] primaryColors;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private RefreshState state = RefreshState.None;
    private float downY;
    private boolean dragging;
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (100 * density);
        footerHeight = (int) (60 * density);
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    /** Height of the header in dp. */
    public void setHeaderHeight(float dp) {
        headerHeight = (int) (dp * density);
        if (header != null) {
            header.getView().getLayoutParams().height = headerHeight;
            header.getView().requestLayout();
        }
    }

    public void setDragRate(float rate) {
        dragRate = rate;
    }

    public void setReboundDuration(int duration) {
        reboundDuration = duration;
    }

    public void setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
        place();
    }

    public void setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));
        if (primaryColors != null) {
            footer.setPrimaryColors(primaryColors);
        }
        place();
    }

    /** Colors as color resource ids: background, then text/drawing. */
    public void setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        if (footer != null) {
            footer.setPrimaryColors(primaryColors);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    /**
     * On finish the state goes straight to None and the content springs back. The library first
     * passes through a finish state, in which the header can show its result for a moment before
     * the rebound.
     */
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Refreshing) {
                    setState(RefreshState.None);
                    animateTo(0);
                }
            }
        }, delayed);
    }

    /**
     * Like finishRefresh, this skips the library's finish state, and it offers no delay.
     */
    @Override
    public void finishLoadmore() {
        post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Loading) {
                    setState(RefreshState.None);
                    animateTo(0);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (header == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    private boolean canRefresh() {
        View c = content();
        return enableRefresh && state == RefreshState.None && (c == null || !c.canScrollVertically(-1));
    }

    private boolean canLoad() {
        View c = content();
        // Loading more is allowed whenever a listener is set. The library's setEnableLoadmore
        // switch for turning it off has no counterpart here.
        return onLoadmoreListener != null && state == RefreshState.None && (c == null || !c.canScrollVertically(1));
    }

    /**
     * Only plain touch interception is handled here. The library's layout also takes part in
     * nested scrolling as a NestedScrollingParent, which this stub does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canRefresh()) || (dy < -touchSlop && canLoad())) {
                    dragging = true;
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canRefresh() || canLoad();
            case MotionEvent.ACTION_MOVE:
                float moved = (ev.getY() - downY) * dragRate;
                if (!dragging) {
                    dragging = Math.abs(moved) > 0;
                }
                if (moved > 0 && canRefreshOrPulling()) {
                    // The pull is scaled linearly and cut off at twice the header height. In the
                    // library, resistance grows with the pull, so the pull is damped rather than
                    // linear.
                    offset = Math.min(moved, headerHeight * 2f);
                    setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (moved < 0 && canLoadOrPulling()) {
                    offset = Math.max(moved, -footerHeight * 2f);
                    setState(-offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    offset = 0;
                    setState(RefreshState.None);
                }
                place();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    private boolean canRefreshOrPulling() {
        return state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh || canRefresh();
    }

    private boolean canLoadOrPulling() {
        return state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad || canLoad();
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            animateTo(headerHeight);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        } else if (state == RefreshState.ReleaseToLoad) {
            setState(RefreshState.Loading);
            animateTo(-footerHeight);
            if (onLoadmoreListener != null) {
                onLoadmoreListener.onLoadmore(this);
            }
        } else if (state != RefreshState.Refreshing && state != RefreshState.Loading) {
            setState(RefreshState.None);
            animateTo(0);
        }
    }

    private void setState(RefreshState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(newState);
        }
        if (footer != null) {
            footer.onStateChanged(newState);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(reboundDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                place();
            }
        });
        animator.start();
    }

    /** Moves the content, header and footer to the current offset. */
    private void place() {
        View c = content();
        if (c != null) {
            c.setTranslationY(offset);
        }
        if (header != null) {
            header.getView().setTranslationY(offset - headerHeight);
            header.getView().setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            View f = footer.getView();
            float shown = Math.max(0f, -offset);
            f.setVisibility(shown > 0 ? VISIBLE : INVISIBLE);
            if (footer.getSpinnerStyle() == SpinnerStyle.Scale) {
                f.setPivotY(footerHeight);
                f.setScaleY(Math.min(1f, shown / footerHeight));
                f.setTranslationY(0);
            } else {
                f.setTranslationY(footerHeight - shown);
            }
        }
    }
}
