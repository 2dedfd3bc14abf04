package com.elsanix.thousandnight.ui.home.fragment.video.comm;

/**
 * What an auto link in a video's text is: a topic (#topic#), a mention (@name) or a web address.
 */
public enum AutoLinkMode {
    MODE_HASHTAG,
    MODE_MENTION,
    MODE_URL
}
