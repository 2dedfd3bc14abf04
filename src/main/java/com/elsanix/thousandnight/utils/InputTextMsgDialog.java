/*
 * A full-width dialog anchored to the bottom, holding a text field and a send view. Send trims the
 * text and refuses empty input with a toast; otherwise it hands the text to the listener, clears
 * the field and closes the dialog. Every dismiss, whether from send or otherwise, also calls the
 * listener's dismiss(). The hint can be set before or after the dialog is created.
 */
package com.elsanix.thousandnight.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.elsanix.thousandnight.R;

/**
 * The input line at the bottom of the window for writing a comment: "发送" hands the text to the
 * listener and closes it; the listener also hears every close.
 */
public class InputTextMsgDialog extends Dialog {
    private EditText et_input_message;
    private OnTextSendListener mOnTextSendListener;
    /**
     * Kept because setHint may be called before onCreate has found the field; onCreate applies the
     * stored hint then.
     */
    private String hint;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_msg);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Spans the full width and is as tall as its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        et_input_message = findViewById(R.id.et_input_message);
        et_input_message.setHint(hint);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so "  hi " is sent as "hi". A text of only spaces counts as
                // empty: the toast shows and the dialog stays open.
                String msg = et_input_message.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(getContext(), "请输入文字", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextSend(msg);
                }
                // Cleared so the next opening starts empty.
                et_input_message.setText("");
                dismiss();
            }
        });
    }

    public void setHint(String hint) {
        this.hint = hint;
        // Before onCreate the field is null; the stored hint is applied there instead.
        if (et_input_message != null) {
            et_input_message.setHint(hint);
        }
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    public void dismiss() {
        // Dialog.cancel() also goes through dismiss(), so the listener hears every close: after
        // send, by back key or by touching outside. After a send it hears onTextSend first, then
        // dismiss.
        super.dismiss();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }
}
