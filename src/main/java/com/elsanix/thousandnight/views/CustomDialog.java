/*
 * Builder collects the message and up to two button texts with their listeners, and create
 * inflates a fresh layout into a new CustomDialog and binds each button to its listener. A button
 * with no text is hidden; a click passes the dialog and that button's which code to the listener.
 */
package com.elsanix.thousandnight.views;

import android.content.Context;
import android.content.DialogInterface;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.R;

/**
 * Confirm dialog: a message with a positive and an optional negative button, built like an
 * AlertDialog. A button's listener gets the dialog and BUTTON_POSITIVE / BUTTON_NEGATIVE; closing
 * the dialog is up to the listener.
 */
public class CustomDialog extends Dialog {

    /**
     * Uses the views_dialog style; normally built through Builder.create.
     */
    public CustomDialog(Context context) {
        super(context, R.style.views_dialog);
    }

    /**
     * Each setter returns the builder for chaining; create can be called more than once and builds
     * a new dialog each time.
     */
    public static class Builder {
        private final Context context;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        /**
         * Either listener may be null: its button is then shown but does nothing when clicked.
         */
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /** Builds the dialog; a button that was never set is hidden. */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
            ((TextView) layout.findViewById(R.id.custom_dialog_message)).setText(message);
            bind(dialog, (TextView) layout.findViewById(R.id.custom_dialog_positive), positiveButtonText,
                    positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            bind(dialog, (TextView) layout.findViewById(R.id.custom_dialog_negative), negativeButtonText,
                    negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            // The content view is set after both buttons are bound, on the same dialog the click
            // listeners refer to.
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * A null text hides the button and attaches no listener; the which value lets one listener
         * serve both buttons.
         */
        private void bind(final CustomDialog dialog, TextView button, String text,
                          final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
