/*
 * Fetches one page of news of one type, ten per page, and hands the list back to its Face together
 * with the tab that asked. On failure it shows the error text and reports failure for that tab.
 */
package com.elsanix.thousandnight.ui.found.news;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.NewsBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * Presenter for the dance news lists, one per news type.
 */
public class NewsP extends PresenterBase {
    Face face;

    public NewsP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void newsList(final int tab, String type, int page) {
        // Page and page size are sent as strings; the tab is not sent, only captured for the
        // callbacks.
        NetworkUtils.getNetworkUtils().newsList(type, page + "", "10", new HttpBack<NewsBean>() {
            @Override
            public void onSuccess(NewsBean bean) {
            }

            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onSuccess(ArrayList<NewsBean> data) {
                face.setNewsList(tab, data);
            }

            @Override
            public void onFailure(String code, String msg) {
                makeText(msg);
                face.setFailure(tab);
            }
        });
    }

    public interface Face {
        void setNewsList(int tab, ArrayList<NewsBean> data);

        void setFailure(int tab);
    }
}
