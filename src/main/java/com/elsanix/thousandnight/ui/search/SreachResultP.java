/*
 * Presenter that runs the search and account requests through NetworkUtils and hands the results
 * back to a view through the Face interface. The view supplies the search type and keyword at call
 * time and receives results, failures, VIP status and counts. Only getSreachResult opens a
 * progress dialog; every callback of all four requests closes it. Of the three success forms of
 * HttpBack, each request forwards just one to the view and only closes the dialog on the others.
 */
package com.elsanix.thousandnight.ui.search;

import android.app.Activity;

import com.elsanix.thousandnight.beans.OrcmusicCount;
import com.elsanix.thousandnight.beans.SreachResultBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBases;

import java.util.ArrayList;
import java.util.List;

public class SreachResultP extends PresenterBases {
    /**
     * The view that supplies the request inputs and receives every result.
     */
    Face face;

    public SreachResultP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /*
    * 1：课程
	*2，音乐
	*3，视频
	*4，用户
	*5，动态
	*6，千夜信息
	*7，相册
    *
    * */
    public void getSreachResult() {
        // Only the search request opens the dialog; each of its four callbacks closes it again.
        showProgressDialog();
        // Type and keyword are read from the view now, so a keyword changed before this call is
        // the one sent.
        NetworkUtils.getNetworkUtils().getSreachResult(face.getType(), face.getKeywords(), new HttpBack<SreachResultBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<SreachResultBean> list) {
                dismissProgressDialog();
                // Only the list form reaches the view; the string and single-object forms just
                // close the dialog.
                face.setsreachreault(list);
            }

            @Override
            public void onSuccess(SreachResultBean sreachResultBean) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String error) {
                // The server's error text is shown before the view is told of the failure.
                makeText(error);
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    /**
     * Opens no dialog but still closes it in each callback; only the single-object success reaches
     * setIsVip.
     */
    public void getUserMusicStatus() {

        NetworkUtils.getNetworkUtils().getUserMusicStatus(new HttpBack<UserMusicStatusBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<UserMusicStatusBean> list) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(UserMusicStatusBean t) {
                dismissProgressDialog();
                face.setIsVip(t);
            }

            @Override
            public void onFailure(String code, String error) {
                dismissProgressDialog();
            }
        });
    }

    public void getOrcmusicCount() {
        NetworkUtils.getNetworkUtils().orcmusiccount(new HttpBack<OrcmusicCount>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<OrcmusicCount> list) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(OrcmusicCount t) {
                dismissProgressDialog();
                face.count(t);
            }

            @Override
            public void onFailure(String code, String error) {
                dismissProgressDialog();
            }
        });
    }

    public void getorcmusicadd() {
        NetworkUtils.getNetworkUtils().orcmusicadd(new HttpBack<OrcmusicCount>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<OrcmusicCount> list) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(OrcmusicCount t) {
                dismissProgressDialog();
                face.addCount(t);
            }

            @Override
            public void onFailure(String code, String error) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Contract a search page implements: getType and getKeywords feed the request, the other
     * methods receive its outcomes.
     */
    public interface Face {
        void setFailure();

        void setsreachreault(List<SreachResultBean> list);

        String getType();

        String getKeywords();

        void setIsVip(UserMusicStatusBean list);

        void count(OrcmusicCount list);

        void addCount(OrcmusicCount t);
    }

}
