/*
 * Lists the episodes of one downloaded course, each with a title, a state text and a progress bar.
 * prepareData turns the DownloadInfo's state into one of three labels and passes its progress to
 * the bar.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.utils.download.DownloadInfo;
import com.elsanix.thousandnight.utils.download.DownloadState;

/**
 * 下载列表: the episodes of one downloaded course, each with its state.
 */
public class HomeDownloadListAdapter<T extends DownloadInfo> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int type) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_download_list, null);
        // Set because inflating with a null parent leaves the row without layout parameters: full
        // width, with the height wrapped to the content.
        inflate.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(inflate);
    }

    class ViewHolder extends BaseViewHolder<T> {
        TextView tv_title;
        TextView tv_state;
        ProgressBar pb_progress;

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
        protected void reflectionView(View view) {
            tv_title = view.findViewById(R.id.tv_title);
            tv_state = view.findViewById(R.id.tv_state);
            pb_progress = view.findViewById(R.id.pb_progress);
        }

        @Override
        protected void prepareData() {
            tv_title.setText(bean.getTitle());
            // FINISHED shows "已下载", ERROR shows "下载失败，点击重试", and every other state shows
            // "未完成，点击继续".
            tv_state.setText(bean.getState() == DownloadState.FINISHED ? "已下载"
                    : bean.getState() == DownloadState.ERROR ? "下载失败，点击重试" : "未完成，点击继续");
            // Progress is set on every bind, so a recycled row shows this episode's value;
            // ProgressBar clamps it to its range.
            pb_progress.setProgress(bean.getProgress());
        }
    }
}
