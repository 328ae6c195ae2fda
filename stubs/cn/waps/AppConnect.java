/*
 * Stand-in for the cn.waps ad SDK (AppConnect), which no package registry serves. It holds only the
 * members the game calls and shows plainly, in a dialog or a toast, what the real ad service would
 * show; it contacts no server.
 */
package cn.waps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

public class AppConnect {
	private static AppConnect instance;
	private Context context;
	int adBackColor = Color.BLACK;
	int adForeColor = Color.WHITE;

	private AppConnect() {
	}

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		instance.context = context;
		return instance;
	}

	public void initPopAd(Context context) {
		Log.i("AppConnect", "pop-up ad ready");
	}

	public void showPopAd(Context context) {
		new AlertDialog.Builder(context).setTitle("广告").setMessage("（弹出广告）")
				.setPositiveButton("关闭", null).show();
	}

	public void showOffers(Context context) {
		new AlertDialog.Builder(context).setTitle("赚取积分").setMessage("（积分墙：安装推荐应用赚取积分）")
				.setPositiveButton("关闭", null).show();
	}

	public void showFeedback() {
		final EditText text = new EditText(context);
		new AlertDialog.Builder(context).setTitle("意见反馈").setView(text)
				.setPositiveButton("提交", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(context, "感谢您的反馈", Toast.LENGTH_SHORT).show();
					}
				})
				.setNegativeButton("取消", null).show();
	}

	@Override
	public void finalize() {
		// The collector may finalize an instance that was already ended; that one leaves the current.
		if (instance == this) {
			instance = null;
		}
	}

	public void setAdBackColor(int color) {
		adBackColor = color;
	}

	public void setAdForeColor(int color) {
		adForeColor = color;
	}
}
