/*
 * Shows one row per followed user or fan, with a round avatar, the nickname and one action button.
 * The button's label depends on ui, set through setUI: exactly 我关注的 gives circle_unfollow, and any
 * other value, including the empty default, gives circle_remove_fan. A press passes the row's user
 * id to face; what the press then does is up to the Face.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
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
import com.elsanix.thousandnight.beans.AttentionBean;
import com.elsanix.thousandnight.utils.GlideRoundTransform;

/**
 * People followed ("我关注的") or fans: avatar, nickname and a button that face hears with the
 * row's user id.
 */
public class MineAttentionAdapter<T extends AttentionBean> extends BaseRecyclerAdapter<T> {
    public Face face;
    private String ui = "";

    /**
     * Rows already on screen keep their label until they are bound again.
     */
    public void setUI(String ui) {
        this.ui = ui;
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_attention, null));
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_attention;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            iv_icon = view.findViewById(R.id.iv_attention_icon);
            tv_name = view.findViewById(R.id.tv_attention_name);
            tv_attention = view.findViewById(R.id.tv_attention);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            tv_name.setText(bean.getNickName());
            tv_attention.setText("我关注的".equals(ui) ? R.string.circle_unfollow : R.string.circle_remove_fan);
            // default_icon shows while the avatar loads, and a new GlideRoundTransform is made on
            // each bind.
            Glide.with(itemView.getContext()).load(bean.getThumb())
                    .transform(new GlideRoundTransform(itemView.getContext())).placeholder(R.drawable.default_icon).into(iv_icon);
            // The id is captured at bind time, so a press reports the user this row was last bound
            // to. With face null, the press does nothing.
            final String userId = bean.getUserId();
            tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (face != null) {
                        face.guanzhu(userId);
                    }
                }
            });
        }
    }

    public interface Face {
        void guanzhu(String userId);
    }
}
