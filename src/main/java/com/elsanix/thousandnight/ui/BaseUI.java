package com.elsanix.thousandnight.ui;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.utils.UIManager;

import java.io.File;

import butterknife.ButterKnife;

/**
 * Base of every screen: lays out getLayout(), binds the views, wires the common title bar
 * (ll_left/back, title, ll_right with tv_right or iv_right), then runs setControlBasis() and
 * prepareData(). The back key and the title bar's left side call back().
 */
public abstract class BaseUI extends AppCompatActivity {
    protected MyApplication application;
    /**
     * The folder of the music clips, ending with a separator.
     */
    protected String music_path;
    private boolean swipeBackEnable = true;

    protected abstract int getLayout();

    protected abstract void setControlBasis();

    protected abstract void prepareData();

    protected abstract void back();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (MyApplication) getApplication();
        File base = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        music_path = new File(base == null ? getFilesDir() : base, "clip").getPath() + File.separator;
        new File(music_path).mkdirs();
        UIManager.getInstance().addActivity(this);
        setContentView(getLayout());
        ButterKnife.bind(this);
        View left = findViewById(R.id.ll_left);
        if (left == null) {
            left = findViewById(R.id.back);
        }
        if (left != null) {
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });
        }
        setControlBasis();
        prepareData();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        // The views stay bound: screens use them after super.onDestroy() and after closing.
        UIManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public FragmentActivity getActivity() {
        return this;
    }

    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Shows a text button at the right of the title bar.
     */
    public void rightVisible(String text) {
        TextView tvRight = findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setText(text);
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows an image button at the right of the title bar; 0 hides it.
     */
    public void rightVisible(int drawable) {
        ImageView ivRight = findViewById(R.id.iv_right);
        if (ivRight != null) {
            if (drawable == 0) {
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setImageResource(drawable);
                ivRight.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows a text at the left of the title bar, beside (or instead of) the back arrow.
     */
    public void leftVisible(String text) {
        TextView tvLeft = findViewById(R.id.tv_left);
        if (tvLeft != null) {
            tvLeft.setText(text);
            tvLeft.setVisibility(View.VISIBLE);
        }
    }

    public void backGone() {
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setVisibility(View.GONE);
        }
    }

    /**
     * Whether a swipe from the left edge closes the screen.
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public void makeText(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
