package com.elsanix.thousandnight.utils.meter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 节拍计时器,在后台线程中按间隔计时,并在主线程回调
 * 
 */
public abstract class SupperCountDownTimer {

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
	 * 创建节拍计时器
	 * 
	 * @param millisInFuture
	 *            节拍器播放总时长
	 * @param countDownInterval
	 *            节拍器间隔时间
	 * @param index
	 *            开始播放的拍子
	 */
	public SupperCountDownTimer(long millisInFuture, float countDownInterval,
			int index) {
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
			//millisInFuture-millisUntilFinished等于节拍器一起播放了多长时间
			index = onTickimg(millisInFuture-millisUntilFinished, index);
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
	 * The loop makes no blocking call, so mCancelled, not the interrupt, is what ends it.
	 */
	public void pause() {
		isPause = true;
		mCancelled = true;
		if (myThread != null) {
			myThread.interrupt();
		}
	}

	/**
	 * A never-paused timer starts a thread; a paused one clears isPause and starts a new thread.
	 */
	public SupperCountDownTimer startTime() {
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

	public synchronized SupperCountDownTimer start() {
		mCancelled = false;
		if (millisInFuture <= 0) {
			onFinish();
			return this;
		}
		// Same clock as nowTime / 1000000 in the loop, so millisLeft compares like with like.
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
				// Busy-waits until interval/speed has passed in nanoseconds: 500 ms at speed 2 is
				// 2.5e8 ns. Speed 0 makes the limit infinite, so no tick is ever sent.
				if (sub < ((float) 1000000 * (float) mCountdownInterval)
						/ speed) {
					continue;
				}
				// Measured from when this tick fired, so any lateness carries into the next beat.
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
	 * Bound to the Looper of the thread that constructs the timer, so onTick runs there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			synchronized (SupperCountDownTimer.this) {
				long millisLeft = (Long) msg.obj;
				onTick(millisLeft);
			}
		}
	};
}
