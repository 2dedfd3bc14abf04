/*
 * Renders a list of dance-partner entries. `loadView` inflates one item layout per holder, and the
 * holder fills its annotated fields through ButterKnife in `reflectionView`. `prepareData` then
 * copies the current bean into those views. Numeric codes for sex, dance kind and level are turned
 * into Chinese labels here, and the header and footer hooks are left empty.
 */
package com.elsanix.thousandnight.ui.findpartner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.DanceHallLists;
import com.elsanix.thousandnight.utils.GlideRoundTransform;

public class FindPartnerAdapter<T extends DanceHallLists> extends BaseRecyclerAdapter<T> {
    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // With a null parent, the item root's `layout_` attributes are not resolved against the
        // list at inflation time.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_layout_findpartner, null));
    }

    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.iv_dance_icon)
        ImageView iv_dance_icon;
        @BindView(R.id.tv_dance_nickname)
        TextView tv_dance_nickname;
        @BindView(R.id.tv_dance_dancnname)
        TextView tv_dance_dancnname;
        @BindView(R.id.tv_dance_sex)
        TextView ll_dance_sex;
        @BindView(R.id.tv_dance_age)
        TextView tv_dance_age;
        @BindView(R.id.tv_dance_hight)
        TextView tv_dance_hight;
        @BindView(R.id.tv_dance_level)
        TextView tv_dance_level;
        @BindView(R.id.tv_dance_dancesName)
        TextView tv_dance_dancesName;
        @BindView(R.id.tv_dance_danceTime)
        TextView tv_dance_danceTime;
        @BindView(R.id.tv_dance_region)
        TextView tv_dance_region;
        @BindView(R.id.tv_dance_explain)
        TextView tv_dance_explain;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View itemView) {
            // Fills the `@BindView` fields through the generated
            // `FindPartnerAdapter$ViewHolder_ViewBinding`; the returned Unbinder is not kept, so
            // these bindings are never cleared here.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {

        }

        @Override
        protected void initFoot(BaseFootBean footBean) {

        }

        @Override
        protected void prepareData() {
            // Loads the thumbnail with a rounded transform, and shows `default_icon` both while
            // loading and if the load fails.
            Glide.with(FindPartnerAdapter.this.getActivity()).load(bean.getThumb())
                    .transform(new GlideRoundTransform(FindPartnerAdapter.this.getActivity()))
                    .placeholder(R.drawable.default_icon)
                    .error(R.drawable.default_icon).into(iv_dance_icon);
            tv_dance_nickname.setText(bean.getNickName());
            int sex = bean.getSex();
            // Codes: 0 male, 1 female, 2 either. Any other value leaves whatever text the reused
            // view already holds.
            if (sex == 0)
                ll_dance_sex.setText("男");
            else if (1 == sex)
                ll_dance_sex.setText("女");
            else if (2 == sex)
                ll_dance_sex.setText("都可");
            // Appends the years-old suffix, e.g. age 25 is shown as "25岁".
            tv_dance_age.setText(bean.getAge() + "岁");

            int danceName = bean.getDancesName();
            // Dance kind codes: 1 Latin, 2 Modern, 3 ten-dance; other values leave the previous
            // text. These are the same codes ReleasePartnerActivity sends for its profession
            // field.
            if (1 == danceName)
                tv_dance_dancnname.setText("拉丁");
            else if (2 == danceName)
                tv_dance_dancnname.setText("摩登");
            else if (3 == danceName)
                tv_dance_dancnname.setText("十项");
            // Concatenating with "" passes a String; `setText(int)` would instead treat the number
            // as a string resource id.
            tv_dance_hight.setText(bean.getHeight() + "");

            int level = bean.getLevel();
            // Only 0 counts as professional; every other value is shown as non-professional.
            if (level == 0)
                tv_dance_level.setText("专业");
            else
                tv_dance_level.setText("非专业");

            tv_dance_dancesName.setText(bean.getTrainingClassName());
            // Dance experience is shown in years, e.g. 3 becomes "3年".
            tv_dance_danceTime.setText(bean.getDanceTime() + "年");
            tv_dance_region.setText(bean.getRegionCode());
            tv_dance_explain.setText(bean.getExplain());
        }

    }

}
