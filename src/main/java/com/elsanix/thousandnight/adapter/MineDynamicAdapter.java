/*
 * Each bind sets the post text, shows or hides the delete icon according to the delete flag, and
 * wires the icon's tap to faceDel with the row position. Any value other than "0", including the
 * default "1", hides the icon.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.user.DynamicBean;

/**
 * 主页的动态列表：每条显示动态的文字；自己的主页（delete 为 "0"）每条显示删除，点删除交给 faceDel
 */
public class MineDynamicAdapter<T extends DynamicBean> extends BaseRecyclerAdapter<T> {
    public FaceDel faceDel;
    private String delete = "1";

    /**
     * Only rows bound after this call pick up the new value.
     */
    public void setDelete(String delete) {
        this.delete = delete;
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_dynamic, null));
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_dynamic_delete;
        TextView tv_dynamic_content;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            iv_dynamic_delete = view.findViewById(R.id.iv_dynamic_delete);
            tv_dynamic_content = view.findViewById(R.id.tv_dynamic_content);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            tv_dynamic_content.setText(bean.getContent());
            // GONE removes the icon from the layout, not just from view.
            iv_dynamic_delete.setVisibility("0".equals(delete) ? View.VISIBLE : View.GONE);
            iv_dynamic_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With faceDel null, the tap is ignored; otherwise faceDel receives position
                    // and decides what to delete.
                    if (faceDel != null) {
                        faceDel.del(position);
                    }
                }
            });
        }
    }

    public interface FaceDel {
        void del(int p);
    }
}
