/*
 * A share popup plus a static helper that send a web link or a video to WeChat, WeChat Moments, QQ
 * or QQ Zone through the UMeng share SDK. setShare stores the payload in fields. initLayout wires
 * each platform row so that a tap reads those fields at that moment, calls share with the matching
 * SHARE_MEDIA and then closes the popup. setShare therefore has to run before the user taps a row,
 * or share receives nulls. The cancel label only dismisses.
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

public class SharePopUtils extends CommentPopUtils{
	/**
	 * Share payload filled by setShare; type selects the media kind in share ("1" or "2" for a web
	 * page, "3" for a video).
	 */
	String url,title,img,cotent,type;
	Context context;
	UMShareListener umShareListener;

	public SharePopUtils(View rooView, Context context, int resource) {
		super(rooView, context, resource);
		
	}
	/**
	 * Only stores values and builds nothing, so it can be called again to change what the next tap
	 * shares.
	 */
	public void setShare(Context context, String type,String url, String title, String cotent, String img, UMShareListener umShareListener){
		this.context = context;
		this.url = url;
		this.title = title;
		this.img = img;
		this.cotent = cotent;
		this.type = type;
		this.umShareListener = umShareListener;
	}

	@Override
	public void initLayout(View view,final Context context) {
		TextView tv_share_cancle = (TextView) view.findViewById(R.id.tv_share_cancle);//取消分享
		RelativeLayout rl_wx = (RelativeLayout) view.findViewById(R.id.rl_wx);//分享微信
		RelativeLayout rl_pyq = (RelativeLayout) view.findViewById(R.id.rl_pyq);//分享朋友圈
		RelativeLayout rl_qq = (RelativeLayout) view.findViewById(R.id.rl_qq);//分享QQ
		RelativeLayout rl_kj = (RelativeLayout) view.findViewById(R.id.rl_kj);//分享空间
		tv_share_cancle.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				dismiss();
			}
			
		});
		// The listeners cast the initLayout context parameter, not the field, to Activity, so
		// initLayout must be given an Activity or any tap throws ClassCastException.
		rl_pyq.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			share((Activity) context, type, url, title, cotent, img, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
    	    	dismiss();
    		}
    	});
    	rl_wx.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			share((Activity) context, type, url, title, cotent, img, SHARE_MEDIA.WEIXIN, umShareListener);
    			dismiss();
    		}
    	});
    	rl_qq.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			share((Activity) context, type, url, title, cotent, img, SHARE_MEDIA.QQ, umShareListener);
    			dismiss();
    		}
    	});
    	rl_kj.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			share((Activity) context, type, url, title, cotent, img, SHARE_MEDIA.QZONE, umShareListener);
    			dismiss();
    		}
    	});
		
	}

	/**
	 * The thumbnail URL is the service_host_address string resource followed by img, so img must
	 * be a path relative to that host. That image is used only when img is non-empty
	 * (TextUtils.isEmpty also treats null as empty); otherwise the app icon is the thumbnail.
	 */
	public static void share(Activity context, String type,String url, String title, String cotent, String img, SHARE_MEDIA shareMedia, UMShareListener umShareListener) {
    	UMImage image = new UMImage(context, context.getResources().getString(R.string.service_host_address)+img);
    	// Types "1" and "2" build the same web share, with url as the link, title as the title and
    	// cotent as the description. Any type other than "1", "2" or "3" starts no ShareAction, so
    	// the listener gets no callback from here.
    	if("1".equals(type)) {
			UMWeb web = new UMWeb(url);
			if (TextUtils.isEmpty(img)) {
				web.setThumb(new UMImage(context, R.drawable.app_icon));
			} else {
				web.setThumb(image);
			}
			web.setDescription(cotent);
			web.setTitle(title);
			new ShareAction(context).withMedia(web).setPlatform(shareMedia).setCallback(umShareListener).share();
		} else if ("2".equals(type)) {
			UMWeb web = new UMWeb(url);
			if (TextUtils.isEmpty(img)) {
				web.setThumb(new UMImage(context, R.drawable.app_icon));
			} else {
				web.setThumb(image);
			}
			web.setDescription(cotent);
			web.setTitle(title);
			new ShareAction(context).withMedia(web).setPlatform(shareMedia).setCallback(umShareListener).share();
		} else if ("3".equals(type)) {
			UMVideo umVideo = new UMVideo(url);//视频地址
			umVideo.setTitle(title);//视频标题
			if (TextUtils.isEmpty(img)) {
				umVideo.setThumb(new UMImage(context, R.drawable.app_icon));//视频缩略图
			} else {
				umVideo.setThumb(image);
			}
			umVideo.setDescription(cotent);//视频描述
			new ShareAction(context).withMedia(umVideo).setPlatform(shareMedia).setCallback(umShareListener).share();
		}
	}
	
	
	
}
