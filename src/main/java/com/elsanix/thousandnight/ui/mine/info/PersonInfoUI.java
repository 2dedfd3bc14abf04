/*
 * Profile editor. prepareData copies the signed-in user's bean into the views and into the fields
 * provinceId and points, then asks FeatureP for every specialty. The pickers change the views and
 * the fields iconPath, provinceId and points, and onSave builds a new User from them and sends it
 * through AddressP.editInfo. Specialties are kept as id strings in points and as id/name pairs in
 * allPoints, and only ids found in allPoints are drawn or offered.
 */
package com.elsanix.thousandnight.ui.mine.info;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.imagepick.PhotoPicker;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.IdAndNameBean;
import com.elsanix.thousandnight.beans.Region.ProvinceBean;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.GlideImageLoader;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 个人资料: avatar, nickname, birthday, sex, region and signature; a teacher or an organisation
 * (extra "role" other than "1") also has specialty tags, a class address and an introduction.
 */
public class PersonInfoUI extends BaseUI implements AddressP.AddressFace, FeatureP.Face {
    /**
     * Index 0 maps to gender "1" and index 1 to "2", both when loading and in onSave.
     */
    private static final String[] SEXES = {"男", "女"};
    ImageView iv_personinfo_icon;
    TextView tv_personinfo_account;
    ContainsEmojiEditText et_personinfo_nickname;
    TextView tv_personinfo_birthday;
    TextView tv_personinfo_sex;
    TextView tv_personinfo_pcd;
    ContainsEmojiEditText et_personinfo_signature;
    LinearLayout ll_personinfo_teacher;
    TagFlowLayout tfl_personinfo_feature;
    ContainsEmojiEditText et_personinfo_address;
    ContainsEmojiEditText et_personinfo_intro;
    private AddressP addressP;
    private FeatureP featureP;
    private User user;
    /**
     * Null until a picture is picked, so onSave sends a null thumb when the avatar is unchanged.
     */
    private String iconPath;
    private String provinceId;
    /**
     * Ids of the chosen specialties; it starts empty and is filled from the user's comma-separated
     * point.
     */
    private List<String> points = new ArrayList<>();
    private ArrayList<IdAndNameBean> allPoints = new ArrayList<>();

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_person_info;
    }

    @Override
    protected void setControlBasis() {
        setTitle("个人资料");
        rightVisible("保存");
        addressP = new AddressP(this, getActivity());
        featureP = new FeatureP(this, getActivity());
        // Only the exact role "1" hides the teacher section, so a missing extra shows it.
        ll_personinfo_teacher.setVisibility("1".equals(getIntent().getStringExtra("role")) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void prepareData() {
        user = application.getUserBean();
        Glide.with(this).load(user.getThumb()).into(iv_personinfo_icon);
        tv_personinfo_account.setText(user.getMobile());
        et_personinfo_nickname.setText(user.getNickName());
        tv_personinfo_birthday.setText(user.getBirthday());
        // Any gender other than "1" or "2" leaves the field blank, and onSave then sends null.
        tv_personinfo_sex.setText("1".equals(user.getGender()) ? SEXES[0] : "2".equals(user.getGender()) ? SEXES[1] : "");
        provinceId = user.getProvinceId();
        et_personinfo_signature.setText(user.getSign());
        et_personinfo_address.setText(user.getClassAddress());
        et_personinfo_intro.setText(user.getIntroduce());
        if (!TextUtils.isEmpty(user.getPoint())) {
            points = new ArrayList<>(Arrays.asList(user.getPoint().split(",")));
        }
        featureP.teacherpoint();
    }

    void getIcon() {
        PhotoPicker.init(new GlideImageLoader(), null);
        // Picks one picture with the camera option off; the path comes back through
        // onActivityResult.
        PhotoPicker.load().single().showCamera(false).start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancel or an empty result leave the avatar as it was.
        if (requestCode == PhotoPicker.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(PhotoPicker.EXTRA_RESULT);
            if (paths != null && !paths.isEmpty()) {
                iconPath = paths.get(0);
                Glide.with(this).load(iconPath).into(iv_personinfo_icon);
            }
        }
    }

    void changeBirthday() {
        Calendar now = Calendar.getInstance();
        // Opens on today's month and day twenty years back; the month is 0-based, so 2004, 2, 9
        // gives "2004-03-09".
        new DatePickerDialog(this, (picker, year, month, day) ->
                tv_personinfo_birthday.setText(String.format("%d-%02d-%02d", year, month + 1, day)),
                now.get(Calendar.YEAR) - 20, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    void getSex() {
        new AlertDialog.Builder(this).setItems(SEXES, (dialog, which) -> tv_personinfo_sex.setText(SEXES[which])).show();
    }

    void positionAddr() {
        addressP.getPlaces();
    }

    @Override
    public void setAddress(ArrayList<ProvinceBean> places) {
        // names runs parallel to places, so the tapped index also picks the id kept in provinceId.
        String[] names = new String[places.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = places.get(i).getRegionName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            provinceId = places.get(which).getId();
            tv_personinfo_pcd.setText(names[which]);
        }).show();
    }

    void getFeature() {
        String[] names = new String[allPoints.size()];
        boolean[] checked = new boolean[names.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = allPoints.get(i).getName();
            // Pre-ticks the specialties whose id is already in points.
            checked[i] = points.contains(allPoints.get(i).getId());
        }
        new AlertDialog.Builder(this).setTitle("特色")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Rebuilt in allPoints order from the ticked boxes, so any id in points that
                    // the server does not offer is dropped; closing the dialog any other way
                    // leaves points unchanged.
                    points.clear();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            points.add(allPoints.get(i).getId());
                        }
                    }
                    showFeatures();
                })
                .setNeutralButton("添加特色", (dialog, which) -> {
                    // The list dialog closes when this button is pressed, so a new specialty
                    // appears after setAdd reloads the list and the dialog is opened again.
                    EditText name = new EditText(this);
                    new AlertDialog.Builder(this).setTitle("添加特色").setView(name)
                            .setPositiveButton("确定", (d, w) -> featureP.add(name.getText().toString()))
                            .show();
                })
                .show();
    }

    private void showFeatures() {
        tfl_personinfo_feature.removeAllViews();
        // Walks allPoints, so tags appear in server order and ids with no match are not drawn.
        for (IdAndNameBean point : allPoints) {
            if (points.contains(point.getId())) {
                TextView tag = new TextView(this);
                tag.setText(point.getName());
                tag.setPadding(16, 8, 16, 8);
                tfl_personinfo_feature.addView(tag);
            }
        }
    }

    @Override
    public void setTeacherPoint(ArrayList<IdAndNameBean> points) {
        // The parameter shadows the field points; only allPoints is replaced, and the current
        // selection stays.
        allPoints = points;
        showFeatures();
    }

    @Override
    public void setAdd() {
        // After a specialty is added, the full list is loaded again, which redraws the tags.
        featureP.teacherpoint();
    }

    @Override
    public void setAddFailure() {
    }

    void onSave() {
        // The nickname is the only required field; the others may be sent empty.
        if (TextUtils.isEmpty(et_personinfo_nickname.getText())) {
            makeText("请输入昵称");
            return;
        }
        User edit = new User();
        edit.setThumb(iconPath);
        edit.setNickName(et_personinfo_nickname.getText().toString());
        edit.setBirthday(tv_personinfo_birthday.getText().toString());
        String sex = tv_personinfo_sex.getText().toString();
        edit.setGender(SEXES[0].equals(sex) ? "1" : SEXES[1].equals(sex) ? "2" : null);
        edit.setProvinceId(provinceId);
        edit.setSign(et_personinfo_signature.getText().toString());
        edit.setClassAddress(et_personinfo_address.getText().toString());
        edit.setIntroduce(et_personinfo_intro.getText().toString());
        // Ids are joined with commas, the same form that prepareData splits.
        edit.setPoint(TextUtils.join(",", points));
        addressP.editInfo(edit);
    }
}
