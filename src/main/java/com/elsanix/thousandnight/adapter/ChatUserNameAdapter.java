/*
 * Shows a chat conversation as rows, one per message bean, placed on the right or the left
 * depending on the bean's user type. loadView inflates a row and wraps it in a ViewHolder, whose
 * view fields are filled through Butter Knife when reflectionView runs. prepareData then shows one
 * side and hides the other. It fills the shown side's avatar, time and text, loading the same
 * avatar field with a rounded transform on either side.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.Chat.MessageBean;
import com.elsanix.thousandnight.utils.GlideRoundTransform;

public class ChatUserNameAdapter<T extends MessageBean> extends BaseRecyclerAdapter {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflated without a parent, the row root gets no layout params from the XML, so
        // full-width, content-height RecyclerView params are set explicitly.
        View view =LayoutInflater.from(context).inflate(R.layout.item_userchap,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T>{

        @BindView(R.id.lin_right)
        LinearLayout lin_right;
        @BindView(R.id.lin_left)
        LinearLayout lin_left;

        @BindView(R.id.iv_left)
        ImageView iv_left;

        @BindView(R.id.iv_right)
        ImageView iv_right;

        @BindView(R.id.tv_l_time)
        TextView tv_l_time;
        @BindView(R.id.tv_r_time)
        TextView tv_r_time;
        @BindView(R.id.tv_rightcontent)
        TextView tv_rightcontent;
        @BindView(R.id.tv_leftcontent)
        TextView tv_leftcontent;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Rows of this adapter have no head or foot content, so both hooks do nothing.
         */
        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this,view);
        }

        @Override
        protected void prepareData() {

            // Calling equals on the literal keeps a null utype from throwing; null or any value
            // other than "0" goes to the left side.
            if("0".equals(bean.getUtype())){
                lin_right.setVisibility(View.VISIBLE);
                // Both visibilities are set on every bind because holders are reused. Without
                // this, a row last used for the other side would show both sides.
                lin_left.setVisibility(View.GONE);

                // The placeholder and the error image are the same default icon, so a missing or
                // failed avatar looks like one still loading.
                Glide.with(ChatUserNameAdapter.this.getActivity()).load(bean.getFromimg()).transform(new GlideRoundTransform(ChatUserNameAdapter.this.getActivity())).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(iv_right);
                tv_r_time.setText(bean.getTimestr());
                tv_rightcontent.setText(bean.getContent());
            }else{
                lin_right.setVisibility(View.GONE);
                lin_left.setVisibility(View.VISIBLE);

                Glide.with(ChatUserNameAdapter.this.getActivity()).load(bean.getFromimg()).transform(new GlideRoundTransform(ChatUserNameAdapter.this.getActivity())).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(iv_left);
                tv_l_time.setText(bean.getTimestr());
                tv_leftcontent.setText(bean.getContent());
            }
        }

    }


}
