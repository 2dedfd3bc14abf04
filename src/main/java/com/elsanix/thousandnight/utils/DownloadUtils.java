/*
 * Streams a URL's body into saveDir/fileName on OkHttp's worker threads, and posts progress,
 * success or failure to the main thread. One shared instance and one OkHttpClient serve every
 * call, and each download runs on its own. A non-2xx status or any I/O error deletes the file and
 * reports failure.
 */
package com.elsanix.thousandnight.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into a folder with OkHttp. The listener hears on the main thread, as its
 * callers change views and show toasts from it.
 */
public class DownloadUtils {
    /**
     * Created on the first get() and reused after that.
     */
    private static DownloadUtils downloadUtils;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DownloadUtils get() {
        if (downloadUtils == null) {
            downloadUtils = new DownloadUtils();
        }
        return downloadUtils;
    }

    /**
     * Saves url as saveDir/fileName, telling the percentage done as it goes.
     */
    public void download(String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the callbacks below on OkHttp's threads, which is why every listener call
        // goes through main.post.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> listener.onDownloadFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(saveDir);
                File file = new File(dir, fileName);
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status takes the same path as a read error: the file is
                        // deleted and failure is posted.
                        throw new IOException("HTTP " + response.code());
                    }
                    // The result is ignored. If the folder can't be made, FileOutputStream throws
                    // and the failure path runs.
                    dir.mkdirs();
                    // contentLength is -1 when the server sends no length; then no progress is
                    // posted, only the final success.
                    long total = response.body().contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                        for (int len; (len = is.read(buf)) != -1; ) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Multiplying before dividing keeps integer precision, and long
                                // keeps large files from overflowing: 4,194,304 of 10,485,760
                                // bytes gives 40. A post happens for every 8 KB read, so the same
                                // percent can arrive many times.
                                final int percent = (int) (sum * 100 / total);
                                main.post(() -> listener.onDownloading(percent));
                            }
                        }
                    }
                    // Posted after try-with-resources has closed both streams, so the file is
                    // complete when the listener hears success.
                    main.post(() -> listener.onDownloadSuccess(file));
                } catch (IOException e) {
                    // Removes any partial file, so it is not left looking like a finished
                    // download.
                    file.delete();
                    main.post(() -> listener.onDownloadFailed(e));
                } finally {
                    // Closes the response on every path, which releases its connection.
                    response.close();
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
