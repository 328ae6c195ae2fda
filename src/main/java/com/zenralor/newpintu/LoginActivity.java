/*
 * Start screen: tapping the login image opens ChoseActivity and finishes this activity, so back
 * from the chooser does not return here.
 */
package com.zenralor.newpintu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.waps.AppConnect;

public class LoginActivity extends Activity implements OnClickListener{
	ImageView mStart;
	RelativeLayout mls ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_main);
		initView();
		// Sets up the AppConnect pop-up ad after the layout is in place.
		initAds();
	}
	private void initAds() {
		AppConnect.getInstance(this).initPopAd(this);
	}
	private void initView()
	{
		
		mStart = findViewById(R.id.login);
			
		mls = findViewById(R.id.login_mls);
		
		mStart.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Every click on this activity leads here, but only the login image is registered.
		Intent it = new Intent(LoginActivity.this, ChoseActivity.class);
		startActivity(it);
		finish();
	}
}
