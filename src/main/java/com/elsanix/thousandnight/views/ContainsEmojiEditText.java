/*
 * An input filter walks each piece of typed or pasted text by code point and drops those that
 * isEmoji counts as emoji. setFilters is overridden to add that filter in front of any filter list
 * that lacks it, whether the list comes from the layout or a later caller.
 */
package com.elsanix.thousandnight.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * Text field that refuses emoji: characters outside the Basic Multilingual Plane and the
 * symbol/dingbat ranges are dropped as they are typed or pasted. The layout's own filters
 * (maxLength) stay in force.
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    /**
     * Returns null when nothing is dropped, which keeps the source with its spans, and otherwise
     * the kept text. For the letter a, then an emoji, then b, the emoji starts a builder holding
     * "a", then "b" is appended, giving "ab".
     */
    private static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = null;
            for (int i = start; i < end; ) {
                // Reads a surrogate pair as one code point, so a two-char emoji is skipped whole.
                int cp = Character.codePointAt(source, i);
                int len = Character.charCount(cp);
                if (isEmoji(cp)) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.append(source, i, i + len);
                }
                i += len;
            }
            return kept;
        }
    };

    public ContainsEmojiEditText(Context context) {
        super(context);
        // Passing the current filters through the override puts the emoji filter in front of the
        // XML ones, such as maxLength.
        setFilters(getFilters());
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(getFilters());
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(getFilters());
    }

    /** Keeps the emoji filter in front of whatever filters are set. */
    @Override
    public void setFilters(InputFilter[] filters) {
        // An array that already holds the filter is used as given, so the filter is never added
        // twice.
        for (InputFilter f : filters) {
            if (f == EMOJI_FILTER) {
                super.setFilters(filters);
                return;
            }
        }
        InputFilter[] all = new InputFilter[filters.length + 1];
        all[0] = EMOJI_FILTER;
        System.arraycopy(filters, 0, all, 1, filters.length);
        super.setFilters(all);
    }

    static boolean isEmoji(int cp) {
        // Supplementary code points, the symbol and dingbat blocks 0x2600–0x27BF, the
        // symbols-and-arrows block 0x2B00–0x2BFF, plus variation selector 16, zero-width joiner
        // and the combining keycap, which build emoji sequences.
        return Character.isSupplementaryCodePoint(cp)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || cp == 0xFE0F || cp == 0x200D || cp == 0x20E3;
    }
}
