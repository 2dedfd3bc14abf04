package com.elsanix.thousandnight.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.imagepick.ImageLoader;

/**
 * The picture loader handed to PhotoPicker.init: draws a picked file into the picker's grid
 * with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
