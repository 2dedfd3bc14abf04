/*
 * Binds a list of feed posts (SquareBean) to list rows, each showing the author, counters, a
 * follow or delete icon, a media area and a nested comment list. Every getView call rebuilds the
 * whole row from the bean at that position, and a ViewHolder kept in the row's tag lets recycled
 * rows be reused. The media area depends on the post's type string: "1" shows an image grid, "0"
 * shows no media, and any other value shows a video thumbnail. Image and video taps start
 * activities directly. Follow, like, forward, comment and delete actions are passed by position or
 * id to the Onclick callback set through setOnclick. A static helper extracts a video thumbnail
 * bitmap through reflection.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.dancecircle.Commtent;
import com.elsanix.thousandnight.beans.dancecircle.SquareBean;
import com.elsanix.thousandnight.utils.GlideRoundTransform;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SquareAdapter extends BaseAdapter {
    /**
     * Shared by every row: getView and the click handlers reassign it from their own post before
     * use, so it only holds the URLs of the post most recently bound or clicked.
     */
    private List<String> result_list;
    Context mContext;
    /**
     * Stays -1 unless the five-argument constructor sets it.
     */
    int mPager = -1;
    FragmentActivity fragmentActivity;
    /**
     * Starts empty, so getCount is 0 before setList is called. getCount treats null as empty, but
     * getItem and getView index the list directly.
     */
    private List<SquareBean> mList = new ArrayList<>();
    Onclick onclick;
    /**
     * Supplies the signed-in user's id, which is compared with post and comment author ids. It is
     * null with the one-argument constructor, and then the follow/delete visibility step in
     * getView is skipped.
     */
    protected MyApplication application = null;
    /**
     * When 0, a row shows either the follow icon (someone else's post) or the delete icon (the
     * user's own post). Any other value hides both icons.
     */
    private int show=0;

    /**
     * Leaves mPager at -1, application null and show 0.
     */
    public SquareAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Pager is stored in mPager, and show picks the icon mode described on the show field.
     */
    public SquareAdapter(Context context, int Pager, FragmentActivity fragmentActivity, MyApplication application,int show) {
        mContext = context;
        mPager = Pager;
        this.fragmentActivity = fragmentActivity;
        this.application = application;
        this.show=show;
    }


    /**
     * The list reference itself is kept, and notifyDataSetChanged makes the list view call getView
     * again for the visible rows. Passing null makes getCount report zero rows.
     */
    public void setList(List<SquareBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }
    public List<SquareBean> getmList(){return this.mList;}

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids refer to different posts after setList swaps the
        // data.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       // Declared final because the comment click listener below reads it later.
       final List<Commtent> commtentList = mList.get(position).getCommtentList();
        ViewHolder holder;
        // Inflating with a null parent means the root layout params of layout_item_square are not
        // applied.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_square, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All child views are looked up again on every call, even for recycled rows, so the holder
        // always refers to this row's views.
        holder. mJCVideoPlayerStandard= (JzvdStd) convertView.findViewById(R.id.videoplayer);
        holder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
        holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
        holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        holder.tv_liketotal = (TextView) convertView.findViewById(R.id.tv_liketotal);
        holder.tv_pingjiatotal = (TextView) convertView.findViewById(R.id.tv_pingjiatotal);
        holder.tv_sharetotal = (TextView) convertView.findViewById(R.id.tv_sharetotal);
        holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        holder.rv_image = (RecyclerView) convertView.findViewById(R.id.rv_image);
        holder.ll_dianzan = (LinearLayout) convertView.findViewById(R.id.ll_dianzan);
        holder.ll_pinglun = (LinearLayout) convertView.findViewById(R.id.ll_pinglun);
        holder.ll_zhuanfa = (LinearLayout) convertView.findViewById(R.id.ll_zhuanfa);
        holder.rv_comment = (RecyclerView) convertView.findViewById(R.id.rv_comment);
        holder.check_follow = (ImageView) convertView.findViewById(R.id.check_follow);
        holder.img_delete = (ImageView) convertView.findViewById(R.id.img_delete);
        holder.rl_vedio = convertView.findViewById(R.id.rl_vedio);
        holder.iv_videothumb = convertView.findViewById(R.id.iv_videothumb);

        //头像等信息
        Glide.with(mContext).load(mList.get(position).getAvatar())
                .transform(new GlideRoundTransform(mContext)).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(holder.img_head);
        // Numbers are turned into text by appending an empty string, so a count of 12 shows as
        // "12". Passing a bare int to setText would be read as a string resource id instead.
        holder.text_name.setText(mList.get(position).getName());
        holder.tv_content.setText(mList.get(position).getContent());
        holder.tv_liketotal.setText(mList.get(position).getTotalLike() + "");
        holder.tv_pingjiatotal.setText(mList.get(position).getCommentTotal() + "");
        holder.tv_sharetotal.setText(mList.get(position).getForward() + "");
        holder.tv_time.setText(mList.get(position).getTime());
        /**
         * 关注
         */
        Log.e("关注",mList.get(position).getIsattention()+"关注了吗");
        // An isattention value of 1 shows the followed drawable, and any other value shows follow.
        // Both branches set a background, so a recycled row never keeps the previous post's icon.
        if(mList.get(position).getIsattention() == 1){
            holder.check_follow.setBackground(mContext.getResources().getDrawable(R.drawable.followed));
        }else{
            holder.check_follow.setBackground(mContext.getResources().getDrawable(R.drawable.follow));
        }
        
        //图片
        result_list = mList.get(position).getUrls();
        // A null or empty URL list hides all three media views in the else branch at the end,
        // whatever the post's type.
        if (result_list != null && result_list.size()!= 0) {
            // "1" is an image post: the video widgets are hidden and the image list is shown.
            if ("1".equals(mList.get(position).getType())) {
                result_list = mList.get(position).getUrls();
                holder. mJCVideoPlayerStandard.setVisibility(View.GONE);
                holder.rv_image.setVisibility(View.VISIBLE);
                holder.rl_vedio.setVisibility(View.GONE);

                // A single image uses a vertical list with its own scrolling turned off, so the
                // nested list does not scroll inside the row.
                if (result_list != null && result_list.size() == 1) {
                    //只有一个照片的时候
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    holder.rv_image.setLayoutManager(layoutManager);
                } else {
                    //照片非一个时
                    GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
                    holder.rv_image.setLayoutManager(mLayoutManager);
                }
                // A new ImageAdapter is made on every bind, so a recycled row never shows another
                // post's images.
                final ImageAdapter<String> adapter = new ImageAdapter<>();
                adapter.setActivity(fragmentActivity);
                Log.e("TAG",result_list.toString()+"图片地址");
                adapter.setList(result_list);
                holder.rv_image.setAdapter(adapter);

                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        // Opens the album viewer at the tapped index i with the post's full URL
                        // list. The list is read again from the bean because result_list may by
                        // now hold another row's URLs. The Serializable cast needs the bean's list
                        // to be serializable, as ArrayList is.
                        Intent mIntent = new Intent(mContext, AlbumViewerActivity.class);
                        result_list = mList.get(position).getUrls();
                        mIntent.putExtra("list", (Serializable) result_list);
                        mIntent.putExtra("pos", i);
                        mContext.startActivity(mIntent);
                    }
                });
            } else if("0".equals(mList.get(position).getType())) {
                // Type "0" is a text-only post, so all media views are hidden.
                holder.mJCVideoPlayerStandard.setVisibility(View.GONE);
                holder.rv_image.setVisibility(View.GONE);
                holder.rl_vedio.setVisibility(View.GONE);
            } else {

                // Any other type is treated as a video. The player widget stays hidden, and only
                // the thumbnail container, which opens a separate player screen, is shown.
                holder.mJCVideoPlayerStandard.setVisibility(View.GONE);
                holder.rv_image.setVisibility(View.GONE);
                holder.rl_vedio.setVisibility(View.VISIBLE);
                if (mList.get(position).getFirstFrame() != null && !"".equals(mList.get(position).getFirstFrame())) {
                        Glide.with(mContext).asBitmap()
                                .load(mList.get(position).getFirstFrame())
                                .error(R.drawable.default_img)
                                .placeholder(R.drawable.default_img)
                                .into(holder.iv_videothumb);
                } else {
                    Glide.with(mContext).asBitmap()
                            .load(mList.get(position).getFirstFrame())
                            .error(R.drawable.default_img)
                            .placeholder(R.drawable.default_img)
                            .into(holder.iv_videothumb);
                }
                //点击视频event
                holder.rl_vedio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The video path is the post's first URL. At bind time this branch is
                        // reached only after the list was checked to be non-empty.
                        result_list = mList.get(position).getUrls();
                        Intent intent = new Intent(mContext,DanceCircleVideoActivity.class);
                        intent.putExtra("videopath",result_list.get(0));
                        mContext.startActivity(intent);
                    }
                });
            }
            if (mPager == -1) {
                JzvdStd mJCVideoPlayerStandard = holder.mJCVideoPlayerStandard;
            } else {
                JzvdStd mJCVideoPlayerStandard = holder.mJCVideoPlayerStandard;
            }
       } else {
            holder.mJCVideoPlayerStandard.setVisibility(View.GONE);
            holder.rv_image.setVisibility(View.GONE);
            holder.rl_vedio.setVisibility(View.GONE);
       }



        //评论
        if (commtentList != null && commtentList.size() >= 1) {
            holder.rv_comment.setVisibility(View.VISIBLE);
            final  Comment_ListAdapter<Commtent> adapter = new  Comment_ListAdapter<>();
            // Vertical scrolling is disabled so that comment rows do not scroll inside the feed
            // row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.rv_comment.setLayoutManager(layoutManager);
            adapter.setActivity(fragmentActivity);
            holder.rv_comment.setAdapter(adapter);
            adapter.setList(commtentList);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int i) {
                    // A tap on a comment whose author id equals the signed-in user's id opens a
                    // delete sheet. A tap on anyone else's comment starts the reply flow for this
                    // post. This reads application, so it depends on the five-argument constructor
                    // having supplied it.
                    if(application.getUserBean().getUserId().equals(commtentList.get(i).getUserId())){
                        Log.e("TAG","点击要删除自己的");
                        View viewdelete = LayoutInflater.from(mContext).inflate(R.layout.pop_deleteping, null);
                        TextView tv_ping_delte = (TextView) viewdelete.findViewById(R.id.tv_ping_delte);
                        TextView tv_ping_delte_cancle = (TextView) viewdelete.findViewById(R.id.tv_ping_delte_cancle);
                        final AlertDialog alert = new AlertDialog.Builder(mContext)
                                .setView(viewdelete)
                                .show();
                        // Gravity is set to the bottom and the width to the full display width in
                        // pixels, e.g. 1080 on a screen 1080 pixels wide, so the dialog sits along
                        // the bottom edge.
                        alert.getWindow().setGravity(Gravity.BOTTOM);
                        DisplayMetrics dm2 = mContext.getResources().getDisplayMetrics();
                        WindowManager.LayoutParams p = alert.getWindow().getAttributes();

                        p.width = dm2.widthPixels;
                        alert.getWindow().setAttributes(p);
                        tv_ping_delte_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alert.dismiss();
                            }
                        });
                        tv_ping_delte.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alert.dismiss();
                                // The comment's own id is passed, not the post position, so the
                                // host removes that single comment.
                                onclick.deleteping(commtentList.get(i).getId());
                            }
                        });

                    }else{
                        if (onclick != null) {
                            //回复评论
                            onclick.commentOnclick(position);
                        }
                    }
                }
            });
        } else {
            holder.rv_comment.setVisibility(View.GONE);
        }
        // The comment, like and forward buttons report the row position. The follow icon reports
        // the post author's user id instead.
        holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    onclick.commentOnclick(position);
                }
            }
        });
        holder.ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    onclick.dianzan(position);
                }
            }
        });
        holder.ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    onclick.zhuanfa(position);
                }
            }
        });
        holder.check_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null) {
                    onclick.isGuanZhu(mList.get(position).getUserId());
                }
            }
        });

        //自己的话删除
        String userId =   mList.get(position).getUserId();
        if(application!= null ){
            if(show==0){
                if(!userId.equals( application.getUserBean().getUserId())){
                    holder.check_follow.setVisibility(View.VISIBLE);
                    holder.img_delete.setVisibility(View.GONE);
                }else{
                    holder.check_follow.setVisibility(View.GONE);
                    holder.img_delete.setVisibility(View.VISIBLE);

                }
            }else{
                holder.check_follow.setVisibility(View.GONE);
                holder.img_delete.setVisibility(View.GONE);
            }
        }
        // The listener is attached on every bind, whether or not the icon is visible.
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            // These fields hold views of the confirmation dialog and are looked up again on each
            // click.
            private TextView tv_upload_delete;
            private TextView tv_cancle_delete;
            private TextView tv_content;


            @Override
            public void onClick(View v) {
                //点击删除按钮弹出确认框
                View viewdelete = LayoutInflater.from(mContext).inflate(R.layout.alert_deletedancecircle, null);
                tv_upload_delete = (TextView)viewdelete.findViewById(R.id.tv_upload_delete);
                tv_cancle_delete = (TextView) viewdelete.findViewById(R.id.tv_cancle_delete);
                tv_content = (TextView) viewdelete.findViewById(R.id.tv_content);
                final AlertDialog alert = new AlertDialog.Builder(mContext)
                        .setView(viewdelete)
                        .show();
                DisplayMetrics dm2 = mContext.getResources().getDisplayMetrics();
                WindowManager.LayoutParams p = alert.getWindow().getAttributes();
                // The dialog is 80% of the display width, e.g. 1080 px gives (int)(864.0) = 864
                // px.
                p.width =(int)(dm2.widthPixels*0.8);
                alert.getWindow().setAttributes(p);
                tv_cancle_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert.dismiss();
                    }
                });
                tv_upload_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert.dismiss();
                        if (onclick != null) {
                            // The host receives the row position and is expected to delete that
                            // post.
                            onclick.deltevcircle(position);
                        }
                    }
                });
            }
        });



        return convertView;
    }

    /**
     * Created only for a freshly inflated row and kept in its tag. Its fields are overwritten on
     * each bind.
     */
    class ViewHolder {
        ImageView img_head;
        ImageView check_follow;
        TextView text_name;
        TextView tv_content;
        RecyclerView rv_image;
        TextView tv_liketotal;
        LinearLayout ll_dianzan;
        LinearLayout ll_pinglun;
        LinearLayout ll_zhuanfa;
        RecyclerView rv_comment;
        TextView tv_pingjiatotal;
        TextView tv_sharetotal;
        TextView tv_time;
        JzvdStd mJCVideoPlayerStandard;
        ImageView img_delete;
        RelativeLayout rl_vedio;
        ImageView iv_videothumb;
    }


    /**
     * 获取视频缩略图
     *
     * @param videoPath 视频路径
     * @return bitmap  获取的bitmap，失败时为null
     */
    public static Bitmap createVideoThumbnail(String videoPath) {
        Class<?> clazz = null;
        Object instance = null;
        try {
            // MediaMetadataRetriever is reached by reflection, so a missing class or method ends
            // in a logged exception and a null result instead of a link error.
            clazz = Class.forName("android.media.MediaMetadataRetriever");
            instance = clazz.newInstance();
            Method method = clazz.getMethod("setDataSource", String.class);
            method.invoke(instance, videoPath);
            // The method name changes between API Level 9 and 10.
            if (Build.VERSION.SDK_INT <= 9) {
                return (Bitmap) clazz.getMethod("captureFrame").invoke(instance);
            } else {
                // On newer API levels an embedded picture, such as cover art, is tried first. Only
                // if there is none, or it fails to decode, is a frame taken with the no-argument
                // getFrameAtTime.
                byte[] data = (byte[]) clazz.getMethod("getEmbeddedPicture").invoke(instance);
                if (data != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0,data.length);
                    if (bitmap != null) {
                        return bitmap;
                    }
                }
                return (Bitmap) clazz.getMethod("getFrameAtTime").invoke(instance);
            }
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
        } catch (InstantiationException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside the invoked retriever methods arrive wrapped here, not in
            // the two silent RuntimeException catches above.
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (ClassNotFoundException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (NoSuchMethodException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (IllegalAccessException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } finally {
            // Runs on every path once the retriever exists, including after a successful return.
            // Errors from release are swallowed so they do not replace the result.
            try {
                if (instance != null) {
                    clazz.getMethod("release").invoke(instance);
                }
            } catch (Exception ignored) {
            }
        }
        // Reached only when one of the catches above was taken.
        return null;
    }
    public Onclick getOnclick() {
        return onclick;
    }

    /**
     * The callback used by the like, forward, comment, follow and delete actions in getView.
     */
    public void setOnclick(Onclick onclick) {
        this.onclick = onclick;
    }

    /**
     * Implemented by the host screen. Positions index into the list returned by getmList, and user
     * ids are the authors' ids from the beans.
     */
    public  interface Onclick{
        void commentOnclick(int position);
        void dianzan(int position);
        void zhuanfa(int position);
        void pinglun(int position);
        void isGuanZhu(String userId);
        void deltevcircle(int position);
        void deleteping(String parentid);
    }
}
