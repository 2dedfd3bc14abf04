package com.tencent.livesdk;

/**
 * Stand-in for Tencent's live SDK (not served): a custom command message of a room.
 */
public class ILVCustomCmd {
    private final ILVText.ILVTextType type;
    private final String destId;
    private final int cmd;
    private final String param;

    public ILVCustomCmd(ILVText.ILVTextType type, String destId, int cmd, String param) {
        this.type = type;
        this.destId = destId;
        this.cmd = cmd;
        this.param = param;
    }

    public ILVText.ILVTextType getType() {
        return type;
    }

    public String getDestId() {
        return destId;
    }

    public int getCmd() {
        return cmd;
    }

    public String getParam() {
        return param;
    }
}
