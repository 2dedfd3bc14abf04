package com.elsanix.thousandnight.utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A page of a paged list that failed to load: the first page was a refresh, any later one a
 * load-more, whose page is asked for again next time.
 */
public class PageFailure {

    /**
     * Stops the list's refresh or load-more spinner and returns the page to keep.
     */
    public static int windBack(XRecyclerView list, int page, int firstPage) {
        if (page == firstPage) {
            list.refreshComplete();
            return page;
        }
        list.loadMoreComplete();
        return page - 1;
    }

    /**
     * The same for a list in a SmartRefreshLayout.
     */
    public static int windBack(SmartRefreshLayout layout, int page, int firstPage) {
        if (page == firstPage) {
            layout.finishRefresh();
            return page;
        }
        layout.finishLoadmore();
        return page - 1;
    }
}
