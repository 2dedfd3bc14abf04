/*
 * Adapts a list of IdAndNameBean items to rows of a fixed item layout, each row showing only the
 * item's name, while the base class supplies the view holders and the row lookup. The nested
 * listener interface lets the popup report a chosen row as a plain position index.
 */
package com.elsanix.thousandnight.views;

import android.content.Context;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.SuperBaseAdapter;
import com.elsanix.thousandnight.beans.IdAndNameBean;

import java.util.List;

/**
 * 自定义Spiner的adapter
 *
 */
public class SpinerAdapter extends SuperBaseAdapter<IdAndNameBean> {

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param objects 内容列表数据
     */
    public SpinerAdapter(Context context, List<IdAndNameBean> objects) {
        super(context, objects);
    }

    /**
     * 设置适配器数据
     *
     * @param objects   设置选择项名称列表
     * @param selectIdx 设置选择项下标
     */
    public void refreshData(List<IdAndNameBean> objects, int selectIdx) {
        // Stores the caller's list reference itself rather than a copy, so later changes to that
        // list are seen by this adapter.
        mDatas = objects;
        if (selectIdx < 0) selectIdx = 0;
        if (selectIdx >= mDatas.size()) selectIdx = mDatas.size() - 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_spiner_type;
    }

    @Override
    protected void bindViewDatas(ViewHolder viewHolder, IdAndNameBean data, int position) {
        // tv_typeName is looked up in the row built from the layout returned by getLayoutId.
        TextView deviceName = (TextView) viewHolder.getView(R.id.tv_typeName);
        deviceName.setText(data.getName());
    }

    /**
     * 弹出选择框选择事件回调接口
     */
    public interface SOnItemSelectListener {
        /**
         * Item被选中事件回调
         *
         * @param pos 被选中位置
         */
        void onItemClick(int pos);
    }
}
