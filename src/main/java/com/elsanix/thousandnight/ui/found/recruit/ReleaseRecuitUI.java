/*
 * A form for publishing a job post. Type, years, grade and city come from string-array pickers.
 * The salary is negotiable or a begin-end range, whose fields show only while "range" is checked.
 * `publish()` checks the fields in order, sends them through `RecruitP.addPosition`, and returns
 * OK on success so the calling list reloads.
 */
package com.elsanix.thousandnight.ui.found.recruit;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.PositonBean;
import com.elsanix.thousandnight.ui.BaseUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发布招聘: position, type, years, grade, city, salary (negotiable or a range) and description.
 */
public class ReleaseRecuitUI extends BaseUI implements RecruitP.Face {
    EditText et_release_recruit_name;
    TextView tv_release_recruit_type;
    TextView tv_release_recruit_years;
    TextView tv_release_recruit_grade;
    TextView tv_release_recruit_addr;
    LinearLayout ll_release_recruit_salary;
    RadioGroup rg_release_recruit_salary;
    EditText et_release_recruit_salary_begin;
    EditText et_release_recruit_salary_end;
    EditText et_release_recruit_desc;
    RecruitP recruitP;

    @Override
    protected int getLayout() {
        return R.layout.ui_release_recruit;
    }

    @Override
    protected void setControlBasis() {
        setTitle("发布招聘");
        recruitP = new RecruitP(this, getActivity());
        rg_release_recruit_salary.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the range button shows the begin and end fields; checking any other button
                // hides them.
                ll_release_recruit_salary.setVisibility(
                        checkedId == R.id.rb_release_recruit_range ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void prepareData() {
    }

    /**
     * Loads the string array `options` into a picker and writes the chosen entry into `target`.
     * Only the first wheel is used, so picking the third entry sets `items.get(2)`.
     */
    private void pick(final TextView target, int options, String title) {
        final List<String> items = Arrays.asList(getResources().getStringArray(options));
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                target.setText(items.get(options1));
            }
        }).setTitleText(title).build();
        picker.setPicker(items);
        picker.show();
    }

    void positionType() {
        pick(tv_release_recruit_type, R.array.recruit_types, "职位类型");
    }

    void workYears() {
        pick(tv_release_recruit_years, R.array.recruit_years, "工作年限");
    }

    void positionGrade() {
        pick(tv_release_recruit_grade, R.array.recruit_grades, "职位等级");
    }

    void positionAddr() {
        pick(tv_release_recruit_addr, R.array.recruit_cities, "工作地点");
    }

    /**
     * Trims the text, so a field holding only spaces counts as empty.
     */
    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    void publish() {
        // `range` is read once and decides both the salary check and the salary values sent.
        boolean range = rg_release_recruit_salary.getCheckedRadioButtonId() == R.id.rb_release_recruit_range;
        // The checks run in order and only the first failing one shows a message; nothing is sent
        // unless every check passes.
        if (TextUtils.isEmpty(text(et_release_recruit_name))) {
            makeText("请输入职位名称");
        } else if (TextUtils.isEmpty(text(tv_release_recruit_type)) || TextUtils.isEmpty(text(tv_release_recruit_years))
                || TextUtils.isEmpty(text(tv_release_recruit_grade)) || TextUtils.isEmpty(text(tv_release_recruit_addr))) {
            makeText("请选择职位类型、工作年限、职位等级和工作地点");
        } else if (range && (TextUtils.isEmpty(text(et_release_recruit_salary_begin))
                || TextUtils.isEmpty(text(et_release_recruit_salary_end)))) {
            makeText("请输入薪资范围");
        } else if (TextUtils.isEmpty(text(et_release_recruit_desc))) {
            makeText("请输入职位描述");
        } else {
            // Salary type is "1" for a range and "2" for negotiable, matching `RecruitP.salary`,
            // which shows a range only for "1". A negotiable post sends empty begin and end
            // values.
            recruitP.addPosition(text(et_release_recruit_name), text(tv_release_recruit_type),
                    text(tv_release_recruit_years), text(tv_release_recruit_grade), text(tv_release_recruit_addr),
                    range ? "1" : "2", range ? text(et_release_recruit_salary_begin) : "",
                    range ? text(et_release_recruit_salary_end) : "", text(et_release_recruit_desc));
        }
    }

    @Override
    public void setSuccess(String msg) {
        makeText("发布成功");
        // RESULT_OK is what makes FoundRecruitUI reload its first page.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPositionList(ArrayList<PositonBean> data) {
    }

    @Override
    public void setPositionDetail(PositonBean bean) {
    }

    @Override
    public void setFailure() {
    }

    @Override
    protected void back() {
        finish();
    }
}
