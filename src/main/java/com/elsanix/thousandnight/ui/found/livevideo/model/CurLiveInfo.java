package com.elsanix.thousandnight.ui.found.livevideo.model;

/**
 * The live room being entered: its host and room number; the room's chat group is named by the
 * room number.
 */
public class CurLiveInfo {
    private static String hostID;
    private static int roomNum;
    private static int currentRequestCount;

    public static String getHostID() {
        return hostID;
    }

    public static void setHostID(String hostID) {
        CurLiveInfo.hostID = hostID;
    }

    public static int getRoomNum() {
        return roomNum;
    }

    public static void setRoomNum(int roomNum) {
        CurLiveInfo.roomNum = roomNum;
    }

    public static String getChatRoomId() {
        return String.valueOf(roomNum);
    }

    public static void setCurrentRequestCount(int count) {
        currentRequestCount = count;
    }
}
