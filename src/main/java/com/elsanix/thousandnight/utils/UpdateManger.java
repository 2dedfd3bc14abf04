/*
 * Shows a confirm dialog with both version strings; confirming runs download, which fetches apkUrl
 * with OkHttp on its background thread into the app's cache folder. Once the file is fully
 * written, install is posted back to the UI thread. install opens the file through a FileProvider
 * content URI for the system installer. A failed request or an error status only shows a toast on
 * the UI thread.
 */
package com.elsanix.thousandnight.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.widget.Toast;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app update: asks whether to update to the newer version, downloads its APK and hands it
 * to the system installer.
 */
public class UpdateManger {
    private final Activity activity;
    private final String apkUrl;
    private final String curVersion;
    private final String newVersion;

    public UpdateManger(Activity activity, String apkUrl, String curVersion, String newVersion) {
        this.activity = activity;
        this.apkUrl = apkUrl;
        this.curVersion = curVersion;
        this.newVersion = newVersion;
    }

    /**
     * The negative button just closes the dialog; nothing is downloaded unless the positive button
     * is tapped.
     */
    public void checkUpdateInfo() {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("当前版本 V" + curVersion + "，最新版本 V" + newVersion + "，是否更新？")
                .setPositiveButton("立即更新", (dialog, which) -> download())
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void download() {
        // Named by the new version, so a second download of the same version overwrites the
        // earlier file.
        final File apk = new File(activity.getCacheDir(), "thousandnight-" + newVersion + ".apk");
        new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back off the main thread, so the toast has to be posted to the UI
                // thread.
                activity.runOnUiThread(() -> Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error status such as 404 closes the response and takes the same toast path as
                // a network failure.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the copy.
                    // try-with-resources closes both streams even when a write throws, and such an
                    // exception skips the install.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                activity.runOnUiThread(() -> install(apk));
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared for this package whose paths cover the
        // cache folder, or getUriForFile throws IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk),
                "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start in its own task; the read grant lets it open the
        // content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
