package com.elsanix.expand.xrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;

/**
 * Stand-in for the maker's helper library (com.elsanix.expand, not served): the row holder of a
 * BaseRecyclerAdapter. The constructor binds the views (reflectionView); the adapter then fills
 * bean and position (the index into its list) and calls prepareData, or initHead/initFoot for
 * head and foot rows.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected T bean;
    protected int position;

    public BaseViewHolder(View itemView) {
        super(itemView);
        reflectionView(itemView);
    }

    protected abstract void reflectionView(View view);

    protected abstract void initHead(BaseHeadBean baseHeadBean);

    protected abstract void initFoot(BaseFootBean baseFootBean);

    protected abstract void prepareData();
}
