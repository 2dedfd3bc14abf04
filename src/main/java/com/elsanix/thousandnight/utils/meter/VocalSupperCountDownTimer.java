package com.elsanix.thousandnight.utils.meter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 人声节拍计时器,在后台线程中按间隔计时,并在主线程回调
 * 
 */
public abstract class VocalSupperCountDownTimer {

	/**
	 * Elapsed realtime in millis when the countdown should stop.
	 */
	private long mStopTimeInFuture;

	/**
	 * The interval in millis that the user receives callbacks
	 */
	private float mCountdownInterval;

	long millisInFuture;

	int index = 1;

	boolean isPause = false;

	/**
	 * 创建人声节拍计时器
	 * 
	 * @param millisInFuture
	 *            节拍器播放总时长
	 * @param countDownInterval
	 *            节拍器间隔时间
	 * @param index
	 *            开始播放的拍子
	 */
	public VocalSupperCountDownTimer(long millisInFuture,
			float countDownInterval, int index) {
		this.millisInFuture = millisInFuture;
		this.mCountdownInterval = countDownInterval;
		this.index = index;
	}

	private MyThread myThread;

	long millisUntilFinished;

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	/**
	 * Callback fired on regular interval.
	 * 
	 * @param millisUntilFinished
	 *            The amount of time until finished.
	 */
	public void onTick(long millisUntilFinished) {
		this.millisUntilFinished = millisUntilFinished;
		if (!isPause) {
			// millisInFuture-millisUntilFinished等于节拍器一起播放了多长时间
			index = onTickimg(millisInFuture - millisUntilFinished, index);
			if (index == 4) {
				index = 1;
			} else {
				index++;
			}

		}
	}

	/**
	 * Callback fired for each beat.
	 * 
	 * @param millisUntilFinished
	 *            The amount of time played so far.
	 * @param index
	 *            The current beat.
	 * @return The beat to continue from.
	 */
	public abstract int onTickimg(long millisUntilFinished, int index);

	/**
	 * Callback fired when the time is up.
	 */
	public void onFinish() {
		mCancelled = true;
	}

	/**
	 * mCancelled ends the loop; the loop has no blocking call for the interrupt to break.
	 */
	public void pause() {
		isPause = true;
		mCancelled = true;
		if (myThread != null) {
			myThread.interrupt();
		}
	}

	/**
	 * A paused timer clears isPause and gets a new thread.
	 */
	public VocalSupperCountDownTimer startTime() {
		if (isPause == false) {
			start();
		} else {
			isPause = false;
			start();
		}
		return this;
	}

	/**
	 * Start the countdown.
	 */

	public synchronized VocalSupperCountDownTimer start() {
		mCancelled = false;
		// A zero or negative length finishes at once without starting a thread.
		if (millisInFuture <= 0) {
			onFinish();
			return this;
		}
		mStopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
		myThread = new MyThread();
		myThread.start();
		return this;
	}

	public class MyThread extends Thread {

		@Override
		public void run() {

			super.run();
			long lastTime = SystemClock.elapsedRealtimeNanos();
			while (!mCancelled) {
				long nowTime = SystemClock.elapsedRealtimeNanos();
				float sub = nowTime - lastTime;
				// Spins until interval/speed elapses, in ns: 400 ms at speed 1 is 4e8 ns. With
				// speed 0 the limit is infinite and ticks never come.
				if (sub < ((float) 1000000 * (float) mCountdownInterval)
						/ speed) {
					continue;
				}
				// Reset to this tick's time, so a late tick shifts all following ones.
				lastTime = nowTime;
				final long millisLeft = mStopTimeInFuture
						- (nowTime / (long) 1000000);
				if (millisLeft <= 0) {
					onFinish();

				} else {
					Message message = new Message();
					message.obj = millisLeft;
					mHandler.sendMessage(message);
				}

			}
		}
	}

	float speed = 1;

	private volatile boolean mCancelled = false;

	private static final int MSG = 1;

	/**
	 * Uses the constructing thread's Looper; ticks are handled there and share the lock with
	 * start().
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			synchronized (VocalSupperCountDownTimer.this) {
				long millisLeft = (Long) msg.obj;
				onTick(millisLeft);
			}
		}
	};
}
