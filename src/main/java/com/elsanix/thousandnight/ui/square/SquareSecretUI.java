/*
 * Lets the user pick one of four privacy options and returns it to the calling activity as the
 * "content" extra, "1" through "4". Both the back action and the confirm button on tv_right finish
 * with RESULT_OK and the current selection. Leaving without choosing therefore returns an empty
 * string.
 */
package com.elsanix.thousandnight.ui.square;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;

public class SquareSecretUI extends BaseUI {

    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio1)
    RadioButton radioButton1;
    @BindView(R.id.radio2)
    RadioButton radioButton2;
    @BindView(R.id.radio3)
    RadioButton radioButton3;
    @BindView(R.id.radio4)
    RadioButton radioButton4;
    String content = "";

    /**
     * Back also reports RESULT_OK rather than a cancel, so the caller receives whatever was
     * selected at that moment.
     */
    @Override
    protected void back() {
        Intent intent = new Intent();
        intent.putExtra("content", content);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_square_secret;
    }

    @Override
    protected void setControlBasis() {

        setTitle("隐私");

        rightVisible("确定");
    }

    @Override
    protected void prepareData() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked id to its position. An id matching none of the four, such as -1
                // when the check is cleared, leaves content at its previous value.
                if (radioButton1.getId() == i) {
                    content = "1";
                } else if (radioButton2.getId() == i) {
                    content = "2";
                } else if (radioButton3.getId() == i) {
                    content = "3";
                } else if (radioButton4.getId() == i) {
                    content = "4";
                }
            }
        });
    }

    @OnClick(R.id.tv_right)
    void tosure(){
        Intent intent = new Intent();
        intent.putExtra("content", content);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
