/*
 * Wires the bottom popup's buttons and its close hook. Tapping tv_add_sheet closes the popup and
 * then calls addMusic, tapping ll_bg only closes it, and the dismiss listener calls face.refresh()
 * on every close, whichever way it happens.
 */
package com.elsanix.thousandnight.pop;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elsanix.thousandnight.R;

/**
 * The full player's "more" popup: add the playing song to one of my sheets. When it closes, the
 * player is told to refresh (face).
 */
public class MusicPlayPopUtils extends CommentPopUtils {

    public interface addMusic {
        void addMusic();
    }

    public interface Face {
        void refresh();
    }

    public Face face;
    private addMusic addMusic;

    /**
     * The base constructor calls initLayout before this body runs. Face and addMusic stay null
     * until they are set, and the listeners read them only when they fire.
     */
    public MusicPlayPopUtils(View rootView, Context context, int resource) {
        super(rootView, context, resource);
    }

    public void setAddMusic(addMusic addMusic) {
        this.addMusic = addMusic;
    }

    @Override
    public void initLayout(View v, Context context) {
        TextView tv_add_sheet = (TextView) v.findViewById(R.id.tv_add_sheet);
        tv_add_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // A null callback still lets the tap close the popup.
                if (addMusic != null) {
                    addMusic.addMusic();
                }
            }
        });
        v.findViewById(R.id.ll_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The refresh hangs on the dismiss listener rather than on each tap, so a close by the
        // back key also reaches it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (face != null) {
                    face.refresh();
                }
            }
        });
    }
}
