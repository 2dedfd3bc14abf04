package com.elsanix.thousandnight.utils;

import android.media.MediaMetadataRetriever;

import com.elsanix.thousandnight.beans.MusicBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The audio files of the clip folder, and time texts of the clip screens.
 */
public class LocalMusicUtils {

    /** The audio files in dir as clipped songs: name the file name, fileSavePath the folder, duration in ms. */
    public static List<MusicBean> GetAudioFileName(String dir) {
        List<MusicBean> list = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isFile() && (name.endsWith(".mp3") || name.endsWith(".m4a") || name.endsWith(".wav") || name.endsWith(".aac"))) {
                MusicBean bean = new MusicBean();
                bean.setName(file.getName());
                bean.setFileSavePath(file.getParent());
                bean.setClip(true);
                bean.setDuration(duration(file));
                list.add(bean);
            }
        }
        return list;
    }

    private static String duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? "0" : ms;
        } catch (RuntimeException e) {
            return "0";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The paths of the files in dir (its work files). */
    public static List<String> GetImageFileName(String dir) {
        List<String> list = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    list.add(file.getPath());
                }
            }
        }
        return list;
    }

    /** ms as "mm:ss". */
    public static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A length as "m分s秒" (words) or "mm:ss". */
    public static String formatTimeMin(int min, int sec, boolean words) {
        return words ? min + "分" + sec + "秒" : String.format(Locale.ROOT, "%02d:%02d", min, sec);
    }
}
