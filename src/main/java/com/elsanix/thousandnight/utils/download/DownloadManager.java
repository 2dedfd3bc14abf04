/*
 * Keeps a record per download in a local xUtils database and fetches each file over HTTP with
 * OkHttp. A start call looks the record up by id, skips a download that is finished and whose file
 * is still on disk, saves the record as STARTED and queues the request. The response is streamed
 * into the save path, resuming from the bytes already there when the server answers with partial
 * content. The outcome, FINISHED or ERROR, is written back to the database and, if a listener was
 * given, delivered on the main thread. One instance is shared and rebuilt when the application
 * object changes.
 */
package com.elsanix.thousandnight.utils.download;

import android.os.Handler;
import android.os.Looper;

import com.elsanix.thousandnight.MyApplication;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads of courses (type 1), music (2) and videos (3): each is kept in the xUtils database
 * with its state and progress, and its file is fetched into the save path given.
 */
public class DownloadManager {
    /**
     * Shared instance; getInstance replaces it whenever MyApplication.getInstance() returns a
     * different object.
     */
    private static DownloadManager instance;
    private final MyApplication application;
    private final DbManager db;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Posts listener calls to the main thread, since OkHttp runs enqueued callbacks on a
     * background thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Hears a download's state and progress, on the main thread. */
    public interface Listener {
        void onChanged(DownloadInfo info);
    }

    private DownloadManager(MyApplication application) {
        this.application = application;
        // xUtils must be initialised before x.getDb can open the database.
        x.Ext.init(application);
        db = x.getDb(new DbManager.DaoConfig().setDbName("download.db").setDbVersion(1));
    }

    public static synchronized DownloadManager getInstance() {
        // Rebuilt when the application object has changed; the old database handle is closed
        // first, and a failed close is ignored.
        if (instance == null || instance.application != MyApplication.getInstance()) {
            if (instance != null) {
                try {
                    instance.db.close();
                } catch (IOException ignored) {
                }
            }
            instance = new DownloadManager(MyApplication.getInstance());
        }
        return instance;
    }

    /** The downloads of one type, oldest first. */
    public List<DownloadInfo> getDownloadInfos(int type) {
        try {
            // findAll can return null when nothing matches; both that and a database error give an
            // empty list.
            List<DownloadInfo> list = db.selector(DownloadInfo.class).where("type", "=", type).findAll();
            return list == null ? new ArrayList<DownloadInfo>() : list;
        } catch (DbException e) {
            return new ArrayList<>();
        }
    }

    public void startMusicDownload(String imgUrl, String url, String title, String content, String key, String savePath,
                                   int type, boolean autoResume, boolean autoRename, String cid, Listener listener) throws DbException {
        DownloadInfo info = new DownloadInfo();
        info.setId(key);
        info.setImgUrl(imgUrl);
        info.setVideoUrl(url);
        info.setTitle(title);
        info.setContent(content);
        info.setFileSavePath(savePath);
        info.setType(type);
        info.setAutoResume(autoResume);
        info.setAutoRename(autoRename);
        info.setCid(cid);
        start(info, listener);
    }

    public void startVideoDownload(String imgUrl, String url, String title, String content, String key, String savePath,
                                   int type, boolean autoResume, boolean autoRename, String cid, Listener listener) throws DbException {
        // Same path as music: only the type argument tells the records apart in getDownloadInfos.
        startMusicDownload(imgUrl, url, title, content, key, savePath, type, autoResume, autoRename, cid, listener);
    }

    /** Starts (again) a download; a finished one is left as it is. */
    public void startDownload(DownloadInfo info) throws DbException {
        // No listener, so the outcome is only written to the database.
        start(info, null);
    }

    /** Forgets a download (the caller deletes its file). */
    public void removeDownload(DownloadInfo info) throws DbException {
        db.deleteById(DownloadInfo.class, info.getId());
    }

    private void start(final DownloadInfo info, final Listener listener) throws DbException {
        DownloadInfo known = db.findById(DownloadInfo.class, info.getId());
        // Skipped only if the stored record is FINISHED and its file still exists; a finished
        // record whose file was deleted downloads again from zero.
        if (known != null && known.getState() == DownloadState.FINISHED && new File(known.getFileSavePath()).exists()) {
            return;
        }
        final File file = new File(info.getFileSavePath());
        // Resume offset: with autoResume and 3000 bytes on disk, the request asks for Range
        // bytes=3000-; otherwise it fetches the whole file.
        final long from = info.isAutoResume() && file.exists() ? file.length() : 0;
        info.setState(DownloadState.STARTED);
        // Saved before the request so the record reads as started; this overwrites any stored
        // record with the same id.
        db.saveOrUpdate(info);
        String url = info.getVideoUrl();
        Request.Builder request = new Request.Builder().url(url);
        if (from > 0) {
            request.header("Range", "bytes=" + from + "-");
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(info, DownloadState.ERROR, listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only 206 Partial Content means the range was honoured; a plain 200 rewrites the
                // file from its start.
                boolean append = response.code() == 206;
                try (InputStream in = response.body().byteStream()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    // Progress counts the bytes already on disk. Resuming from 3000 with 7000 more
                    // gives a total of 10000, and 2000 bytes read make done 5000, which is 50%. An
                    // unknown length (-1) without append leaves progress untouched until it is set
                    // to 100 at the end.
                    long total = response.body().contentLength() + (append ? from : 0);
                    long done = append ? from : 0;
                    try (OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                info.setProgress((int) (done * 100 / total));
                            }
                        }
                    }
                    info.setFileLength(done);
                    info.setProgress(100);
                    finish(info, DownloadState.FINISHED, listener);
                } catch (IOException e) {
                    finish(info, DownloadState.ERROR, listener);
                }
            }
        });
    }

    /**
     * Database errors are ignored here, so the listener still hears the new state even if saving
     * it failed.
     */
    private void finish(final DownloadInfo info, DownloadState state, final Listener listener) {
        info.setState(state);
        try {
            db.saveOrUpdate(info);
        } catch (DbException ignored) {
        }
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onChanged(info);
                }
            });
        }
    }
}
