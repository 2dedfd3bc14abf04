package com.tencent.ilivesdk.core;

/**
 * Stand-in for Tencent's iLive SDK (not served): the options of a CDN push.
 */
public class ILivePushOption {
    public enum RecordFileType {
        NONE, RECORD_HLS, RECORD_MP4
    }

    public enum Encode {
        HLS, RTMP
    }

    /**
     * The room's startPushStream ignores this whole option, so record type, encode and channel
     * name change nothing here.
     */
    private String channelName;
    private String channelDesc;
    private int recordId;
    private RecordFileType recordFileType = RecordFileType.NONE;
    private Encode encode = Encode.HLS;

    public ILivePushOption channelName(String name) {
        channelName = name;
        return this;
    }

    public ILivePushOption channelDesc(String desc) {
        channelDesc = desc;
        return this;
    }

    public void setRecordId(int id) {
        recordId = id;
    }

    public void setRecordFileType(RecordFileType type) {
        recordFileType = type;
    }

    public ILivePushOption encode(Encode encode) {
        this.encode = encode;
        return this;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getRecordId() {
        return recordId;
    }

    public Encode getEncode() {
        return encode;
    }
}
