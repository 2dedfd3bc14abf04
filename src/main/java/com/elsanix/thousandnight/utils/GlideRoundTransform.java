/*
 * A Glide transformation that crops a picture to its centred square, whose side is the shorter
 * edge, and paints that square as an anti-aliased circle on a bitmap taken from Glide's pool.
 * Equality, the hash and the disk-cache key all come from the fixed ID. Every instance therefore
 * counts as the same transformation, and cached results are shared between instances.
 */
package com.elsanix.thousandnight.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation for avatars: crops the picture to its centre square and draws it as a
 * circle.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.elsanix.thousandnight.utils.GlideRoundTransform";

    /**
     * The context is not used.
     */
    public GlideRoundTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A 300x200 picture gives size 200. outWidth and outHeight are ignored, so the result is
        // always a square of the shorter edge.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap square = TransformationUtils.centerCrop(pool, toTransform, size, size);
        // pool.get returns a transparent bitmap, and ARGB_8888 keeps the alpha channel, so the
        // corners outside the circle stay clear.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float r = size / 2f;
        // For size 200 this is a circle centred at (100, 100) with radius 100, which touches all
        // four edges.
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, matching hashCode and the cache key, so Glide's caches hit
        // across instances.
        return o instanceof GlideRoundTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET is the charset that Glide's Key defines for cache keys.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
