package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's share/auth SDK (a sign-in and share service, not to be had): the platforms.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
