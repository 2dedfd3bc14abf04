package com.elsanix.thousandnight.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The star rating of an order's comment: whole stars, 1 to 5.
 */
public class RatingBar extends android.widget.RatingBar {
    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyle);
        setNumStars(5);
        setStepSize(1);
    }
}
