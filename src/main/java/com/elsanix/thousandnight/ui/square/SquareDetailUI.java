/*
 * Shows one square moment (author, images or video, like and comment counts) with a paged comment
 * list, and lets the user like, share, report and reply. The moment id comes from the "mid" intent
 * extra. SquareDetailP is asked for the detail, the comment pages and new comments, and
 * NearbyLikeP for likes; the overridden Face methods take the results and fill the views. The
 * fields page, mid and ParentId are shared by the pull-to-refresh listeners, the XRecyclerView
 * loading callbacks and the reply flow. Actions that need a login first check application.getC()
 * and open LoginUI instead when it is empty.
 */
package com.elsanix.thousandnight.ui.square;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.Squarecommentadapter;
import com.elsanix.thousandnight.adapter.square.ImageAdapter;
import com.elsanix.thousandnight.beans.CommentBean;
import com.elsanix.thousandnight.beans.CommentChildBean;
import com.elsanix.thousandnight.beans.MomentBean;
import com.elsanix.thousandnight.pop.SharePopUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.home.HomeUI;
import com.elsanix.thousandnight.ui.mine.home.OtherHomeUI;
import com.elsanix.thousandnight.ui.square.fragment.NearbyLikeP;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.utils.RefreshUtils;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;
import com.elsanix.thousandnight.views.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 广场评论，点赞
 */
