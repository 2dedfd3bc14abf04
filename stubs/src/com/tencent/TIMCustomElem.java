package com.tencent;

/**
 * Stand-in for Tencent IM (TIM SDK, not served): a custom element carrying bytes.
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
