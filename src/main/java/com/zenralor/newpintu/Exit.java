package com.zenralor.newpintu;

import android.os.SystemClock;

/**
 * Press-twice-to-leave window: isExit() is true for one second after doExitInOneSecond().
 */
public class Exit {
	/**
	 * At zero the window lies in the past, so isExit() is false until the first press.
	 */
	private long exitUntil = 0;

	public boolean isExit() {
		return SystemClock.uptimeMillis() < exitUntil;
	}

	public void doExitInOneSecond() {
		exitUntil = SystemClock.uptimeMillis() + 1000;
	}
}
