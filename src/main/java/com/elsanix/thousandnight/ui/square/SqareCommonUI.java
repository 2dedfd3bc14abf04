/*
 * Screen listing the comments of one moment, with paging and a reply box. prepareData reads the
 * moment id mid from the Intent and asks SquareDetailP for page 1; pull-to-refresh and load-more
 * change page and ask again, and results come back through the Face methods, which replace or
 * append the adapter list and end the matching spinner. Tapping a comment stores its id in
 * ParentId, exposed through getParentId, and publish sends the reply text for mid. prepareData
 * relies on the presenter built in setControlBasis.
 */
package com.elsanix.thousandnight.ui.square;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.CommentAdapter;
import com.elsanix.thousandnight.beans.CommentBean;
import com.elsanix.thousandnight.beans.MomentBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

import java.util.ArrayList;

public class SqareCommonUI extends BaseUI implements SquareDetailP.Face, XRecyclerView.LoadingListener {
    CommentAdapter<CommentBean> commentAdapter;
    @BindView(R.id.xrv_comment)
    XRecyclerView xrv_comment;
    @BindView(R.id.ll_replay_comment)
    LinearLayout ll_replay_comment;
    SquareDetailP squareDetailP;
    @BindView(R.id.et_replay_content)
    ContainsEmojiEditText et_replay_content;
    @BindView(R.id.tv_replay_publish)
    TextView tv_replay_publish;
    String mid = "";
    /**
     * Page size sent as a string with every list request.
     */
    String pageSize = "10";
    /**
     * One-based number of the page last requested.
     */
    int page = 1;
    /**
     * Empty until a comment is tapped; commentSuccess resets it to empty.
     */
    private String ParentId = "";

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_comment;
    }

    @Override
    protected void setControlBasis() {
        setTitle("评论列表");
        initAdapter();
        squareDetailP = new SquareDetailP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        // A missing "type" extra counts as 0 and shows the reply bar; any other value hides it.
        if (getIntent().getIntExtra("type", 0) == 0) {
            ll_replay_comment.setVisibility(View.VISIBLE);
        } else {
            ll_replay_comment.setVisibility(View.GONE);
        }
        mid = getIntent().getStringExtra("mid");
        this.squareDetailP.commentMomentList(this.mid, page, pageSize);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.xrv_comment.setLayoutManager(linearLayoutManager);
        this.commentAdapter = new CommentAdapter<>();
        this.commentAdapter.setActivity(getActivity());
        this.xrv_comment.setAdapter(this.commentAdapter);
        this.xrv_comment.setLoadingListener(this);
        this.commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped comment becomes the reply target and the hint shows "@" followed by
                // its nickname.
                ParentId = commentAdapter.getList().get(position).getCommentId();
                et_replay_content.setHint("@" + (commentAdapter.getList().get(position).getNickName()));
            }
        });
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        // Refresh always restarts at page 1.
        this.squareDetailP.commentMomentList(this.mid, this.page, this.pageSize);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request so the new number is sent; setFailure lowers it
        // again if that load fails.
        this.page++;
        this.squareDetailP.commentMomentList(this.mid, this.page, this.pageSize);
    }

    @Override
    public void setmomentDetail(MomentBean result) {

    }

    @Override
    public void setCommentMomentList(ArrayList<CommentBean> result) {
        // Replaces the whole list and ends a refresh, whereas setAddCommentMomentList appends and
        // ends a load-more.
        this.commentAdapter.setList(result);
        xrv_comment.refreshComplete();
    }

    @Override
    public void setAddCommentMomentList(ArrayList<CommentBean> result) {
        this.commentAdapter.addList(result);
        this.xrv_comment.loadMoreComplete();
    }

    @Override
    public void setFailure() {
        // page tells which spinner is running: 1 means a refresh, anything higher a load-more,
        // whose page is asked for again next time.
        if (this.page == 1) {
            xrv_comment.refreshComplete();
        } else {
            this.xrv_comment.loadMoreComplete();
            this.page--;
        }
    }

    @Override
    public void commentSuccess() {
        makeText("发布成功");
        et_replay_content.setText("");
        ParentId = "";
        et_replay_content.setHint("写一点评论吧...");
        // After a successful post, an empty application.getC() opens LoginUI and skips the reload.
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(getActivity(), LoginUI.class);
            startActivity(intent);
            return;
        }
        // Reloads from page 1 so the new comment is shown.
        this.page = 1;
        this.squareDetailP.commentMomentList(this.mid, this.page, this.pageSize);
    }

    @OnClick(R.id.tv_replay_publish)
    void publish() {
        // With application.getC() empty, LoginUI is opened instead of sending anything.
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(getActivity(), LoginUI.class);
            startActivity(intent);
            return;
        }
        // The text is sent as typed, even when empty; ParentId is not passed here but is exposed
        // through getParentId.
        this.squareDetailP.addComment(this.mid, et_replay_content.getText().toString());
    }

    @Override
    public String getParentId() {
        return this.ParentId;
    }
}
