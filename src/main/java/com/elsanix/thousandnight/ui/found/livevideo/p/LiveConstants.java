/*
 * Shared constants for the live-video screens. It holds string keys for user and room data, the
 * role names passed as control roles when a room is created or joined, integer codes for chat
 * message kinds numbered 1 to 12, and two text-type codes.
 */
package com.elsanix.thousandnight.ui.found.livevideo.p;

public class LiveConstants {

    /**
     * Each key's value is the constant name in lower case; USER_SIGN ("user_sign") and USER_SIG
     * ("user_sig") are two distinct keys.
     */
    public static final String USER_ID = "user_id";
    public static final String USER_TOKEN = "user_token";
    public static final String USER_SIGN = "user_sign";


    public static final String USER_SIG = "user_sig";
    public static final String USER_ROOM_NUM = "user_room_num";

    public static final String USER_NICK = "user_nick";
    public static final String USER_AVATAR = "user_avatar";
    public static final String USER_INFO = "user_info";
    public static final String VIDEO_MEMBER_ROLE = "LiveGuest";
    /**
     * LiveP.joinRoom passes this as the control role when entering as a member.
     */
    public static final String NORMAL_MEMBER_ROLE="Guest";
    public static final String FIRST_SIMI = "first_simi";
    public static final String BD_EXIT_APP = "bd_sxb_exit";
    public static final String LIVE_ANIMATOR = "live_animator";

    public static final int HOST = 1;
    // Tencent iLive SDK app id
    public static final int SDK_APPID = 0;
    // Tencent iLive SDK account type
    public static final int ACCOUNT_TYPE = 0;
    /**
     * LiveP.createRoom passes this as the control role when creating the room as host.
     */
    public static final String HOST_ROLE = "LiveMaster";

    public static final int MSG_NORMAL = 1;
    public static final int MSG_ENTER = 2;
    public static final int MSG_LEAVE = 3;
    public static final int MSG_SLIENCE = 4;
    public static final int MSG_BREAK = 5;
    public static final int MSG_HOST_CLOSE = 6;
    public static final int MSG_HOST_OPEN = 7;
    public static final int MSG_NO_SLIENCE = 8;
    public static final int MSG_FAVOR = 9;
    public static final int MSG_DIS_FAVOR = 10;
    public static final int MSG_SEND_GIFT = 11;
    public static final int MSG_SHARE_LIVE = 12;

    public static final int TEXT_TYPE = 0;
    public static final int TEXT_SYSTEM = 1;

}
