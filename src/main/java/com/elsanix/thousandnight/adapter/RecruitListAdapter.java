/*
 * Fills item_found_recruit rows from PositonBean items. reflectionView stores the row's four text
 * views in fields, and prepareData writes into them the position name, the salary text from
 * RecruitP.salary, a city/years/grade line and the poster's nickname.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.PositonBean;
import com.elsanix.thousandnight.ui.found.recruit.RecruitP;

/**
 * The job posts' rows: position, salary, where and what it asks for, who posted it.
 */
public class RecruitListAdapter<T extends PositonBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_found_recruit, null));
    }

    /**
     * Keeps the text views as fields, so a bind does not search the row again.
     */
    class ViewHolder extends BaseViewHolder<T> {
        TextView tv_name;
        TextView tv_salary;
        TextView tv_need;
        TextView tv_user;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            tv_name = view.findViewById(R.id.tv_recruit_item_name);
            tv_salary = view.findViewById(R.id.tv_recruit_item_salary);
            tv_need = view.findViewById(R.id.tv_recruit_item_need);
            tv_user = view.findViewById(R.id.tv_recruit_item_user);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            tv_name.setText(bean.getPositionName());
            tv_salary.setText(RecruitP.salary(bean));
            // Joins three names with " | ", e.g. city A, years B and grade C give "A | B | C"; a
            // null name appears as the text null through string concatenation.
            tv_need.setText(bean.getCityName() + " | " + bean.getYearsName() + " | " + bean.getGradeName());
            tv_user.setText(bean.getNickName());
        }
    }
}
