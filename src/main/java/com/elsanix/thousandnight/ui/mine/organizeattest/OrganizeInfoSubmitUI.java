/*
 * Edits the organisation's five text fields: prepareData fetches the saved values and setOrganize
 * fills the inputs, then submit checks them and saves them through OrganizeP. After a save
 * OrganizeP answers with setOrganize too, so the submitted flag decides whether that call fills
 * the form or closes it.
 */
package com.elsanix.thousandnight.ui.mine.organizeattest;

import android.widget.EditText;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.OrganizeBean;
import com.elsanix.thousandnight.ui.BaseUI;

/**
 * 机构信息: fill in or change the organisation's name, size, address, contact and introduction.
 */
public class OrganizeInfoSubmitUI extends BaseUI implements OrganizeP.Face {
    /**
     * Same order as the values array in setOrganize: name, size, address, contact, introduction.
     */
    private static final int[] FIELDS = {R.id.et_organize_name, R.id.et_organize_size, R.id.et_organize_address,
            R.id.et_organize_concat, R.id.et_organize_introduce};
    private OrganizeP organizeP;
    /**
     * Set just before saving, so the setOrganize call that follows a successful save finishes the
     * screen.
     */
    private boolean submitted;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_organize_info_submit;
    }

    @Override
    protected void setControlBasis() {
        setTitle("机构信息");
        organizeP = new OrganizeP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        organizeP.getOrganize();
    }

    private String text(int id) {
        // Trimmed, so whitespace alone counts as empty.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    void submit() {
        for (int id : FIELDS) {
            // All five fields must have non-blank text; the first empty one stops the save with a
            // toast.
            if (text(id).isEmpty()) {
                makeText("请填写完整的机构信息");
                return;
            }
        }
        OrganizeBean info = new OrganizeBean();
        info.setCompanyName(text(R.id.et_organize_name));
        info.setCompanysize(text(R.id.et_organize_size));
        info.setAddress(text(R.id.et_organize_address));
        info.setConcat(text(R.id.et_organize_concat));
        info.setIntroduce(text(R.id.et_organize_introduce));
        submitted = true;
        organizeP.save(info);
    }

    @Override
    public void setOrganize(OrganizeBean organize) {
        if (submitted) {
            finish();
            return;
        }
        String[] values = {organize.getCompanyName(), organize.getCompanysize(), organize.getAddress(),
                organize.getConcat(), organize.getIntroduce()};
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) findViewById(FIELDS[i])).setText(values[i]);
        }
    }
}
