/*
 * Starts PinTuActivity from intents shaped like the chooser's: either a drawable id, or a bitmap
 * placed in PinTuUtil.mBitmap plus the isLocal flag. The tests check the grid it cuts and then
 * moves, undo, winning, level-up, the sound toggle, the tools bar, leaving and the ads. Tiles are
 * read back as the ImageViews in the TableLayout's rows, row by row. Reflection reaches the
 * private fields begindata, imgdata and blankIndex to build a board one move from solved, and
 * reaches the sound manager's SoundPool to check which sounds played.
 */
package com.zenralor.newpintu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The puzzle, started with the extras that the chooser gives it. */
@RunWith(RobolectricTestRunner.class)
public class PinTuActivityTest {
	/**
	 * One colour is used to fill the local bitmap and to check that tiles and the whole-picture
	 * view come from it.
	 */
	private static final int LOCAL_COLOUR = 0xFF2050C0;
	private ActivityController<PinTuActivity> controller;
	private PinTuActivity pintu;

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent resourcePicture(int level) {
		return new Intent(RuntimeEnvironment.getApplication(), PinTuActivity.class)
				.putExtra("level", level).putExtra("pic_id", R.drawable.pict_5);
	}

	private static Intent localPicture(int level) {
		Bitmap picture = Bitmap.createBitmap(96, 160, Bitmap.Config.ARGB_8888);
		picture.eraseColor(LOCAL_COLOUR);
		// The static bitmap has to be set before the activity is built, because the intent carries
		// only the isLocal flag.
		PinTuUtil.mBitmap = picture;
		return new Intent(RuntimeEnvironment.getApplication(), PinTuActivity.class)
				.putExtra("level", level).putExtra("isLocal", true);
	}

	/** Starts the puzzle and waits for its first cut, as the screen does. */
	private PinTuActivity open(Intent intent) throws InterruptedException {
		controller = Robolectric.buildActivity(PinTuActivity.class, intent).setup();
		pintu = controller.get();
		// The pause gives the first cut time to be posted; the idle then runs whatever is queued
		// on the main looper.
		Thread.sleep(300);
		idle();
		return pintu;
	}

