package com.elsanix.thousandnight.beans.dancecircle;

public class GroupChatListBean {
    private String hxChatRoomId;
    private String name;

    public String getHxChatRoomId() {
        return hxChatRoomId;
    }

    public void setHxChatRoomId(String hxChatRoomId) {
        this.hxChatRoomId = hxChatRoomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
