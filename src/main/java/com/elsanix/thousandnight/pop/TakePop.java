package com.elsanix.thousandnight.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.R;

/**
 * Bottom popup for adding media: take a photo, choose from the album, choose a video (a caller
 * that takes photos only hides the last), cancel. The choices go to the listener set with
 * setOnClickListener.
 */
public class TakePop extends CommentPopUtils {
    private TextView tv_choosevideo;

    public TakePop(View rootView, Context context, int resource) {
        super(rootView, context, resource);
    }

    @Override
    public void initLayout(View view, Context context) {
        tv_choosevideo = view.findViewById(R.id.tv_choosevideo);
        View.OnClickListener choice = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        };
        view.findViewById(R.id.tv_takephoto).setOnClickListener(choice);
        view.findViewById(R.id.tv_choosephoto).setOnClickListener(choice);
        tv_choosevideo.setOnClickListener(choice);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public TextView getTv_choosevideo() {
        return tv_choosevideo;
    }
}
