/*
 * Binds TeacherListBean items to item_teach_list rows, each a single CheckBox labelled with the
 * teacher's nickname. The box mirrors the bean's isIsseclect flag. A user tap writes the new state
 * back to that bean, so the list's beans carry the selection.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.TeacherListBean;

/**
 * The teachers of the filter side panel, each with a box that marks it chosen (isseclect).
 */
public class SeachteachListAdapter extends BaseRecyclerAdapter<TeacherListBean> {

    @Override
    protected BaseViewHolder loadView(Context context, int type) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teach_list, null));
    }

    class ViewHolder extends BaseViewHolder<TeacherListBean> {
        CheckBox cb_teacher;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            cb_teacher = view.findViewById(R.id.cb_teacher);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            // A recycled row still holds the listener of its previous bean, so it is detached
            // before setChecked below. Otherwise that call would write this row's state into the
            // old bean; e.g. a box moving from a checked teacher to an unchecked one would clear
            // the first teacher's flag.
            cb_teacher.setOnCheckedChangeListener(null);
            cb_teacher.setText(bean.getNickName());
            cb_teacher.setChecked(bean.isIsseclect());
            cb_teacher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    bean.setIsseclect(checked);
                }
            });
        }
    }
}
