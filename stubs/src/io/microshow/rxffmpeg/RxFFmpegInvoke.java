package io.microshow.rxffmpeg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RxFFmpeg (io.microshow.rxffmpeg, its native FFmpeg can't be had on the JVM): the
 * FFmpeg jobs are Debian's ffmpeg processes, started here, and exit() stops those still running.
 */
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private final List<Process> running = new ArrayList<>();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Starts an ffmpeg command (the arguments after "ffmpeg"); its output comes on stderr. */
    public synchronized Process start(List<String> arguments) throws IOException {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(arguments);
        Process process = new ProcessBuilder(command).start();
        for (int i = running.size() - 1; i >= 0; i--) {
            if (!running.get(i).isAlive()) {
                running.remove(i);
            }
        }
        running.add(process);
        return process;
    }

    /** Stops every running job; each reports a failure to its caller. */
    public synchronized void exit() {
        for (Process process : running) {
            process.destroy();
        }
        running.clear();
    }
}
