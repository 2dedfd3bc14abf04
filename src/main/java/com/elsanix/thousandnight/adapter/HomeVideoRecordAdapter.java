/*
 * Shows the watch history as rows of cover, name and view count. A long press opens a confirm
 * dialog; its OK button hands the entry's id to face, and Cancel only closes the dialog.
 * ButterKnife.bind in reflectionView creates the HomeVideoRecordAdapter$ViewHolder_ViewBinding
 * shown with this adapter, and that binding fills the four @BindView fields that prepareData
 * reads. OK leaves closing the dialog to the Face.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.content.DialogInterface;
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
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.utils.RoundTransform;
import com.elsanix.thousandnight.views.CustomDialog;

/**
 * The video watch history: one row per video watched; a long press asks to delete the entry.
 */
public class HomeVideoRecordAdapter<T extends VideoListBean> extends BaseRecyclerAdapter<T> {
    /**
     * Receives delete requests from the long-press dialog.
     */
    public Face face;

    public interface Face {
        /**
         * Gets the still-open dialog and the entry's id.
         */
        void delete(DialogInterface dialog, String id);
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // With a null root, the inflater ignores the layout_width and layout_height on the root of
        // item_video_record.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_record, null);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.iv_video_record_cover)
        ImageView iv_video_record_cover;
        @BindView(R.id.tv_video_record_name)
        TextView tv_video_record_name;
        @BindView(R.id.tv_video_record_look)
        TextView tv_video_record_look;
        @BindView(R.id.lin_item)
        LinearLayout lin_item;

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
            tv_video_record_name.setText(bean.getName());
            // The count is appended after the label, so a view count of 120 shows as 播放量：120.
            tv_video_record_look.setText("播放量：" + bean.getViewNum());
            // A new transform is built on every bind, from the activity and RoundTransform.dip2px
            // applied to 10.
            RoundTransform t = new RoundTransform(getActivity(), RoundTransform.dip2px(getActivity(), 10));
            // default_icon is shown while the cover loads and stays if the load fails, so a
            // recycled row does not keep the previous video's cover.
            Glide.with(getActivity()).asBitmap().load(bean.getCover())
                    .placeholder(R.drawable.default_icon)
                    .error(R.drawable.default_icon).transform(t)
                    .into(iv_video_record_cover);
            // Each bind replaces the previous listener on the row.
            lin_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                    builder.setMessage("确定要删除吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // bean is read when OK is pressed, so the id is that of the entry the
                            // row shows at that moment.
                            face.delete(dialog, bean.getId());
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    // Returning true consumes the long press, so no ordinary click fires after it.
                    return true;
                }
            });
        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
