/*
 * Keeps one MediaPlayer and a state field (idle, preparing, playing, paused) that every control
 * checks before touching the player. play(...) resets the player and prepares it asynchronously,
 * onPrepared starts it, pause and stop step back, and onCompletion moves on by play mode. The
 * queue and mPlayingPosition are updated together so the index names the playing song's entry.
 * While playing, a main-thread runnable reports progress every 300 ms and the unplug receiver is
 * registered; pausePublish removes both together. Metronome and vocal-count timers start after a
 * delay and are cancelled on pause or when restarted.
 */
package com.elsanix.thousandnight.music;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.music.constants.Actions;
import com.elsanix.thousandnight.music.enums.PlayModeEnum;
import com.elsanix.thousandnight.music.receiver.NoisyAudioStreamReceiver;
import com.elsanix.thousandnight.music.utils.Preferences;
import com.elsanix.thousandnight.utils.meter.MeterType;
import com.elsanix.thousandnight.utils.meter.MeterUtils;
import com.elsanix.thousandnight.utils.meter.SupperCountDownTimer;
import com.elsanix.thousandnight.utils.meter.VocalSupperCountDownTimer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The music player: a queue of songs played one after the other by a MediaPlayer, in the play
 * mode of Preferences. Screens reach it through AppCache and hear it through
 * OnPlayerEventListener. While it plays, unplugging the headphones pauses it. Beside the song it
 * can sound a metronome and a vocal count (MeterUtils) in step with the song's beats.
 */
