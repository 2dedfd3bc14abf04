/*
 * Lists downloaded songs, one row per bean with a playing indicator or row number, the song name,
 * and buttons. The base adapter creates rows through loadView and fills them in the holder's
 * prepareData. Each row forwards its position to one of four optional callbacks: click to play,
 * long click to del, the more icon to onItemMoreClick and the export text to export. A callback
 * that has not been set is skipped by a null check, so the setters may be called in any order or
 * not at all.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.utils.download.DownloadInfo;

import java.util.List;

public class DownLoadMusicAdapter<T extends MusicBean> extends BaseRecyclerAdapter<T> {
    /**
     * Listener type is borrowed from LocalMusicAdapter rather than declared here.
     */
    private LocalMusicAdapter.OnItemMoreClickListener onItemMoreClickListener;
    public OnItemClickListener onItemClickListener;
    public DelItemClickListener delItemClickListener;
    private List<DownloadInfo> downloadInfo;
    public DownLoadMusicAdapter() {
    }

    /**
     * Stores the caller's list by reference.
     */
    public void setDownloadInfo(List<DownloadInfo> downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override protected BaseViewHolder loadView(Context context, int i) {
        // Inflated with no parent, so the root's XML layout params are lost; they are set
        // explicitly on the next line.
        View v = LayoutInflater.from(context).inflate(R.layout.item_down_music, null);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }
    class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.iv_item_music_play) ImageView iv_item_music_play;
        @BindView(R.id.tv_item_music_play) TextView tv_item_music_play;
        @BindView(R.id.tv_item_music_play_name) TextView tv_item_music_play_name;
        @BindView(R.id.ch_chooses) CheckBox ch_chooses;
        @BindView(R.id.rl_chooses) RelativeLayout rl_chooses;
        @BindView(R.id.lin_item) LinearLayout lin_item;
        @BindView(R.id.iv_more) ImageView iv_more;
        @BindView(R.id.tv_exports) TextView tv_exports;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override protected void initHead(BaseHeadBean baseHeadBean) {

        }

        /**
         * Rebinding a row resets its indicator and reinstalls all four click listeners.
         */
        @Override protected void prepareData() {
            //初始化歌曲状态
            if (AppCache.getPlayService().getPlayingMusic() !=null&&AppCache.getPlayService().getPlayingMusic().getMusicId() == bean.getMusicId()) {
                // This row's musicId matches the song the play service is playing, so the icon
                // shows in place of the number; with nothing playing every row shows its number.
                iv_item_music_play.setVisibility(View.VISIBLE);
                tv_item_music_play.setVisibility(View.GONE);
            }
            else {
                iv_item_music_play.setVisibility(View.GONE);
                tv_item_music_play.setVisibility(View.VISIBLE);
                // Shows a 1-based number, e.g. position 0 shows "1"; String.valueOf is needed
                // because setText(int) would look up a string resource.
                tv_item_music_play.setText(String.valueOf(position + 1));
            }
            tv_item_music_play_name.setText(bean.getName());

            // position is the holder's field, read when the click happens, so it is the position
            // from the latest bind.
            lin_item.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (onItemClickListener!=null){
                        //调用点击的回调
                        onItemClickListener.play(position);
                    }

                }
            });
            lin_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override public boolean onLongClick(View v) {
                    if (delItemClickListener!=null){
                        delItemClickListener.del(position);
                    }
                    // Returning true consumes the long press, so the ordinary click and play
                    // callback do not fire as well.
                    return true;
                }
            });
            iv_more.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (onItemMoreClickListener!=null){
                        onItemMoreClickListener.onItemMoreClick(position);
                    }
                }
            });
            tv_exports.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // This is the outer adapter's field, which has the same name as its interface
                    // type.
                    if (onExportLister!=null){
                        onExportLister.export(position);
                    }
                }
            });
        }

        @Override protected void reflectionView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override protected void initFoot(BaseFootBean baseFootBean) {

        }


    }
   /**
    * Callbacks receive only the row position, so the caller maps it back to its own list.
    */
   public interface OnItemClickListener{
         void play(int position);
   }
   public interface  DelItemClickListener{
        void del(int position);
   }
   public interface onExportLister{
     void export(int position);
   }
   /**
    * Field named after its own interface type; Java tells them apart by where the name is used.
    */
   onExportLister onExportLister;

    public DownLoadMusicAdapter.onExportLister getOnExportLister() {
        return onExportLister;
    }

    public void setOnExportLister(DownLoadMusicAdapter.onExportLister onExportLister) {
        this.onExportLister = onExportLister;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public void setDelItemClickListener(DelItemClickListener delItemClickListener) {
        this.delItemClickListener = delItemClickListener;
    }

    public void setOnItemMoreClickListener(LocalMusicAdapter.OnItemMoreClickListener onItemMoreClickListener) {
        this.onItemMoreClickListener = onItemMoreClickListener;
    }
}
