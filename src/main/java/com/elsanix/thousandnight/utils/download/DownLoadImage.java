/*
 * Each onDownLoad call starts its own thread. The thread copies the address's bytes into a file,
 * named by the last path segment, in the app's external pictures folder. It then posts a toast to
 * the main looper with the saved path or a failure message. Nothing is returned, so the toast is
 * the only outcome the caller sees.
 */
package com.elsanix.thousandnight.utils.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves a picture from its address into the app's pictures folder, off the main thread, and says
 * when it is saved.
 */
public class DownLoadImage {
    private final Context context;

    public DownLoadImage(Context context) {
        // The application context outlives the screen, so the thread does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
    }

    public void onDownLoad(final String path) {
        final String url = path;
        new Thread(() -> {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Everything after the last '/' becomes the name, query string included; an existing
            // file with that name is overwritten.
            File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
            boolean saved;
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                saved = true;
            } catch (IOException e) {
                saved = false;
            }
            final String text = saved ? "图片已保存到" + file.getPath() : "图片保存失败";
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
