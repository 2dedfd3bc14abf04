/*
 * Turns the topics, mentions and web addresses in the text into white, bold clickable spans, for
 * whichever modes have been added. A tap reports the link's mode and matched text to the listener.
 * The work happens inside setText, so modes must be added before the text is set; text set earlier
 * stays plain. The listener is read only at tap time, so it can be set at any point.
 */
package com.elsanix.thousandnight.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.ui.home.fragment.video.comm.AutoLinkMode;
import com.elsanix.thousandnight.ui.home.fragment.video.comm.AutoLinkOnClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text whose topics (#topic#), mentions (@name) and web addresses, for the modes added, are
 * links that tell the listener what was tapped.
 */
public class AutoLinkTextView extends TextView {
    /**
     * A '#', then characters that are neither space nor '#', then an optional closing '#':
     * "#dance# now" yields "#dance#", and "#dance now" yields "#dance".
     */
    private static final Pattern HASHTAG = Pattern.compile("#[^#\\s]+#?");
    private static final Pattern MENTION = Pattern.compile("@[^@\\s]+");
    private static final Pattern URL = Pattern.compile("(https?://|www\\.)[^\\s]+");
    /**
     * Each mode is held at most once. The order of adding does not matter, since setText walks the
     * modes in AutoLinkMode.values() order.
     */
    private final List<AutoLinkMode> modes = new ArrayList<>();
    private AutoLinkOnClickListener listener;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        for (AutoLinkMode mode : autoLinkModes) {
            if (!modes.contains(mode)) {
                modes.add(mode);
            }
        }
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The null check is needed because TextView's constructor can call setText before this
        // class's field initializers have run, and at that point modes is still null.
        if (text == null || modes == null || modes.isEmpty()) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        for (AutoLinkMode mode : Arrays.asList(AutoLinkMode.values())) {
            if (!modes.contains(mode)) {
                continue;
            }
            // Any mode other than hashtag or mention is matched with the URL pattern.
            Pattern pattern = mode == AutoLinkMode.MODE_HASHTAG ? HASHTAG : mode == AutoLinkMode.MODE_MENTION ? MENTION : URL;
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                // Copied into finals so that each span reports its own match, not the loop's last
                // one.
                final AutoLinkMode linkMode = mode;
                final String matched = matcher.group();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            // With no listener set, a tap does nothing.
                            listener.onAutoLinkTextClick(linkMode, matched);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Every link is white and bold whatever its mode. super.updateDrawState is
                        // not called, so ClickableSpan's usual link colour and underline are not
                        // applied.
                        ds.setColor(Color.WHITE);
                        ds.setFakeBoldText(true);
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(spannable, BufferType.SPANNABLE);
        // Set after the spannable text is in: on plain text setMovementMethod sets the text again.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
