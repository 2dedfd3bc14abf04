package com.tencent.livesdk;

import com.tencent.ilivesdk.core.ILiveRoomOption;

/**
 * Stand-in for Tencent's live SDK (not served): the options of a live room.
 */
public class ILVLiveRoomOption extends ILiveRoomOption {
    public ILVLiveRoomOption(String hostId) {
        super(hostId);
    }
}
