/*
 * Feedback screen. Its text watcher keeps a live character count and trims input past 300
 * characters. Tapping submit hands over to FeedBackP, which reads the text through getContent and
 * calls submitSuccess to close the screen after the server accepts it.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

public class FeedBackUI extends BaseUI implements FeedBackP.FeedBackFace {
    @BindView(R.id.edt_content)
    ContainsEmojiEditText edt_content;
    private FeedBackP feedBackP;
    @BindView(R.id.edt_num)
    TextView edt_num;
    /**
     * Latest text seen in onTextChanged. afterTextChanged checks its length against the limit.
     */
    private CharSequence temp;
    /**
     * Cursor start and end, captured in afterTextChanged before any trimming.
     */
    private int editStart;
    private int editEnd;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_feedback;
    }

    @Override
    protected void setControlBasis() {
        setTitle("意见反馈");
    }

    @Override
    protected void prepareData() {
        feedBackP = new FeedBackP(this, getActivity());
        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                temp = charSequence;
                // The counter shows the current length. For example, 12 typed characters display
                // "12".
                edt_num.setText(edt_content.getText().toString().length() + "");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The cursor position decides which character is removed when the text is too
                // long.
                editStart = edt_content.getSelectionStart();
                editEnd = edt_content.getSelectionEnd();
                // Limit the feedback to 300 characters by removing the last typed one
                if (temp.length() > 300) {
                    // With 301 characters and the cursor at 301, this deletes the range [300,
                    // 301), which is the character just before the cursor.
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // setText fires this watcher again, so the counter and the length check run
                    // again on the shortened text.
                    edt_content.setText(editable);
                    edt_content.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    public String getContent() {
        // Read fresh on every call, so the presenter always sees the current field contents.
        return edt_content.getText().toString();
    }

    @Override
    public void submitSuccess() {
        // Called by the presenter after a successful submit, and closes the screen.
        finish();
    }

    /**
     * Validation and the network request both happen in the presenter.
     */
    @OnClick(R.id.tv_sumit)
    public void onclick() {
        feedBackP.AddFeefBack();
    }
}
