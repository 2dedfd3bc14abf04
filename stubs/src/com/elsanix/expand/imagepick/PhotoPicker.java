package com.elsanix.expand.imagepick;

import com.elsanix.expand.imagepick.picker.Load;

/**
 * Stand-in for the maker's helper library (com.elsanix.expand, not served): the photo picker's
 * entry. init sets the loader and the folder that picked pictures are copied into (null: the
 * app's cache folder); load starts a request whose result comes back to the starting activity's
 * onActivityResult with REQUEST_CODE and the paths under EXTRA_RESULT.
 */
public final class PhotoPicker {
    public static final int REQUEST_CODE = 201;
    public static final String EXTRA_RESULT = "select_result";

    private static ImageLoader imageLoader;
    private static String cacheDir;

    private PhotoPicker() {
    }

    public static void init(ImageLoader loader, String copyDir) {
        imageLoader = loader;
        cacheDir = copyDir;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static String getCacheDir() {
        return cacheDir;
    }

    public static Load load() {
        return new Load();
    }
}
