/*
 * Produces Glide bitmaps with rounded corners. transform first centre-crops to the requested
 * output size. It then paints the crop through a BitmapShader onto a pooled bitmap as a rounded
 * rectangle, and paints plain squares over the excepted corners. equals, hashCode and
 * updateDiskCacheKey all build on one string of radius and corner flags, so Glide's caches keep a
 * separate entry for each setting.
 */
package com.elsanix.thousandnight.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation for covers: centre-crops the picture to the view's size and rounds its
 * corners by the given radius in pixels (callers pass dip2px of the radius in dp). Corners named
 * in setExceptCorner stay square.
 */
public class RoundTransform extends BitmapTransformation {

    /**
     * Prefix of the cache key, keeping this transformation's entries apart from those of other
     * transformations.
     */
    private static final String ID = "com.elsanix.thousandnight.utils.RoundTransform";

    private final int radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public RoundTransform(Context context, int radius) {
        this.radius = radius;
    }

    /** A corner passed as true is left square; with all false every corner is rounded. */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 5 dp gives 5 × 1.5 + 0.5 = 8.0, cast to 8;
     * without the 0.5, 7.5 would truncate to 7.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The output has the crop's size, and ARGB_8888 keeps the alpha needed for the transparent
        // areas outside the rounded rectangle.
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP with the shader at the canvas origin maps each pixel of the crop to the same spot
        // on the output, so any shape drawn with this paint shows the picture beneath it.
        paint.setShader(new BitmapShader(cropped, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        int w = cropped.getWidth();
        int h = cropped.getHeight();
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // Each excepted corner is refilled with a radius-by-radius square of the same picture,
        // covering the transparent curve there; with radius 20 the top-left square spans 0..20 on
        // both axes.
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(w - radius, 0, w, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, h - radius, radius, h, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(w - radius, h - radius, w, h, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when the radius and all four flags match, which lets Glide reuse
        // a cached result across requests that each build a new RoundTransform.
        return o instanceof RoundTransform && corners().equals(((RoundTransform) o).corners());
    }

    @Override
    public int hashCode() {
        return (ID + corners()).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds the same ID and corner string into the disk cache key, encoded with Glide's key
        // charset, so a file cached with one radius is not served for another.
        messageDigest.update((ID + corners()).getBytes(CHARSET));
    }

    private String corners() {
        return radius + ":" + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }
}
