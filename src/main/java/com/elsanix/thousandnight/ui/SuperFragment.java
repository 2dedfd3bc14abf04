package com.elsanix.thousandnight.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.thousandnight.MyApplication;

import butterknife.ButterKnife;

/**
 * Base of the pages that only name a layout (getLayoutId()) and fill it in initData().
 */
public abstract class SuperFragment extends Fragment {
    protected Activity activity;
    protected MyApplication application;

    protected abstract int getLayoutId();

    /**
     * Runs once the layout is inflated and bound.
     */
    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        application = (MyApplication) activity.getApplication();
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }
}
