package cafe.adriel.androidaudioconverter.model;

/**
 * Stand-in for AndroidAudioConverter (cafe.adriel, here in the app's extended form; its native
 * FFmpeg can't be had): the output formats. JPG is the waveform picture of the input.
 */
public enum AudioFormat {
    MP3, M4A, JPG;

    public String getFormat() {
        return name().toLowerCase();
    }
}
