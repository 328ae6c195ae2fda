/*
 * Shared helper reached through a lazily created single instance. It holds the isAds flag as a
 * string, "false" by default. ChoseActivity compares it with "true". The class also builds the
 * exit and about dialogs that ChoseActivity opens from its menu and back key.
 */
package com.zenralor.newpintu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;

import cn.waps.AppConnect;

public class MyLogic {

	public static MyLogic logic = null;

	private String isAds="false";

	private MyLogic() {

	}

	public String getIsAds() {
		return isAds;
	}

	public void setIsAds(String isAds) {
		this.isAds = isAds;
	}

	public static MyLogic getInstance() {
		if (logic == null) {
			
			logic = new MyLogic();
		}

		return logic;
	}

	/**
	 * The context must be an Activity, because confirming casts it to finish it.
	 */
	public void showExitDialog(final Context context) {
		Builder aler = new AlertDialog.Builder(context);
		aler.setTitle("退出");
		aler.setMessage("您确定退出？");
		aler.setPositiveButton("确认", new DialogInterface.OnClickListener() { // 按钮的点击事件
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Tells AppConnect to finalize before the activity finishes. Choosing 点错了
						// only closes the dialog.
						AppConnect.getInstance(context).finalize();
						((Activity) context).finish();
					}
				});

		aler.setNegativeButton("点错了", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		aler.create().show();
	}
	
	public static void showAbout(Context context) {
		// The title puts the app name and the version string on two lines, above the about text.
		AlertDialog aler = new AlertDialog.Builder(context)
				.setIcon(R.drawable.home)
				.setTitle(
						context.getResources().getString(R.string.app_name)
								+ "\n"
								+ context.getResources().getString(
										R.string.version)).setMessage(
						context.getResources().getString(R.string.about_app))
				.show();
		// The dialog is already showing, and from here a touch outside it closes it.
		aler.setCanceledOnTouchOutside(true);
	}

}
