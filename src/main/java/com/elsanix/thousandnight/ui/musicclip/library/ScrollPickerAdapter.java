/*
 * Supplies the rows of a ScrollPickerView: the builder sets offset, visible count, line colour,
 * provider and listener on a new adapter, then build() pads the data and puts in the default
 * provider if none was given. Positions count into the padded list, so item i sits at position i +
 * selectedItemOffset. The view reads offset, count and colour through IPickerViewOperation, calls
 * updateView on attached rows, and calls notifySelected when a scroll settles, which passes the
 * row on to the listener.
 */
package com.elsanix.thousandnight.ui.musicclip.library;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.thousandnight.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a ScrollPickerView. The data list is padded with empty (null) rows, selectedItemOffset
 * before it and the rest of the visible rows after it, so that every real item can scroll into the
 * selected slot. Rows are drawn by an IViewProvider; without one, a centred text whose tag is the
 * item.
 */
public class ScrollPickerAdapter<T> extends RecyclerView.Adapter<ScrollPickerAdapter.ScrollPickerAdapterHolder>
        implements IPickerViewOperation {

    /**
     * Holds the padding nulls plus the data; it is filled only by build(), so it is empty before
     * that.
     */
    private final List<T> dataList = new ArrayList<>();
    /**
     * Rows above the selected slot: 1 with 3 visible rows selects the middle one.
     */
    private int selectedItemOffset;
    private int visibleItemNumber = 3;
    private int lineColor = Color.TRANSPARENT;
    private IViewProvider<T> viewProvider;
    private OnScrollListener onScrollListener;

    private ScrollPickerAdapter() {
    }

    @NonNull
    @Override
    public ScrollPickerAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row, padding included, uses the provider's single layout; viewType is not
        // consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewProvider.resLayout(), parent, false);
        return new ScrollPickerAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScrollPickerAdapterHolder holder, int position) {
        // Padding positions pass null, so a provider must accept it; the default one shows empty
        // text.
        viewProvider.onBindView(holder.itemView, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void updateView(View view, boolean isSelectedItem) {
        viewProvider.updateView(view, isSelectedItem);
    }

    @Override
    public int getVisibleItemNumber() {
        return visibleItemNumber;
    }

    @Override
    public int getLineColor() {
        return lineColor;
    }

    @Override
    public int getSelectedItemOffset() {
        return selectedItemOffset;
    }

    /** Called by ScrollPickerView when a scroll settles, with the row in the selected slot. */
    void notifySelected(View selectedView) {
        if (onScrollListener != null && selectedView != null) {
            onScrollListener.onScrolled(selectedView);
        }
    }

    public interface OnScrollListener {
        void onScrolled(View currentItemView);
    }

    static class ScrollPickerAdapterHolder extends RecyclerView.ViewHolder {
        ScrollPickerAdapterHolder(View itemView) {
            super(itemView);
        }
    }

    /** Default rows: the item's text, larger and dark in the selected slot, tagged with the item. */
    private static class DefaultItemViewProvider<T> implements IViewProvider<T> {
        @Override
        public int resLayout() {
            return R.layout.item_scroll_picker;
        }

        @Override
        public void onBindView(@NonNull View view, @Nullable T item) {
            ((TextView) view).setText(item == null ? "" : item.toString());
            // The tag lets a listener read the item back from the row it gets; padding rows carry
            // null.
            view.setTag(item);
        }

        @Override
        public void updateView(@NonNull View view, boolean isSelectedItem) {
            TextView text = (TextView) view;
            // setTextSize(float) takes sp, so these are 18 sp and 15 sp.
            text.setTextSize(isSelectedItem ? 18 : 15);
            text.setTextColor(isSelectedItem ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        }
    }

    public static class ScrollPickerAdapterBuilder<T> {
        private final ScrollPickerAdapter<T> adapter = new ScrollPickerAdapter<>();
        /**
         * Kept apart until build(), so setDataList may come anywhere in the chain.
         */
        private List<T> data = new ArrayList<>();

        public ScrollPickerAdapterBuilder(Context context) {
        }

        public ScrollPickerAdapterBuilder<T> setDataList(List<T> dataList) {
            // A null list becomes empty, leaving only padding rows.
            data = dataList == null ? new ArrayList<T>() : dataList;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> selectedItemOffset(int offset) {
            adapter.selectedItemOffset = offset;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> visibleItemNumber(int num) {
            adapter.visibleItemNumber = num;
            return this;
        }

        /** Colour of the two lines around the selected slot, e.g. "#E5E5E5". */
        public ScrollPickerAdapterBuilder<T> setDivideLineColor(String color) {
            // Color.parseColor throws IllegalArgumentException here for a string it cannot parse.
            adapter.lineColor = Color.parseColor(color);
            return this;
        }

        /** null keeps the default text rows. */
        public ScrollPickerAdapterBuilder<T> setItemViewProvider(IViewProvider<T> provider) {
            adapter.viewProvider = provider;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setOnScrolledListener(OnScrollListener listener) {
            adapter.onScrollListener = listener;
            return this;
        }

        public ScrollPickerAdapter<T> build() {
            // All settings are read here, so the setters can be called in any order.
            if (adapter.viewProvider == null) {
                adapter.viewProvider = new DefaultItemViewProvider<>();
            }
            // Cleared first, so a second build() returns the same adapter with its list rebuilt,
            // not appended to.
            adapter.dataList.clear();
            // Offset 1, 3 visible rows and data A B C give null A B C null: one null above so A
            // reaches the slot, and 3 - 1 - 1 = 1 below so C does.
            for (int i = 0; i < adapter.selectedItemOffset; i++) {
                adapter.dataList.add(null);
            }
            adapter.dataList.addAll(data);
            // When visibleItemNumber is at most offset + 1, nothing is added after the data.
            for (int i = adapter.selectedItemOffset + 1; i < adapter.visibleItemNumber; i++) {
                adapter.dataList.add(null);
            }
            return adapter;
        }
    }
}
