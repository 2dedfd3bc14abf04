/*
 * Organisation introduction page inside OtherHomeUI. setControlBasis shows the edit button only
 * when the own argument is true. prepareData asks a new OrganizeP for the organisation of the
 * userid argument, and setOrganize copies the five returned fields into their text views.
 */
package com.elsanix.thousandnight.ui.mine.home.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.OrganizeBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.mine.organizeattest.OrganizeInfoEditUI;
import com.elsanix.thousandnight.ui.mine.organizeattest.OrganizeP;
import com.elsanix.thousandnight.views.MyRecyclerView;

/**
 * 机构介绍: the page of an organisation's home page (OtherHomeUI, role "3"): its name, size,
 * introduction, address and contact, and on one's own page the button that edits them.
 * Arguments: userid, own.
 */
public class OrganizeIntroFragment extends BaseFragment implements OrganizeP.Face {
    MyRecyclerView mrv_organize_intro;
    TextView tv_companysize;
    TextView tv_companyName;
    TextView tv_introduce;
    TextView tv_address;
    TextView tv_concat;
    TextView tv_organize_intro_edit;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_organize_intro, container, false);
    }

    @Override
    protected void setControlBasis() {
        // getArguments() is read without a null check, so the fragment needs the Bundle that
        // initPager sets.
        tv_organize_intro_edit.setVisibility(getArguments().getBoolean("own") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void prepareData() {
        // A fresh presenter is made on each call, and the fragment keeps no reference to it.
        new OrganizeP(this, getActivity()).getOrganize(getArguments().getString("userid"));
    }

    void toedit() {
        startActivity(new Intent(getActivity(), OrganizeInfoEditUI.class));
    }

    @Override
    public void setOrganize(OrganizeBean organize) {
        tv_companyName.setText(organize.getCompanyName());
        tv_companysize.setText(organize.getCompanysize());
        tv_introduce.setText(organize.getIntroduce());
        tv_address.setText(organize.getAddress());
        tv_concat.setText(organize.getConcat());
    }
}
