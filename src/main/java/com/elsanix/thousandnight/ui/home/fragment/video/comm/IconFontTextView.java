/*
 * TextView that loads iconfont.ttf from assets in each constructor and applies it as its typeface,
 * so glyphs in the text draw as icons.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.comm;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class IconFontTextView extends AppCompatTextView {
    /**
     * Static, yet reassigned by each constructor, so every new view reloads the asset.
     */
    private static Typeface typeface;


    public IconFontTextView(Context context) {
        super(context);
        typeface = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        setTypeface(typeface);
    }

    public IconFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        typeface = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        setTypeface(typeface);
    }
}
