/*
 * Shows a web page given by the url extra under the title extra; back steps through the page's
 * history before it leaves the screen.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;

/**
 * A page of the backend (privacy policy, about us…): the "title" and "url" extras.
 */
public class AboutUsUI extends BaseUI {
    private WebView wv_about;

    @Override
    protected int getLayout() {
        return R.layout.ui_about_us;
    }

    @Override
    protected void setControlBasis() {
        setTitle(getIntent().getStringExtra("title"));
        wv_about = findViewById(R.id.wv_about);
        // With a WebViewClient set, links open inside this WebView instead of an outside browser.
        wv_about.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void prepareData() {
        wv_about.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void back() {
        if (wv_about.canGoBack()) {
            wv_about.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super, so the WebView releases its resources along with the activity.
        wv_about.destroy();
        super.onDestroy();
    }
}
