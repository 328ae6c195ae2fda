/*
 * Runs a sliding-tile puzzle screen: the chosen picture is scaled to the area below the status
 * bar, cut into a row-by-col grid of image views, and shuffled into a TableLayout with one tile
 * hidden as the blank. imgdata holds the current order as single-entry maps keyed by each tile's
 * solved position, and begindata keeps the solved order. Each move swaps two entries, redraws the
 * table and compares the two lists to detect a win. Swipes on a tile arrive through
 * OnTouchListenerImpl, and each accepted move pushes a snapshot onto mhistory and mfhistory so the
 * back key can undo it. A handler posts the first layout after a short delay and repeats a pop-up
 * ad every minute until the activity is destroyed.
 */
package com.zenralor.newpintu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cn.waps.AppConnect;
import cn.waps.MiniAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PinTuActivity extends Activity implements View.OnClickListener{
	private static final int FIRST_UPDATE = 0;
	private static final int SHOW_POP_ADS = 1;
	private SoundManager mSoundManager;
	private int sc_width,sc_height;
	private TableLayout tab;
	private LinearLayout mBottomBar,mAdsBar;
	private TextView start,movestep,disp,rechose,voices;
	private Button tools;
	String mybit="";
	private Bitmap bitmap;
	private int row,col,tab_height;
	/**
	 * blankKey is the original key of the blank tile, used to show it again once the puzzle is
	 * solved.
	 */
	private int pic_id,blankIndex,blankKey,level;	//blankIndex为空白块的下标
	private int step=0;
	private boolean playing = false;
	private ImageView mid_img=null;
	private PopupWindow midWindow=null;
	private View popView=null;
	private boolean isLocal = false;
	/**
	 * Each list entry is a map with exactly one key, the tile's row-major position in the solved
	 * picture (0 to row*col−1), so a list's order is a board layout. begindata is the solved
	 * layout, imgdata the current one, newdata the shuffled one, and hisdata the snapshot taken
	 * before a move.
	 */
	private ArrayList<HashMap<Integer,MyImageView>> begindata,newdata,hisdata,imgdata;
	Exit exit = new Exit();
	/**
	 * mhistory and mfhistory are parallel undo stacks. A move pushes the board order and
	 * blankIndex as they were before the move, and undo pops both together, so their sizes must
	 * stay equal.
	 */
	private List<ArrayList<HashMap<Integer,MyImageView>>> mhistory
			= new ArrayList<ArrayList<HashMap<Integer,MyImageView>>>();
	private List<Integer> mfhistory = new ArrayList<Integer>();
	private Handler myHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case FIRST_UPDATE:
				updateView();
				break;
			case SHOW_POP_ADS:
				showPopAds();// 显示弹出广告
				break;
			default:
				break;
			}
		};
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(R.layout.pintu);
		initAds();
		initData();
		initView();
		// The 100 ms sleep delays the first layout so the window can be laid out before
		// calcTableHeight reads the visible display frame. The message is then handled on the main
		// thread, where views may be touched.
		new Thread() {
			public void run() {
				try {
					Thread.sleep(100);
				} catch (Exception e) {
					e.printStackTrace();
				}
				myHandler.sendEmptyMessage(FIRST_UPDATE);
			}
		}.start();
		// Starts the pop-up ad loop. showPopAds reschedules itself every 60000 ms, and onDestroy
		// removes the pending message to stop it.
		myHandler.sendEmptyMessageDelayed(SHOW_POP_ADS, 60000);
	}
	
	private void showPopAds(){
		AppConnect.getInstance(this).showPopAd(this);
		myHandler.sendEmptyMessageDelayed(SHOW_POP_ADS, 60000);
	}
	
	private void initAds(){
		AppConnect.getInstance(this).setAdBackColor(Color.argb(50, 120, 240, 120));  
		AppConnect.getInstance(this).setAdForeColor(Color.YELLOW);
		LinearLayout miniLayout = findViewById(R.id.pintu_ads);
		MiniAdView miniAdView = new MiniAdView(this, miniLayout);
		miniAdView.DisplayAd(5);
	}

	private void initData(){
		mSoundManager = new SoundManager();
		mSoundManager.initSounds(this);
		mSoundManager.addSound(0, R.raw.start);
		mSoundManager.addSound(1, R.raw.click);
		mSoundManager.addSound(2, R.raw.well);
		mSoundManager.addSound(3, R.raw.win);
		mSoundManager.addSound(4, R.raw.aoao);
		Intent data = getIntent();
		pic_id = data.getIntExtra("pic_id", 0);
		level = data.getIntExtra("level", 0);
		// Maps the difficulty level to grid size: 0 is 3×3, 1 is 3×4, 2 is 4×5 and 3 is 5×5. Any
		// other value leaves row and col unset.
		switch (level) {
		case 0:
			row=3;
			col=3;
			break;
		case 1:
			row=3;
			col=4;
			break;
		case 2:
			row=4;
			col=5;
			break;
		case 3:
			row=5;
			col=5;
			break;
		default:
			break;
		}
		isLocal = data.getBooleanExtra("isLocal", false);
		// A local picture is read from the static PinTuUtil.mBitmap rather than passed in the
		// intent. Otherwise pic_id is decoded as a drawable resource.
		if (isLocal) {
			bitmap = PinTuUtil.mBitmap;
		}else{
			bitmap = BitmapFactory.decodeResource(this.getResources(), pic_id);
		}
		imgdata = new ArrayList<HashMap<Integer,MyImageView>>();
		// begindata and imgdata start as the same list. Once ranList assigns a new list to
		// imgdata, begindata is left holding the solved order.
		begindata = imgdata;
	}
	private void updateView(){
		calcTableHeight();
		cutPic();
		this.refreshView(imgdata);	
	}
	private void updateVoice(){
		boolean b = mSoundManager.getSilent();
		voices.setCompoundDrawablesWithIntrinsicBounds(0, b ? R.drawable.ic_lock_silent_mode
				: R.drawable.ic_lock_silent_mode_off, 0, 0);
		// Builds the label as HTML so that only the on/off word is drawn in red; b true means
		// silent, shown as off.
		String temp = "声音"+"(<font color='red'>"+(b?"关":"开")+"</font>)";
		voices.setText(Html.fromHtml(temp));
	}
	private void calcTableHeight() {
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The visible frame's top edge is the status bar height. For example, a 1920-pixel screen
		// with a 72-pixel bar gives a table height of 1848.
		int statusBarHeight = frame.top;
		tab_height = sc_height - statusBarHeight;// 表格窗口的高
		Log.v("wmg", "tab_height = "+tab_height);
	}
	private void cutPic() {
		// Clearing first lets cutPic run again without leaving tiles from an earlier cut in the
		// list.
		if (imgdata.size() != 0) {
			imgdata.clear();
		}
		int k = 0;// 编号
		int col_w = sc_width / col;
		// Integer division drops the remainder. For example, 1080/3 gives 360-pixel columns and
		// 1848/3 gives 616-pixel rows, so any leftover pixels at the right or bottom belong to no
		// tile.
		int	row_w = tab_height / row;
		Bitmap bittem;
		Log.v("wmg", "bitmap = "+bitmap.getWidth()+" , "+bitmap.getHeight());
		// The picture is stretched to exactly the table size first, so every createBitmap cut
		// below stays inside its bounds whatever the source size was.
		bitmap = Bitmap.createScaledBitmap(bitmap, sc_width, tab_height, true);
		for (int i = 0; i < row; i++)
			for (int j = 0; j < col; j++) {
				HashMap<Integer, MyImageView> imap = new HashMap<Integer, MyImageView>();

				bittem = Bitmap.createBitmap(bitmap, j*col_w, i*row_w, col_w, row_w);
				MyImageView imgview = new MyImageView(this);
				imgview.setImageBitmap(bittem);
				imgview.setPadding(1, 1, 1, 1);
				imgview.setOnTouchListener(new OnTouchListenerImpl());
				imgview.setScaleType(ImageView.ScaleType.CENTER_CROP);

				// k equals i*col+j, so each tile is keyed by its solved row-major position. That
				// key is what getKey reads back and what blankKey records.
				imap.put(k, imgview);
				k++;
				imgdata.add(imap);
			}
	}
	/**
	 * Lays out les row by row into tab, expecting tab to be emptied by the caller. Cell k shows
	 * the only view in les.get(k).
	 */
	private void refreshView(ArrayList<HashMap<Integer,MyImageView>> les) {
		int k=0;
		int view_height = tab_height / row;
		for (int i = 0; i < row; i++) {
			TableRow tableRow = new TableRow(this);
			for (int j = 0; j < col; j++) {// 列数
				HashMap<Integer, MyImageView> tempmap = les.get(k);
				MyImageView img = new MyImageView(this);
				// Each map holds a single entry whose key is below les.size(), so this scan finds
				// that one view. The placeholder MyImageView is used only if the map is empty.
				for (int l = 0; l < les.size(); l++) {
					if (tempmap.get(l)!=null) {
						img = tempmap.get(l);
					}
				}
				// A view can have only one parent, so a tile still attached to a row from an
				// earlier layout is detached before it is added to the new row.
				if (img.getParent() == null) {
					tableRow.addView(img,sc_width / col, view_height);
				} else {
					((TableRow)img.getParent()).removeView(img); 
					tableRow.addView(img,sc_width / col,view_height);
				}
				k++;
			}
			tab.addView(tableRow, new TableLayout.LayoutParams(
					TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
		}
	}
	private void initView(){
		DisplayMetrics metric= new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        sc_width = metric.widthPixels;// 屏幕宽度
        sc_height = metric.heightPixels;// 屏幕高度
        tab = findViewById(R.id.mytab);
		mBottomBar = findViewById(R.id.grid_bottom_bar);
		start = findViewById(R.id.p_start);
		movestep = findViewById(R.id.p_movestep);
        disp = findViewById(R.id.p_display);
        rechose = findViewById(R.id.p_rechose);
        tools = findViewById(R.id.pintu_tools);
        voices = findViewById(R.id.p_voices);
        updateVoice();
        start.setOnClickListener(this);
        tools.setOnClickListener(this);
        disp.setOnClickListener(this);
        rechose.setOnClickListener(this);
        voices.setOnClickListener(this);
        Toast.makeText(this, "点击图片移动,退格键取消移动", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.p_start:
			// Starting or restarting clears the undo stacks, so back cannot step into a board from
			// before the new shuffle.
			mhistory.clear();
			mfhistory.clear();
			startgame();
			start.setText(R.string.restart);
			mSoundManager.playSound(0);
			break;
		case R.id.p_voices:
			mSoundManager.setSilent(!mSoundManager.getSilent());
			updateVoice();
			break;
		case R.id.p_display:
			showWholePicture(view);
			break;
		case R.id.p_rechose:
			pressAgainExit();
			break;
		case R.id.pintu_tools:
            if (mBottomBar.getVisibility() == View.VISIBLE) {
                mBottomBar.setVisibility(View.GONE);
            } else {
               mBottomBar.setVisibility(View.VISIBLE);
            }  
            break;
		default:
			break;
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean handled=false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.v("wmg", "mhistory.size"+mhistory.size());
			Log.v("wmg", "mfhistory.size"+mfhistory);
			// Undo runs only when both stacks hold entries and their sizes agree. It restores the
			// board order and blank position saved before the last move. Otherwise back falls
			// through to the press-twice exit.
			if (mhistory.size()>0&&mhistory.size()==mfhistory.size()) {
				imgdata = mhistory.get(mhistory.size()-1);
				blankIndex = mfhistory.get(mfhistory.size()-1);
				mhistory.remove(mhistory.size()-1);
				mfhistory = mfhistory.subList(0, mfhistory.size()-1);
				tab.removeAllViews();
				refreshView(imgdata);
				// Undoing also adds one to the move counter rather than taking one away.
				step=step+1;
				movestep.setText("移动次数："+step);
			}else{
				pressAgainExit();
			}

			// Back is always reported as handled, so the default back action, which would close
			// the screen, never runs from here.
			handled=true;
		}else {
			handled=super.onKeyDown(keyCode, event);
		}
		return handled;

	}
					
	/**
	 * Shuffles begindata into a new list. The tile that lands in the last cell is hidden and
	 * becomes the blank, so blankIndex starts at size−1 and blankKey is that tile's original key.
	 */
	public void ranList(){
		// newdata takes begindata's entries in the order of the indices returned by
		// PinTuUtil.myrandom for the tile count.
		int [] key = PinTuUtil.myrandom(imgdata.size());
		newdata = new ArrayList<HashMap<Integer,MyImageView>>();
		for (int i = 0; i < key.length; i++) {	
			newdata.add(begindata.get(key[i]));
		}
		imgdata = newdata;

		for (int l = 0; l < imgdata.size(); l++) {
			// key[size−1] is the solved position of the tile that ended in the last cell. The loop
			// finds the single key in its map, hides that view, and records it as the blank.
			if (begindata.get(key[imgdata.size() - 1]).get(l) != null) {
				begindata.get(key[imgdata.size() - 1]).get(l).setVisibility(View.INVISIBLE);// 将新表格最后的空图设为透明
				blankIndex = imgdata.size() - 1;
				blankKey = l;
			}
		}

	}
		
	/**
	 * Scans every map for the given view and returns its solved-position key. The key equals the
	 * view's position in begindata, and the result is 0 if the view is absent.
	 */
	public int getKey(MyImageView value){
		int k=0;
		for (int i = 0; i < begindata.size(); i++)
			for (int j = 0; j < begindata.size(); j++)
				if (begindata.get(i).get(j) == value) {
					k = j;
				}
		return k;
	}
		
	/**
	 * Returns the current board position whose map holds value under key, or 0 if none does. Keys
	 * are unique, so at most one position matches.
	 */
	public int getIndex(int key, MyImageView value){
		int index=0;
		for (int i = 0; i < imgdata.size(); i++) {
			if (imgdata.get(i).get(key) == value) {
				index=i;
			}
		}
		return index;
	}
	private void showWinDialog(){
		AlertDialog.Builder build = new AlertDialog.Builder(this).setTitle("完成！")
				.setMessage("太棒了，拼图完成")
				.setNegativeButton("返回图片", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialoginterface, int which) {
						finish();
						
					}
				});
		// Level 3 is the largest grid, so the level-up button is offered only below it. The new
		// screen gets level+1 and the same picture source: the resource id, or the isLocal flag
		// that makes it read PinTuUtil.mBitmap again.
		if (level!=3) {
			build.setPositiveButton("难度升级", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent it = new Intent(PinTuActivity.this,PinTuActivity.class);
					it.putExtra("level", ++level);
					if (isLocal) {
						it.putExtra("isLocal", true);
					}else {
						it.putExtra("pic_id", pic_id);
					}
					PinTuActivity.this.startActivity(it);
					finish();
				}
			});
		}
		build.create().show();
	}
	private void startgame(){
		tab.removeAllViews();						
		this.ranList();
		this.refreshView(imgdata);
			step=0;
		movestep.setText("移动："+step);
		playing = true;
	}
	public void showWholePicture(View v){  
	     // 加载弹窗布局
	     popView= LayoutInflater.from(this).inflate(R.layout.midpop, null);  
	     // 创建一个PopupWindow对象
	        midWindow = new PopupWindow(popView, sc_width*3/4,sc_height*1/2,true);  
	        //需要设置一下此参数，点击外边可消失 
	        midWindow.setBackgroundDrawable(new BitmapDrawable()); 
	        mid_img = popView.findViewById(R.id.midimg);
	        // bitmap has already been replaced by the scaled copy from cutPic, so this shows the
	        // whole picture at table proportions. Tapping it closes the popup.
	        mid_img.setImageBitmap(bitmap);
	        mid_img.setMaxWidth(sc_width/2);
	        mid_img.setMaxHeight(sc_height/2);
	        mid_img.setAdjustViewBounds(true);
	        mid_img.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					midWindow.dismiss();
				}
			});
	        midWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, sc_height/9); 

	}
	private class OnClickListenerImpl implements View.OnClickListener{
		private TranslateAnimation inLeft,inRight,inTop,inBottom;
		private float vWidth,vHeight;
		public void onClick(View v){
			vWidth = v.getWidth();
			vHeight = v.getHeight();
			if (playing) {
				mBottomBar.setVisibility(View.GONE);
				int k=getKey((MyImageView)v);		
				int index=getIndex(k, (MyImageView)v);		
				// Positions are row-major with col cells per row. a means the blank is directly
				// below, d directly above, b to the right and c to the left. The modulo checks
				// stop a move from wrapping across rows: with col 3, index 2 and blank 3 pass
				// index+1==3 but fail (2+1)%3!=0.
				boolean a= ((index+col)==blankIndex);
				boolean b= ((index+1)%col!=0)&&((index+1)==blankIndex);
				boolean c= (index%col!=0)&&(index-1==blankIndex);
				boolean d= ((index-col)==blankIndex);
				TranslateAnimation temp=null;
				
				if (blankIndex<begindata.size()&&(a==true||b==true||c==true||d==true)) {
					hisdata = (ArrayList<HashMap<Integer, MyImageView>>) imgdata.clone();
					mhistory.add(hisdata);
					mfhistory.add(blankIndex);
					HashMap<Integer,MyImageView> movedTile = imgdata.get(index);
					HashMap<Integer,MyImageView> blankTile = imgdata.get(blankIndex);
					imgdata.set(index, blankTile);
					imgdata.set(blankIndex, movedTile);
					if (b==true) {
						temp = moveRight();
						Log.v("wmg", " moveRight()");
					}
					
					if (c==true) {
						temp = moveLeft();
						Log.v("wmg", " moveLeft()");
					}
					if (temp!=null) {
						v.startAnimation(temp);
					}

					tab.removeAllViews();
					refreshView(imgdata);
					blankIndex=index;
					step=step+1;
					movestep.setText("移动次数："+step);
					if (imgdata.equals(begindata)&&playing) {
						(imgdata.get(blankIndex)).get(blankKey).setVisibility(View.VISIBLE);
						playing=false;
						showWinDialog();
					}
				}
			}
		}
		private TranslateAnimation moveLeft() {
			inLeft = new TranslateAnimation(vWidth,0,0,0);
			inLeft.setDuration(400);
			return inLeft;
		}
		private TranslateAnimation moveRight() {
			inRight = new TranslateAnimation(-vWidth, 0, 0, 0);
			inRight.setDuration(400);
			return inRight;
		}
		private TranslateAnimation moveTop() {
			inTop = new TranslateAnimation(0, 0, vHeight,0);
			inTop.setDuration(400);
			return inTop;
		}
		private TranslateAnimation moveBottom() {
			inBottom = new TranslateAnimation(0,0,-vHeight,0);
			inBottom.setDuration(400);
			return inBottom;
		}
		
	}
	/**
	 * Handles swipes on tiles. It feeds every event to the tile's gesture detector, which is
	 * expected to leave a direction code on the view, and acts on that code when the finger lifts.
	 */
	private class OnTouchListenerImpl implements View.OnTouchListener{
		private TranslateAnimation inLeft,inRight,inTop,inBottom;
		private float vWidth,vHeight;
		
		@Override
		public boolean onTouch(View v, MotionEvent ev) {
			MyImageView myView = (MyImageView) v;
            myView.getGestureDetector().onTouchEvent(ev);
			int action = ev.getAction();
            // On lift the view reports the detected swipe direction, or -1 when no swipe was
            // recognised, in which case nothing moves.
            if (action == MotionEvent.ACTION_UP) {
            	int act = myView.getAction();
            	if (act != -1) {
            		Log.v("wmg", "act = "+act);
            		touchImage(v, act);
				}
            }
            // Resetting on touch-down clears the direction left by the previous gesture, so a tap
            // after a swipe is not read as that swipe again.
            if(action == MotionEvent.ACTION_DOWN){
            	myView.resetAction();
            }
			// Returning false leaves the event unconsumed, so the view's own touch handling still
			// runs.
			return false;
		}
		private TranslateAnimation moveLeft() {
			// Each animation starts the view one tile width or height away and slides it to zero,
			// so a tile that moved right starts at −vWidth, entering from the left. Only the
			// horizontal ones are used, so vertical moves jump without animation.
			inLeft = new TranslateAnimation(vWidth,0,0,0);
			inLeft.setDuration(400);
			return inLeft;
		}
		private TranslateAnimation moveRight() {
			inRight = new TranslateAnimation(-vWidth, 0, 0, 0);
			inRight.setDuration(400);
			return inRight;
		}
		private TranslateAnimation moveTop() {
			inTop = new TranslateAnimation(0, 0, vHeight,0);
			inTop.setDuration(400);
			return inTop;
		}
		private TranslateAnimation moveBottom() {
			inBottom = new TranslateAnimation(0,0,-vHeight,0);
			inBottom.setDuration(400);
			return inBottom;
		}
		private void touchImage(View view,int action) {
			vWidth = view.getWidth();
			vHeight = view.getHeight();
			if (playing) {
				mBottomBar.setVisibility(View.GONE);
				int k=getKey((MyImageView)view);		
				int index=getIndex(k, (MyImageView)view);		
				boolean a= ((index+col)==blankIndex);
				boolean b= ((index+1)%col!=0)&&((index+1)==blankIndex);
				boolean c= (index%col!=0)&&(index-1==blankIndex);
				boolean d= ((index-col)==blankIndex);
				boolean[] towardBlank = new boolean[4];
				// towardBlank is indexed by the gesture action code. The order d, b, a, c must match
				// the direction codes the view reports: blank above, right, below, left.
				towardBlank[0]=d;towardBlank[1]=b;towardBlank[2]=a;towardBlank[3]=c;
				Log.v("wmg", "a = "+a+" ,c = "+c+" ,d = "+d+"  ,b= "+b);
				TranslateAnimation temp=null;	
				// action indexes towardBlank directly, so the view must only report 0 to 3 besides
				// -1. A swipe that does not point at the blank plays the rejection sound and
				// changes nothing.
				if (towardBlank[action]==false) {
					mSoundManager.playSound(4);
				}else{
					if (blankIndex<begindata.size()) {
						if (a!=true&&b!=true&&c!=true&d!=true) {
							mSoundManager.playSound(4);
						}else {
							// The clone copies only the list, so the snapshot shares the same maps
							// and views. That is enough for undo, which needs only the order of
							// the tiles.
							hisdata = (ArrayList<HashMap<Integer, MyImageView>>) imgdata.clone();
							mhistory.add(hisdata);
							mfhistory.add(blankIndex);
							HashMap<Integer,MyImageView> movedTile = imgdata.get(index);
							HashMap<Integer,MyImageView> blankTile = imgdata.get(blankIndex);
							// Swapping the two entries moves the touched tile into the blank's
							// cell and the hidden blank tile into the touched cell.
							imgdata.set(index, blankTile);
							imgdata.set(blankIndex, movedTile);
							if (b==true) {
								temp = moveRight();
								Log.v("wmg", " moveRight()");
							}
							else if (c==true) {
								temp = moveLeft();
								Log.v("wmg", " moveLeft()");
							}	
							tab.removeAllViews();
							refreshView(imgdata);
							if (temp!=null) {
								view.startAnimation(temp);
							}
							mSoundManager.playSound(1);
							mSoundManager.playSound(2);
							// The blank now sits where the touched tile was, so its index becomes
							// that tile's old position.
							blankIndex=index;
							step=step+1;
							movestep.setText("移动次数："+step);
							
							// ArrayList equality compares entries in order, and both lists hold
							// the same map objects, so this is true only when every tile is back
							// at its solved position. The hidden tile is then shown to complete
							// the picture.
							if (imgdata.equals(begindata)&&playing) {
								(imgdata.get(blankIndex)).get(blankKey).setVisibility(View.VISIBLE);
								playing=false;
								showWinDialog();
								mSoundManager.playSound(3);
							}
						
						}
					}
			}
				}
		}
		
	}
	private void pressAgainExit(){
		// finish runs on the second press if exit.isExit reports true. Otherwise a hint toast is
		// shown and doExitInOneSecond is called, so the next press can count as the second one.
		if(exit.isExit()){  
			finish();
			setResult(RESULT_CANCELED);
			overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
		}else{
			Toast.makeText(getApplicationContext(), "再按一次退出本界面..", Toast.LENGTH_SHORT).show();  
			exit.doExitInOneSecond();
		}		
	};
	@Override
	protected void onStop() {

		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		// Stops the repeating pop-up ad by removing the pending SHOW_POP_ADS message, so
		// showPopAds is not called after the activity is gone.
		myHandler.removeMessages(SHOW_POP_ADS);
		super.onDestroy();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}
}
