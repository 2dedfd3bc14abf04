package com.elsanix.expand.xrecyclerview.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's helper library (com.elsanix.expand, not served): a RecyclerView
 * adapter over a list of beans. Subclasses make the row holders in loadView; the first
 * mHeaderCount rows are head rows (BaseViewHolder.initHead), the rest show list items
 * (BaseViewHolder.prepareData with bean and position set); in a grid a head row spans all
 * columns. A tap on a list row reports the item's index in the list to the OnItemClickListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected ArrayList<T> list = new ArrayList<>();
    /** The list view a row holder is being made for (set while loadView runs). */
    protected ViewGroup parent;
    private FragmentActivity activity;
    private int mHeaderCount;
    private OnItemClickListener onItemClickListener;

    /** Makes a row holder; subclasses override this or loadView(Context, int). */
    protected BaseViewHolder loadView(ViewGroup parent, int viewType) {
        return loadView(activity != null ? activity : parent.getContext(), viewType);
    }

    protected BaseViewHolder loadView(Context context, int viewType) {
        throw new IllegalStateException(getClass().getName() + " makes no row holders");
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /** Shows the given items (kept as given when it is an ArrayList); null shows none. */
    public void setList(List<T> items) {
        if (items == null) {
            list = new ArrayList<>();
        } else if (items instanceof ArrayList) {
            list = (ArrayList<T>) items;
        } else {
            list = new ArrayList<>(items);
        }
        notifyDataSetChanged();
    }

    /** Appends the given items after the current ones. */
    public void addList(List<T> items) {
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    public ArrayList<T> getList() {
        return list;
    }

    /** The number of list items (head rows not counted). */
    public int getCount() {
        return list.size();
    }

    public void setmHeaderCount(int count) {
        mHeaderCount = count;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        return loadView(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int adapterPosition) {
        if (adapterPosition < mHeaderCount) {
            holder.bean = null;
            holder.position = adapterPosition;
            holder.itemView.setOnClickListener(null);
            holder.initHead(new BaseHeadBean(adapterPosition));
            return;
        }
        final int index = adapterPosition - mHeaderCount;
        holder.bean = list.get(index);
        holder.position = index;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, index);
                }
            }
        });
        holder.prepareData();
    }

    @Override
    public int getItemCount() {
        return mHeaderCount + list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < mHeaderCount ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
