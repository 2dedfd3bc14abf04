/*
 * Lists the user's course watch records through a HomeCourseRecordAdapter, with LookRecordP making
 * the requests and answering through the Face callbacks. prepareData sends a user with an empty
 * getC() to LoginUI and loads nothing; otherwise watchrecordcourse fills the adapter through
 * setWatchRecordCourse. A delete from the adapter goes to watchdelete together with its dialog.
 * Either success callback dismisses that dialog, shows a toast and reloads the list.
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

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.HomeCourseRecordAdapter;
import com.elsanix.thousandnight.beans.LookRecord.WatchCourseRecordBean;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.home.lookrecord.LookRecordP;
import com.elsanix.thousandnight.ui.login.LoginUI;

import java.util.ArrayList;

/**
 * Course watch history tab: a record opens its course, a long press deletes it and the list
 * reloads.
 */
public class CourseFragment extends BaseFragment implements LookRecordP.Face {
    private RecyclerView xrv_course_record;
    private HomeCourseRecordAdapter<WatchCourseRecordBean> homeCourseRecordAdapter;
    private LookRecordP lookRecordP;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.ui_look_record_course, container, false);
    }

    @Override
    protected void setControlBasis() {
        xrv_course_record = view.findViewById(R.id.xrv_course_record);
        xrv_course_record.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeCourseRecordAdapter = new HomeCourseRecordAdapter<>();
        homeCourseRecordAdapter.setActivity(getActivity());
        xrv_course_record.setAdapter(homeCourseRecordAdapter);
        // The callback reads lookRecordP only when a delete happens, so creating the presenter
        // after wiring it works as long as no delete comes before setControlBasis ends.
        homeCourseRecordAdapter.face = new HomeCourseRecordAdapter.Face() {
            @Override
            public void delete(DialogInterface dialog, String bid) {
                lookRecordP.watchdelete(dialog, "" + bid);
            }
        };
        lookRecordP = new LookRecordP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        // Null and empty both count as not logged in.
        if (TextUtils.isEmpty(application.getC())) {
            startActivity(new Intent(getActivity(), LoginUI.class));
            return;
        }
        lookRecordP.watchrecordcourse();
    }

    @Override
    public void setWatchRecordCourse(ArrayList<WatchCourseRecordBean> result) {
        homeCourseRecordAdapter.setList(result);
    }

    @Override
    public void setWatchRecordVideo(ArrayList<VideoListBean> result) {
    }

    /**
     * LookRecordP reports every deleted record here, a course's too.
     */
    @Override
    public void setDelVideoSuccess(DialogInterface dialog) {
        setDelCourseSuccess(dialog);
    }

    @Override
    public void setDelCourseSuccess(DialogInterface dialog) {
        // Dismissing first closes the confirm dialog before the toast appears, and the reload
        // removes the deleted record from the list.
        dialog.dismiss();
        Toast.makeText(getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();
        lookRecordP.watchrecordcourse();
    }
}
