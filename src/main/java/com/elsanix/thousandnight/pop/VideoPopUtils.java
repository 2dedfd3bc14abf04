/*
 * A comment popup that lists comments page by page and posts new comments or replies. Requests go
 * to a VideoCommentP presenter, and results come back through the Face callbacks: setResule
 * replaces the list and ends pull-to-refresh, and addResult appends and ends load-more. Call
 * setMids before getcommentList, since every request sends mids. A tapped comment becomes the
 * reply target through ParentId and the input hint; a successful post clears both and reloads page
 * 1.
 */
package com.elsanix.thousandnight.pop;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.CommentVideoAdapter;
import com.elsanix.thousandnight.beans.VideoCommentBean;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoCommentP;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

import java.util.List;

public class VideoPopUtils extends CommentPopUtils implements View.OnClickListener
        ,VideoCommentP.Face, XRecyclerView.LoadingListener {

	private XRecyclerView recyclerView;
	private CommentVideoAdapter<VideoCommentBean.ListBean> commentAdapter;
	private TextView tv_replay_publish;
	private ContainsEmojiEditText emojiEditText;
	private ImageView iv_close;
	/**
	 * Sent with every list and add request; empty until setMids is called.
	 */
	String mids = "";
	/**
	 * Page number for the next list request: reset to 1 on refresh and after posting, incremented
	 * on load-more, and rewound by setFailure.
	 */
	private int page = 1;
	/**
	 * Id of the comment being replied to; an empty string means the next post carries no parent
	 * id.
	 */
	private String ParentId ="";
	VideoCommentP videoCommentP;
	FragmentActivity activity;
	Context context;
	/**
	 * The presenter is built here with the activity argument; initLayout later overwrites activity
	 * and context from its own context argument.
	 */
	public VideoPopUtils(View rooView, Context context, FragmentActivity activity, int resource) {
		super(rooView, context, resource);
		videoCommentP = new VideoCommentP(this,activity);
		this.activity=activity;
		this.context = context;
	}

    public void setMids(String mids) {
		this.mids = mids;
	}
    public void getcommentList(){
			// Requests the current page with a page size of 15, passed as a string.
			videoCommentP.commentList(page, "15", mids);
	}

	@Override
	public void initLayout(View view, Context context) {
		// Casts the context to FragmentActivity, so the popup must be created from one.
		activity = (FragmentActivity) context;
		this.context = context;

		iv_close= (ImageView) view.findViewById(R.id.iv_dclose);
		recyclerView= (XRecyclerView) view.findViewById(R.id.rv_video_comment);

		emojiEditText = (ContainsEmojiEditText) view.findViewById(R.id.et_video_replay_content);
		tv_replay_publish = (TextView) view.findViewById(R.id.tv_video_replay_publish);

		popupWindow.setAnimationStyle(R.style.take_photo_anim);

		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);

		commentAdapter = new CommentVideoAdapter<VideoCommentBean.ListBean>();
		commentAdapter.setActivity((FragmentActivity) context);
		recyclerView.setLoadingListener(this);
		recyclerView.setAdapter(commentAdapter);

		//评论点击回调
		commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			// Tapping a comment makes it the reply target: its id goes into ParentId and its
			// nickname into the hint, until commentSuccess resets both.
			@Override
			public void onItemClick(View v, int postion) {
				//获取点击评论的id
				ParentId=commentAdapter.getList().get(postion).getCommentId()+"";
				//输入框提示
				emojiEditText.setHint("@"+commentAdapter.getList().get(postion).getNickName());
			}
		});

		if (videoCommentP==null){
			videoCommentP = new VideoCommentP(this,activity);
		}
		//点击发布
				tv_replay_publish.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Posts the current text together with ParentId, so the post is a reply
						// only while a comment tap is still in effect.
						videoCommentP.addComment(mids, emojiEditText.getText().toString(), ParentId);
					}
				});


	}
	@Override
	public void onClick(View view) {
		// Forwards clicks to the listener inherited from CommentPopUtils, when one has been set.
		if (onClickListener != null){
			onClickListener.onClick(view);
		}
	}

	public View getXRecyclerView() {
		return recyclerView;
	}
	@Override
	public void setResule(List<VideoCommentBean.ListBean> list) {
		commentAdapter.setList(list);
		recyclerView.refreshComplete();
	}

	@Override
	public void addResult(List<VideoCommentBean.ListBean> list) {
		commentAdapter.addList(list);
		recyclerView.loadMoreComplete();

	}

	@Override
	public void setFailure() {
		// Keeps the page number that PageFailure.windBack returns, given the list view, the
		// current page and 1.
		page = PageFailure.windBack(recyclerView, page, 1);
	}

	@Override
	public void commentSuccess() {
		VideoCommentBean.ListBean listBean =new VideoCommentBean.ListBean();
		// Clears the input and the reply target so the next post carries no parent id, and
		// restores the default hint.
		emojiEditText.setText("");
		ParentId="";
		emojiEditText.setHint("写一点评论吧...");
		// Reloads starting again from the first page.
		page=1;
		videoCommentP.commentList(page, "15", mids);
	}

	@Override
	public void onRefresh() {
		page=1;
		videoCommentP.commentList(page, "15", mids);
	}

	@Override
	public void onLoadMore() {
		// Advances the page before requesting; setFailure winds it back if that request fails.
		page++;
		videoCommentP.commentList(page, "15", mids);
	}
}
