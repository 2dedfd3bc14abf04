/*
 * Share popup with a row for each of four social targets that sends one piece of content through
 * the Umeng share API. The caller must call setShare with the content type, link, title, text,
 * image path and result listener before the user taps a target. Each target's handler then calls
 * the static share method with the stored values and closes the popup. The collect, download and
 * music views are only bound here and exposed through getters for the caller to wire.
 */
package com.elsanix.thousandnight.pop;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

/***
 * 分享弹窗
 */
public class SharePopNewViedeoUtils extends CommentPopUtils {
    Context context;

    public SharePopNewViedeoUtils(View views, Context context, int mwidth) {
        super(views, context, mwidth);
    }


    String url;
    String title;
    String img;
    String cotent;
    String type;

    UMShareListener umShareListener;

    /**
     * Stores the content used by later target taps; values set after a tap do not affect that
     * share.
     */
    public void setShare(Context context, String type, String url, String title, String cotent, String img
            , UMShareListener umShareListener) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.img = img;
        this.cotent = cotent;
        this.type = type;
        this.umShareListener = umShareListener;
    }

    public RelativeLayout getRl_video_collect() {
        return rl_video_collect;
    }

    public void setRl_video_collect(RelativeLayout rl_video_collect) {
        this.rl_video_collect = rl_video_collect;
    }

    public RelativeLayout getRl_video_download() {
        return rl_video_download;
    }

    public void setRl_video_download(RelativeLayout rl_video_download) {
        this.rl_video_download = rl_video_download;
    }

    public RelativeLayout getRl_musictiqu() {
        return rl_musictiqu;
    }

    public void setRl_musictiqu(RelativeLayout rl_musictiqu) {
        this.rl_musictiqu = rl_musictiqu;
    }

    private RelativeLayout rl_video_collect;
    private RelativeLayout rl_video_download;
    private RelativeLayout rl_musictiqu;
    private TextView tv_collect;

    public TextView getTv_collect() {
        return tv_collect;
    }

    public void setTv_collect(TextView tv_collect) {
        this.tv_collect = tv_collect;
    }

    /**
     * The click handlers cast the context passed in here, not the one given to setShare, so the
     * popup must be inflated from an Activity.
     */
    @Override
    public void initLayout(View v, final Context context) {
        TextView tv_share_cancle = (TextView) v.findViewById(R.id.tv_share_cancle);

        RelativeLayout rl_wx = (RelativeLayout) v.findViewById(R.id.rl_wx);
        RelativeLayout rl_pyq = (RelativeLayout) v.findViewById(R.id.rl_pyq);
        RelativeLayout rl_qq = (RelativeLayout) v.findViewById(R.id.rl_qq);
        RelativeLayout rl_kj = (RelativeLayout) v.findViewById(R.id.rl_kj);

        tv_collect = (TextView) v.findViewById(R.id.tv_collect);
        rl_video_collect = (RelativeLayout) v.findViewById(R.id.rl_video_collect);
        rl_video_download = (RelativeLayout) v.findViewById(R.id.rl_video_download);
        rl_musictiqu = (RelativeLayout) v.findViewById(R.id.rl_musictiqu);

        tv_share_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each of the four target rows differs only in the SHARE_MEDIA value it passes.
        rl_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share((Activity) context, type, url, title, cotent, img, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
                dismiss();
            }
        });
        rl_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share((Activity) context, type, url, title, cotent, img, SHARE_MEDIA.WEIXIN, umShareListener);
                dismiss();

            }
        });
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share((Activity) context, type, url, title, cotent, img, SHARE_MEDIA.QQ, umShareListener);
                dismiss();

            }
        });
        rl_kj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share((Activity) context, type, url, title, cotent, img, SHARE_MEDIA.QZONE, umShareListener);
                dismiss();

            }
        });

    }


    /**
     * Builds share media by type: "1" and "2" both share a web link, "3" shares a video link, and
     * any other type shares nothing and never calls the listener. img is a path appended to the
     * server host string resource, so the remote image address is that host followed by img. When
     * img is empty the app icon is the thumbnail instead. For example, type "3" with an empty img
     * shares a UMVideo of url with the app icon as its thumbnail.
     */
    public static void share(final Activity activity, String type, String url, String title, String content, String img, SHARE_MEDIA share_media, UMShareListener umShareListener) {
        // The remote image is built even when img is empty, but it is used only when img is
        // non-empty.
        UMImage image = new UMImage(activity, activity.getResources().getString(R.string.service_host_address) + img);//网络图片
        if ("1".equals(type)) {
            UMWeb web = new UMWeb(url);
            if (TextUtils.isEmpty(img)) {
                web.setThumb(new UMImage(activity, R.drawable.app_icon));  //缩略图
            } else {
                web.setThumb(image);
            }
            web.setDescription(content);//描述
            web.setTitle(title);//标题
            new ShareAction(activity).withMedia(web)
                    .setPlatform(share_media)//传入平台
                    .setCallback(umShareListener)//回调监听器
                    .share();
        } else if ("2".equals(type)) {
            UMWeb web = new UMWeb(url);
            if (TextUtils.isEmpty(img)) {
                web.setThumb(new UMImage(activity, R.drawable.app_icon));  //缩略图
            } else {
                web.setThumb(image);
            }
            web.setDescription(content);//描述
            web.setTitle(title);//标题
            new ShareAction(activity).withMedia(web)
                    .setPlatform(share_media)//传入平台
                    .setCallback(umShareListener)//回调监听器
                    .share();
        } else if ("3".equals(type)) {


            // The url is treated as a video link, so the target shows it as a video card rather
            // than a web page.
            UMVideo umVideo = new UMVideo(url);
            umVideo.setTitle(title);//视频的标题

            if (TextUtils.isEmpty(img)) {
                umVideo.setThumb(new UMImage(activity, R.drawable.app_icon));  //缩略图
            } else {
                umVideo.setThumb(image);
            }
            umVideo.setDescription(content);//视频的描述
            new ShareAction(activity).withMedia(umVideo)
                    .setPlatform(share_media)//传入平台
                    .setCallback(umShareListener)//回调监听器
                    .share();

        }
    }


}
