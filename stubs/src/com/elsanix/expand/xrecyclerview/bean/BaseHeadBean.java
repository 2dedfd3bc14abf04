package com.elsanix.expand.xrecyclerview.bean;

/**
 * Stand-in for the maker's helper library (com.elsanix.expand, not served): the bean handed to
 * BaseViewHolder.initHead for a head row of a BaseRecyclerAdapter.
 */
public class BaseHeadBean {
    /** Index of the head row, 0 for the first. */
    public final int index;

    public BaseHeadBean(int index) {
        this.index = index;
    }
}
