/*
 * Fragment listing the user's watched videos and letting each one be deleted. setControlBasis
 * builds a vertical list with a HomeVideoRecordAdapter and creates the LookRecordP presenter.
 * prepareData then asks the presenter for the records unless application.getC() is empty, and they
 * return through setWatchRecordVideo. A delete goes from the adapter through the presenter. On
 * success the dialog is closed, a toast is shown and the list is fetched again.
 */
package com.elsanix.thousandnight.ui.home.lookrecord.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.HomeVideoRecordAdapter;
import com.elsanix.thousandnight.beans.LookRecord.WatchCourseRecordBean;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.home.lookrecord.LookRecordP;
import com.elsanix.thousandnight.ui.login.LoginUI;

import java.util.ArrayList;

public class VideoFragment extends BaseFragment implements LookRecordP.Face {
    @BindView(R.id.xrv_common)
    RecyclerView xrv_common;

    private HomeVideoRecordAdapter<VideoListBean> homeVideoRecordAdapter;
    LookRecordP lookRecordP;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.ui_common_fragment1, container, false);
    }

    @Override
    protected void setControlBasis() {
        initAdapter();
        // The adapter's delete callback reads lookRecordP only when invoked, so creating the
        // presenter after initAdapter still works.
        lookRecordP = new LookRecordP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        // When application.getC() is null or empty, LoginUI is opened and no request is made.
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(getActivity(), LoginUI.class);
            startActivity(intent);
            return;
        }
        lookRecordP.watchrecordvideo();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_common.setLayoutManager(linearLayoutManager);
        homeVideoRecordAdapter = new HomeVideoRecordAdapter<>();
        homeVideoRecordAdapter.setActivity(getActivity());
        xrv_common.setAdapter(homeVideoRecordAdapter);
        // Set after the adapter is attached; deletes issued before this assignment would have no
        // handler.
        homeVideoRecordAdapter.face = new HomeVideoRecordAdapter.Face() {
            @Override
            public void delete(DialogInterface dialogInterface, String id) {
                // Concatenating with "" turns a null id into the string "null" rather than passing
                // null on.
                lookRecordP.watchdelete(dialogInterface, "" + id);
            }
        };
    }

    @Override
    public void setWatchRecordCourse(ArrayList<WatchCourseRecordBean> result) {

    }

    @Override
    public void setWatchRecordVideo(ArrayList<VideoListBean> result) {
        // Replaces the adapter's contents with the fetched list.
        homeVideoRecordAdapter.setList(result);
    }


    @Override
    public void setDelCourseSuccess(DialogInterface dialog) {

    }

    @Override
    public void setDelVideoSuccess(DialogInterface dialog) {
        // The confirm dialog was created by the adapter and handed through the presenter; it is
        // closed here only on success.
        dialog.dismiss();
        Toast.makeText(getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();
        // Fetches the whole list again so the deleted row disappears.
        lookRecordP.watchrecordvideo();
    }
}
