/*
 * Collects a form for publishing a dance-partner listing and hands it to DancePartnerP. Tapping a
 * field opens a scroll-picker dialog over a fixed option list, or an options picker for the city,
 * and the picked text is written straight into that field's TextView. `release` reads those texts
 * back, rejects the form if any is empty, maps labels to numeric codes and calls
 * `getReleasePartner`. `prepareData` builds the numeric option lists and posts a message that
 * parses province.json on a background thread into `options1Items`, which the city picker reads.
 */
package com.elsanix.thousandnight.ui.findpartner;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.DancepartnerDetailBean;
import com.elsanix.thousandnight.beans.JsonBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.musicclip.library.ScrollPickerAdapter;
import com.elsanix.thousandnight.ui.musicclip.library.ScrollPickerView;
import com.elsanix.thousandnight.utils.GetJsonDataUtil;
import com.elsanix.thousandnight.views.NumbersDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReleasePartnerActivity extends BaseUI implements DancePartnerP.Face, View.OnClickListener {
    @BindView(R.id.tv_Confirmrelease)
    TextView tv_Confirmrelease;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_profession)
    TextView tv_profession;
    @BindView(R.id.tv_dancetime)
    TextView tv_dancetime;
    @BindView(R.id.et_school)
    EditText et_school;
    @BindView(R.id.et_explain)
    EditText et_explain;

    /**
     * Labels for sex (male/female), specialty (Latin/Modern/ten-dance all-round) and level
     * (professional/amateur); `release` turns them back into codes by matching these exact
     * strings.
     */
    private String[] sexList = {"男", "女"};
    private String[] profession = {"拉丁", "摩登", "十项全能"};
    private String[] level = {"专业", "业余"};
    /**
     * Filled in `prepareData` with numbers stored as strings, because the picker adapter takes a
     * String list.
     */
    private ArrayList<String> ageList, heightList, danceAgeList;
    private DancePartnerP partnerP;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_release_partner;
    }

    @Override
    protected void setControlBasis() {
        setTitle("发布");
        tv_age.setOnClickListener(this);
        tv_height.setOnClickListener(this);
        tv_sex.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        tv_dancetime.setOnClickListener(this);
        tv_level.setOnClickListener(this);
        tv_profession.setOnClickListener(this);
    }

    @Override
    protected void prepareData() {
        partnerP = new DancePartnerP(this, getActivity());
        ageList = new ArrayList<>();
        // Ages "1" to "100", 100 entries.
        for (int i = 1; i <= 100; i++)
            ageList.add(i + "");
        heightList = new ArrayList<>();
        // Heights "80" to "190", 111 entries.
        for (int i = 80; i <= 190; i++)
            heightList.add(i + "");

        danceAgeList = new ArrayList<>();
        // Dance experience "1" to "20" years.
        for (int i = 1; i <= 20; i++)
            danceAgeList.add(i + "");
        // Starts the city-data load on the handler; the handler starts the parsing thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Presenter callbacks: this class takes no action on a detail result, a successful submit or a
     * delete.
     */
    @Override
    public void setResult(DancepartnerDetailBean result) {

    }

    @Override
    public void submitSuccess() {

    }

    @Override
    public void deleteSuccess() {

    }

    @OnClick(R.id.tv_Confirmrelease)
    void release() {
        String age = tv_age.getText().toString().trim();
        String sex = tv_sex.getText().toString().trim();
        String height = tv_height.getText().toString().trim();
        String city = tv_city.getText().toString().trim();
        String level = tv_level.getText().toString().trim();
        String profession = tv_profession.getText().toString().trim();
        String dancetime = tv_dancetime.getText().toString().trim();
        String school = et_school.getText().toString().trim();
        String explain = et_explain.getText().toString().trim();
        // Any empty field, including the two free-text fields, shows the prompt asking the user to
        // complete the information, and nothing is sent.
        if (TextUtils.isEmpty(age) || TextUtils.isEmpty(sex) || TextUtils.isEmpty(height) || TextUtils.isEmpty(city)
                || TextUtils.isEmpty(level) || TextUtils.isEmpty(profession) || TextUtils.isEmpty(dancetime)
                || TextUtils.isEmpty(school) || TextUtils.isEmpty(explain)) {
            makeText("请完善信息 再发布");
        } else {
            // Only the exact label "男" maps to "0"; every other text, including the picker's "女",
            // becomes "1".
            if (sex.equals("男"))
                sex = "0";
            else
                sex = "1";

            // "专业" becomes "0" and anything else becomes "1".
            level = level.equals("专业") ? "0" : "1";

            // Latin becomes 1, Modern 2, and anything else 3. These match the dance codes
            // FindPartnerAdapter displays.
            if (profession.equals("拉丁"))
                profession = "1";
            else if (profession.equals("摩登"))
                profession = "2";
            else
                profession = "3";
            String pic = "";
            // Sex, level and profession arrive as codes, but age, height, dance time and city are
            // the raw field text. For example, a 25-year-old male Latin professional is sent as
            // age "25", sex "0", level "0", profession "1".
            partnerP.getReleasePartner(age, sex, height, level, profession, dancetime, school, explain, pic, city);
        }
    }

    private void get_Dialog(List<String> data, String content, TextView view) {
        NumbersDialog dialog = new NumbersDialog(getActivity());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.3);   //高度设置为屏幕的0.3
        p.width = (int) (d.getWidth() * 0.6);    //宽度设置为屏幕的0.6
        window.setAttributes(p);

        ((TextView) dialog.getTvType()).setVisibility(View.GONE);
        TextView tvContent = (TextView) dialog.getTvContent();
        tvContent.setText(content);
        ScrollPickerView mScrollPickerView = (ScrollPickerView) dialog.getRv();

        mScrollPickerView.setLayoutManager(new LinearLayoutManager(this));
        // The picker opens with the first list item selected and shows five rows at a time.
        final ScrollPickerAdapter.ScrollPickerAdapterBuilder<String> builder = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<>(this);
        builder.setDataList(data);
        builder.selectedItemOffset(0);
        builder.visibleItemNumber(5);
        builder.setDivideLineColor("#E5E5E5");
        builder.setItemViewProvider(null);
        builder.setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
            @Override
            public void onScrolled(View currentItemView) {
                // The field is updated on every scroll with the current item's tag, so the value
                // is taken without a confirm step; items with a null tag leave the field as it
                // was.
                String text = (String) currentItemView.getTag();
                if (text != null) {
                    view.setText(text);
                }
            }
        });
        ScrollPickerAdapter mScrollPickerAdapter = builder.build();
        mScrollPickerView.setAdapter(mScrollPickerAdapter);

        // The negative button only dismisses the dialog, and whatever was scrolled to stays in the
        // field.
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Each tappable field opens the picker with its own list and prompt; the city field uses
        // the options picker instead.
        switch (v.getId()) {
            case R.id.tv_age:
                get_Dialog(ageList, "请选择年龄", tv_age);
                break;
            case R.id.tv_sex:
                get_Dialog(Arrays.asList(sexList), "请选择性别", tv_sex);
                break;
            case R.id.tv_height:
                get_Dialog(heightList, "请选择身高", tv_height);
                break;
            case R.id.tv_dancetime:
                get_Dialog(danceAgeList, "请选择舞龄", tv_dancetime);
                break;
            case R.id.tv_level:
                get_Dialog(Arrays.asList(level), "请选择水平", tv_level);
                break;
            case R.id.tv_profession:
                get_Dialog(Arrays.asList(profession), "请选择专业", tv_profession);
                break;
            case R.id.tv_city:
                showPickerView(tv_city);
                break;
            default:
                break;
        }
    }

    /**
     * Message codes handled by `mHandler` to drive the city-data load.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private Thread thread;
    /**
     * Static, so the value is shared by every instance of this activity and stays true once set.
     */
    private static boolean isLoaded = false;
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    private void initJsonData() {
        // Runs on the worker thread: reads province.json through GetJsonDataUtil and parses it.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        // Replaces the list in one assignment; until this runs, the city picker sees the initial
        // empty list.
        options1Items = jsonBean;
    }

    /**
     * Expects a top-level JSON array of objects, each with string "name" and "code". For example,
     * [{"name":"A","code":"1"}] gives one JsonBean. On the first malformed entry, parsing stops,
     * MSG_LOAD_FAILED is posted, and the entries read so far are returned.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                String name = jsonObject.getString("name");
                String code = jsonObject.getString("code");
                detail.add(new JsonBean(name, code));
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    private void showPickerView(final TextView textView) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // `options1` indexes `options1Items`; an empty list yields "" instead of an index
                // error.
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                String tx = opt1tx;
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    String opt2tx = options2Items.get(options1).get(options2);
                }
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    String opt3tx = options3Items.get(options1).get(options2).get
                            (options3);

                }
                // The field receives only `tx`, which holds the first-level name.
                textView.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Only the first-level list is given to the picker, so it shows a single column of names.
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }
}
