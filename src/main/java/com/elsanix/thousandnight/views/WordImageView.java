package com.elsanix.thousandnight.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Placeholder art's word (values/placeholders.xml): an image button whose picture is a plain
 * colour writes its android:text over it, white, 10sp or smaller to fit, a line for each \n.
 * Being the image itself, the word hides, shows and changes colour with it wherever the code does
 * so; an image that the code picks by id brings its own word, the string word_<image name>, where
 * there is one.
 */
public class WordImageView extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String word;

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        word = a.getString(0);
        a.recycle();
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        int named = resId == 0 ? 0 : getResources().getIdentifier("word_" + getResources().getResourceEntryName(resId), "string", getContext().getPackageName());
        if (named != 0) {
            word = getResources().getString(named);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (word == null) {
            return;
        }
        String[] lines = word.split("\n");
        float room = getWidth() - getPaddingLeft() - getPaddingRight();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        if (width > room) {
            paint.setTextSize(paint.getTextSize() * room / width);
        }
        float height = paint.descent() - paint.ascent();
        float y = (getPaddingTop() + getHeight() - getPaddingBottom() - height * lines.length) / 2 - paint.ascent();
        for (String line : lines) {
            canvas.drawText(line, getPaddingLeft() + room / 2, y, paint);
            y += height;
        }
    }
}
