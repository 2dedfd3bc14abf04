package com.elsanix.thousandnight.ui.musicclip.upload.videoupload;

/**
 * What an upload takes, what it answers and who hears of it (the shapes of Tencent's UGC upload,
 * whose service is the backend here).
 */
public class TXUGCPublishTypeDef {
    public static final int PUBLISH_RESULT_OK = 0;
    /** publishVideo's answer when there is no file at videoPath. */
    public static final int PUBLISH_RESULT_FILE_NOT_EXIST = 1;
    /** onPublishComplete's retCode when the backend could not be reached or refused the file. */
    public static final int PUBLISH_RESULT_UPLOAD_FAILED = 2;

    public static class TXPublishParam {
        public String signature;
        public String videoPath;
    }

    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