public class SquareDetailUI extends BaseUI implements SquareDetailP.Face, NearbyLikeP.Face, XRecyclerView.LoadingListener {
    SquareDetailP squareDetailP;
    private NearbyLikeP nearbyLikeP;
    @BindView(R.id.rv_square_attention)
    RecyclerView rv_square_attention;
    ImageAdapter<String> squareAttentionAdapter;
    @BindView(R.id.tv_attention_content)
    TextView tv_attention_content;
    @BindView(R.id.tv_attention_nickname)
    TextView tv_attention_nickname;
    @BindView(R.id.iv_attention_icon)
    ImageView iv_attention_icon;
    @BindView(R.id.iv_attention_sex)
    ImageView iv_attention_sex;
    @BindView(R.id.tv_attention_age)
    TextView tv_attention_age;
    @BindView(R.id.iv_attention_report)
    ImageView iv_attention_report;
    @BindView(R.id.tv_attention_zan)
    TextView tv_attention_zan;
    @BindView(R.id.tv_attention_comment)
    TextView tv_attention_comment;
    @BindView(R.id.tv_attention_time)
    TextView tv_attention_time;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.rv_square_report)
    MyRecyclerView rv_square_report;
    @BindView(R.id.et_replay_content)
    ContainsEmojiEditText et_replay_content;
    @BindView(R.id.tv_replay_publish)
    TextView tv_replay_publish;
    Squarecommentadapter<CommentBean> commentAdapter;
    @BindView(R.id.rl_vedio)
    RelativeLayout rl_vedio;
    @BindView(R.id.iv_videothumb)
    ImageView iv_videothumb;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Comment page number, starting at 1. Both refresh paths and commentSuccess reset it to 1,
     * both load-more paths increment it, and setFailure replaces it with what PageFailure.windBack
     * returns.
     */
    int page = 1;
    /**
     * Page size passed as a string to every commentMomentList call.
     */
    String pageSize = "15";
    /**
     * Moment id, empty until prepareData reads the "mid" extra; every load, like, comment and
     * share URL uses it.
     */
    String mid = "";
    private CommentBean comment;
    /**
     * Id of the comment being replied to. Tapping a comment sets it, commentSuccess clears it to
     * "", and getParentId exposes it.
     */
    private String ParentId = "";
    private int index = -1;
    private CommentChildBean commentChildBean;
    private SharePopUtils sharePopUtils;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_squaredetail;
    }

    @Override
    protected void setControlBasis() {
        // setmomentDetail uses sharePopUtils, which is created at the end of this method. The
        // refresh listeners installed by initAdapter use squareDetailP, which is assigned right
        // after initAdapter returns, before any refresh can fire.
        setTitle("动态详情");
        rightVisible(R.drawable.found_share);
        initAdapter();
        squareDetailP = new SquareDetailP(this, getActivity());
        nearbyLikeP = new NearbyLikeP(this,getActivity());
        iv_attention_report.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reporting needs a login: with an empty application.getC() only LoginUI opens.
                if(TextUtils.isEmpty(application.getC())){
                    Intent intent = new Intent(getActivity(), LoginUI.class);
                    startActivity(intent);
                    return ;
                }
                Intent intent = new Intent(getActivity(), SquareReportUI.class);
                // Reads "mid" straight from the intent, the same value prepareData stores in mid.
                intent.putExtra("id", getIntent().getStringExtra("mid"));
                startActivity(intent);
            }
        });
        RefreshUtils.initCommnetRefresh(this,refreshlayout,new int[]{R.color.white,R.color.gray999});
        sharePopUtils = new SharePopUtils(rv_square_attention,getActivity(),R.layout.pop_share);
    }

    @Override
    protected void prepareData() {
        mid = getIntent().getStringExtra("mid");
        // The detail and the first comment page are requested separately and fill different views.
        squareDetailP.momentDetail(mid);
        squareDetailP.commentMomentList(mid, page, pageSize);

    }


    private void initAdapter() {
        // Three-column image grid with vertical scrolling turned off, so the grid never scrolls
        // inside itself.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(OrientationHelper.VERTICAL);
        rv_square_attention.setLayoutManager(manager);
        squareAttentionAdapter = new ImageAdapter<>();
        squareAttentionAdapter.setActivity(getActivity());
        rv_square_attention.setAdapter(squareAttentionAdapter);
        squareAttentionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), ThroughImgsUI.class);
                // Hands the adapter's whole image list as "imgs" and the tapped index as "pos" to
                // ThroughImgsUI.
                intent.putExtra("imgs", (Serializable) squareAttentionAdapter.getList());
                intent.putExtra("pos", position);
                getActivity().startActivity(intent);
            }
        });


        //设置RecyclerView
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_square_report.setLayoutManager(linearLayoutManager);
        commentAdapter  = new Squarecommentadapter<>();
        commentAdapter.setActivity(getActivity());
        rv_square_report.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping a comment makes it the reply target and shows "@nickname" as the input
                // hint, e.g. "@Lily", until a post succeeds.
                ParentId = commentAdapter.getList().get(position).getCommentId();
                index = position;
                et_replay_content.setHint("@"+commentAdapter.getList().get(position).getNickName());
            }
        });
        // Pull-to-refresh reloads both the moment detail and comment page 1; load-more below only
        // fetches the next comment page.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                squareDetailP.momentDetail(mid);
                squareDetailP.commentMomentList(mid, page, pageSize);
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                squareDetailP.commentMomentList(mid,page,pageSize);
            }
        });
    }

    /**
     * XRecyclerView callback. Unlike the SmartRefreshLayout listener, this refresh reloads only
     * the comments, not the moment detail.
     */
    @Override
    public void onRefresh() {
        page = 1;
        squareDetailP.commentMomentList(mid, page, pageSize);
    }

    @Override
    public void onLoadMore() {
        page++;
        squareDetailP.commentMomentList(mid, page, pageSize);
    }

    @Override
    public void setmomentDetail(MomentBean result) {
        // A null detail leaves every view as it was.
        if (result == null) {
            return;
        }
        // Share link built from two string resources plus the moment id. With mid "42" it ends in
        // "?id=42".
        final String url = getString(R.string.service_host_address)+getString(R.string.sharemoment)+"?id="+mid;
        sharePopUtils.setShare(getActivity(),"1",url,result.getContent(),url,"",umShareListener);
        Glide.with(getActivity().getApplicationContext())
                .load(result.getThumb())
                .transform(new GlideRoundTransform(getActivity()))
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .into(iv_attention_icon);
        tv_attention_nickname.setText(result.getNickName());
        tv_attention_age.setText(result.getAgeStr());
        // Gender "0" and "1" both show found_boy, "2" shows found_girl, and any other value leaves
        // the previous icon.
        if ("0".equals(result.getGender())) {
            iv_attention_sex.setImageResource(R.drawable.found_boy);
        } else if ("1".equals(result.getGender())) {
            iv_attention_sex.setImageResource(R.drawable.found_boy);
        } else if("2".equals(result.getGender())){
            iv_attention_sex.setImageResource(R.drawable.found_girl);
        }
        List<String> list = new ArrayList<>();
        // Splits the comma list and drops empty entries. "a.jpg,,b.jpg" gives ["a.jpg", "b.jpg"];
        // a null or empty path leaves the list empty.
        if (!"".equals(result.getMediaPath()) && result.getMediaPath() != null) {
            String[] split = result.getMediaPath().split(",");
            for (String s : split) {
                if ("".equals(s)) {
                    continue;
                }
                list.add(s);
            }
        }
        // Final copy for the video click listener; the later listeners read result directly.
        final MomentBean result1 = result;
        // Type "1" shows the video thumbnail from getImg and hides the image grid. Other types
        // show the grid, and only then is the parsed list given to the adapter.
        if ("1".equals(result.getType())) {//视频处理
            Glide.with(getActivity())
                    .load(result.getImg())
                    .error(R.drawable.default_img)
                    .placeholder(R.drawable.default_img)
                    .into(iv_videothumb);
            rv_square_attention.setVisibility(View.GONE);
            rl_vedio.setVisibility(View.VISIBLE);
            rl_vedio.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), VideoPlayUI.class);
                    // The whole mediaPath string is passed, not the split list.
                    intent.putExtra("videopath", result1.getMediaPath());
                    getActivity().startActivity(intent);
                }
            });
        } else {
            rv_square_attention.setVisibility(View.VISIBLE);
            rl_vedio.setVisibility(View.GONE);
            squareAttentionAdapter.setList(list);
        }
        // E.g. commentNum "5" shows "评论(5)".
        tv_comment_num.setText("评论(" + result.getCommentNum() + ")");
        tv_attention_comment.setText(result.getCommentNum());
        tv_attention_time.setText(result.getCreateTimeStr());
        tv_attention_content.setText(result.getContent());
        tv_attention_zan.setText(result.getLikeNum());
        // isLike "0" shows the plain like icon; any other value shows the liked icon.
        if ("0".equals(result.getIsLike())) {
            Drawable drawable = getResources().getDrawable(R.drawable.found_zan);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; without bounds the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_attention_zan.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.found_yzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_attention_zan.setCompoundDrawables(drawable, null, null, null);
        }
        tv_attention_comment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SqareCommonUI.class);
                intent.putExtra("mid",result.getMomentId());
                startActivity(intent);
            }
        });
        iv_attention_icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(application.getC())){
                    Intent intent = new Intent(getActivity(), LoginUI.class);
                    startActivity(intent);
                    return ;
                }
                // Role "1" opens HomeUI with only the user id. Roles "2" and "3" open OtherHomeUI
                // with the id, the role and "other" = "1". Any other role does nothing.
                if ("1".equals(result.getRole())) {
                    Intent intent = new Intent(getActivity(), HomeUI.class);
                    intent.putExtra("userid",result.getUserId());
                    getActivity().startActivity(intent);
                } else if ("2".equals(result.getRole())) {
                    Intent intent = new Intent(getActivity(), OtherHomeUI.class);
                    intent.putExtra("userid",result.getUserId());
                    intent.putExtra("role",result.getRole());
                    intent.putExtra("other","1");
                    getActivity().startActivity(intent);
                } else if ("3".equals(result.getRole())) {
                    Intent intent = new Intent(getActivity(), OtherHomeUI.class);
                    intent.putExtra("userid",result.getUserId());
                    intent.putExtra("role",result.getRole());
                    intent.putExtra("other","1");
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setCommentMomentList(ArrayList<CommentBean> result) {
        // Replaces the whole comment list and also passes it to setComment.
        commentAdapter.setList(result);
        commentAdapter.setComment(result);
        // Ends the pull-to-refresh with a delay argument of 2000.
        refreshlayout.finishRefresh(2000);
    }

    @Override
    public void setAddCommentMomentList(ArrayList<CommentBean> result) {
        // Appends a further page to the comments already shown.
        commentAdapter.addList(result);
        refreshlayout.finishLoadmore();
    }

    @Override
    public void setFailure() {
        // The page number becomes whatever PageFailure.windBack returns for the current page and a
        // base of 1.
        page = PageFailure.windBack(refreshlayout, page, 1);
    }

    @OnClick(R.id.tv_replay_publish)
    void publish() {
        if(TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
            return ;
        }
        // Only the moment id and the text are passed here; the reply target stays available
        // through getParentId.
        squareDetailP.addComment(mid, et_replay_content.getText().toString());
    }

    @Override
    public void commentSuccess() {
        // After a post, the input, its reply target and its hint are reset.
        makeText("发布成功");
        et_replay_content.setText("");
        ParentId = "";
        et_replay_content.setHint("写一点评论吧...");
        page = 1;
        // Reloads from page 1, so paging restarts.
        squareDetailP.commentMomentList(mid, page, pageSize);

    }

    @Override
    public String getParentId() {
        return ParentId;
    }

    @OnClick(R.id.tv_attention_zan)
    void tolike() {
        if(TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
            return ;
        }
        // The like request goes through NearbyLikeP; setLikeSuccess then reloads the detail.
        nearbyLikeP.momentLike(mid);
    }
    @OnClick(R.id.iv_right)
    void toshare(){
        sharePopUtils.showAtLocation();
    }
    @Override
    public void setLikeSuccess() {
        // Repeats the login check, then refetches the moment so the like count and icon match the
        // server.
        if(TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(getActivity(), LoginUI.class);
            startActivity(intent);
            return ;
        }
        squareDetailP.momentDetail(mid);
    }

    /**
     * Share callbacks only write log lines; onCancel does nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            com.umeng.socialize.utils.Log.d("platks", "platform" + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.d("platcg", "platform" + platform);
            TextUtils.isEmpty(application.getC());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                com.umeng.socialize.utils.Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI as well as to the superclass.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
