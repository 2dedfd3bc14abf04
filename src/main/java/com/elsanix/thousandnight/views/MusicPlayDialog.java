/*
 * Styled dialog for a music player item that inflates its layout once in the constructor and
 * exposes its seven widgets through getters only. These are a clip label, name, current and total
 * time, a SeekBar, and two image buttons. Callers fill the texts, drive the SeekBar and attach
 * click handlers themselves. The empty setContentView overrides make later setContentView calls on
 * this dialog do nothing, so the inflated layout stays.
 */
package com.elsanix.thousandnight.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elsanix.thousandnight.R;

public class MusicPlayDialog extends Dialog{

    private TextView tv_isclip;
    private TextView tv_musicname;
    private TextView tv_music_current;
    private TextView tv_music_duration;
    private SeekBar sb_music;
    private ImageView iv_pay;
    private ImageView iv_cancal;

    public MusicPlayDialog(Context context) {
        super(context, R.style.custom_dialog_style);
        setCustomDialog();
    }
    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_musicplayitem, null);
        tv_isclip = (TextView) mView.findViewById(R.id.tv_isclip);
        tv_musicname = (TextView) mView.findViewById(R.id.tv_musicname);
        tv_music_current = (TextView) mView.findViewById(R.id.tv_music_current);
        tv_music_duration = (TextView) mView.findViewById(R.id.tv_music_duration);
        // Only found here; progress, max and change listeners are all left to the caller through
        // getSb_music.
        sb_music = (SeekBar) mView.findViewById(R.id.sb_music);
        iv_pay = (ImageView) mView.findViewById(R.id.iv_pay);
        iv_cancal = (ImageView) mView.findViewById(R.id.iv_cancal);

        // super is used because this class's own setContentView overrides do nothing.
        super.setContentView(mView);
    }

    /**
     * Left empty so the layout from the constructor stays in place.
     */
    @Override
    public void setContentView(int layoutResID) {

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {

    }

    @Override
    public void setContentView(View view) {

    }


    public TextView getTvisClip(){
        return tv_isclip;
    }

    public  TextView getTvMusicname(){
        return tv_musicname;
    }

    public TextView getTvMusic_current(){
        return tv_music_current;
    }

    public TextView getTvMusic_duration(){
        return tv_music_duration;
    }

    public SeekBar getSb_music(){
        return sb_music;
    }

    public ImageView getIv_pay(){
        return iv_pay;
    }

    public ImageView getIv_cancal(){
        return iv_cancal;
    }
}
