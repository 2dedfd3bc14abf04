package com.tencent.ilivesdk.core;

/**
 * Stand-in for Tencent's iLive SDK (not served): the options of entering a room.
 */
public class ILiveRoomOption {
    public interface onRoomDisconnectListener {
        void onRoomDisconnect(int errCode, String errMsg);
    }

    /**
     * The room reads only controlRole, autoCamera and the disconnect listener; auth bits, mic and
     * video modes do nothing here, unlike the library.
     */
    String hostId;
    String controlRole;
    long authBits;
    boolean autoCamera = true;
    boolean autoMic = true;
    int videoMode;
    int videoRecvMode;
    onRoomDisconnectListener disconnectListener;

    public ILiveRoomOption(String hostId) {
        this.hostId = hostId;
    }

    public ILiveRoomOption roomDisconnectListener(onRoomDisconnectListener listener) {
        disconnectListener = listener;
        return this;
    }

    public ILiveRoomOption videoMode(int mode) {
        videoMode = mode;
        return this;
    }

    public ILiveRoomOption controlRole(String role) {
        controlRole = role;
        return this;
    }

    public ILiveRoomOption authBits(long bits) {
        authBits = bits;
        return this;
    }

    public ILiveRoomOption videoRecvMode(int mode) {
        videoRecvMode = mode;
        return this;
    }

    public ILiveRoomOption autoCamera(boolean auto) {
        autoCamera = auto;
        return this;
    }

    public ILiveRoomOption autoMic(boolean auto) {
        autoMic = auto;
        return this;
    }

    public String getHostId() {
        return hostId;
    }

    public boolean isAutoCamera() {
        return autoCamera;
    }
}
