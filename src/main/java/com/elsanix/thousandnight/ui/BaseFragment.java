/*
 * Gives each tab page one start-up path in onCreateView and small title-bar helpers. The helpers
 * search only inside the page's own view and quietly skip pages whose layout lacks the title or
 * tv_right.
 */
package com.elsanix.thousandnight.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;

import butterknife.ButterKnife;

/**
 * Base of the tab pages: loadViewLayout() sets view, the views are bound, then
 * setControlBasis() and prepareData() run.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * loadViewLayout must assign this. The bind, both helpers and the return value of onCreateView
     * all use it.
     */
    protected View view;
    protected MyApplication application;

    protected abstract void loadViewLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void setControlBasis();

    protected abstract void prepareData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The application is fetched before loadViewLayout, so subclasses may use it while
        // inflating.
        application = (MyApplication) getActivity().getApplication();
        loadViewLayout(inflater, container);
        // Binding sits between inflation and setControlBasis so the bound fields are filled before
        // the subclass first reads them.
        ButterKnife.bind(this, view);
        setControlBasis();
        prepareData();
        return view;
    }

    public void setTitle(String title) {
        TextView tvTitle = view.findViewById(R.id.title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Shows the image at the right of the page's title bar (tv_right).
     */
    public void rightVisible(int drawable) {
        TextView tvRight = view.findViewById(R.id.tv_right);
        if (tvRight != null) {
            // The drawable goes in the left slot of the text view. Passing 0 sets no image but
            // still makes the view visible.
            tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    public void makeText(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }
}
