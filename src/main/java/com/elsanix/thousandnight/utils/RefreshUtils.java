/*
 * Applies one shared setup to a SmartRefreshLayout: pull-to-refresh on, a 50 dp header, half drag
 * rate, a 500 ms rebound, a classic header and the given primary colour resource ids. The three
 * methods differ only in the footer. initRefresh uses a pulsing-ball footer, while initHomeRefresh
 * and initCommnetRefresh both use the classic text footer, each footer scaling as it is pulled.
 */
package com.elsanix.thousandnight.utils;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class RefreshUtils {
    /**
     * 初始化刷新和加载
     *
     * @param refreshLayout
     */
    public static void initRefresh(Context context, SmartRefreshLayout refreshLayout, int[] color) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setHeaderHeight(50);//设置Header高度
        // 0.5 means the content moves half as far as the finger drags.
        refreshLayout.setDragRate(0.5f);//拖动速率
        refreshLayout.setReboundDuration(500);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        // color holds colour resource ids rather than colour values, as setPrimaryColorsId
        // expects.
        refreshLayout.setPrimaryColorsId(color);
        refreshLayout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
    }

    public static void initHomeRefresh(Context context, SmartRefreshLayout refreshLayout, int[] color) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setHeaderHeight(50);//设置Header高度
        refreshLayout.setDragRate(0.5f);//拖动速率
        refreshLayout.setReboundDuration(500);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setPrimaryColorsId(color);
        // Same footer as initCommnetRefresh, so the two methods set up the layout identically.
        refreshLayout.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
    }

    public static void initCommnetRefresh(Context context, SmartRefreshLayout refreshLayout, int[] color) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setHeaderHeight(50);//设置Header高度
        refreshLayout.setDragRate(0.5f);//拖动速率
        refreshLayout.setReboundDuration(500);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setPrimaryColorsId(color);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
    }
}
