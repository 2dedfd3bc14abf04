/*
 * Collects a find-partner post and sends it with DanceP.addFindDancer. Dance choices come from
 * GetClassP (type "5"), levels from the dance_levels resource, the place from PlaceChoiceUI
 * through onActivityResult, and the dates from a DatePickerDialog. Each picker writes both the
 * text shown on screen and, where one is needed, an id field. onOk() checks the fields in a fixed
 * order and stops at the first missing one, posting only when all are present. A successful post
 * returns RESULT_OK, which FoundDanceUI uses to reload its list.
 */
package com.elsanix.thousandnight.ui.found.dance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.ClassBean;
import com.elsanix.thousandnight.beans.ParamBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.GetClassP;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 发布找舞伴: who is wanted (男/女/皆可), how many, the dance, level, title, text, the place (picked
 * on the map) and the dates.
 */
public class RelealseDanceUI extends BaseUI implements DanceP.Face, GetClassP.Face {
    /**
     * Request code for PlaceChoiceUI; onActivityResult accepts it only together with result code
     * 200.
     */
    private static final int REQ_PLACE = 1;
    RadioGroup rg_sex_id;
    RadioButton rb_girl_id;
    RadioButton rb_boy_id;
    RadioButton rb_both_id;
    TextView danceTypeTv;
    TextView tv_num;
    ContainsEmojiEditText tv_mtitle;
    ContainsEmojiEditText tv_jj;
    TextView levelType;
    LinearLayout address;
    TextView addressTv;
    TextView startDate;
    TextView endDate;
    DanceP danceP;
    GetClassP getClassP;
    /**
     * Dance options in picker order, filled by setClassResult, so the dance picker has no entries
     * until that result arrives.
     */
    final List<ParamBean> dances = new ArrayList<>();
    /**
     * Ids picked so far are empty until chosen, and onOk() will not post while danceId or level is
     * empty.
     */
    String danceId = "";
    String level = "";
    String provinceId = "";
    String provinceName = "";
    /**
     * Zero until a place comes back from PlaceChoiceUI; also sent to that screen as the starting
     * position.
     */
    double latitude;
    double longitude;

    @Override
    protected int getLayout() {
        return R.layout.ui_release_dance;
    }

    @Override
    protected void setControlBasis() {
        setTitle("发布找舞伴");
        danceP = new DanceP(this, getActivity());
        getClassP = new GetClassP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        getClassP.classifyList("5");
    }

    @Override
    public void setClassResult(ClassBean result, String type) {
        // Cleared first so a repeated result does not duplicate entries; recommended dances come
        // before general ones, and null groups are skipped.
        dances.clear();
        if (result.getRecommend() != null) {
            dances.addAll(result.getRecommend());
        }
        if (result.getGeneral() != null) {
            dances.addAll(result.getGeneral());
        }
    }

    private void pick(List<String> items, String title, final OnOptionsSelectListener listener) {
        // A single-column picker, so the listener receives the chosen index as options1.
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, listener).setTitleText(title).build();
        picker.setPicker(items);
        picker.show();
    }

    void danceType() {
        List<String> names = new ArrayList<>();
        // names is built in the same order as dances, so the picked index options1 points to the
        // same dance in both lists.
        for (ParamBean dance : dances) {
            names.add(dance.getName());
        }
        pick(names, "舞种", new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                danceId = dances.get(options1).getParamId();
                danceTypeTv.setText(dances.get(options1).getName());
            }
        });
    }

    void levelType() {
        final List<String> levels = Arrays.asList(getResources().getStringArray(R.array.dance_levels));
        pick(levels, "水平", new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Levels are sent counting from 1: the first entry gives "1" and the third gives
                // "3".
                level = String.valueOf(options1 + 1);
                levelType.setText(levels.get(options1));
            }
        });
    }

    void addressClick() {
        Intent intent = new Intent(getActivity(), PlaceChoiceUI.class);
        // Passes the current place so the map can open there; on the first visit these are 0, 0
        // and "".
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("proName", provinceName);
        startActivityForResult(intent, REQ_PLACE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PlaceChoiceUI answers with result code 200.
        if (requestCode == REQ_PLACE && resultCode == 200) {
            // A coordinate extra that is missing defaults to 0.
            latitude = data.getDoubleExtra("lat", 0);
            longitude = data.getDoubleExtra("lon", 0);
            addressTv.setText(data.getStringExtra("addr"));
            provinceName = data.getStringExtra("proName");
            provinceId = data.getStringExtra("proCode");
        }
    }

    private void pickDate(final TextView target) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence month + 1, so month 0, day 5 prints as
                // …-01-05. Locale.ROOT keeps the digits ASCII.
                target.setText(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    void startDateClick() {
        pickDate(startDate);
    }

    void endDateClick() {
        pickDate(endDate);
    }

    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    void onOk() {
        int checked = rg_sex_id.getCheckedRadioButtonId();
        // Maps the checked button to "1" for boy, "2" for girl and "3" for either, the codes
        // FoundDanceUI's partner filter uses; if nothing is checked the value is "" and the first
        // check below fails.
        String partnerType = checked == R.id.rb_boy_id ? "1" : checked == R.id.rb_girl_id ? "2"
                : checked == R.id.rb_both_id ? "3" : "";
        // The checks run in this order, and only the first failing one shows its message.
        if (TextUtils.isEmpty(partnerType)) {
            makeText("请选择舞伴性别");
        } else if (TextUtils.isEmpty(text(tv_num))) {
            makeText("请输入人数");
        } else if (TextUtils.isEmpty(danceId)) {
            makeText("请选择舞种");
        } else if (TextUtils.isEmpty(level)) {
            makeText("请选择水平");
        } else if (TextUtils.isEmpty(text(tv_mtitle)) || TextUtils.isEmpty(text(tv_jj))) {
            makeText("请输入标题和说明");
        } else if (TextUtils.isEmpty(text(addressTv))) {
            makeText("请选择地址");
        } else if (TextUtils.isEmpty(text(startDate)) || TextUtils.isEmpty(text(endDate))) {
            makeText("请选择时间");
        } else {
            // Besides the ids, the dance and level names shown on screen are sent, and the
            // coordinates go as String.valueOf of the doubles.
            danceP.addFindDancer(partnerType, text(tv_num), danceId, text(danceTypeTv), "", "", level,
                    text(levelType), text(tv_mtitle), text(tv_jj), String.valueOf(longitude), String.valueOf(latitude),
                    text(addressTv), text(startDate), text(endDate), provinceName, provinceId);
        }
    }

    @Override
    public void setSuccess() {
        makeText("发布成功");
        // RESULT_OK makes FoundDanceUI reload page 1 once this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void back() {
        finish();
    }
}
