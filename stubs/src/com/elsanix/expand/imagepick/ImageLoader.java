package com.elsanix.expand.imagepick;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the maker's helper library (com.elsanix.expand, not served): the type of the
 * picture loader the app hands to PhotoPicker.init (its Glide-based one): draws a picture file
 * into a view.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
