package com.elsanix.thousandnight.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands a file to another app (export of a downloaded song) through the system's share chooser.
 */
public class ShareFileUtils {

    public static void shareFile(Activity activity, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(intent, file.getName()));
    }
}
