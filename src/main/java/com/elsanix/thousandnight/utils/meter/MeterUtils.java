/*
 * Plays a metronome as clicks or spoken counts through one shared instance that owns all eight
 * MediaPlayers. startBeat and startVocalBeat each build and start an anonymous timer; on every
 * tick the timer passes its beat number, 1 to 4, to onTickimg, which plays that beat's sound and
 * returns a number the timer advances, wrapping 4 to 1. Returning 4 early is how ONE, TWO and
 * THREE shorten the cycle.
 */
package com.elsanix.thousandnight.utils.meter;

import android.content.Context;
import android.media.MediaPlayer;

import com.elsanix.thousandnight.R;

/**
 * 节拍设备 dao 播放
 * 
 */
public class MeterUtils {

	private static MeterUtils meterUtils;

	/**
	 * Checked for null before every use, since MediaPlayer.create returns null on failure; beat
	 * one loads beat_dong, the other three load beat_da.
	 */
	public volatile MediaPlayer media_beat_da_one, media_beat_dong, media_beat_da_three,media_beat_da_two;

	// 节拍播放以及暂停开始声音
	public static final int VOCALBEATSTART = 1;
	public static final int VOCALBEATPAUSE = 2;

	public static final int BEATSTART = 1;
	public static final int BEATPAUSE = 2;

	/**
	 * Set on every tick and cleared only by the pause methods, so they can stay true after a timer
	 * runs out by itself.
	 */
	private boolean isPlay = false, isPLayVocal = false;

	/**
	 * 节拍播放
	 * 
	 * @param context
	 */
	private MeterUtils(Context context) {
		media_beat_da_one = MediaPlayer.create(context, R.raw.beat_dong);
		media_beat_da_two = MediaPlayer.create(context, R.raw.beat_da);
		media_beat_da_three = MediaPlayer.create(context, R.raw.beat_da);
		media_beat_dong = MediaPlayer.create(context, R.raw.beat_da);

		// 人声部分
		media_voice_one = MediaPlayer.create(context, R.raw.voice_one);
		media_voice_two = MediaPlayer.create(context, R.raw.voice_two);
		media_voice_three = MediaPlayer.create(context, R.raw.voice_three);
		media_voice_four = MediaPlayer.create(context, R.raw.voice_four);
	}

	/**
	 * Only the first call's context loads the players; later calls get the same instance whatever
	 * context they pass.
	 */
	public static synchronized MeterUtils getInstance(Context context) {
		if (meterUtils == null) {
			synchronized (MeterUtils.class) {
				if (meterUtils == null) {
					meterUtils = new MeterUtils(context);
				}
			}
		}
		return meterUtils;
	}

	/**
	 * Set by both start methods, but the tick callbacks read their own index parameter, which the
	 * timer keeps.
	 */
	int index = 1;

	/**
	 * 开启节拍器
	 * 
	 * @param beat_bpm
	 *            拍子的间隔时间
	 * @param musicAllTime
	 *            停止音乐播放的时间
	 * @param beatType
	 *            拍子设备
	 * @param startBeat
	 *            开始播放的拍子
	 */
	public SupperCountDownTimer startBeat(float beat_bpm,
			long musicAllTime, final MeterType beatType,
			final int startBeat) {
		index = startBeat;
		// beat_bpm is the tick interval in milliseconds, so 500 ticks every 500 ms at speed 1; a
		// musicAllTime of zero or less gives no tick.
		return new SupperCountDownTimer(musicAllTime, beat_bpm, startBeat) {

			@Override
			public int onTickimg(long millisUntilFinished, int index) {
				switch (index) {
				// "第一拍"
				case 1:
					isPlay = true;
					if (media_beat_da_one != null) {
						media_beat_da_one.start();
					}
					// 判断是否是一拍节拍器
					if (beatType == MeterType.ONE) {
						// The timer turns a returned 4 into 1, so a one-beat meter replays beat
						// one on every tick.
						index = 4;
					}
					break;

				// "第二拍"
				case 2:
					isPlay = true;
					// 判断是否是二拍节拍器
					if (beatType == MeterType.TWO) {
						if (media_beat_dong != null) {
							media_beat_dong.start();
							// Only reached when the player exists; if media_beat_dong is null a
							// two-beat meter goes on to beat three.
							index = 4;
						}
					} else {
						if (media_beat_da_two != null) {
							media_beat_da_two.start();
						}
					}
					break;
				// "第三拍"
				case 3:
					isPlay = true;
					// 判断是否是三拍节拍器
					if (beatType == MeterType.THREE) {
						if (media_beat_dong != null) {
							media_beat_dong.start();
						}
						// This runs even without a player, so a three-beat meter started at 1 goes
						// 1, 2, 3, 1.
						index = 4;
					} else {
						if (media_beat_da_three != null) {
							media_beat_da_three.start();
						}
					}

					break;

				// "第四拍"
				case 4:
					// Shorter meters normally wrap before this; a start beat of 4 plays it once
					// whatever the meter.
					isPlay = true;
					if (media_beat_dong != null) {
						media_beat_dong.start();
					}
					break;
				}
				return index;
			}
		}.startTime();
	}

