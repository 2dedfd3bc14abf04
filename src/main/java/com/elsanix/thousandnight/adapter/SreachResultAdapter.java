/*
 * Binds SreachResultBean search hits into item_sreach_result rows. prepareData fills the picture,
 * title and text, hides tv_attention, then calls prepareRow with the row view, the hit and its
 * position. A subclass adds to the row there, as SreachUserAdapter does to show its follow button
 * again.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.SreachResultBean;

/**
 * A search hit of any category: its picture (cover, else img), title and text. The category
 * adapters (SreachCourseAdapter …) differ only in what a row adds.
 */
public class SreachResultAdapter<T extends SreachResultBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sreach_result, null);
        // The null-parent inflate drops the root's XML layout params, so width and height are set
        // here for the RecyclerView.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * Fills what a row adds to the picture, title and text; nothing here.
     */
    protected void prepareRow(View row, SreachResultBean hit, int position) {
    }

    class ViewHolder extends MyBaseViewHold {

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            SreachResultBean hit = (SreachResultBean) bean;
            // An empty or null cover falls back to img, e.g. cover "" with img "a.png" loads
            // "a.png"; a failed load shows default_icon.
            Glide.with(getActivity()).load(TextUtils.isEmpty(hit.getCover()) ? hit.getImg() : hit.getCover())
                    .placeholder(R.drawable.default_icon).error(R.drawable.default_icon)
                    .into((ImageView) itemView.findViewById(R.id.iv_thumb));
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(hit.getTitle());
            ((TextView) itemView.findViewById(R.id.tv_content)).setText(hit.getContent());
            // Hiding tv_attention first resets a recycled row, since only an override of
            // prepareRow makes it visible again.
            itemView.findViewById(R.id.tv_attention).setVisibility(View.GONE);
            prepareRow(itemView, hit, position);
        }
    }
}
