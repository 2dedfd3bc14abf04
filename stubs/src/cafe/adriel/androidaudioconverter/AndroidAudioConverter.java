/*
 * Collects a job's settings through chained setters, then convert() runs ffmpeg through
 * RxFFmpegInvoke on a new thread, so the settings must be in place before convert() is called.
 * Silence, joining and work on a single file are chosen in that order, and a JPG output draws the
 * waveform instead of sound. Progress comes from the Duration and time= figures that ffmpeg writes
 * to its error stream: a 30-second clip read at time=00:00:15.00 reports 50. Success, failure and
 * progress are all posted to the main looper.
 */
package cafe.adriel.androidaudioconverter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for AndroidAudioConverter (cafe.adriel, in the app's extended form; its native FFmpeg
 * can't be had): each job is handed to Debian's ffmpeg through RxFFmpegInvoke. By what is set, a
 * job extracts the sound of a video, makes silence, cuts, fades, joins or draws the waveform
 * (JPG); the outcome and progress reach the callback on the main thread.
 */
public class AndroidAudioConverter {
    private static final Pattern TIME = Pattern.compile("(Duration: |time=)(\\d+):(\\d+):(\\d+\\.\\d+)");
    private File file;
    private String endPath;
    private AudioFormat format;
    private IConvertCallback callback;
    private boolean extract;
    private String blankTime;
    private String startTime;
    private String clipTime;
    private int fadeinStart;
    private int fadeinDuration;
    private int fadeoutStart;
    private int fadeoutDuration;
    private boolean fade;
    private List<String> jointPath;
    private boolean copy;
    private String imagePath;

    private AndroidAudioConverter() {
    }

    /**
     * The context is not used here, whereas the library keeps it to load its own FFmpeg.
     */
    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File file) {
        this.file = file;
        return this;
    }

    /** Where the result goes (a JPG goes beside it, with the extension .jpg). */
    public AndroidAudioConverter setEndPath(String endPath) {
        this.endPath = endPath;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    /** The sound of the video file. */
    public AndroidAudioConverter setExtract(boolean extract) {
        this.extract = extract;
        return this;
    }

    /** Silence of so many seconds. */
    public AndroidAudioConverter setBlankTime(String seconds) {
        blankTime = seconds;
        return this;
    }

    /** The cut's start, in seconds. */
    public AndroidAudioConverter setStartTime(String seconds) {
        startTime = seconds;
        return this;
    }

    /** The cut's length, in seconds. */
    public AndroidAudioConverter setClipTime(String seconds) {
        clipTime = seconds;
        return this;
    }

    /** Where the fade-in starts, in seconds. */
    public AndroidAudioConverter setStart(int seconds) {
        fadeinStart = seconds;
        fade = true;
        return this;
    }

    public AndroidAudioConverter setFadeinDuration(int seconds) {
        fadeinDuration = seconds;
        fade = true;
        return this;
    }

    public AndroidAudioConverter setFadeOutStartPosition(int seconds) {
        fadeoutStart = seconds;
        fade = true;
        return this;
    }

    public AndroidAudioConverter setFadeoutDuration(int seconds) {
        fadeoutDuration = seconds;
        fade = true;
        return this;
    }

    /** The input's length; ffmpeg reads it from the file, so it is only kept. */
    public AndroidAudioConverter setTotalDurtion(String duration) {
        return this;
    }

    /** The files to join, in order. */
    public AndroidAudioConverter setJointPath(List<String> paths) {
        jointPath = paths;
        return this;
    }

    /** Join by copying the streams instead of encoding them anew. */
    public AndroidAudioConverter setCopy(boolean copy) {
        this.copy = copy;
        return this;
    }

    /** A picture the caller names for the waveform; the waveform is drawn from the sound alone. */
    public AndroidAudioConverter setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public void convert() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = ffmpeg(main);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(out);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    private File ffmpeg(Handler main) throws Exception {
        if (format == null) {
            throw new IllegalArgumentException("no output format");
        }
        File out = new File(endPath);
        if (format == AudioFormat.JPG) {
            out = new File(endPath.replaceAll("\\.[^./]*$", "") + ".jpg");
        }
        List<String> args = new ArrayList<>(Arrays.asList("-y", "-nostdin"));
        double total = 0;
        if (blankTime != null) {
            args.addAll(Arrays.asList("-f", "lavfi", "-i", "anullsrc=r=44100:cl=stereo", "-t", blankTime));
            total = Double.parseDouble(blankTime);
        } else if (jointPath != null) {
            File list = File.createTempFile("joint", ".txt");
            list.deleteOnExit();
            StringBuilder text = new StringBuilder();
            for (String path : jointPath) {
                text.append("file '").append(path.replace("'", "'\\''")).append("'\n");
            }
            java.nio.file.Files.write(list.toPath(), text.toString().getBytes("UTF-8"));
            args.addAll(Arrays.asList("-f", "concat", "-safe", "0", "-i", list.getPath()));
            if (copy) {
                args.addAll(Arrays.asList("-c", "copy"));
            }
        } else {
            if (file == null || !file.isFile()) {
                throw new IOException("no such file: " + file);
            }
            if (startTime != null) {
                args.addAll(Arrays.asList("-ss", startTime));
            }
            args.addAll(Arrays.asList("-i", file.getPath()));
            if (clipTime != null) {
                args.addAll(Arrays.asList("-t", clipTime));
                total = Double.parseDouble(clipTime);
            }
            if (extract) {
                args.add("-vn");
            }
            if (fade) {
                args.addAll(Arrays.asList("-af", "afade=t=in:st=" + fadeinStart + ":d=" + fadeinDuration
                        + ",afade=t=out:st=" + fadeoutStart + ":d=" + fadeoutDuration));
            }
            if (format == AudioFormat.JPG) {
                args.addAll(Arrays.asList("-filter_complex", "showwavespic=s=700x200", "-frames:v", "1"));
            }
        }
        args.add(out.getPath());
        out.getAbsoluteFile().getParentFile().mkdirs();
        Process process = RxFFmpegInvoke.getInstance().start(args);
        BufferedReader err = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
        StringBuilder log = new StringBuilder();
        for (String line; (line = err.readLine()) != null; ) {
            log.append(line).append('\n');
            for (String part : line.split("\r")) {
                Matcher m = TIME.matcher(part);
                while (m.find()) {
                    double seconds = Integer.parseInt(m.group(2)) * 3600 + Integer.parseInt(m.group(3)) * 60
                            + Double.parseDouble(m.group(4));
                    if (m.group(1).startsWith("D")) {
                        total = total == 0 || jointPath != null ? total + seconds : total;
                    } else if (total > 0) {
                        final int percent = (int) Math.min(100, seconds * 100 / total);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(percent);
                            }
                        });
                    }
                }
            }
        }
        if (process.waitFor() != 0 || !out.isFile()) {
            out.delete();
            String text = log.toString().trim();
            throw new IOException("ffmpeg failed: " + text.substring(text.lastIndexOf('\n') + 1));
        }
        return out;
    }
}