	private List<ImageView> cells() {
		TableLayout tab = pintu.findViewById(R.id.mytab);
		List<ImageView> cells = new ArrayList<>();
		// Rows first, then columns, so the list index is row × columns + column; in a 3x3 grid,
		// index 5 is row 1, column 2.
		for (int i = 0; i < tab.getChildCount(); i++) {
			TableRow row = (TableRow) tab.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				cells.add((ImageView) row.getChildAt(j));
			}
		}
		return cells;
	}

	private void click(int id) {
		assertTrue(pintu.findViewById(id).performClick());
		idle();
	}

	private void back() {
		View decor = pintu.getWindow().getDecorView();
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** Sends a finger swipe of (dx, dy) to the tile as touch events. */
	private static void swipe(View tile, float dx, float dy) {
		long down = SystemClock.uptimeMillis();
		// The touch starts at (50,50) in tile coordinates. Four MOVE events each add a quarter of
		// the offset, 10 ms apart, and the UP event lands at the full offset at 50 ms; e.g. dx 60
		// moves through x 65, 80, 95 and 110.
		float x = 50, y = 50;
		tile.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 4; i++) {
			tile.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE,
					x + dx * i / 4, y + dy * i / 4, 0));
		}
		tile.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		idle();
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField searches only the runtime class itself, so the named field must be
		// declared there and not inherited.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	private static void setField(Object owner, String name, Object value) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(owner, value);
	}

	private boolean played(int raw) throws Exception {
		Object sounds = field(pintu, "mSoundManager");
		// The shadow SoundPool records every resource played so far, so this answers whether the
		// sound played at any point, not just last.
		return shadowOf((SoundPool) field(sounds, "mSoundPool")).wasResourcePlayed(raw);
	}

	private String text(int id) {
		return ((TextView) pintu.findViewById(id)).getText().toString();
	}

	@Test
	public void picturesAreCutIntoTheLevelsGrid() throws Exception {
		// Rows by columns for levels 0 to 3, e.g. level 2 gives 4 rows of 5 cells, 20 tiles.
		int[][] sizes = { { 3, 3 }, { 3, 4 }, { 4, 5 }, { 5, 5 } };
		for (int level = 0; level < 4; level++) {
			open(resourcePicture(level));
			TableLayout tab = pintu.findViewById(R.id.mytab);
			assertEquals(sizes[level][0], tab.getChildCount());
			assertEquals(sizes[level][1], ((TableRow) tab.getChildAt(0)).getChildCount());
			assertEquals(sizes[level][0] * sizes[level][1], cells().size());
		}
		open(localPicture(1));
		assertEquals(12, cells().size());
		// The centre pixel of a cell equals the fill colour, showing that tiles are cut from the
		// local bitmap.
		Bitmap tile = ((BitmapDrawable) cells().get(5).getDrawable()).getBitmap();
		assertEquals(LOCAL_COLOUR, tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2));
	}

	@Test
	public void startShufflesAndHidesTheBlank() throws Exception {
		open(resourcePicture(0));
		List<ImageView> solved = cells();
		click(R.id.p_start);
		List<ImageView> now = cells();
		assertEquals(9, now.size());
		// The shuffled grid holds the same ImageViews as the solved one, only reordered.
		assertTrue(now.containsAll(solved));
		// The last cell is the blank: it keeps its place, as myrandom keeps the last tile last,
		// and is hidden.
		assertEquals(View.INVISIBLE, now.get(8).getVisibility());
		assertEquals(solved.get(8), now.get(8));
		assertEquals("移动：0", text(R.id.p_movestep));
		assertEquals(pintu.getString(R.string.restart), text(R.id.p_start));
		assertTrue(played(R.raw.start));
	}

	@Test
	public void swipesTowardTheBlankMoveTilesInAllFourDirections() throws Exception {
		open(resourcePicture(0));
		click(R.id.p_start);
		// The blank is at cell 8 (bottom right) of the 3x3 grid.
		ImageView above = cells().get(5);
		// The blank starts at 8. Swiping cell 5 down moves the blank to 5; swiping cell 4 right
		// moves it to 4; swiping cell 7 up moves it to 7; swiping cell 8 left brings it back to 8.
		swipe(above, 0, 60); // down
		assertEquals(above, cells().get(8));
		ImageView left = cells().get(4);
		swipe(left, 60, 0); // right
		assertEquals(left, cells().get(5));
		ImageView below = cells().get(7);
		swipe(below, 0, -60); // up
		assertEquals(below, cells().get(4));
		ImageView right = cells().get(8);
		swipe(right, -60, 0); // left
		assertEquals(right, cells().get(7));
		assertEquals("移动次数：4", text(R.id.p_movestep));
		assertTrue(played(R.raw.click));
		// Valid moves play the click sound only; the other sound is kept for refused moves.
		assertFalse(played(R.raw.aoao));

		List<ImageView> before = cells();
		// Cell 5 sits above the blank at 8, so an upward swipe moves it away from the blank: the
		// order and the count stay the same, and the refusal sound plays.
		swipe(cells().get(5), 0, -60); // away from the blank at 8
		assertEquals(before, cells());
		assertEquals("移动次数：4", text(R.id.p_movestep));
		assertTrue(played(R.raw.aoao));
	}

	@Test
	public void backUndoesTheLastMove() throws Exception {
		open(resourcePicture(1));
		click(R.id.p_start);
		List<ImageView> before = cells();
		// Level 1 is 3 rows of 4, so the blank is at 11 and swiping cell 10 right moves it into
		// the blank.
		swipe(before.get(10), 60, 0);
		assertNotEquals(before, cells());
		// One back press while a move can be undone restores the order before that move.
		back();
		assertEquals(before, cells());
	}

	/** Puts the tiles one left swipe away from solved and makes that swipe. */
	private void solve() throws Exception {
		click(R.id.p_start);
		// begindata holds the solved order; each entry is a map from a cell index to that cell's
		// ImageView, as read for last below.
		ArrayList<?> solved = (ArrayList<?>) field(pintu, "begindata");
		ArrayList<Object> near = new ArrayList<>(solved);
		int n = near.size();
		// Swapping the last two puts the blank at n-2 and tile n-2 at n-1. For 3x3 (n = 9) the
		// blank is at 7, tile 7 is at 8, and a left swipe of tile 7 solves the puzzle.
		Collections.swap(near, n - 2, n - 1);
		setField(pintu, "imgdata", near);
		setField(pintu, "blankIndex", n - 2);
		ImageView last = (ImageView) ((Map<?, ?>) solved.get(n - 2)).get(n - 2);
		swipe(last, -60, 0);
	}

	@Test
	public void solvingShowsTheWinDialogAndLevelsUp() throws Exception {
		open(resourcePicture(0));
		ImageView hidden = cells().get(8);
		solve();
		// Winning shows the tile that was hidden as the blank.
		assertEquals(View.VISIBLE, hidden.getVisibility());
		assertTrue(played(R.raw.win));
		AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("完成！", shadowOf(done).getTitle().toString());
		// The positive button finishes the puzzle and starts the next level with the same picture
		// id.
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(pintu.isFinishing());
		Intent next = shadowOf(pintu).getNextStartedActivity();
		assertEquals(1, next.getIntExtra("level", -1));
		assertEquals(R.drawable.pict_5, next.getIntExtra("pic_id", 0));
		open(next);
		assertEquals(12, cells().size());

		solve();
		done = (AlertDialog) ShadowDialog.getLatestDialog();
		// The negative button only finishes, with no new start.
		done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(pintu.isFinishing());
		assertNull(shadowOf(pintu).getNextStartedActivity());
	}

	@Test
	public void localPictureLevelsUpOnItself() throws Exception {
		// A local picture at level 2 goes up to level 3, 5x5 = 25 tiles, still cut from mBitmap.
		// At level 3 the win dialog hides its positive button.
		open(localPicture(2));
		solve();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent next = shadowOf(pintu).getNextStartedActivity();
		assertEquals(3, next.getIntExtra("level", -1));
		open(next);
		assertEquals(25, cells().size());
		Bitmap tile = ((BitmapDrawable) cells().get(0).getDrawable()).getBitmap();
		assertEquals(LOCAL_COLOUR, tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2));

		solve();
		AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("完成！", shadowOf(done).getTitle().toString());
		assertEquals(View.GONE, done.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
	}

	@Test
	public void displayShowsTheWholePictureUntilTapped() throws Exception {
		open(localPicture(0));
		// The display button shows the whole picture in a popup; its bottom-right pixel has the
		// fill colour, and a tap on the image dismisses the popup.
		click(R.id.p_display);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ImageView whole = popup.getContentView().findViewById(R.id.midimg);
		Bitmap shown = ((BitmapDrawable) whole.getDrawable()).getBitmap();
		assertEquals(LOCAL_COLOUR, shown.getPixel(shown.getWidth() - 1, shown.getHeight() - 1));
		whole.performClick();
		assertFalse(popup.isShowing());
	}

	private int voicesIconColour() {
		TextView voices = pintu.findViewById(R.id.p_voices);
		// Index 1 of the compound drawables is the top one; its centre pixel tells the on and off
		// icons apart.
		Bitmap icon = ((BitmapDrawable) voices.getCompoundDrawables()[1]).getBitmap();
		return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
	}

	@Test
	public void soundButtonTogglesStoredSilence() throws Exception {
		open(resourcePicture(0));
		int soundOn = voicesIconColour();
		assertTrue(text(R.id.p_voices).contains("开"));
		click(R.id.p_voices);
		// The silence flag is stored in shared preferences, and while it is set, pressing start
		// plays no start sound.
		assertTrue(pintu.getSharedPreferences("SOUNDMANAGER_PREF", 0).getBoolean("silent", false));
		assertTrue(text(R.id.p_voices).contains("关"));
		assertNotEquals(soundOn, voicesIconColour());
		click(R.id.p_start);
		assertFalse(played(R.raw.start));
		click(R.id.p_voices);
		assertTrue(text(R.id.p_voices).contains("开"));
		assertEquals(soundOn, voicesIconColour());
	}

	@Test
	public void toolsButtonShowsAndHidesTheBottomBar() throws Exception {
		open(resourcePicture(0));
		View bar = pintu.findViewById(R.id.grid_bottom_bar);
		click(R.id.pintu_tools);
		// Each click on the tools button flips the bottom bar between gone and visible.
		assertEquals(View.GONE, bar.getVisibility());
		click(R.id.pintu_tools);
		assertEquals(View.VISIBLE, bar.getVisibility());
	}

	@Test
	public void rechooseOrBackTwiceWithinOneSecondLeaves() throws Exception {
		open(resourcePicture(0));
		click(R.id.p_rechose);
		assertEquals("再按一次退出本界面..", ShadowToast.getTextOfLatestToast());
		// As with the chooser's back key, idling past one second ends the Exit window, so only the
		// third press, within one second of the second, finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
		click(R.id.p_rechose);
		assertFalse(pintu.isFinishing());
		click(R.id.p_rechose);
		assertTrue(pintu.isFinishing());

		open(resourcePicture(0));
		// Before a game starts, the back key works the same way: the first press warns and the
		// second leaves.
		back();
		assertFalse(pintu.isFinishing());
		back();
		assertTrue(pintu.isFinishing());
	}

	@Test
	public void adsShowBannerAndPopUpEveryMinute() throws Exception {
		open(resourcePicture(0));
		LinearLayout ads = pintu.findViewById(R.id.pintu_ads);
		TextView banner = (TextView) ads.getChildAt(0);
		assertNotNull(banner);
		// The banner has the yellow text and translucent green background set on AppConnect before
		// MiniAdView.DisplayAd reads them.
		assertEquals(Color.YELLOW, banner.getCurrentTextColor());
		assertEquals(Color.argb(50, 120, 240, 120),
				((ColorDrawable) banner.getBackground()).getColor());
		// The pop-up ad is due at 60 seconds, not at 59; after dismissing it, another 60 seconds
		// bring a new dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		assertNull(ShadowDialog.getLatestDialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("广告", shadowOf(ad).getTitle().toString());
		ad.dismiss();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertNotEquals(ad, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// A puzzle that has been left shows no more pop-up ads.
		Dialog last = ShadowDialog.getLatestDialog();
		// Destroying the activity stops the one-minute pop-ups, so 120 more seconds leave the
		// latest dialog unchanged.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
		assertEquals(last, ShadowDialog.getLatestDialog());
	}
}
