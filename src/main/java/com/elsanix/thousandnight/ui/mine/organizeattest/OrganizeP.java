/*
 * Presenter for organisation certification that calls NetworkUtils and reports back through
 * Face.setOrganize. getOrganize delivers a fetched OrganizeBean. attest shows the server's message
 * and then refetches, so the caller sees the new state. save sends the edited fields and, on
 * success, returns the same bean it was given rather than a reloaded one. A failed request only
 * shows its error message.
 */
package com.elsanix.thousandnight.ui.mine.organizeattest;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.OrganizeBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * Organisation certification: my organisation's state and information, applying, saving it.
 */
public class OrganizeP extends PresenterBase {
    private final Face face;

    public OrganizeP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getOrganize() {
        getOrganize("");
    }

    /**
     * The organisation of the given user (its home page); an empty id means mine.
     */
    public void getOrganize(String userId) {
        // Only the single-object onSuccess is acted on; the list and string overloads do nothing
        // here.
        NetworkUtils.getNetworkUtils().getorganize(userId, new HttpBack<OrganizeBean>() {
            @Override
            public void onSuccess(OrganizeBean result) {
                face.setOrganize(result);
            }

            @Override
            public void onSuccess(ArrayList<OrganizeBean> result) {
            }

            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
            }
        });
    }

    public void attest() {
        NetworkUtils.getNetworkUtils().organizeattest(new Back() {
            @Override
            public void onSuccess(String data) {
                makeText(data);
                getOrganize();
            }
        });
    }

    public void save(OrganizeBean info) {
        // The network call takes name, size, introduce, address and contact in that order, unlike
        // the bean's field order, so the arguments must keep this sequence.
        NetworkUtils.getNetworkUtils().editorganize(info.getCompanyName(), info.getCompanysize(), info.getIntroduce(),
                info.getAddress(), info.getConcat(), new Back() {
                    @Override
                    public void onSuccess(String data) {
                        makeText(data);
                        face.setOrganize(info);
                    }
                });
    }

    /**
     * An action's answer: its message comes as text, failures are shown.
     */
    private abstract class Back implements HttpBack<Object> {
        /**
         * Back's other callbacks are empty, so each action overrides only onSuccess(String), where
         * it shows the server's message; a failure toasts error_msg through the presenter's
         * makeText.
         */
        @Override
        public void onSuccess(Object result) {
        }

        @Override
        public void onSuccess(ArrayList<Object> result) {
        }

        @Override
        public void onSuccess(String data) {
        }

        @Override
        public void onFailure(String error_code, String error_msg) {
            makeText(error_msg);
        }
    }

    public interface Face {
        void setOrganize(OrganizeBean organize);
    }
}
