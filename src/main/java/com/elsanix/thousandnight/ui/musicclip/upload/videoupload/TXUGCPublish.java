/*
 * publishVideo checks the file, builds a multipart form of the signature and the file streamed by
 * FileBody, starts a new thread with its own OkHttpClient for the request and returns at once.
 * That thread parses the JSON reply with fastjson, fills a TXPublishResult and posts it to the
 * main-thread Handler; FileBody posts a byte count after each piece it writes. The listener is
 * read when each post runs, so one set after the start still hears later events.
 */
package com.elsanix.thousandnight.ui.musicclip.upload.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elsanix.thousandnight.R;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads a file (a clip or an extracted song) to the backend's uploadUgc as multipart, with the
 * upload signature, and tells the listener on the main thread how many bytes went and, at the
 * end, the stored file's videoURL and videoId (retCode 0) or why it failed.
 */
public class TXUGCPublish {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    public TXUGCPublish(Context context, String customId) {
        // Only the application context is held, so a running upload keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /** Starts the upload; 0 when it started, else the reason it did not. */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        final File file = param.videoPath == null ? null : new File(param.videoPath);
        // A null path, a missing file or a directory returns before any thread starts, and the
        // listener hears nothing.
        if (file == null || !file.isFile()) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_FILE_NOT_EXIST;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("signature", param.signature == null ? "" : param.signature)
                .addFormDataPart("file", file.getName(), new FileBody(file))
                .build();
        final Request request = new Request.Builder()
                .url(context.getString(R.string.service_host_address) + "/api/uploadUgc").post(body).build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    JSONObject reply = JSON.parseObject(response.body().string());
                    // Only status 1 counts as success; any other status becomes UPLOAD_FAILED with
                    // the server's errorMsg.
                    if (reply.getIntValue("status") == 1) {
                        JSONObject data = reply.getJSONObject("data");
                        result.videoURL = data.getString("videoURL");
                        result.videoId = data.getString("videoId");
                    } else {
                        result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
                        result.descMsg = reply.getString("errorMsg");
                    }
                } catch (Exception e) {
                    // Network errors and unparseable replies also fail, with the exception
                    // message, or "null" when it has none.
                    result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
                    result.descMsg = String.valueOf(e.getMessage());
                }
                final TXUGCPublishTypeDef.TXPublishResult done = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPublishComplete(done);
                        }
                    }
                });
            }
        }).start();
        // OK only means the thread started; the outcome comes through onPublishComplete.
        return TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
    }

    /** The file's bytes, telling the listener of each piece sent. */
    private class FileBody extends RequestBody {
        private final File file;

        FileBody(File file) {
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            // A known length lets OkHttp send Content-Length rather than chunking the body.
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = file.length();
            long sent = 0;
            try (Source source = Okio.source(file)) {
                // Each read moves up to 8192 bytes into the sink's buffer and flush writes them
                // out, so progress follows bytes sent, not buffered: a 20000-byte file gives at
                // least three events, the last 20000 of 20000.
                for (long n; (n = source.read(sink.buffer(), 8192)) != -1; ) {
                    sink.flush();
                    sent += n;
                    // A fresh final copy for each piece, so each posted Runnable reports its own
                    // count rather than the loop's latest.
                    final long now = sent;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onPublishProgress(now, total);
                            }
                        }
                    });
                }
            }
        }
    }
}
