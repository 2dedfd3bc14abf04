/*
 * WeChat callback entry point; all behaviour comes from the Umeng base activity.
 */
package com.elsanix.thousandnight.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
