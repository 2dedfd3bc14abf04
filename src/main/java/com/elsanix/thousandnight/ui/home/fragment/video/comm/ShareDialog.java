/*
 * Bottom sheet whose view is inflated from dialog_share, after which Butter Knife binds its two
 * lists, rvPrivateLetter and rvShare, into the annotated fields.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.comm;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.utils.BaseBottomSheetDialog;

/**
 * The feed's share sheet: a row of private-letter friends over a row of share targets.
 */
public class ShareDialog extends BaseBottomSheetDialog {
    @BindView(R.id.rv_private_letter)
    RecyclerView rvPrivateLetter;
    @BindView(R.id.rv_share)
    RecyclerView rvShare;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container);
        // Binding has to follow inflation, since the @BindView fields are looked up in the
        // inflated view and stay null until this call.
        ButterKnife.bind(this, view);
        return view;
    }
}
