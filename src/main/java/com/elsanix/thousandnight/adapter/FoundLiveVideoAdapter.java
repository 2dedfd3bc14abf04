/*
 * Shows live entries in a RecyclerView, one inflated row per LiveBean. loadView inflates the row
 * and wraps it in a ViewHolder, whose reflectionView binds its fields through ButterKnife.
 * prepareData then fills those fields from the holder's bean: two images loaded with Glide, a
 * viewer count, a status icon picked by the status code, and a pay marker shown only when the
 * price parses above zero. The header and footer hooks do nothing.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.elsanix.thousandnight.views.MeRoundImageView;

public class FoundLiveVideoAdapter<T extends LiveBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_found_live_video, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The holder is kept out of recycling, so its views are not reused for other positions.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.iv_thumb)
        ImageView iv_thumb;
        @BindView(R.id.tv_view_count)
        TextView tv_view_count;
        @BindView(R.id.iv_cover)
        MeRoundImageView iv_cover;
        @BindView(R.id.live_broadcast_status)
        ImageView live_broadcast_status;
        @BindView(R.id.live_pay)
        ImageView live_pay;


        public ViewHolder(View itemView) {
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
            // If the thumbnail fails to load, default_icon is shown instead, and the image is
            // drawn through GlideRoundTransform.
            Glide.with(getActivity())
                    .load(bean.getThumb())
                    .error(R.drawable.default_icon).transform(new GlideRoundTransform(getActivity()))
                    .into(iv_thumb);
            tv_view_count.setText("观看人数" + bean.getViewCount() + "人");
            Glide.with(getActivity()).load(bean.getCoverPath()).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(iv_cover);
            // Status "1" shows the live icon and the count, while "2" and "3" show their icons and
            // hide the count. Any other code leaves the icon and the count's visibility unchanged.
            // A null status throws here.
            if (bean.getStatus().equals("1")) {
                live_broadcast_status.setImageResource(R.drawable.live_in);
                tv_view_count.setVisibility(View.VISIBLE);
            } else if (bean.getStatus().equals("2")) {
                live_broadcast_status.setImageResource(R.drawable.playback);
                tv_view_count.setVisibility(View.GONE);
            } else if (bean.getStatus().equals("3")) {
                live_broadcast_status.setImageResource(R.drawable.to_be_broadcast);
                tv_view_count.setVisibility(View.GONE);
            }

            // A null, empty or unparsable price becomes 0 and hides the marker: "9.9" shows it,
            // "abc" hides it.
            double singleMoney = convertToDouble(bean.getSingleMoney(), 0);
            if (singleMoney > 0) {
                live_pay.setVisibility(View.VISIBLE);
            } else {
                live_pay.setVisibility(View.GONE);
            }
        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * String to double
     *
     * @param number  string
     * @param defaultValue default value
     * @return value
     */
    public static double convertToDouble(String number, double defaultValue) {
        // A null or empty string returns defaultValue before any parsing is tried.
        if (TextUtils.isEmpty(number)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(number);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
