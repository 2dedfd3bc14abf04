/*
 * Sends a report for one moment. The checked radio button's tag is the report type and the "id"
 * extra is the moment, both passed to SquareReportP.momentReport. On success it toasts and closes.
 */
package com.elsanix.thousandnight.ui.square;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;

/**
 * 举报动态：选择举报原因（按钮的 tag 为类型）后提交，extra id 为动态 id
 */
public class SquareReportUI extends BaseUI implements SquareReportP.Face {
    private RadioGroup rg_report;
    private SquareReportP presenter;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_square_report;
    }

    @Override
    protected void setControlBasis() {
        setTitle("举报");
        rg_report = findViewById(R.id.rg_report);
        presenter = new SquareReportP(this, getActivity());
        Button btn_report = findViewById(R.id.btn_report);
        btn_report.setOnClickListener(v -> {
            // With nothing checked the id is -1, findViewById returns null, and the type sent is
            // "". Each button's tag must be a String, or the cast below throws.
            RadioButton checked = findViewById(rg_report.getCheckedRadioButtonId());
            String type = checked == null ? "" : (String) checked.getTag();
            presenter.momentReport(type, getIntent().getStringExtra("id"));
        });
    }

    @Override
    protected void prepareData() {
    }

    @Override
    public void momentReportSuccess() {
        makeText("举报成功");
        finish();
    }
}
