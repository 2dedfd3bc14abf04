/*
 * Full-width popup that shows an all-dances text entry above a vertical list of
 * DanceClassificationBean items and reports picks through DataListener. The constructor inflates
 * the content and wires the text entry to oncLick with its current text. setData sets that text
 * and builds a new DanceAdapter, whose attention callback forwards the chosen ClassIfication list
 * and position to getData and then dismisses the popup. setClickListener may come before or after
 * setData, because both callbacks read dataListener only when they fire.
 */
package com.elsanix.thousandnight.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.DanceAdapter;
import com.elsanix.thousandnight.beans.CourseConditionQuery;
import com.elsanix.thousandnight.beans.DanceClassificationBean;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowUtils extends PopupWindow {

    Context context;
    private RecyclerView rv;
    private TextView tv_alldance;
    private DataListener dataListener;

    public PopupWindowUtils(Context mContext) {
        super(mContext);
        this.context=mContext;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_dance, null);
        setContentView(contentView);
        //设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //是否获取焦点
        this.setFocusable(true);
        //设置浮动窗口背景
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置点击外部消失框
        this.setOutsideTouchable(true);

        tv_alldance = (TextView) contentView.findViewById(R.id.tv_alldance);
        rv = (RecyclerView) contentView.findViewById(R.id.rv);
        tv_alldance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the all-dances entry leaves the popup open; only a list pick
                // dismisses it.
                if (dataListener != null) {
                    dataListener.oncLick(tv_alldance.getText().toString());
                }
            }
        });

    }

    public void setData(String str, List<DanceClassificationBean> arrayList) {
        tv_alldance.setText(str);
        // Each call builds a new adapter and layout manager, replacing any earlier list.
        DanceAdapter adapter = new DanceAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        adapter.setList(arrayList);
        rv.setAdapter(adapter);
        adapter.setFaceAttention(new DanceAdapter.FaceAttention() {
            @Override
            public void attention(ArrayList<CourseConditionQuery.ClassIfication> address, int position) {
                if (dataListener != null) {
                    dataListener.getData(address, position);
                    Log.d("CourseChild","" + address.toString());
                }

                // Dismisses even when no listener is set.
                dismiss();
            }
        });
    }

    /**
     * 提供方法让外部传入点击监听事件
     * @param testDataListener
     */
    public void setClickListener(DataListener testDataListener){
        dataListener=testDataListener;
    }

    public interface DataListener {
        void getData(ArrayList<CourseConditionQuery.ClassIfication> ids, int position);
        void oncLick(String str);
    }
}
