/*
 * Inflates the layout a subclass names, binds its annotated views with ButterKnife, then lets the
 * subclass set itself up, all within onCreateView.
 */
package com.elsanix.thousandnight.ui.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elsanix.thousandnight.MyApplication;

/**
 * Fragment基类
 */
public abstract class BaseHFragment extends Fragment {

    protected MyApplication application = null;
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        application = (MyApplication) getActivity().getApplication();
        // Passing false for attachToRoot leaves adding the view to container to the fragment
        // framework.
        rootView = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // init runs after binding, so subclasses can already use their bound view fields there.
        init();
        return rootView;
    }

    protected abstract int setLayoutId();

    protected abstract void init();

    protected void makeText(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

}
