/*
 * Holds one nearby user: their userId, nickName, thumb and distance, each a String set and read
 * through plain accessors with no checks.
 */
package com.elsanix.thousandnight.beans;

public class NearbyFriendBean {
    private String userId;
    private String nickName;
    private String thumb;
    /** Kilometres from me. */
    private String distance;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * distance stays text, so comparing two users by distance needs parsing first, since as
     * strings "12" sorts before "9".
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }
}