	public void beatPause(SupperCountDownTimer beatTime) {
		if (beatTime != null) {
			beatTime.pause();
			isPlay = false;
		}
	}

	public void VocalBeatPause(VocalSupperCountDownTimer vocalBeatTime) {
		if (vocalBeatTime != null) {
			vocalBeatTime.pause();
			isPLayVocal = false;
		}
	}

	/**
	 * Covers only the four click players; setVocalVolume handles the spoken counts.
	 */
	public synchronized void setVolume(float leftVolume, float rightVolume) {
		if (media_beat_da_one != null) {
			media_beat_da_one.setVolume(leftVolume, rightVolume);
		}
		if (media_beat_dong != null) {
			media_beat_dong.setVolume(leftVolume, rightVolume);
		}
		if (media_beat_da_three != null) {
			media_beat_da_three.setVolume(leftVolume, rightVolume);
		}
		if (media_beat_da_two != null) {
			media_beat_da_two.setVolume(leftVolume, rightVolume);
		}
	}

	/**
	 * 是否在播放
	 * 
	 * @return
	 */
	public boolean isPlayer() {
		return isPlay;
	}

	public boolean isPlayerVocal() {
		return isPLayVocal;
	}

	// =====================================人声部分===========================================//

	public volatile MediaPlayer media_voice_one, media_voice_two,
			media_voice_three, media_voice_four;

	/*************************** 人声部分定时器 ***************************/

	/**
	 * 开启人声节拍器
	 * 
	 * @param beat_bpm
	 *            拍子的间隔时间
	 * @param musicAllTime
	 *            停止音乐播放的时间
	 * @param beatType
	 *            拍子设备
	 * @param startBeat
	 *            开始播放的拍子
	 */
	public VocalSupperCountDownTimer startVocalBeat(float beat_bpm,
			long musicAllTime, final MeterType beatType,
			final int startBeat) {
		index = startBeat;
		return new VocalSupperCountDownTimer(musicAllTime, beat_bpm, startBeat) {

			@Override
			public int onTickimg(long millisUntilFinished, int index) {
				switch (index) {
				// "第一拍"
				case 1:
					isPLayVocal = true;
					if (media_voice_one != null) {
						media_voice_one.start();
					}
					// 判断是否是一拍节拍器
					if (beatType == MeterType.ONE) {
						index = 4;
					}
					break;

				// "第二拍"
				case 2:
					isPLayVocal = true;
					// 判断是否是二拍节拍器
					if (beatType == MeterType.TWO) {
						if (media_voice_two != null) {
							media_voice_two.start();
							// As in the click meter, a missing clip leaves the index alone and the
							// count runs on to three.
							index = 4;
						}
					} else {
						if (media_voice_two != null) {
							media_voice_two.start();
						}
					}
					break;
				// "第三拍"
				case 3:
					isPLayVocal = true;
					// 判断是否是三拍节拍器
					if (beatType == MeterType.THREE) {
						if (media_voice_three != null) {
							media_voice_three.start();
							// Here the jump is also skipped when media_voice_three is null, so the
							// count carries on to four.
							index = 4;
						}
					} else {
						if (media_voice_three != null) {
							media_voice_three.start();
						}
					}
					break;

				// "第四拍"
				case 4:
					isPLayVocal = true;
					if (media_voice_four != null) {
						media_voice_four.start();
					}
					break;
				}
				return index;
			}
		}.startTime();
	}

	public synchronized void setVocalVolume(float leftVolume, float rightVolume) {
		if (media_voice_one != null) {
			media_voice_one.setVolume(leftVolume, rightVolume);
		}
		if (media_voice_two != null) {
			media_voice_two.setVolume(leftVolume, rightVolume);
		}
		if (media_voice_three != null) {
			media_voice_three.setVolume(leftVolume, rightVolume);
		}
		if (media_voice_four != null) {
			media_voice_four.setVolume(leftVolume, rightVolume);
		}
	}

}
