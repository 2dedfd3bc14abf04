/*
 * Turns any broadcast it receives into a play/pause toggle by asking PlayService to handle the
 * play/pause action, whatever that broadcast's own action was.
 */
package com.elsanix.thousandnight.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.music.constants.Actions;

/**
 * 收到广播时切换播放/暂停
 */
public class NoisyAudioStreamReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PlayService.startCommand(context, Actions.ACTION_MEDIA_PLAY_PAUSE);
    }
}
