/*
 * Shows a paged, pull-to-refresh list of moments of one type, taken from the fragment arguments.
 * Type "1" is loaded only when the user is logged in, and each request carries the last network
 * location if one is known. Refresh resets to page 1 and load-more advances the page. load() calls
 * NetworkUtils.momentList: a success replaces the list on page 1 and appends on later pages, while
 * a failure steps the page back. Tapping an item opens its detail screen and its report control
 * opens the report screen, each given the moment's id.
 */
package com.elsanix.thousandnight.ui.square.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.SreachDynamicAdapter;
import com.elsanix.thousandnight.beans.SreachResultBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.square.SquareDetailUI;
import com.elsanix.thousandnight.ui.square.SquareReportUI;

import java.util.ArrayList;

/**
 * 广场的一页：type "1" 关注的人的动态（需登录），"2" 离我最近的动态
 */
public class MomentFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Also stored in the arguments, so a fragment the system recreates gets it back in
     * setControlBasis.
     */
    private String type;
    private XRecyclerView xrv_common;
    private SreachDynamicAdapter<SreachResultBean> adapter;
    /**
     * The 1-based page last requested. onRefresh sets it to 1, onLoadMore adds one, and a failed
     * request past page 1 takes one away.
     */
    int page = 1;
    /**
     * Items per page, sent with every request.
     */
    int size = 10;

    public static MomentFragment getInstance(String type) {
        MomentFragment fragment = new MomentFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.ui_attentionfragment, container, false);
    }

    @Override
    protected void setControlBasis() {
        // A fragment recreated by the system has only its arguments, not the field set by
        // getInstance, so type is read again here.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        xrv_common = view.findViewById(R.id.xrv_common);
        xrv_common.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SreachDynamicAdapter<>();
        adapter.setActivity(getActivity());
        xrv_common.setLoadingListener(this);
        xrv_common.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                startActivity(new Intent(getActivity(), SquareDetailUI.class).putExtra("mid", adapter.getList().get(position).getMomentid()));
            }
        });
        adapter.setOnItemReportClickListener(new SreachDynamicAdapter.OnItemReportClickListener() {
            @Override
            public void onItemReportClick(int position) {
                startActivity(new Intent(getActivity(), SquareReportUI.class).putExtra("id", adapter.getList().get(position).getMomentid()));
            }
        });
    }

    @Override
    protected void prepareData() {
        // The first load goes through onRefresh, so it asks for page 1 and replaces whatever the
        // adapter holds.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. If that request fails, onFailure lowers it again.
        page++;
        load();
    }

    private void load() {
        // 关注 needs a login; logged out it shows nothing
        if ("1".equals(type) && TextUtils.isEmpty(application.getC())) {
            xrv_common.refreshComplete();
            return;
        }
        Location location;
        // Without location permission getLastKnownLocation throws SecurityException; it can also
        // return null when no fix is known. In both cases latitude and longitude go out as empty
        // strings.
        try {
            location = ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            location = null;
        }
        // Numbers are sent as text: page 3 with size 10 goes as "3" and "10".
        NetworkUtils.getNetworkUtils().momentList(type, location == null ? "" : String.valueOf(location.getLatitude()),
                location == null ? "" : String.valueOf(location.getLongitude()), "" + page, "" + size, new HttpBack<SreachResultBean>() {
                    @Override
                    public void onFailure(String error_code, String error_msg) {
                        // A load-more that raised page to 3 and then failed puts it back to 2, so
                        // the next load-more asks for page 3 again. Page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        // Both indicators are stopped, since the failed request may have been
                        // either a refresh or a load-more.
                        xrv_common.refreshComplete();
                        xrv_common.loadMoreComplete();
                        makeText(error_msg);
                    }

                    @Override
                    public void onSuccess(ArrayList<SreachResultBean> result) {
                        xrv_common.refreshComplete();
                        xrv_common.loadMoreComplete();
                        // Page 1 replaces the list so a refresh drops the old items; later pages
                        // are appended.
                        if (page == 1) {
                            adapter.setList(result);
                        } else {
                            adapter.addList(result);
                        }
                    }

                    @Override
                    public void onSuccess(SreachResultBean result) {
                    }

                    @Override
                    public void onSuccess(String msg) {
                    }
                });
    }
}
