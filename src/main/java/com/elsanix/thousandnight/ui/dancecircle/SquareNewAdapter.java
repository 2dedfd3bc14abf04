/*
 * Fills each row of the dance-circle square feed: avatar, name, text, counters, follow state, an
 * image grid or video entry, and an inline comment list. The base adapter creates holders through
 * loadView, and each holder's prepareData reads the bean at its position from the shared list.
 * Taps on like, comment, forward, follow, post delete and own-comment delete are not handled here;
 * they are passed to the single Onclick listener set on the adapter. The context saved in loadView
 * and the application saved in prepareData are adapter fields shared by every holder, and the
 * dialogs rely on both.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.dancecircle.Commtent;
import com.elsanix.thousandnight.beans.dancecircle.SquareBean;
import com.elsanix.thousandnight.utils.GlideRoundTransform;

import java.io.Serializable;
import java.util.List;

/**
 * 广场
 */
public class SquareNewAdapter<T extends SquareBean> extends BaseRecyclerAdapter<T> {
	/**
	 * Adapter-wide, not per row: each bind overwrites it with the URLs of the row being bound.
	 */
	private List<String> result_list;

	/**
	 * Set on every bind from the holder's activity; the click handlers use it for the logged-in
	 * user's id.
	 */
	protected MyApplication application = null;

	/**
	 * Saved by loadView and used to inflate and size the delete dialogs, so it must be set before
	 * any row is clicked.
	 */
	private Context context;
	

