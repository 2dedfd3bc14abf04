/*
 * Lists the choices of one filter group as centred text rows for an AdapterView. setCheckItem
 * records the chosen position and redraws; getView paints that row red and every other row dark
 * grey. A null list becomes an empty one, so the count is then zero.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elsanix.thousandnight.beans.CourseConditionQuery;

import java.util.ArrayList;

/**
 * The choices of one filter group (a dance type, a level or a teacher); the checked one is shown
 * highlighted.
 */
public class DanceItemAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<CourseConditionQuery.ClassIfication> list;
    /**
     * -1 matches no position, so nothing is highlighted until setCheckItem is called.
     */
    private int checkItem = -1;

    public DanceItemAdapter(Context context, ArrayList<CourseConditionQuery.ClassIfication> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<CourseConditionQuery.ClassIfication>() : list;
    }

    public void setCheckItem(int position) {
        checkItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, which is why gravity, padding, text and colour are
        // all set again on each call.
        TextView text = convertView == null ? new TextView(context) : (TextView) convertView;
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 16, 0, 16);
        CourseConditionQuery.ClassIfication item = list.get(position);
        // An entry without a name shows its nickname instead.
        text.setText(item.getName() != null ? item.getName() : item.getNickName());
        text.setTextColor(position == checkItem ? Color.RED : Color.DKGRAY);
        return text;
    }
}
