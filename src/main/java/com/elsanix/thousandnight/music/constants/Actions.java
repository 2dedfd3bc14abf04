package com.elsanix.thousandnight.music.constants;

/**
 * 广播信号
 */
public interface Actions {
    /** 播放、停止*/
    String ACTION_MEDIA_PLAY_PAUSE = "com.elsanix.myframe.ACTION_MEDIA_PLAY_PAUSE";
    /** 下一首 */
    String ACTION_MEDIA_NEXT = "com.elsanix.myframe.ACTION_MEDIA_NEXT";
    /** 上一首 */
    String ACTION_MEDIA_PREVIOUS = "com.elsanix.myframe.ACTION_MEDIA_PREVIOUS";
    /** android系统音量改变广播*/
    String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
}
