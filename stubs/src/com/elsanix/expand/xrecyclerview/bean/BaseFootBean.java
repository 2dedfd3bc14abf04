package com.elsanix.expand.xrecyclerview.bean;

/**
 * Stand-in for the maker's helper library (com.elsanix.expand, not served): the bean handed to
 * BaseViewHolder.initFoot for a foot row of a BaseRecyclerAdapter.
 */
public class BaseFootBean {
    /** Index of the foot row, 0 for the first. */
    public final int index;

    public BaseFootBean(int index) {
        this.index = index;
    }
}
