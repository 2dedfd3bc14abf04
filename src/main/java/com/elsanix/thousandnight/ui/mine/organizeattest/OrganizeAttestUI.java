/*
 * Shows where the user's organisation certification stands and lets an uncertified user apply. The
 * state comes from OrganizeP.getOrganize; applying calls attest, whose success reloads the state
 * into setOrganize again. Once certified, the screen hands over to the information pages and
 * closes.
 */
package com.elsanix.thousandnight.ui.mine.organizeattest;

import android.content.Intent;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.OrganizeBean;
import com.elsanix.thousandnight.ui.BaseUI;

/**
 * 机构认证: apply, then wait for the review; a certified organisation goes on to its information
 * (to filling it in while it has none).
 */
public class OrganizeAttestUI extends BaseUI implements OrganizeP.Face {
    private static final String[] STATES = {"您还未申请机构认证", "认证审核中，请耐心等待", "已认证"};
    private OrganizeP organizeP;
    private TextView tv_organize_state;
    private TextView tv_organize_attest;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_organize_attest;
    }

    @Override
    protected void setControlBasis() {
        setTitle("机构认证");
        organizeP = new OrganizeP(this, getActivity());
        tv_organize_state = findViewById(R.id.tv_organize_state);
        tv_organize_attest = findViewById(R.id.tv_organize_attest);
    }

    @Override
    protected void prepareData() {
        organizeP.getOrganize();
    }

    void attest() {
        organizeP.attest();
    }

    @Override
    public void setOrganize(OrganizeBean organize) {
        // The state string must be "0", "1" or "2" and is used as the index into STATES; e.g. "1"
        // shows the under-review text and disables the button.
        int state = Integer.parseInt(organize.getState());
        tv_organize_state.setText(STATES[state]);
        tv_organize_attest.setEnabled(state == 0);
        tv_organize_attest.setText(state == 0 ? "申请认证" : STATES[state]);
        if (state == 2) {
            // A null or empty company name counts as not yet filled in and opens
            // OrganizeUnmaintainedUI.
            boolean maintained = organize.getCompanyName() != null && !organize.getCompanyName().isEmpty();
            startActivity(new Intent(this, maintained ? OrganizeInfoEditUI.class : OrganizeUnmaintainedUI.class));
            // Finished so that back from the information page skips this status screen.
            finish();
        }
    }
}
