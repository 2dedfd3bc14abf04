/*
 * A dialog whose texts, picture and button mode are set through chained setters and applied to the
 * layout when the dialog is first created. The positive and negative buttons only forward to the
 * OnClickBottomListener; neither closes the dialog, so the listener has to.
 */
package com.elsanix.thousandnight.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsanix.thousandnight.R;

/**
 * A dialog with a picture, a title, a message and a positive button, plus a negative one unless
 * it is single; each button tells the OnClickBottomListener, which closes the dialog itself.
 */
public class CommonDialog extends Dialog {

    /**
     * Callbacks of the two buttons; with no listener set, both buttons do nothing.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    private String message;
    private String title;
    /**
     * -1 means no picture, and the image view is then hidden.
     */
    private int imageResId = -1;
    private boolean isSingle;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context, R.style.views_dialog);
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Reads the fields only here, on first creation; setters called after that do not change what
     * is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Touches outside do not close it; the back key still can, because the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        ImageView image = findViewById(R.id.common_dialog_image);
        if (imageResId != -1) {
            image.setImageResource(imageResId);
        } else {
            image.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.common_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.common_dialog_message)).setText(message);
        findViewById(R.id.common_dialog_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        View negative = findViewById(R.id.common_dialog_negative);
        // A single dialog hides the negative button but keeps its listener attached.
        negative.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }
}
