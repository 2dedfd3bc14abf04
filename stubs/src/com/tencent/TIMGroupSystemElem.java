package com.tencent;

/**
 * Stand-in for Tencent IM (TIM SDK, not served): a group system notice, e.g. the group was deleted.
 */
public class TIMGroupSystemElem extends TIMElem {
    private final TIMGroupSystemElemType subtype;

    public TIMGroupSystemElem(TIMGroupSystemElemType subtype) {
        this.subtype = subtype;
    }

    public TIMGroupSystemElemType getSubtype() {
        return subtype;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupSystem;
    }
}
