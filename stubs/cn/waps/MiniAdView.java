/*
 * Stand-in for the cn.waps ad SDK's mini banner (MiniAdView), which no package registry serves. It
 * puts a plain banner, in the colours set on AppConnect, into the given layout; it fetches no ad.
 */
package cn.waps;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MiniAdView {
	private final Context context;
	private final LinearLayout layout;

	public MiniAdView(Context context, LinearLayout layout) {
		this.context = context;
		this.layout = layout;
	}

	public void DisplayAd(int refreshSeconds) {
		AppConnect connect = AppConnect.getInstance(context);
		TextView banner = new TextView(context);
		banner.setText("（广告条）");
		banner.setBackgroundColor(connect.adBackColor);
		banner.setTextColor(connect.adForeColor);
		layout.removeAllViews();
		layout.addView(banner, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
	}
}
