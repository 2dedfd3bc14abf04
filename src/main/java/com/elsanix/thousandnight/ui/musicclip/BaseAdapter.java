package com.elsanix.thousandnight.ui.musicclip;

import java.util.ArrayList;
import java.util.List;

/**
 * The list adapter of the clip screens: rows held in a list that is added to or cleared;
 * subclasses make each row's view.
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {
    private final List<Object> items = new ArrayList<>();

    public void addItem(List<?> list) {
        items.addAll(list);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
