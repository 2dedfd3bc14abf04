/*
 * Lists the organisation's five information fields as label and value rows in a RecyclerView, and
 * tapping any row opens OrganizeInfoSubmitUI to edit them. The data is fetched in onResume, so it
 * loads on first show and again after returning from the edit screen. setOrganize swaps in the new
 * values and redraws every row.
 */
package com.elsanix.thousandnight.ui.mine.organizeattest;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.OrganizeBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.views.MyRecyclerView;

/**
 * The organisation's information, one row each; a tap leads to editing it.
 */
public class OrganizeInfoEditUI extends BaseUI implements OrganizeP.Face {
    private static final String[] LABELS = {"机构名称", "机构规模", "地址", "联系方式", "机构简介"};
    MyRecyclerView mrv_organize_info_edit;
    private OrganizeP organizeP;
    /**
     * Starts as five nulls, which the rows show as empty text until the first answer; its order
     * must match LABELS.
     */
    private String[] values = new String[LABELS.length];

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_organize_info_edit;
    }

    @Override
    protected void setControlBasis() {
        setTitle("机构信息");
        organizeP = new OrganizeP(this, getActivity());
        mrv_organize_info_edit.setLayoutManager(new LinearLayoutManager(this));
        mrv_organize_info_edit.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_info, parent, false);
                // Every row opens the same edit screen, whichever field was tapped.
                row.setOnClickListener(v -> startActivity(new Intent(OrganizeInfoEditUI.this, OrganizeInfoSubmitUI.class)));
                // ViewHolder is abstract, hence the empty anonymous subclass that holds the
                // inflated row.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_item_info_label)).setText(LABELS[position]);
                ((TextView) holder.itemView.findViewById(R.id.tv_item_info_value)).setText(values[position]);
            }

            @Override
            public int getItemCount() {
                return LABELS.length;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in prepareData is what shows saved edits when the user comes
        // back from OrganizeInfoSubmitUI.
        organizeP.getOrganize();
    }

    @Override
    protected void prepareData() {
    }

    @Override
    public void setOrganize(OrganizeBean organize) {
        // A new array replaces the old one; the adapter reads values on each bind, so
        // notifyDataSetChanged is enough to show them.
        values = new String[]{organize.getCompanyName(), organize.getCompanysize(), organize.getAddress(),
                organize.getConcat(), organize.getIntroduce()};
        mrv_organize_info_edit.getAdapter().notifyDataSetChanged();
    }
}
