package com.zenralor.newpintu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MyImageView extends ImageView implements OnGestureListener {

	/**
	 * The detector is only reachable through getGestureDetector(). This view never feeds it touch
	 * events, so its owner has to.
	 */
	private GestureDetector mGestureDetector = new GestureDetector(this);
	private int FLING_MIN_DISTANCE = 10, FLING_MIN_VELOCITY = 5;
	private int action = -1;
	private Context mContext;

	public MyImageView(Context context) {
		super(context);
		mContext = context;
		// Being long-clickable makes the view consume ACTION_DOWN, so later move and up events,
		// and thus flings, still arrive.
		this.setLongClickable(true);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		this.setLongClickable(true);
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * 滑屏检测
	 */
	
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// x is positive when the finger moved left, and y is positive when it moved up.
		float x = e1.getX() - e2.getX();
		float x2 = e2.getX() - e1.getX();
		float y = e1.getY() - e2.getY();
		float y2 = e2.getY() - e1.getY();

		// 往左滑动画面
		boolean velocity = Math.abs(velocityX) > FLING_MIN_VELOCITY;
		// Horizontal travel over 10 px with horizontal speed is tested first, and vertical travel
		// with vertical speed after it. For example, going from (100,100) to (80,40) gives x=20
		// and y=60, so this counts as Up, since 60 > 20.
		if (x > FLING_MIN_DISTANCE && velocity) {
			if (y > x) {
				Log.v("wmg", "Fling Up。。。。");
				action = 0;
			} else if (y2 > x) {
				Log.v("wmg", "Fling Down。。。。");
				action = 2;
			} else {
				Log.v("wmg", "Fling Left。。。");// 往左
				action = 3;
			}
		}
		// 往右滑动画面
		else if (x2 > FLING_MIN_DISTANCE && velocity) {
			if (y > x2) {
				Log.v("wmg", "Fling Up。。。。");
				action = 0;
			} else if (y2 > x2) {
				Log.v("wmg", "Fling Down。。。。");
				action = 2;
			} else {
				Log.v("wmg", "Fling Right。。。");// 往右

				action = 1;
			}
		}
		// 上下滑动画面: a straight vertical swipe has no horizontal travel or speed to test.
		else if (Math.abs(y) > FLING_MIN_DISTANCE && Math.abs(velocityY) > FLING_MIN_VELOCITY) {
			action = y > 0 ? 0 : 2;
		}

		return false;
	}

	public void onLongPress(MotionEvent e) {
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return false;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	public GestureDetector getGestureDetector() {
		return mGestureDetector ;
	}

	public int getAction() {
		return action;
	}

	/**
	 * action codes are -1 none, 0 up, 1 right, 2 down, 3 left. Callers reset to -1 here after
	 * using a fling.
	 */
	public void resetAction() {
		this.action = -1;
	}

}
