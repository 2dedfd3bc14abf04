/*
 * Plain View subclass with only the code and XML-inflation constructors; it adds no drawing,
 * measuring or state of its own.
 */
package com.elsanix.thousandnight.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class RateProgressBar extends View{
    public RateProgressBar(Context context) {
        super(context);
    }

    public RateProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
