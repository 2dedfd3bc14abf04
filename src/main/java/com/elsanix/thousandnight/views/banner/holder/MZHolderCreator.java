package com.elsanix.thousandnight.views.banner.holder;

/**
 * ViewHolder创建器,用于在实现类创建ViewHolder
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    /**
     * 创建ViewHolder
     */
    VH createViewHolder();

}
