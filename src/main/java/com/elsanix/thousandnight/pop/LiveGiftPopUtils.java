/*
 * Gift popup that only inflates and exposes its gift list and count views, leaving the caller to
 * fill them and wire their behaviour.
 */
package com.elsanix.thousandnight.pop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.R;

/***
 * 礼物弹窗
 */
public class LiveGiftPopUtils extends CommentPopUtils {
    Context context;

    public LiveGiftPopUtils(View views, Context context, int mwidth) {
        super(views, context, mwidth);
        this.context = context;
    }

    // 礼物列表
    private RecyclerView recyclerView;
    private TextView tv_gift_num;

    @Override
    public void initLayout(View v, Context context) {
        // These views exist only after initLayout, so the getters below return null before it
        // runs.
        recyclerView = (RecyclerView) v.findViewById(R.id.rv_giftlist);
        tv_gift_num = (TextView) v.findViewById(R.id.tv_gift_num);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
    }

    public View getRecyclerView() {
        return recyclerView;
    }

    public View getGiftNum() {
        return tv_gift_num;
    }

}
