/*
 * Clips the image to a rounded rectangle the size of the view before the ImageView draws it.
 */
package com.elsanix.thousandnight.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Cover image of list cards (lives, previews, playbacks, lease listings) drawn with rounded
 * corners of 5dp.
 */
public class MeRoundImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public MeRoundImageView(Context context) {
        this(context, null);
    }

    public MeRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted from dp once: at density 3 the radius is 15 px.
        radius = 5 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw because the view's size can change between draws.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saved and restored so the clip does not reach drawing done after this view's content.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
