package com.tencent.livesdk;

/**
 * Stand-in for Tencent's live SDK (not served): a text message of a room.
 */
public class ILVText {
    public enum ILVTextType {
        eC2CMsg, eGroupMsg
    }

    private final String text;
    private final String destId;
    private final ILVTextType type;

    public ILVText(ILVTextType type, String destId, String text) {
        this.type = type;
        this.destId = destId;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getDestId() {
        return destId;
    }

    public ILVTextType getType() {
        return type;
    }
}
