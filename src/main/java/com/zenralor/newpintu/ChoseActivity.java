/*
 * Lets the player pick a puzzle picture and a difficulty, then starts the puzzle. The picture
 * comes from a built-in gallery or from a cropped photo. Gallery scrolling keeps num (a gallery
 * position) and pic_id (a drawable id) in step, and the level dialog sets level. The start button
 * passes both to PinTuActivity. A gallery photo is instead decoded into PinTuUtil.mBitmap and
 * handed to PinTuUtil.showDialog. The menu key opens a popup grid in place of the system options
 * menu, and the back key leads to MyLogic's exit dialog.
 */
package com.zenralor.newpintu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.waps.AppConnect;

import java.io.InputStream;
import java.util.Random;

public class ChoseActivity extends Activity implements OnClickListener {
	TextView tvLocal, tvlev, tvlast, tvnext,tvBeg;
	LinearLayout lay = null;
	
	private Gallery images_ga;	
	private ChoseAdapter adapter;
	/**
	 * A gallery position, not an array index: the picture shown is pictures[num %
	 * pictures.length].
	 */
	private int num = 0;
	private static final int CHOOSE_BIG_PICTURE = 1;
	/**
	 * The crop result is written to this fixed file, and onActivityResult reads it back from the
	 * same URI.
	 */
	private Uri imageUri = Uri.parse("file:///sdcard/temp.jpg");
	/**
	 * Both arrays are indexed by level (0 to 3): item fills the dialog rows and levName fills the
	 * label.
	 */
	String item[] = { "简单   3*3", "普通   3*4","困难   4*5", "疯狂   5*5" };
	String levName[]= { "简单","普通","困难","疯狂" };
	int level;
	int pic_id;
	
	//pop
	private GridViewAdapter mGridViewAdapter;
	private GridView mMenuGrid;
	private View mMenuView;
	private PopupWindow mPopupWindow;
	MenuItemData mMenuItemData1;
	String displayPointsText;
	
	Exit exit=new Exit();

	/**
	 * Sixteen drawables, so positions 0, 16, 32 and so on all show pict_1.
	 */
	private int[] pictures={
			R.drawable.pict_1,
			R.drawable.pict_2,
			R.drawable.pict_3,
			R.drawable.pict_4,
			R.drawable.pict_5,
			R.drawable.pict_6,
			R.drawable.pict_7,
			R.drawable.pict_8,
			R.drawable.pict_9,
			R.drawable.pict_10,
			R.drawable.pict_11,
			R.drawable.pict_12,
			R.drawable.pict_13,
			R.drawable.pict_14,
			R.drawable.pict_15,
			R.drawable.pict_16,
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView, or the call fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		initData();		
		// initview must run before refreshview, because refreshview writes into tvlev, which
		// initview looks up.
		initview();
		refreshview();
		initPopMenu();
		initAds();
	
	}
	
	private void initAds()
	{
		if("true".equals(MyLogic.getInstance().getIsAds()))
		{
		
		}
	}

	private void initData()
	{
		
	}

	

	public void initview() {
		lay = super.findViewById(R.id.tweet_bottom_bar);
		tvBeg = findViewById(R.id.start_pic);
		tvLocal = findViewById(R.id.local_pic);
		tvlev = findViewById(R.id.level_pic);
		tvlast = findViewById(R.id.last_pic);
		tvnext = findViewById(R.id.next_pic);
		tvLocal.setOnClickListener(this);
		tvnext.setOnClickListener(this);
		tvlast.setOnClickListener(this);
		tvlev.setOnClickListener(this);
		tvBeg.setOnClickListener(this);

		images_ga = super.findViewById(R.id.gallery);
		images_ga.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				num = position;
				// For example, num = 17 gives 17 % 16 = 1, so pic_id becomes pict_2.
				pic_id = pictures[num % pictures.length];
				Log.v("wmg", "num = " + num);

			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		adapter = new ChoseAdapter(pictures, ChoseActivity.this);
		images_ga.setAdapter(adapter);
		// The gallery opens on a random picture, and the selection listener above updates num and
		// pic_id from this position.
		num = new Random().nextInt(Integer.MAX_VALUE) + 1000;
		images_ga.setSelection(num);
	}

	public void refreshview() {
		// With the default level 0 the label reads 难度： followed by 简单 in red.
		String temp = "难度： <font color='red'>"+levName[level]+"</font>";
		tvlev.setText(Html.fromHtml(temp));
		
	}

	
	
	
	
	private void initPopMenu() {
		String[] menu_name_array1 = getResources().getStringArray(
				R.array.menu_item_name_array1);

		// The level list drawable holds the icons, which GridViewAdapter draws from one per menu
		// entry.
		LevelListDrawable levelListDrawable1 = (LevelListDrawable) getResources()
				.getDrawable(R.drawable.menu_image_list1);
		mMenuItemData1 = new MenuItemData(levelListDrawable1,
				menu_name_array1, menu_name_array1.length);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.menu, null);
		mMenuGrid = mMenuView.findViewById(R.id.menuGrid);
		mGridViewAdapter = new GridViewAdapter(this, mMenuItemData1);
		mMenuGrid.setAdapter(mGridViewAdapter);

