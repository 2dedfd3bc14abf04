/*
 * Abstract view holder base whose reflectionView binds the holder's annotated view fields to the
 * given view with ButterKnife, leaving prepareData to subclasses.
 */
package com.elsanix.thousandnight.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;

public abstract class MyBaseViewHold extends BaseViewHolder {

    public MyBaseViewHold(View itemView) {
        super(itemView);
    }

    @Override
    protected void reflectionView(View v) {
        ButterKnife.bind(this, v);
    }
    @Override
    protected abstract void prepareData();
}
