package com.tencent.av.sdk;

/**
 * Stand-in for Tencent's AV SDK (not served), a device: the camera's video control. No camera
 * gives frames here, so a pre-process callback is kept and never called.
 */
public class AVVideoCtrl {
    private LocalVideoPreProcessCallback preProcess;

    public boolean setLocalVideoPreProcessCallback(LocalVideoPreProcessCallback callback) {
        preProcess = callback;
        return true;
    }

    public interface LocalVideoPreProcessCallback {
        void onFrameReceive(VideoFrame frame);
    }

    public static class VideoFrame {
        public byte[] data;
        public int dataLen;
        public int width;
        public int height;
        public int srcType;
    }
}
