/*
 * Shows rent and transfer costume listings, one row layout per item, filled from the item bean.
 * The base adapter calls loadView to create a holder. The holder's reflectionView binds its
 * annotated fields through ButterKnife, and prepareData copies the current bean into those views,
 * loading images with Glide in the adapter's activity. The head and foot hooks are empty, so only
 * item rows get content.
 */
package com.elsanix.thousandnight.ui.lease_transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CostumemadeListBean;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.elsanix.thousandnight.views.MeRoundImageView;

/**
 * 出租转让列表adapter
 */

public class LeaseTransferAdapter<T extends CostumemadeListBean.CostumeMadeList> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Every view type gets the same row layout.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layoutlease_transfer, null));
    }

    class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.tv_costumePrice)
        TextView tv_costumePrice;
        @BindView(R.id.tv_costumeSorty)
        TextView tv_costumeSort;
        @BindView(R.id.tv_costumeTitle)
        TextView tv_costumeTitle;
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;
        @BindView(R.id.tv_rentMode)
        TextView tv_rentMode;
        @BindView(R.id.iv_cover)
        MeRoundImageView iv_cover;
        @BindView(R.id.tv_delivery)
        TextView tv_delivery;
        @BindView(R.id.iv_thumb)
        ImageView iv_thumb;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        /**
         * Reads only bean and the bound fields, so the base holder must set bean and run
         * reflectionView before this runs.
         */
        @Override
        protected void prepareData() {


            String costumePictures = bean.getCostumePictures();
            // Only the first entry of a comma-separated picture list becomes the cover. For
            // example, "a.jpg,b.jpg" loads a.jpg. An empty string shows the default image.
            if (!costumePictures.isEmpty()) {
                if (costumePictures.contains(",")) {
                    String[] split = costumePictures.split(",");
                    String s = split[0];
                    // The cover is cached on disk in every form Glide stores
                    // (DiskCacheStrategy.ALL), with default_img as both the placeholder and the
                    // error image.
                    Glide.with(LeaseTransferAdapter.this.getActivity()).load(s).placeholder(R.drawable.default_img).error(R
                            .drawable.default_img).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_cover);
                } else {
                    Glide.with(LeaseTransferAdapter.this.getActivity()).load(costumePictures).placeholder(R.drawable.default_img).error(R
                            .drawable.default_img).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_cover);
                }
            } else {
                // With a null model Glide shows the default image, and no disk strategy is set
                // because nothing is fetched.
                Glide.with(LeaseTransferAdapter.this.getActivity()).load((String) null).placeholder(R.drawable.default_img).error(R
                        .drawable.default_img).into(iv_cover);
            }

            // The avatar is drawn through GlideRoundTransform and falls back to default_icon while
            // loading or on error.
            Glide.with(LeaseTransferAdapter.this.getActivity()).load(bean.getThumb()).transform(new GlideRoundTransform
                    (LeaseTransferAdapter.this.getActivity())).placeholder
                    (R.drawable.default_icon).error(R.drawable.default_icon).into(iv_thumb);

            tv_nickName.setText(bean.getNickName());
            int costumeSort = bean.getCostumeSort();
            int rentMode = bean.getRentMode();
            int delivery = bean.getDelivery();
            // Category codes 1, 0 and 2 pick the modern, Latin and other hints, and any other code
            // sets no hint. These labels are hints, so they show only while the view has no text.
            if (1 == costumeSort) {
                tv_costumeSort.setHint("摩登/");
            } else if (0 == costumeSort) {
                tv_costumeSort.setHint("拉丁/");
            } else if (2 == costumeSort) {
                tv_costumeSort.setHint("其他/");
            }
            // Rent mode 1 means transfer; every other value is shown as rental.
            if (1 == rentMode) {
                tv_rentMode.setHint("转让/");
            } else {
                tv_rentMode.setHint("出租/");
            }
            // Delivery 0 is shown as free shipping, and every other value as shipping not
            // included.
            if (0 == delivery) {
                tv_delivery.setHint("包邮");
            } else {
                tv_delivery.setHint("不包邮");
            }
            // The price gets a yuan sign and a space in front, so 120 becomes "￥ 120".
            tv_costumePrice.setText("￥ " + bean.getCostumePrice());
            tv_costumeTitle.setText(bean.getCostumeTitle());

        }

        @Override
        protected void reflectionView(View view) {
            // Fills the annotated fields through the generated binding. The returned unbinder is
            // not kept, so the holder never unbinds.
            ButterKnife.bind(this, view);
        }
    }

}
