package com.elsanix.thousandnight.ui;

import com.elsanix.thousandnight.ui.mine.setting.AboutUsUI;

/**
 * A web page opened from a push message, a news search hit or an invitation: the "title" and
 * "url" extras, shown as AboutUsUI shows the backend's pages.
 */
public class WebUI extends AboutUsUI {
}
