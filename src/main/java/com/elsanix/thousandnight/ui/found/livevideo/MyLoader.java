package com.elsanix.thousandnight.ui.found.livevideo;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.youth.banner.loader.ImageLoader;

/**
 * The live room's banner pictures: each page's image url loaded by Glide.
 */
public class MyLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).error(R.drawable.default_banner).into(imageView);
    }
}