	/**
	 * Every view type gets the same row layout; it is inflated with a null parent, so the root's
	 * layout params from the XML are not applied.
	 */
	@Override
	protected BaseViewHolder loadView(Context context, int viewType) {
		this.context = context;
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_square, null));
	}

	/**
	 * Row holder; its fields are filled by the view binding through reflectionView and read in
	 * prepareData.
	 */
	class ViewHolder extends BaseViewHolder<T> {
		@BindView(R.id.img_head)
		ImageView img_head; // 头像
		@BindView(R.id.text_name)
		TextView text_name; // 昵称
		@BindView(R.id.tv_content)
		TextView tv_content; // 内容
		@BindView(R.id.tv_liketotal)
		TextView tv_liketotal; // 点赞人数
		@BindView(R.id.tv_pingjiatotal)
		TextView tv_pingjiatotal; // 评论条数
		@BindView(R.id.tv_sharetotal)
		TextView tv_sharetotal; // 分享次数
		@BindView(R.id.tv_time)
		TextView tv_time; // 发布时间
		@BindView(R.id.rv_image)
		RecyclerView rv_image; // 图片
		@BindView(R.id.ll_dianzan)
		LinearLayout ll_dianzan; // 点赞
		@BindView(R.id.ll_pinglun)
		LinearLayout ll_pinglun; // 评论
		@BindView(R.id.ll_zhuanfa)
		LinearLayout ll_zhuanfa; // 转发
		@BindView(R.id.rv_comment)
		RecyclerView rv_comment; // 评论
		@BindView(R.id.check_follow)
		ImageView check_follow; // 关注

		@BindView(R.id.img_delete)
		ImageView img_delete; // 删除

		@BindView(R.id.rl_vedio)
		RelativeLayout rl_vedio; // 视频所在的布局
		@BindView(R.id.iv_videothumb)
		ImageView iv_videothumb; // 视频缩略图

		public ViewHolder(View itemView) {
			super(itemView);
		}

		/**
		 * Binds the annotated fields to the row views; prepareData relies on this having run
		 * first.
		 */
		@Override
		protected void reflectionView(View view) {
			ButterKnife.bind(this, view);
		}

		@Override
		protected void initHead(BaseHeadBean baseHeadBean) {
		}

		@Override
		protected void initFoot(BaseFootBean baseFootBean) {
		}

		/**
		 * Rebuilds every part of the row for list.get(position), including fresh child adapters
		 * and listeners, so a recycled holder shows nothing from its previous item.
		 */
		@Override
		protected void prepareData() {
			// Refreshed on each bind so that the comment and delete handlers below see the current
			// application.
			application = (MyApplication) getActivity().getApplication();
			// 加载头像
			Glide.with(getActivity()).load(list.get(position).getAvatar()).transform(new GlideRoundTransform(getActivity())).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(img_head);
			// 用户名
			text_name.setText(list.get(position).getName());
			// 内容
			tv_content.setText(list.get(position).getContent());
			// 点赞人数
			tv_liketotal.setText(list.get(position).getTotalLike() + "");
			// 评论条数
			tv_pingjiatotal.setText(list.get(position).getCommentTotal() + "");
			// 分享次数
			tv_sharetotal.setText(list.get(position).getForward() + "");
			// 发布时间
			tv_time.setText(list.get(position).getTime());

			// Only the value 1 counts as followed; any other value shows the follow icon.
			if (list.get(position).getIsattention() == 1) {
				check_follow.setBackground(getActivity().getResources().getDrawable(R.drawable.followed));
			} else {
				check_follow.setBackground(getActivity().getResources().getDrawable(R.drawable.follow));
			}

			// Images and video are both drawn from this URL list; an empty or null list hides both
			// areas whatever the type says.
			result_list = list.get(position).getUrls();
			// 图片视频列表
			if (result_list != null && result_list.size() != 0) {
				// Type "1" shows images, "0" shows neither, and any other value is treated as a
				// video.
				if ("1".equals(list.get(position).getType())) {// 图片
					rv_image.setVisibility(View.VISIBLE);
					rl_vedio.setVisibility(View.GONE);
					GridLayoutManager gridLayoutManager = null;
					// One image uses a single-column list; two or more use a 3-column grid, so 4
					// URLs give two rows of 3 and 1.
					if (result_list != null && result_list.size() == 1) {
						// Vertical scrolling is turned off so the nested list does not scroll
						// inside the outer feed.
						LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
							@Override
							public boolean canScrollVertically() {
								return false;
							}
						};
						rv_image.setLayoutManager(linearLayoutManager);
					} else {
						gridLayoutManager = new GridLayoutManager(getActivity(), 3);
						rv_image.setLayoutManager(gridLayoutManager);
					}
					ImageAdapter<String> imageadapter = new ImageAdapter<String>();
					imageadapter.setActivity(getActivity());
					Log.e("TAG", result_list.toString() + "图片地址");
					imageadapter.setList(result_list);
					rv_image.setAdapter(imageadapter);
					// The tapped index is passed as pos so the viewer opens on that image, with
					// the whole URL list as extras.
					imageadapter.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(View view, int pos) {
							Intent intent = new Intent(getActivity(), AlbumViewerActivity.class);
							intent.putExtra("list", (Serializable) list.get(position).getUrls());
							intent.putExtra("pos", pos);
							getActivity().startActivity(intent);
						}
					});
				} else if ("0".equals(list.get(position).getType())) {// 无图片或者视频
					rv_image.setVisibility(View.GONE);
					rl_vedio.setVisibility(View.GONE);
				} else {// 视频
					rv_image.setVisibility(View.GONE);
					rl_vedio.setVisibility(View.VISIBLE);
					// The first URL is taken as the video path; it is read again from the bean at
					// click time because result_list holds whatever row was bound last.
					rl_vedio.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							result_list = list.get(position).getUrls();
							Intent intent = new Intent(getActivity(), DanceCircleVideoActivity.class);
							intent.putExtra("videopath", result_list.get(0));
							getActivity().startActivity(intent);
						}
					});
				}
			} else {
				rv_image.setVisibility(View.GONE);
				rl_vedio.setVisibility(View.GONE);
			}
			// 评论列表
			final List<Commtent> commtentList = list.get(position).getCommtentList();
			// Comments get their own non-scrolling vertical list; with none, the area is hidden.
			if (commtentList != null && commtentList.size() >= 1) {
				rv_comment.setVisibility(View.VISIBLE);
				Comment_ListAdapter<Commtent> commentadapter = new Comment_ListAdapter<Commtent>();
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
					@Override
					public boolean canScrollVertically() {
						return false;
					}
				};
				rv_comment.setLayoutManager(linearLayoutManager);
				commentadapter.setActivity(getActivity());
				rv_comment.setAdapter(commentadapter);
				commentadapter.setList(commtentList);

				commentadapter.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(View view, int pos) {
						// A comment whose author id equals the logged-in user's id opens a delete
						// sheet; tapping any other comment behaves like the row's comment button
						// and reports the post's position, not the comment's.
						String myUserId = application.getUserBean().getUserId();
						if (myUserId != null && myUserId.equals(commtentList.get(pos).getUserId())) {
							Log.e("TAG", "点击要删除自己的");
							final View viewdelete = LayoutInflater.from(context).inflate(R.layout.pop_deleteping, null);
							TextView tv_ping_delte = viewdelete.findViewById(R.id.tv_ping_delte); // 确定删除评论
							TextView tv_ping_delte_cancle = viewdelete.findViewById(R.id.tv_ping_delte_cancle); // 取消
							// The sheet is shown first, then moved to the bottom and widened to
							// the full screen width through the window attributes.
							final AlertDialog alert = new AlertDialog.Builder(context).setView(viewdelete).show();
							alert.getWindow().setGravity(Gravity.BOTTOM);
							DisplayMetrics dm2 = context.getResources().getDisplayMetrics();
							WindowManager.LayoutParams p = alert.getWindow().getAttributes(); // 获取对话框当前的参数数据
							p.width = (int) (dm2.widthPixels); // 宽度为屏幕的宽度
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
									// Reports the comment's id rather than a position.
									onclick.deleteping(commtentList.get(pos).getId());
								}
							});

						} else {
							if (onclick != null) {
								onclick.commentOnclick(position);
							}

						}
					}
				});
			} else {
				rv_comment.setVisibility(View.GONE);
			}
			// 评论
			ll_pinglun.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onclick != null) {
						onclick.commentOnclick(position);
					}
				}
			});
			// 点赞
			ll_dianzan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onclick != null) {
						onclick.dianzan(position);
					}
				}
			});
			// 转发
			ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onclick != null) {
						onclick.zhuanfa(position);
					}
				}
			});
			// 关注人
			check_follow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onclick != null) {
						onclick.isGuanZhu(list.get(position).getUserId());
					}
				}
			});
			// 自己的不能关注（自己的可以删除） 别人的不能删除（别人的可以关注）
			String userId = list.get(position).getUserId();
			// Without a logged-in user id the follow and delete icons keep their current
			// visibility.
			if (application.getUserBean().getUserId() != null) {// 只有登录过了才能判断
				// On the user's own post the follow icon is hidden and delete shown; on others'
				// posts it is the reverse.
				if (application.getUserBean().getUserId().equals(userId)) {
					// 此为自己的 可以删除
					check_follow.setVisibility(View.GONE);
					img_delete.setVisibility(View.VISIBLE);

				} else {
					check_follow.setVisibility(View.VISIBLE);
					img_delete.setVisibility(View.GONE);
				}
			}
			// 删除
			img_delete.setOnClickListener(new View.OnClickListener() {
				// These fields are reassigned on each tap from the newly inflated dialog view.
				private TextView tv_upload_delete;
				private TextView tv_cancle_delete;

				private TextView tv_content;

				@Override
				public void onClick(View v) {
					// 弹出对话框
					final View viewdelete = LayoutInflater.from(context).inflate(R.layout.alert_deletedancecircle, null);
					tv_upload_delete = (TextView) viewdelete.findViewById(R.id.tv_upload_delete);
					tv_cancle_delete = (TextView) viewdelete.findViewById(R.id.tv_cancle_delete);
					tv_content = (TextView) viewdelete.findViewById(R.id.tv_content);
					final AlertDialog alert = new AlertDialog.Builder(context).setView(viewdelete).show();
					DisplayMetrics dm2 = context.getResources().getDisplayMetrics();
					WindowManager.LayoutParams p = alert.getWindow().getAttributes(); // 获取对话框当前的参数数据
					// Dialog width is 80% of the screen, truncated to int, so a 1080-pixel-wide
					// screen gives 864.
					p.width = (int) (dm2.widthPixels * 0.8); // 宽度为屏幕的80%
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
							// The dialog closes before the listener is told, and only the post's
							// position is reported.
							alert.dismiss();
							if (onclick != null) {
								onclick.deltevcircle(position);
							}

						}
					});
				}
			});
		}
	}

	/**
	 * Single receiver for every row action; each handler reads it when tapped, so it may be set
	 * after the list is shown.
	 */
	Onclick onclick;

	public Onclick getOnclick() {
		return onclick;
	}

	public void setOnclick(Onclick onclick) {
		this.onclick = onclick;
	}

	/**
	 * 条目内的点击事件
	 */
	public interface Onclick {
		// 点赞
		public void dianzan(int pos);

		// 评论
		public void pinglun(int pos);

		// 转发
		public void zhuanfa(int pos);

		// 关注
		public void isGuanZhu(String userId);

		// 删除跳舞圈
		public void deltevcircle(int pos);

		// 点击评论
		public void commentOnclick(int pos);

		// 删除评论
		public void deleteping(String id);

	}
}