public class PlayService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    /**
     * Interval in ms between progress reports to the listener.
     */
    private static final long TIME_UPDATE = 300L;

    private final List<MusicBean> musicList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NoisyAudioStreamReceiver noisyReceiver = new NoisyAudioStreamReceiver();
    private final IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    private MediaPlayer mPlayer;
    private MusicBean mPlayingMusic;
    /**
     * Index of the playing song in musicList, or -1 when none has been chosen; addNext then
     * inserts at the head.
     */
    private int mPlayingPosition = -1;
    private int state = STATE_IDLE;
    /**
     * Tracks whether noisyReceiver is registered, so it is registered once per start and never
     * unregistered twice, which the platform rejects with an exception.
     */
    private boolean noisyRegistered;
    private OnPlayerEventListener listener;
    private float speed = 1f;
    private float bpm, beatBpm, vocalBpm;
    private boolean vip, buySingle;
    private int metronomeStatus, vocalmetronomeStatus;
    private MeterUtils meter;
    private SupperCountDownTimer beatTimer;
    private VocalSupperCountDownTimer vocalTimer;
    private Runnable beatStart, vocalStart;

    /**
     * Reposts itself every TIME_UPDATE ms for as long as it stays queued, but reports only while
     * playing; only pausePublish removes it from the handler.
     */
    private final Runnable publish = new Runnable() {
        @Override
        public void run() {
            if (isPlaying() && listener != null) {
                listener.onPublish(mPlayer.getCurrentPosition(), mPlayer.getDuration());
            }
            handler.postDelayed(this, TIME_UPDATE);
        }
    };

    /**
     * Sends an action (Actions.ACTION_MEDIA_*) to the service.
     */
    public static void startCommand(Context context, String action) {
        Intent intent = new Intent(context, PlayService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One player for the service's whole life, reused across songs through reset() in play and
        // stop.
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnBufferingUpdateListener(this);
        // Screens find the running service through AppCache rather than by binding.
        AppCache.setPlayService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A bare Binder that gives clients no access to the service; control goes through AppCache
        // or startCommand.
        return new Binder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case Actions.ACTION_MEDIA_PLAY_PAUSE:
                    playPause();
                    break;
                case Actions.ACTION_MEDIA_NEXT:
                    next();
                    break;
                case Actions.ACTION_MEDIA_PREVIOUS:
                    prev();
                    break;
            }
        }
        // Not sticky: if the system kills the service, it is not recreated just to be handed a
        // null intent.
        return START_NOT_STICKY;
    }

    public void setOnPlayEventListener(OnPlayerEventListener listener) {
        this.listener = listener;
    }

    /** Drops listener only while it is still the one set, so a screen closing keeps another's. */
    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /**
     * Matches by identity, or by equal musicId and URL, so a fresh bean for a queued song is found
     * as the same entry; returns -1 if absent.
     */
    private int indexOf(MusicBean music) {
        for (int i = 0; i < musicList.size(); i++) {
            MusicBean m = musicList.get(i);
            if (m == music || (m.getMusicId() == music.getMusicId() && TextUtils.equals(m.getUrl(), music.getUrl()))) {
                return i;
            }
        }
        return -1;
    }

    /** Queues a song unless it is queued already. */
    public void addMusic(MusicBean music) {
        if (indexOf(music) < 0) {
            musicList.add(music);
        }
        if (listener != null) {
            listener.onMusicListUpdate();
        }
    }

    /** Queues a song to play right after the playing one, moving it there when it is queued already. */
    public void addNext(MusicBean music) {
        // Example: the queue is A,B,C,D and B (1) is playing. addNext(A) removes A, the position
        // becomes 0 and A goes in at 1, giving B,A,C,D. addNext(D) removes D from 3, the position
        // stays 1 and D goes in at 2, giving A,B,D,C.
        int index = indexOf(music);
        if (index >= 0 && index == mPlayingPosition) {
            return;
        }
        if (index >= 0) {
            musicList.remove(index);
            // Removing an entry before the playing one shifts it down a place, so the index is
            // lowered to keep pointing at the same song.
            if (index < mPlayingPosition) {
                mPlayingPosition--;
            }
        }
        // With nothing playing (-1), this inserts at the head.
        musicList.add(mPlayingPosition + 1, music);
        if (listener != null) {
            listener.onMusicListUpdate();
        }
    }

    public void addMusic(List<MusicBean> list) {
        for (MusicBean music : list) {
            if (indexOf(music) < 0) {
                musicList.add(music);
            }
        }
        if (listener != null) {
            listener.onMusicListUpdate();
        }
    }

    public void clearAllMusic() {
        // Stopped first so the player is reset before the queue it indexes is emptied.
        stop();
        musicList.clear();
        mPlayingMusic = null;
        mPlayingPosition = -1;
        if (listener != null) {
            listener.onMusicListUpdate();
        }
    }

    public void play(int position) {
        if (musicList.isEmpty()) {
            return;
        }
        // Out-of-range positions wrap: with 4 songs, play(4) plays index 0 and play(-1) plays
        // index 3. This lets next and prev loop around the queue.
        if (position < 0) {
            position = musicList.size() - 1;
        } else if (position >= musicList.size()) {
            position = 0;
        }
        mPlayingPosition = position;
        play(musicList.get(position));
    }

    /** Plays a song, a downloaded file when it has one, else its address. */
    public void play(MusicBean music) {
        int index = indexOf(music);
        // A song not yet queued is appended, so mPlayingPosition points at a real entry.
        if (index < 0) {
            musicList.add(music);
            index = musicList.size() - 1;
        }
        mPlayingPosition = index;
        mPlayingMusic = music;
        String path = music.getFileSavePath();
        // The downloaded copy is used only if its file still exists; otherwise the song streams
        // from its URL.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            path = music.getUrl();
        }
        // Progress reports and the unplug receiver stop while the new song prepares; start()
        // restores them.
        pausePublish();
        try {
            mPlayer.reset();
            mPlayer.setDataSource(path);
            // Set before prepareAsync so that onPrepared, which follows later, knows it should
            // start.
            state = STATE_PREPARING;
            mPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A bad source leaves the player idle. The listener below still hears of the change,
            // then gets a pause so its controls don't show the song as playing.
            state = STATE_IDLE;
            Log.e("PlayService", "Cannot play song", e);
        }
        if (listener != null) {
            listener.onChange(music);
            if (state == STATE_IDLE) {
                listener.onPlayerPause();
            }
        }
    }

    /** Plays a file (a clip being made, say) from its start. */
    public void playSong(String path) {
        MusicBean music = new MusicBean();
        music.setName(new File(path).getName());
        music.setUrl(path);
        music.setFileSavePath(path);
        music.setDuration("0");
        play(music);
    }

    /** Pauses or resumes the file when it is the one playing, else plays it from its start. */
    public void playMusic(String path) {
        // While the same file is still preparing, it is reloaded rather than toggled, because
        // playPause would stop it.
        if (mPlayingMusic != null && path.equals(mPlayingMusic.getFileSavePath()) && !isPreparing()) {
            playPause();
        } else {
            playSong(path);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts only while preparation is still expected; a stop in between has set the state to
        // idle.
        if (state == STATE_PREPARING) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The song ended, so it advances by play mode: SINGLE repeats the song, and the default
        // wraps to the first song after the last.
        next();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (listener != null) {
            listener.onBufferingUpdate(percent);
        }
    }

    public void playPause() {
        // A tap while preparing cancels the load. From idle, Math.max plays the current song, or
        // the first when none was chosen (-1).
        if (isPreparing()) {
            stop();
        } else if (isPlaying()) {
            pause();
        } else if (isPausing()) {
            start();
        } else {
            play(Math.max(mPlayingPosition, 0));
        }
    }

    public void start() {
        // MediaPlayer may only start from prepared or paused, so calls in other states are
        // ignored.
        if (!isPreparing() && !isPausing()) {
            return;
        }
        mPlayer.start();
        // The state is set before applySpeed, which acts only while playing.
        state = STATE_PLAYING;
        applySpeed();
        // Begins the progress loop; the earlier copy was already removed by play() or pause(), so
        // only one runs.
        handler.post(publish);
        if (!noisyRegistered) {
            registerReceiver(noisyReceiver, noisyFilter);
            noisyRegistered = true;
        }
        if (listener != null) {
            listener.onPlayerStart();
        }
    }

    public void pause() {
        if (!isPlaying()) {
            return;
        }
        mPlayer.pause();
        state = STATE_PAUSE;
        pausePublish();
        // The metronome and vocal count stop with the song, and start() does not resume them.
        pauseBeat();
        if (listener != null) {
            listener.onPlayerPause();
        }
    }

    public void stop() {
        if (state == STATE_IDLE) {
            return;
        }
        // pause() acts only when playing; in that case it removes the progress loop and receiver
        // before the reset.
        pause();
        mPlayer.reset();
        state = STATE_IDLE;
    }

    private void pausePublish() {
        handler.removeCallbacks(publish);
        if (noisyRegistered) {
            unregisterReceiver(noisyReceiver);
            noisyRegistered = false;
        }
    }

    public void next() {
        if (musicList.isEmpty()) {
            return;
        }
        switch (PlayModeEnum.valueOf(Preferences.getPlayMode())) {
            case SHUFFLE:
                // Shuffle can pick any index, the current one included.
                play(new Random().nextInt(musicList.size()));
                break;
            case SINGLE:
                play(mPlayingPosition);
                break;
            default:
                play(mPlayingPosition + 1);
                break;
        }
    }

    public void prev() {
        if (musicList.isEmpty()) {
            return;
        }
        switch (PlayModeEnum.valueOf(Preferences.getPlayMode())) {
            case SHUFFLE:
                play(new Random().nextInt(musicList.size()));
                break;
            case SINGLE:
                play(mPlayingPosition);
                break;
            default:
                // From the first song this asks for -1, which play(int) wraps to the last.
                play(mPlayingPosition - 1);
                break;
        }
    }

    public void seekTo(int msec) {
        // Seeking needs a prepared player. The new position is reported at once because no
        // progress loop runs while paused.
        if (isPlaying() || isPausing()) {
            mPlayer.seekTo(msec);
            if (listener != null) {
                listener.onPublish(msec, mPlayer.getDuration());
            }
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    public MusicBean getPlayingMusic() {
        return mPlayingMusic;
    }

    public MusicBean getmPlayingMusic() {
        return mPlayingMusic;
    }

    /** The playing speed (1 = as recorded) and the song's beats per minute for the metronome. */
    public void setSpeed(float speed, float bpm, float beatBpm, float vocalBpm) {
        this.speed = speed;
        this.bpm = bpm;
        this.beatBpm = beatBpm;
        this.vocalBpm = vocalBpm;
        applySpeed();
    }

    private void applySpeed() {
        // Playback parameters exist from API 23 (M); on earlier devices the song plays at normal
        // speed. When not playing, the speed is kept and applied by the next start().
        if (isPlaying() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    public float getMusicSpeed() {
        return speed;
    }

    public void setMusicVolume(float left, float right) {
        // Sets the song's own channel volumes; the metronome and the vocal count have theirs in
        // setBeatVolume and setBeatVocalVolume.
        mPlayer.setVolume(left, right);
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setBuySingle(boolean buySingle) {
        this.buySingle = buySingle;
    }

    public void setBpm(float bpm) {
        this.bpm = bpm;
    }

    public void setBeatBpm(float beatBpm) {
        this.beatBpm = beatBpm;
    }

    public void setVocalBpm(float vocalBpm) {
        this.vocalBpm = vocalBpm;
    }

    /** 1 the metronome is on, 2 off. */
    public void setMetronomeStatus(int status) {
        metronomeStatus = status;
    }

    /** 1 the vocal count is on, 2 off. */
    public void setVocalmetronomeStatus(int status) {
        vocalmetronomeStatus = status;
    }

    private MeterUtils meter() {
        if (meter == null) {
            // Fetched lazily, on first use of the meter.
            meter = MeterUtils.getInstance(this);
        }
        return meter;
    }

    /** What is left of the song (ms) of its length max. */
    private long remaining(int max) {
        // Example: a 200000 ms song paused at 50000 leaves 150000. Before it plays (idle or
        // preparing), the whole max is counted.
        return max - (isPlaying() || isPausing() ? mPlayer.getCurrentPosition() : 0);
    }

    /**
     * Starts the metronome (status 1; otherwise it only stops): after wait ms, from beat (1 to 4)
     * of the meter, a beat every interval ms at the song's speed until the song (max ms) ends.
     */
    public void startBeat(int status, final float interval, int max, final MeterType type, final int beat, long wait, final float speed) {
        // Any running or pending metronome is stopped first, so at most one runs.
        pauseBeats();
        if (status != 1) {
            return;
        }
        // Measured at the call, so the timer that starts wait ms later still runs for this full
        // amount.
        final long remain = remaining(max);
        // Kept in a field so pauseBeats can cancel a start that is still waiting on its delay.
        beatStart = new Runnable() {
            @Override
            public void run() {
                beatTimer = meter().startBeat(interval, remain, type, beat);
                beatTimer.setSpeed(speed);
                beatTimer.startTime();
            }
        };
        handler.postDelayed(beatStart, wait);
    }

    /** The vocal count, started as startBeat starts the metronome. */
    public void startBeatVocal(int status, final float interval, int max, final MeterType type, final int beat, long wait, final float speed) {
        // Same pattern as startBeat but with its own pending start and timer, so the vocal count
        // and the metronome start and stop independently.
        pauseVocalBeats();
        if (status != 1) {
            return;
        }
        final long remain = remaining(max);
        vocalStart = new Runnable() {
            @Override
            public void run() {
                vocalTimer = meter().startVocalBeat(interval, remain, type, beat);
                vocalTimer.setSpeed(speed);
                vocalTimer.startTime();
            }
        };
        handler.postDelayed(vocalStart, wait);
    }

    public void pauseBeats() {
        // Cancels a start still waiting on its delay, then stops any running timer; after this,
        // isPlayBeat is false.
        if (beatStart != null) {
            handler.removeCallbacks(beatStart);
        }
        if (beatTimer != null) {
            meter().beatPause(beatTimer);
            beatTimer = null;
        }
    }

    public void pauseVocalBeats() {
        if (vocalStart != null) {
            handler.removeCallbacks(vocalStart);
        }
        if (vocalTimer != null) {
            meter().VocalBeatPause(vocalTimer);
            vocalTimer = null;
        }
    }

    /** Stops the metronome and the vocal count. */
    public void pauseBeat() {
        pauseBeats();
        pauseVocalBeats();
    }

    public boolean isPlayBeat() {
        // False while a start is still waiting on its delay.
        return beatTimer != null;
    }

    public boolean isPlayVocal() {
        return vocalTimer != null;
    }

    public void setBeatVolume(float left, float right) {
        meter().setVolume(left, right);
    }

    public void setBeatVocalVolume(float left, float right) {
        meter().setVocalVolume(left, right);
    }

    @Override
    public void onDestroy() {
        // The progress loop and receiver are removed before release so nothing touches the
        // released player, and AppCache is cleared so screens stop reaching it.
        pausePublish();
        pauseBeat();
        mPlayer.release();
        AppCache.setPlayService(null);
        super.onDestroy();
    }
}
