/*
 * Builds shuffled puzzle orders and opens the puzzle screen. myrandom draws random permutations
 * and keeps one only when getReverseCount, a merge-sort inversion counter, reports an even count.
 * showDialog previews the shared static mBitmap and, on confirm, starts PinTuActivity with the
 * chosen level.
 */
package com.zenralor.newpintu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import java.util.Random;

public class PinTuUtil {
	public static int position = 0;
	public static Bitmap mBitmap = null;
	/*
	 * 生成唯一随机
	 */
	public static int[] myrandom(int n) {
		int[] ran = null;
		int[] r=null;
		// Slot n-1 always holds n-1, and slots 0..n-2 get 0..n-2 in random order by redrawing
		// until an unused value comes up. The whole draw repeats until the inversion count is
		// even: for n=4, [1,0,2,3] has 1 inversion and is redrawn, while [1,2,0,3] has 2 and is
		// returned. n must be at least 1.
		do {
			ran = new int[n];
			ran[n - 1] = n - 1;
			boolean[] bool = new boolean[n - 1];
			for (int i = 0; i < n - 1; i++) {
				int m = 0;
				do {
					m = new Random().nextInt(n - 1);
				} while (bool[m]);
				bool[m] = true;
				ran[i] = m;
			}
			// The count runs on a copy because getReverseCount sorts its array in place, which
			// would destroy ran.
			r=new int[ran.length];
			for (int i = 0; i < r.length; i++) {
				r[i] = ran[i];
			}
		} while ((getReverseCount(r, 0, r.length - 1) + n)%2 != n%2);
		return ran;
	}

	/**
	 * Counts inversions in data[begin..end], both ends inclusive, by merge sort, and leaves that
	 * range sorted ascending.
	 */
	public static int  getReverseCount(int data[], int begin, int end) {
		int [] tmpData;
		int reverseCount = 0; 
		if (end - begin < 1)
			return reverseCount;
		int mid = (end + begin) / 2;
		int reverseCountL = getReverseCount(data, begin, mid);
		int reverseCountR = getReverseCount(data, mid + 1, end);
		int i = begin;
		int j = mid + 1;
		int k = 0;
		tmpData = new int[end-begin+1];
		while (i <= mid && j <= end)
			if (data[i] <= data[j])
				tmpData[k++] = data[i++];
			else {
				// Every left element not yet merged exceeds data[j], so all mid-i+1 of them form
				// inversions with it; for example, left [2,3] and right [1] add 2.
				tmpData[k++] = data[j++];
				// 逆序数
				reverseCount += mid - i + 1;
			}
		while (i <= mid)
			tmpData[k++] = data[i++];
		while (j <= end)
			tmpData[k++] = data[j++];
		for (int x = 0; x < k; x++)
			data[begin + x] = tmpData[x];
		return reverseCount + reverseCountL + reverseCountR;
	}
	public static void showDialog(final Context context,final int lev) {
		ImageView img = new ImageView(context);
		img.setImageBitmap(mBitmap);
        new AlertDialog.Builder(context)
        .setTitle("\u786e\u5b9a\u56fe\u7247")
        .setView(img)
        .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	// Confirm starts PinTuActivity with the level and isLocal set to true; context is
            	// then cast to Activity for the transition, so it must be one.
            	Intent i = new Intent(context, PinTuActivity.class);
    			i.putExtra("level", lev);
    			i.putExtra("isLocal", true);
    			context.startActivity(i);
    			((Activity) context).overridePendingTransition(
    					R.anim.slide_left, R.anim.slide_right);
    			Log.v("wmg", "lev = " + lev);
            	
            }
        })
        .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
        
            }
        })
        .create().show();
    }  
}
