package com.elsanix.thousandnight.ui.found.livevideo.model;

import com.elsanix.thousandnight.MyApplication;

/**
 * The signed-in user in the live room: whether they create the room (host) or join it, their
 * status there, and their live identifier and nickname.
 */
public class MySelfInfo {
    private static final MySelfInfo INSTANCE = new MySelfInfo();
    private boolean joinRoomWay;
    private int idStatus;

    public static MySelfInfo getInstance() {
        return INSTANCE;
    }

    public void setJoinRoomWay(boolean createRoom) {
        joinRoomWay = createRoom;
    }

    public boolean isCreateRoom() {
        return joinRoomWay;
    }

    public void setIdStatus(int idStatus) {
        this.idStatus = idStatus;
    }

    public int getIdStatus() {
        return idStatus;
    }

    public String getId() {
        return MyApplication.getInstance().getUserBean().getTencentIdentity();
    }

    public String getNickName() {
        return MyApplication.getInstance().getUserBean().getNickName();
    }
}
