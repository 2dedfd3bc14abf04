/*
 * Shows a full-width popup holding a list, used as a dropdown: initView inflates and configures it
 * from the constructor, setAdatper attaches the SpinerAdapter that supplies the rows, and
 * refreshData passes new items on to that adapter. A row click dismisses the popup and then hands
 * the clicked position to the listener given to setItemListener. setAdatper must run before
 * refreshData, which does nothing while no adapter is set.
 */
package com.elsanix.thousandnight.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.IdAndNameBean;

import java.util.List;

public class SpinerPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private Context mContext;
    private ListView mListView;
    private SpinerAdapter mAdapter;
    private SpinerAdapter.SOnItemSelectListener mItemSelectListener;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public SpinerPopWindow(Context context) {
        super(context);
        // Must be assigned before initView, which inflates the content with this context.
        mContext = context;
        initView();
    }

    public void setItemListener(SpinerAdapter.SOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    /**
     * 设置适配器
     *
     * @param adapter 弹出选择项数据适配器
     */
    public void setAdatper(SpinerAdapter adapter) {
        mAdapter = adapter;
        mListView.setAdapter(mAdapter);
    }

    /**
     * 初始化弹出窗体内容
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_spiner_window_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup receives key input such as back, which dismisses it.
        setFocusable(true);//设置获取焦点
        // A leading 0 makes the literal octal, and its value is zero, a fully transparent color; a
        // background is also what lets PopupWindow handle outside touches on older platform
        // versions.
        ColorDrawable dw = new ColorDrawable(0000000000);
        this.setBackgroundDrawable(dw);
        mListView = (ListView) view.findViewById(R.id.spinerList);
        mListView.setOnItemClickListener(this);
    }

    /**
     * 设置数据
     *
     * @param list      设置数据列表
     * @param selectIdx 设置选择项
     */
    public void refreshData(List<IdAndNameBean> list, int selectIdx) {
        // A null list, an index of -1 or a missing adapter makes this call do nothing.
        if (list != null && selectIdx != -1 && mAdapter != null) {
            mAdapter.refreshData(list, selectIdx);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismisses first, so the listener runs with the popup already closed.
        dismiss();
        if (mItemSelectListener != null) mItemSelectListener.onItemClick(position);
    }

}
