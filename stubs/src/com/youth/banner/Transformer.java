package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for the youth Banner library (com.youth.banner, not served): page change animations.
 * Default is the plain slide.
 */
public final class Transformer {
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0);
            page.setAlpha(1);
        }
    };

    private Transformer() {
    }
}
