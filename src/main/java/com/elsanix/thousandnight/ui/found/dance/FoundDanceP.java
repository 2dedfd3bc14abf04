/*
 * Fetches four paged lists (dance halls, find-partner posts, rental/transfer or costume listings,
 * and recommended teachers) through NetworkUtils and hands each page back to the screen that owns
 * it. Every request reads its page number, page size and filters from the FoundDanceFace when the
 * call is made. Its callback then uses that same page number to choose between the face's set… and
 * add… methods. On failure it shows the server message if there is one and then always calls
 * setFailure(), so the screen hears about every failed page. A screen must implement the whole
 * FoundDanceFace, including callbacks for lists it never requests.
 */
package com.elsanix.thousandnight.ui.found.dance;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.CostumemadeListBean;
import com.elsanix.thousandnight.beans.DanceHallBean;
import com.elsanix.thousandnight.beans.FindPartnerBean;
import com.elsanix.thousandnight.beans.TearchBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * 找舞伴/舞厅、租赁转让、讲师列表的P层: the filters come from the face; the first page replaces the
 * list, later pages are added to it. positionList() counts pages from 1, the other lists from 0.
 */
public class FoundDanceP extends PresenterBase {
    /**
     * The screen that supplies every request parameter and receives every result; it is called
     * back from inside the network callbacks.
     */
    private FoundDanceFace face;

    /**
     * setActivity hands the activity to PresenterBase, whose makeText the failure callbacks use to
     * show server messages.
     */
    public FoundDanceP(FoundDanceFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 舞厅列表 by province, dance and partner type
     */
    public void positionList() {
        // The page number is read once, before the request, so a refresh or load-more that changes
        // the screen's page while this call is in flight does not change how this response is
        // applied. Both 0 and 1 count as first, so page 1 replaces the list and page 2 appends to
        // it.
        final boolean first = face.getPageNo() <= 1;
        // The page number goes out as a string, for example 3 becomes "3"; the province, dance and
        // partner-type filters are passed exactly as the face returns them.
        NetworkUtils.getNetworkUtils().positionList(face.getPageNo() + "", face.getPageSize(), face.getLongitude(),
                face.getLatitude(), face.getProvinceId(), face.getDanceFirst(), face.getDancePartenerType(),
                new HttpBack<DanceHallBean>() {
                    @Override
                    public void onSuccess(ArrayList<DanceHallBean> result) {
                        // This list arrives through the ArrayList overload of HttpBack and goes
                        // whole to setResult or addResult.
                        if (first) {
                            face.setResult(result);
                        } else {
                            face.addResult(result);
                        }
                    }

                    @Override
                    public void onSuccess(DanceHallBean result) {
                    }

                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onFailure(String error_code, String error_msg) {
                        // A null or empty message shows no toast, but setFailure below still runs.
                        if (!TextUtils.isEmpty(error_msg)) {
                            makeText(error_msg);
                        }
                        face.setFailure();
                    }
                });
    }

    /**
     * 舞伴列表 of one list type, by address, sex, dance and level
     */
    public void positionList(int listType) {
        // Here only page 0 replaces the list and any other page appends, so a screen that starts
        // counting at 1 would see its first page appended.
        final boolean first = face.getPageNo() == 0;
        // The list type is sent as a string, followed by page, size and the address, sex,
        // profession and level filters.
        NetworkUtils.getNetworkUtils().findDancerList(listType + "", face.getPageNo() + "", face.getPageSize(),
                face.getAddress(), face.getSex(), face.getProfession(), face.getLevel(), new HttpBack<FindPartnerBean>() {
                    @Override
                    public void onSuccess(FindPartnerBean result) {
                        // This list arrives as a single FindPartnerBean, not an ArrayList, so it
                        // goes to the setResultx and addResultx overloads for that type.
                        if (first) {
                            face.setResultx(result);
                        } else {
                            face.addResultx(result);
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<FindPartnerBean> result) {
                    }

                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onFailure(String error_code, String error_msg) {
                        if (!TextUtils.isEmpty(error_msg)) {
                            makeText(error_msg);
                        }
                        face.setFailure();
                    }
                });
    }

    /**
     * 租赁转让/服装定制列表
     */
    public void positionList(int transferType, String titleType) {
        // Uses the same 0-based first-page rule as the find-partner list.
        final boolean first = face.getPageNo() == 0;
        // transferType is turned into a string, and titleType passes through unchanged along with
        // the rent mode, sort, price and delivery filters.
        NetworkUtils.getNetworkUtils().costumeList(transferType + "", titleType, face.getPageNo() + "", face.getPageSize(),
                face.getAddress(), face.getRentMode(), face.getCostumeSort(), face.getCostumePrice(), face.getDelivery(),
                new HttpBack<CostumemadeListBean>() {
                    @Override
                    public void onSuccess(CostumemadeListBean result) {
                        if (first) {
                            face.setResultx(result);
                        } else {
                            face.addResultx(result);
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<CostumemadeListBean> result) {
                    }

                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onFailure(String error_code, String error_msg) {
                        if (!TextUtils.isEmpty(error_msg)) {
                            makeText(error_msg);
                        }
                        face.setFailure();
                    }
                });
    }

    /**
     * 推荐讲师列表
     */
    public void moreTearchList() {
        // The teacher list sends only page and size, and page 0 is the first page.
        final boolean first = face.getPageNo() == 0;
        NetworkUtils.getNetworkUtils().moreTearchList(face.getPageNo() + "", face.getPageSize(), new HttpBack<TearchBean>() {
            @Override
            public void onSuccess(TearchBean result) {
                if (first) {
                    face.setResultx(result);
                } else {
                    face.addResultx(result);
                }
            }

            @Override
            public void onSuccess(ArrayList<TearchBean> result) {
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
                face.setFailure();
            }
        });
    }

    /**
     * Everything a screen must provide and accept for all four lists; a screen that shows one list
     * still implements the rest, as FoundDanceUI does with empty filters and empty callbacks.
     */
    public interface FoundDanceFace {
        int getPageNo();

        String getPageSize();

        String getLongitude();

        String getLatitude();

        String getProvinceId();

        String getDanceFirst();

        String getDancePartenerType();

        String getAddress();

        String getSex();

        String getProfession();

        String getLevel();

        String getRentMode();

        String getCostumeSort();

        String getCostumePrice();

        String getDelivery();

        /**
         * Called after every failed request of any list, after the optional toast.
         */
        void setFailure();

        /**
         * setResult and addResult take the dance-hall list; for the other three lists, the
         * setResultx and addResultx overload is chosen by the bean type.
         */
        void setResult(ArrayList<DanceHallBean> result);

        void setResultx(FindPartnerBean result);

        void setResultx(CostumemadeListBean result);

        void setResultx(TearchBean bean);

        void addResult(ArrayList<DanceHallBean> result);

        void addResultx(FindPartnerBean result);

        void addResultx(CostumemadeListBean result);

        void addResultx(TearchBean bean);
    }
}
