/*
 * Shows a two-column, pull-to-refresh list of dance costumes offered for rent or transfer,
 * filtered by four drop-down menus for rent mode, price ceiling, category and delivery. The
 * activity serves as the view for FoundDanceP. It calls positionList to request a page and exposes
 * the current page number, page size and filter values through the FoundDanceFace getters. Results
 * come back through setResultx, which replaces the list, or addResultx, which appends to it.
 * Choosing any filter option stores its id, resets page to 0 and requests again, so filtering and
 * paging share the same fields.
 */
package com.elsanix.thousandnight.ui.lease_transfer;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CostumemadeListBean;
import com.elsanix.thousandnight.beans.DanceHallBean;
import com.elsanix.thousandnight.beans.FindPartnerBean;
import com.elsanix.thousandnight.beans.IdAndNameBean;
import com.elsanix.thousandnight.beans.TearchBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.found.dance.FoundDanceP;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.views.SpinerAdapter;
import com.elsanix.thousandnight.views.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 舞蹈服装出租转让
 *
 */
public class LeaseTransferActivity extends BaseUI implements XRecyclerView.LoadingListener, FoundDanceP.FoundDanceFace {

    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.xrv_found_dance)
    XRecyclerView xrv_found_dance;
    @BindView(R.id.rl_found_dance_1)
    RelativeLayout rl_found_dance_1;
    @BindView(R.id.tv_found_dance_1)
    TextView tv_found_dance_1;
    @BindView(R.id.rl_found_dance_3)
    RelativeLayout rl_found_dance_3;
    @BindView(R.id.tv_found_dance_3)
    TextView tv_found_dance_3;
    @BindView(R.id.rl_found_dance_4)
    RelativeLayout rl_found_dance_4;
    @BindView(R.id.tv_found_dance_4)
    TextView tv_found_dance_4;
    @BindView(R.id.rl_shuiping)
    RelativeLayout rl_shuiping;
    @BindView(R.id.tv_shuiping)
    TextView tv_shuiping;

    /**
     * Zero-based page index returned by getPageNo; reset to 0 on refresh or filter change and
     * incremented by onLoadMore.
     */
    private int page = 0;
    private String rentMode = "";//出租形式 (空全部 0出租 1转让)
    private String costumeSort = "";//服饰分类 (空全部 0拉丁 1摩登 2其他)
    private String costumePrice = "";//价格上限 (空为全部)
    /**
     * Starts empty, which is the id of the "全部" entry that the delivery menu preselects.
     */
    private String delivery = "";//是否配送(0包邮 1不包邮)
    /**
     * Passed unchanged with titleType to every positionList call; nothing in this class changes
     * either value.
     */
    private int transferType = 2;
    private String titleType = " ";

    /**
     * Drop-downs: one for rent mode, two for category, three for price, four for delivery; each
     * gets its adapter only in prepareData.
     */
    private SpinerPopWindow onePopWindow, twoPopWindow, threePopWindow, fourPopWindow;
    private SpinerAdapter oneAdapter, twoAdapter, threeAdapter, fourAdapter;
    /**
     * Option lists backing the menus; each entry's id becomes the filter value and its name the
     * header label; cityList holds the delivery options.
     */
    private List<IdAndNameBean> xingShiList, danceList, priceList, cityList;

    private LeaseTransferAdapter<CostumemadeListBean.CostumeMadeList> foundDanceAdapter;

    private FoundDanceP foundDanceP;

    @OnClick(R.id.rl_found_dance_1)
    void danceOneClick() {
        showXingShi();
    }

    @OnClick(R.id.rl_found_dance_3)
    void danceTwoClick() {
        showPrice();
    }

    @OnClick(R.id.rl_found_dance_4)
    void danceThreeClick() {
        showDance();
    }

    @OnClick(R.id.rl_shuiping)
    void shuiPing() {
        showDelivery();
    }

    private void initAdapter() {
        // Two items per row, scrolling vertically.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        xrv_found_dance.setLayoutManager(linearLayoutManager);

        foundDanceAdapter = new LeaseTransferAdapter<>();
        foundDanceAdapter.setActivity(getActivity());
        xrv_found_dance.setAdapter(foundDanceAdapter);
        // This activity receives the onRefresh and onLoadMore callbacks.
        xrv_found_dance.setLoadingListener(this);

        foundDanceAdapter
                .setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // 进入详情
                        Intent intent = new Intent(getActivity(),
                                LeaseTransferDetailsActivity.class);
                        // Reads the tapped item's id from the adapter's current list, so position
                        // must index that list as last set or extended by the result callbacks.
                        intent.putExtra("id", foundDanceAdapter.getList().get(position).getId());
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lease_transfer;
    }

    @Override
    protected void setControlBasis() {
        setTitle("舞服出租·转让");
        rightVisible(0);
        // 展示右侧按钮
        rightVisible(R.drawable.found_add);

        initAdapter();
        foundDanceP = new FoundDanceP(this, getActivity());

        // Each popup is created without content here; its adapter is attached when prepareData
        // builds the option lists.
        onePopWindow = new SpinerPopWindow(getActivity());
        twoPopWindow = new SpinerPopWindow(getActivity());
        threePopWindow = new SpinerPopWindow(getActivity());
        fourPopWindow = new SpinerPopWindow(getActivity());

        // The right-hand title button opens ReleaseSuitActivity.
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LeaseTransferActivity.this, ReleaseSuitActivity.class));
            }
        });
    }

    @Override
    protected void prepareData() {
        // When application.getC() is empty the method returns before the first request and before
        // any option list or popup adapter is built.
        if (TextUtils.isEmpty(application.getC())) {
            return;
        }
        // First request, with every filter still at its empty default.
        foundDanceP.positionList(transferType, titleType);

        getXingShiData();
        getLeiBieData();
        getPriceData();
        getPeiSongData();

    }

    /**
     * 配送
     */
    private void getPeiSongData() {
        // The order fixes the menu positions: 0 is all (id ""), 1 is free shipping ("0"), 2 is not
        // free ("1").
        cityList = new ArrayList<IdAndNameBean>();
        IdAndNameBean ib = new IdAndNameBean();
        ib.setName("全部");
        ib.setId("");
        cityList.add(ib);
        ib = new IdAndNameBean();
        ib.setName("包邮");
        ib.setId("0");
        cityList.add(ib);
        ib = new IdAndNameBean();
        ib.setName("不包邮");
        ib.setId("1");
        cityList.add(ib);
        fourAdapter = new SpinerAdapter(getActivity(), cityList);
        fourAdapter.refreshData(cityList, 0);
        fourPopWindow.setAdatper(fourAdapter);
    }

    /**
     * 分类
     */
    private void getLeiBieData() {
        // Entries are added in reverse, so "全部" with id "" ends at index 3 and "其他" at index 0.
        danceList = new ArrayList<IdAndNameBean>();
        IdAndNameBean ib = new IdAndNameBean();
        ib.setId("2");
        ib.setName("其他");
        danceList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("1");
        ib.setName("摩登");
        danceList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("0");
        ib.setName("拉丁");
        danceList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("");
        ib.setName("全部");
        danceList.add(ib);
        twoAdapter = new SpinerAdapter(getActivity(), danceList);
        // danceList.size() - 1 is 4 - 1 = 3, preselecting the last entry, "全部", which matches the
        // initial empty costumeSort.
        twoAdapter.refreshData(danceList, danceList.size() - 1);
        twoPopWindow.setAdatper(twoAdapter);
    }

    /**
     * 出租形式
     */
    private void getXingShiData() {
        xingShiList = new ArrayList<IdAndNameBean>();
        IdAndNameBean ib = new IdAndNameBean();
        ib.setId("");
        ib.setName("全部");
        xingShiList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("0");
        ib.setName("出租");
        xingShiList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("1");
        ib.setName("转让");
        xingShiList.add(ib);
        oneAdapter = new SpinerAdapter(getActivity(), xingShiList);
        // Preselects index 0, "全部", matching the empty rentMode.
        oneAdapter.refreshData(xingShiList, 0);
        onePopWindow.setAdatper(oneAdapter);
    }

    /**
     * 价格
     */
    private void getPriceData() {
        // Each id is the price ceiling sent as costumePrice; choosing "<800" at index 3 sends
        // "800", and index 0 sends "" for no limit.
        priceList = new ArrayList<IdAndNameBean>();
        IdAndNameBean ib = new IdAndNameBean();
        ib.setId("");
        ib.setName("全部");
        priceList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("300");
        ib.setName("<300");
        priceList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("500");
        ib.setName("<500");
        priceList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("800");
        ib.setName("<800");
        priceList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("1000");
        ib.setName("<1000");
        priceList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("2000");
        ib.setName("<2000");
        priceList.add(ib);
        ib = new IdAndNameBean();
        ib.setId("5000");
        ib.setName("<5000");
        priceList.add(ib);
        threeAdapter = new SpinerAdapter(getActivity(), priceList);
        threeAdapter.refreshData(priceList, 0);
        threePopWindow.setAdatper(threeAdapter);
    }

    private void showXingShi() {
        // Sizes the drop-down to the header cell it hangs from so the menu lines up under that
        // cell.
        onePopWindow.setWidth(rl_found_dance_1.getWidth());
        onePopWindow.showAsDropDown(rl_found_dance_1);
        // 设置监听
        onePopWindow.setItemListener(xingshiClick);
    }

    private void showDance() {
        twoPopWindow.setWidth(rl_found_dance_4.getWidth());
        twoPopWindow.showAsDropDown(rl_found_dance_4);
        // 设置监听
        twoPopWindow.setItemListener(danceClick);
    }

    private void showPrice() {
        threePopWindow.setWidth(rl_found_dance_3.getWidth());
        threePopWindow.showAsDropDown(rl_found_dance_3);
        // 设置监听
        threePopWindow.setItemListener(priceClick);
    }

    private void showDelivery() {
        fourPopWindow.setWidth(rl_shuiping.getWidth());
        fourPopWindow.showAsDropDown(rl_shuiping);
        // 设置监听
        fourPopWindow.setItemListener(cityClick);
    }

    /**
     * 回调监听 点击
     */
    private SpinerAdapter.SOnItemSelectListener cityClick = new SpinerAdapter.SOnItemSelectListener() {
        @Override
        public void onItemClick(int pos) {
            onePopWindow.dismiss();
            // pos indexes cityList; for example pos 1 sets the label to "包邮" and delivery to "0".
            tv_shuiping.setText(cityList.get(pos).getName());
            delivery = cityList.get(pos).getId();
            // Back to the first page, since earlier pages were loaded under the previous filter.
            page = 0;
            foundDanceP.positionList(transferType, titleType);
        }
    };


    /**
     * 回调监听 点击
     */
    private SpinerAdapter.SOnItemSelectListener danceClick = new SpinerAdapter.SOnItemSelectListener() {
        @Override
        public void onItemClick(int pos) {
            twoPopWindow.dismiss();
            tv_found_dance_4.setText(danceList.get(pos).getName());
            // Because of the reversed list, pos 0 here gives "其他" with id "2", and pos 3 gives
            // "全部" with id "".
            costumeSort = danceList.get(pos).getId();
            page = 0;
            foundDanceP.positionList(transferType, titleType);
        }
    };

    /**
     * 回调监听 点击
     */
    private SpinerAdapter.SOnItemSelectListener xingshiClick = new SpinerAdapter.SOnItemSelectListener() {
        @Override
        public void onItemClick(int pos) {
            threePopWindow.dismiss();
            tv_found_dance_1.setText(xingShiList.get(pos).getName());
            // pos 2 sets the label to "转让" and rentMode to "1".
            rentMode = xingShiList.get(pos).getId();
            page = 0;
            foundDanceP.positionList(transferType, titleType);
        }
    };
    /**
     * 回调监听 点击
     */
    private SpinerAdapter.SOnItemSelectListener priceClick = new SpinerAdapter.SOnItemSelectListener() {
        @Override
        public void onItemClick(int pos) {
            fourPopWindow.dismiss();
            tv_found_dance_3.setText(priceList.get(pos).getName());
            // pos 1 sets costumePrice to "300"; pos 0 clears the ceiling with "".
            costumePrice = priceList.get(pos).getId();
            page = 0;
            foundDanceP.positionList(transferType, titleType);
        }
    };

    @Override
    public int getPageNo() {
        // Current zero-based page, exposed to the presenter.
        return page;
    }

    @Override
    public void setFailure() {
        // On a failed load, PageFailure.windBack receives the list view, the current page and 0,
        // and its return value becomes the new page.
        page = PageFailure.windBack(xrv_found_dance, page, 0);
    }

    @Override
    public String getPageSize() {
        // Ten items per page, returned as a string.
        return "10";
    }

    @Override
    public String getLongitude() {
        // This screen sends no location, region, dance, partner, sex, profession or level filters;
        // these getters all return empty strings.
        return "";
    }

    @Override
    public String getLatitude() {
        return "";
    }

    @Override
    public String getProvinceId() {
        return "";
    }

    @Override
    public String getDanceFirst() {
        return "";
    }

    @Override
    public String getDancePartenerType() {
        return "";
    }

    @Override
    public String getAddress() {
        return "";
    }

    @Override
    public String getSex() {
        return "";
    }

    @Override
    public String getProfession() {
        return "";
    }

    @Override
    public String getLevel() {
        return "";
    }

    /**
     * This and the next three getters return the filter ids set by the drop-down listeners.
     */
    @Override
    public String getRentMode() {
        return rentMode;
    }

    @Override
    public String getCostumeSort() {
        return costumeSort;
    }

    @Override
    public String getCostumePrice() {
        return costumePrice;
    }

    @Override
    public String getDelivery() {
        return delivery;
    }

    /**
     * Results of the other list types are ignored on this screen.
     */
    @Override
    public void setResult(ArrayList<DanceHallBean> result) {

    }

    @Override
    public void setResultx(FindPartnerBean result) {

    }

    @Override
    public void setResultx(CostumemadeListBean result) {
        // A null result returns before touching either the list or the refresh indicator.
        if (result == null) {
            return;
        }
        ArrayList<CostumemadeListBean.CostumeMadeList> danceHallList = result.getCostumeMadeList();
        // setList replaces what the adapter shows, and refreshComplete ends the pull-to-refresh
        // state.
        foundDanceAdapter.setList(danceHallList);
        xrv_found_dance.refreshComplete();
    }

    @Override
    public void setResultx(TearchBean bean) {

    }

    @Override
    public void addResult(ArrayList<DanceHallBean> result) {

    }

    @Override
    public void addResultx(FindPartnerBean result) {

    }

    @Override
    public void addResultx(CostumemadeListBean result) {
        if (result == null) {
            return;
        }
        ArrayList<CostumemadeListBean.CostumeMadeList> danceHallList = result.getCostumeMadeList();
        // Appends the next page; loadMoreComplete ends the load-more state.
        foundDanceAdapter.addList(danceHallList);
        xrv_found_dance.loadMoreComplete();
    }

    @Override
    public void addResultx(TearchBean bean) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 0 with the current filters.
        page = 0;
        foundDanceP.positionList(transferType, titleType);
    }

    @Override
    public void onLoadMore() {
        // Advances one page before requesting; if that request fails, setFailure rewinds page
        // through PageFailure.
        page += 1;
        foundDanceP.positionList(transferType, titleType);
    }

}
