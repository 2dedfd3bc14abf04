/*
 * Lists dance categories, each row holding a title and a grid of options. prepareData shows the
 * bean's key as the title, builds a DanceItemAdapter over the bean's getGetCn list and sets a
 * click listener on the grid. A click marks that cell checked and stores its index in
 * constellationPosition. It then hands the list and index to the FaceAttention callback, when one
 * is set.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CourseConditionQuery;
import com.elsanix.thousandnight.beans.DanceClassificationBean;
import com.elsanix.thousandnight.views.MyGridView;

import java.util.ArrayList;

public class DanceAdapter<T extends DanceClassificationBean> extends BaseRecyclerAdapter<T> {


    /**
     * Captured in loadView and used by every holder to build its grid adapter; it holds the
     * context from the most recent loadView call.
     */
    private Context context;
    public FaceAttention faceAttention;
    /**
     * Shared by all rows: it holds the index last clicked in whichever grid was tapped, not a
     * position per row.
     */
    private int constellationPosition = 0;

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        this.context=context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_item_danceitem, null);
        return new ViewHolder(inflate);
    }

    /**
     * The callback gets the full option list of the tapped grid and the clicked index within that
     * list.
     */
    public interface FaceAttention {
        void attention(final ArrayList<CourseConditionQuery.ClassIfication> list, int position);
    }

    public FaceAttention getFaceAttention() {
        return faceAttention;
    }

    public void setFaceAttention(FaceAttention faceAttention) {
        this.faceAttention = faceAttention;
    }

    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.tv_dancetitle)
        TextView tv_dancetitle;
        @BindView(R.id.gv)
        MyGridView gv;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            tv_dancetitle.setText(bean.getKey());

            // Declared final so the click listener can capture this exact list; clicks report this
            // list even if the holder is later rebound.
            final ArrayList<CourseConditionQuery.ClassIfication> getCn = bean.getGetCn();
            final DanceItemAdapter itemAdapter = new DanceItemAdapter(DanceAdapter.this.context, getCn);


            gv.setAdapter(itemAdapter);

            // 设置item条目点击事件
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Only this row's item adapter learns about the selection; the grids of other
                    // rows keep their own checked cells.
                    itemAdapter.setCheckItem(position);// 告知适配器，哪个item需要展示被选中状态
                    constellationPosition = position;// 记录选择位置

                    // The callback is optional; without one, a click only updates the selection
                    // and logs.
                    if (faceAttention != null) {
                        faceAttention.attention(getCn, constellationPosition);
                    }

                    // The parentId comes from the list captured above, but bean is read when the
                    // click happens, so the key printed is that of the holder's current bean.
                    Log.d("DanceAdapter", "onItemClick: ---"+position
                            +"---"+ getCn.get(position).getParentId()
                            +"----"+ bean.getKey());
                }
            });



        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
