package com.elsanix.thousandnight.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;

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
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, file.getName()));
    }
}
