package com.elsanix.expand.network.builder;

import android.os.Handler;
import android.os.Looper;

import com.elsanix.expand.network.response.RawResponseHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the maker's helper library (com.elsanix.expand, not served): a multipart/form-data
 * POST of text fields and files to a url, sent with OkHttp; the reply goes to a
 * RawResponseHandler on the main thread.
 */
public class UploadBuilder {
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private final OkHttpClient client;
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<String> fileFields = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public UploadBuilder(OkHttpClient client) {
        this.client = client;
    }

    public UploadBuilder url(String url) {
        this.url = url;
        return this;
    }

    public UploadBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public UploadBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public UploadBuilder addFile(String field, File file) {
        fileFields.add(field);
        files.add(file);
        return this;
    }

    public void enqueue(final RawResponseHandler handler) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (int i = 0; i < files.size(); i++) {
                File f = files.get(i);
                body.addFormDataPart(fileFields.get(i), f.getName(), RequestBody.create(OCTET, f));
            }
            request = new Request.Builder().url(url).post(body.build()).build();
        } catch (final RuntimeException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    handler.onFailure(0, String.valueOf(e.getMessage()));
                }
            });
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onFailure(0, String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String text = response.body() == null ? "" : response.body().string();
                final boolean ok = response.isSuccessful();
                response.close();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            handler.onSuccess(code, text);
                        } else {
                            handler.onFailure(code, text);
                        }
                    }
                });
            }
        });
    }
}
