/*
 * Lists the live series the user already has. loadView inflates item_existing_series against the
 * parent, without attaching it, and ViewHolder keeps the row's two text views. prepareData shows
 * the series title and "held/total", then sets a row click listener. That listener reports the
 * holder's position to the listener given to setRecyclerItemClickListener, if one is set.
 */
package com.elsanix.thousandnight.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.LivePreviewBean;

/**
 * 已有系列直播: a series with the sessions held of its total; a tap reports the row's index.
 */
public class ExistingSeriesAdapter<T extends LivePreviewBean.LiveBean> extends BaseRecyclerAdapter<T> {
    public interface OnRecyclerItemClickListener {
        void onItemClick(int Position);
    }

    /**
     * Null until set, and it may be replaced at any time, since each tap reads the current one.
     */
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    protected BaseViewHolder<T> loadView(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false keeps the layout parameters of the XML root
        // while leaving the RecyclerView to add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_existing_series, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {
        TextView tv_series_title;
        TextView tv_series_number;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void reflectionView(View v) {
            tv_series_title = v.findViewById(R.id.tv_series_title);
            tv_series_number = v.findViewById(R.id.tv_series_number);
        }

        @Override
        protected void prepareData() {
            tv_series_title.setText(bean.getLiveSeries());
            // The session number and the total are joined with a slash, so session 3 of 10 shows
            // as "3/10".
            tv_series_number.setText(bean.getLiveNumber() + "/" + bean.getLiveTotalNumber());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener a tap does nothing; the position is read at tap time.
                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }
    }
}
