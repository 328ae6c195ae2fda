/*
 * Sends one fling to MyImageView and reads back the direction code it records. Each fling goes
 * from (100,100) to (100+dx,100+dy) with velocities of 20 times the distance. The mixed cases show
 * that the larger axis decides, e.g. (-20,-60) gives up and (-60,20) gives left, and that a move
 * of 5 by 5 gives none.
 */
package com.zenralor.newpintu;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The direction codes a fling gives: -1 none, 0 up, 1 right, 2 down, 3 left. */
@RunWith(RobolectricTestRunner.class)
public class MyImageViewTest {
	private int fling(float dx, float dy) {
		MyImageView view = new MyImageView(RuntimeEnvironment.getApplication());
		MotionEvent from = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
		MotionEvent to = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0);
		// onFling is called directly, so no touch dispatch or gesture detector takes part.
		view.onFling(from, to, dx * 20, dy * 20);
		return view.getAction();
	}

	@Test
	public void flingGivesTheFourDirectionCodes() {
		assertEquals(3, fling(-60, 0));
		assertEquals(1, fling(60, 0));
		assertEquals(0, fling(0, -60));
		assertEquals(2, fling(0, 60));
		assertEquals(0, fling(-20, -60));
		assertEquals(2, fling(30, 60));
		assertEquals(3, fling(-60, 20));
		assertEquals(-1, fling(5, 5));
	}
}
