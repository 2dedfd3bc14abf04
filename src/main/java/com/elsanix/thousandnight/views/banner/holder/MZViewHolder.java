package com.elsanix.thousandnight.views.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * 自定义ViewHolder接口,泛型为数据类型
 */
public interface MZViewHolder<T> {
    /**
     * 创建View
     */
    View createView(Context context);

    /**
     * 绑定数据
     */
    void onBind(Context context, int position, T data);
}
