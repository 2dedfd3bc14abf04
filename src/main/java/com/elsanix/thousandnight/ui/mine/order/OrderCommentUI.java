/*
 * Shows a paid order's course and lets the user rate it with stars and text, then submits both
 * through CommentP. The order arrives as JSON in the OrderInfo extra and is parsed once in
 * setControlBasis; orderComment reads it back for the order and course ids. On success the screen
 * returns RESULT_OK, which OrderDetailUI uses to reload the order.
 */
package com.elsanix.thousandnight.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.order.OrderInfoBean;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.publicp.CommentP;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;
import com.elsanix.thousandnight.views.RatingBar;

/**
 * 评价: stars and words on a paid order (extra "OrderInfo", JSON of its OrderInfoBean).
 */
public class OrderCommentUI extends BaseUI implements CommentP.Face {
    RatingBar rb_plscore;
    TextView tv_startnum;
    TextView tv_name;
    TextView tv_cname;
    TextView tv_order_course_episode;
    ContainsEmojiEditText et_scontent;
    ImageView im_head;
    private OrderInfoBean info;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_order_comment;
    }

    @Override
    protected void setControlBasis() {
        setTitle("评价");
        info = JSON.parseObject(getIntent().getStringExtra("OrderInfo"), OrderInfoBean.class);
        tv_name.setText(info.getParamname());
        tv_cname.setText(info.getName());
        tv_order_course_episode.setText("共" + info.getEpisode() + "集");
        Glide.with(this).load(info.getCoverimg()).into(im_head);
        // The label shows whole stars only: the cast truncates, so a rating of 4.5 reads 4分.
        rb_plscore.setOnRatingBarChangeListener((bar, rating, fromUser) -> tv_startnum.setText((int) rating + "分"));
        rb_plscore.setRating(5);
    }

    @Override
    protected void prepareData() {
    }

    @Override
    public void setCommentSuccess(String msg) {
        makeText("评价成功");
        // RESULT_OK tells the caller the comment was saved; leaving any other way returns the
        // default RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    void orderComment(View view) {
        String content = et_scontent.getText().toString().trim();
        // Blank or whitespace-only text is refused before any request is made.
        if (content.isEmpty()) {
            makeText("请输入评价内容");
            return;
        }
        // The score goes as an integer string, so 3.0 stars are sent as "3".
        new CommentP(this, this).addComment(info.getOrderid(), content, String.valueOf((int) rb_plscore.getRating()),
                info.getCourseid(), "");
    }
}
