package com.elsanix.thousandnight.ui.found.livevideo.callback;

/**
 * A room member: its identifier.
 */
public class MemberID {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
