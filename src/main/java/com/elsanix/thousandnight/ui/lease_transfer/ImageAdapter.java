/*
 * Shows a list of picture addresses, one item_lease_image row per String, each loaded with Glide
 * into its ImageView; head and foot rows get no content.
 */
package com.elsanix.thousandnight.ui.lease_transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;

/**
 * A costume listing's pictures, one full-width picture a row.
 */
public class ImageAdapter extends BaseRecyclerAdapter<String> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // The row is inflated against parent without being attached, so its layout params come
        // from the parent while the list itself adds the view.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lease_image, parent, false));
    }

    class ViewHolder extends BaseViewHolder<String> {
        ImageView iv_image;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            // prepareData loads into iv_image, so this lookup must have run on the row's view
            // before any load.
            iv_image = view.findViewById(R.id.iv_image);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            // bean is the row's address; default_img shows while loading and when the load fails.
            Glide.with(itemView.getContext()).load(bean).placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img).into(iv_image);
        }
    }
}