		mMenuGrid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Each position follows the order of menu_item_name_array1: 0 offers, 1 feedback,
				// 2 about, 3 exit.
				switch (position) {
				case 0:
					mPopupWindow.dismiss();
					//去赚取积分
					AppConnect.getInstance(ChoseActivity.this).showOffers(ChoseActivity.this);
					
					break;
				// Unlike the other entries, this one leaves the popup open under the exit dialog.
				case 3:
					//退出程序
					MyLogic.getInstance().showExitDialog(ChoseActivity.this);
					break;
				case 1:
					//意见反馈
					mPopupWindow.dismiss();
					AppConnect.getInstance(ChoseActivity.this).showFeedback();
					break;
				case 2:
					//关于
					MyLogic.showAbout(ChoseActivity.this);
					mPopupWindow.dismiss();
					break;
				
				default:
					break;
				}

			}
		});

		mMenuGrid.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (keyCode) {
				// The focused popup gets the key events, so a menu press while it shows goes to
				// showMenuWindow, which closes it.
				case KeyEvent.KEYCODE_MENU:
					showMenuWindow();
					break;
				}

				// Returning false lets the key event go on to normal handling.
				return false;
			}
		});

		mPopupWindow = new PopupWindow(mMenuView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		// The popup has to be focusable for the grid to receive the menu key above.
		mPopupWindow.setFocusable(true);

		// Translucent black, so the activity shows dimmed behind the full-screen popup.
		ColorDrawable dw = new ColorDrawable(0xB0000000);
		// 设置弹出窗体的背景
		mPopupWindow.setBackgroundDrawable(dw);
		// 设置弹出窗体显示时的动画
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Toast);
	}

	private void showMenuWindow() {
		if (mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		} else {
			// The adapter is refreshed from the same data each time the popup opens.
			mGridViewAdapter.refreshData(mMenuItemData1);
			mPopupWindow
					.showAtLocation((View) findViewById(R.id.parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
							0, 0);
		}
	}

	/**
	 * Returning false stops the system menu from opening, so the popup is shown in its place.
	 */
	public boolean onMenuOpened(int featureId, Menu menu) {
		showMenuWindow();
		return false;
	}
	
	/**
	 * Without a visible item the options panel would not open, and onMenuOpened would not be
	 * called.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("menu");
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.last_pic:
			// Only num changes here; setSelection makes the gallery move, and onItemSelected then
			// recomputes pic_id.
			num--;
			images_ga.setSelection(num);
			break;
		case R.id.next_pic:
			num++;
			images_ga.setSelection(num);
			break;
		case R.id.local_pic:
			selectpic();
			break;
		case R.id.start_pic:
			// Only built-in pictures start the puzzle here: pic_id is a drawable id, and level is
			// 0 to 3.
			Intent it = new Intent(ChoseActivity.this, PinTuActivity.class);
			it.putExtra("level", level);
			it.putExtra("pic_id", pic_id);
			startActivity(it);
			overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
			Log.v("wmg", "lev = " + level);
			break;
		case R.id.level_pic:
			showLevelDialog(item);
			break;
		default:
			break;
		}
	}

	private void showLevelDialog(String[] items) {
		Builder aler = new AlertDialog.Builder(this);
		aler.setTitle("选择难度");
		// The current level is marked. Tapping a row only moves the mark: OK sets level from it,
		// and Cancel leaves the level that the label shows.
		aler.setSingleChoiceItems(items, level,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				
				.setPositiveButton("确定", new       
				        DialogInterface.OnClickListener() {   
				         public void onClick(DialogInterface dialog, int whichButton) {   
								level = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
								refreshview();
						}    
				   })   
				   .setNegativeButton("取消", new   
				        DialogInterface.OnClickListener() {    
				         public void onClick(DialogInterface dialog, int whichButton) {   			       	
				        	 
				        }    
				   }).create().show();
	}

	private void selectpic() // 选择本地图片
	{
		// 打开相册选择并裁剪
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		// Asks the picker to crop at 3:5 and scale to 480 by 800. With return-data false, the
		// image is written to imageUri and no bitmap comes back in the intent.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 3);
		intent.putExtra("aspectY", 5);
		intent.putExtra("outputX", 480);
		intent.putExtra("outputY", 800);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", false);
		// onActivityResult does not check requestCode, so every OK result is read from imageUri.
		startActivityForResult(intent, CHOOSE_BIG_PICTURE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (resultCode == Activity.RESULT_OK) {
				if (imageUri != null) {
					// Any failure from opening to decoding falls through to the catch, which
					// offers to pick again.
					InputStream in = getContentResolver().openInputStream(imageUri);
					try {
						PinTuUtil.mBitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
					// The decoded bitmap is passed on through PinTuUtil's static field, with the
					// current level.
					PinTuUtil.showDialog(ChoseActivity.this, level);
				}
			}
		} catch (Exception e) {
			Log.e("wmg", e.getMessage(), e);
			showReselectDialog();
		}
		// The superclass is called on every path, including after a failure.
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void showReselectDialog() {
		Builder aler = new AlertDialog.Builder(ChoseActivity.this);
		aler.setTitle("图片不符合要求");
		aler.setMessage("亲，您的图片宽度或高度不够，请检查您的图片");
		// Picking again reruns selectpic, so the result comes back through onActivityResult again.
		aler.setPositiveButton("重新选择", new DialogInterface.OnClickListener() { // 按钮的点击事件
			public void onClick(DialogInterface dialog, int which) {
				selectpic();
			}
		});

		aler.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		aler.create().show();
	}

	/**
	 * 双击退出的方法
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here, so the activity is never closed directly; other
		// keys go to the superclass.
		boolean handled=true;
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			pressAgainExit();			
		}else {
			handled=super.onKeyDown(keyCode, event);			
		}
	
		return handled ;
	}
	/**
	 * 按返回键确定是否退出
	 */
	private void pressAgainExit()
	{
		// The first back press shows a toast and calls exit.doExitInOneSecond(). A press while
		// exit.isExit() returns true opens the confirm dialog.
		if(exit.isExit())
		{
			MyLogic.getInstance().showExitDialog(this);
		}else {
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			exit.doExitInOneSecond();
		}
		
	}
	

}
