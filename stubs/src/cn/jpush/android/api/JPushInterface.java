package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush, a push service that can't be had: there is no push channel here, so
 * resuming push and naming the alias have nothing to reach, and nothing is ever delivered.
 */
public class JPushInterface {

    public static void resumePush(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
