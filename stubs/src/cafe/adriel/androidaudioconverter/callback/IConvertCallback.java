package cafe.adriel.androidaudioconverter.callback;

import java.io.File;

/**
 * Stand-in for AndroidAudioConverter (cafe.adriel, not to be had): a job's outcome, told on the
 * main thread.
 */
public interface IConvertCallback {
    void onSuccess(File convertedFile);

    void onFailure(Exception error);

    /** Percent done. */
    void onProgress(int progress);
}
