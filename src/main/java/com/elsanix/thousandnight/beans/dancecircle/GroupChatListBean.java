/*
 * Holds a chat room id in hxChatRoomId, a name and an icon string, all through plain accessors
 * with no checks.
 */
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

    /**
     * Declared below the accessors yet a field like the others, null until setIcon runs.
     */
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
