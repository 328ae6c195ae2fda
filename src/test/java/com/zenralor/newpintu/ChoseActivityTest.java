/*
 * Drives ChoseActivity under Robolectric through button clicks, the level dialog, the
 * local-picture request, the menu key and the back key. The tests check its level and pic_id
 * fields, the intents it starts, dialog titles and toasts. Each helper idles the main looper after
 * acting, because dialog results, started activities and popups only appear once queued messages
 * run. The local-picture tests register the crop output URI with the shadow content resolver
 * before delivering the result, so the activity reads that byte stream as its picture.
 */
package com.zenralor.newpintu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The picture chooser as the start screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChoseActivityTest {
	private ChoseActivity chose;

	@Before
	public void openChooser() {
		// setup() takes the activity through create, start, resume and visible, and the idle then
		// runs anything those steps posted.
		chose = Robolectric.buildActivity(ChoseActivity.class).setup().get();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		// performClick returns false when the view has no click listener, so the assert also shows
		// that each button is wired.
		assertTrue(chose.findViewById(id).performClick());
		idle();
	}

	private void key(Activity activity, int code) {
		View decor = activity.getWindow().getDecorView();
		// A full press, down then up, is sent through the decor view, so it reaches the activity's
		// key handling the way a hardware key would.
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		idle();
	}

	private static AlertDialog latestDialog() {
		// getLatestDialog gives null when no dialog has been shown, and the cast holds only when
		// the newest dialog is an AlertDialog.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static String title(Dialog dialog) {
		return shadowOf(dialog).getTitle().toString();
	}

	@Test
	public void previousAndNextMoveTheSelectedPicture() {
		Gallery gallery = chose.findViewById(R.id.gallery);
		// The start position is read from the gallery rather than assumed, so the test holds
		// wherever the chooser opens.
		int first = gallery.getSelectedItemPosition();
		click(R.id.next_pic);
		assertEquals(first + 1, gallery.getSelectedItemPosition());
		// pic_id has to follow the selection, so it is compared with the adapter item at the new
		// position.
		assertEquals(gallery.getItemAtPosition(first + 1), chose.pic_id);
		// One forward click and two back clicks leave the selection one before the start, e.g. 3 →
		// 4 → 3 → 2.
		click(R.id.last_pic);
		click(R.id.last_pic);
		assertEquals(first - 1, gallery.getSelectedItemPosition());
		assertEquals(gallery.getItemAtPosition(first - 1), chose.pic_id);
	}

	@Test
	public void levelDialogSetsLevelOnOkAndKeepsItOnCancel() {
		click(R.id.level_pic);
		AlertDialog dialog = latestDialog();
		assertEquals(0, dialog.getListView().getCheckedItemPosition());
		// Clicking an item only moves the check mark; level stays 0 until the positive button
		// commits the choice.
		shadowOf(dialog).clickOnItem(2);
		assertEquals(0, chose.level);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(2, chose.level);
		TextView label = chose.findViewById(R.id.level_pic);
		assertTrue(label.getText().toString().contains("困难"));

		// The reopened dialog checks the stored level 2, not the default 0.
		click(R.id.level_pic);
		dialog = latestDialog();
		assertEquals(2, dialog.getListView().getCheckedItemPosition());
		// Item 3 is picked and then the negative button discards it, so both the level and the
		// label stay at 2.
		shadowOf(dialog).clickOnItem(3);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(2, chose.level);
		assertTrue(label.getText().toString().contains("困难"));
	}

	@Test
	public void startOpensPuzzleWithLevelAndPicture() {
		chose.level = 1;
		click(R.id.start_pic);
		// getNextStartedActivity pops the oldest recorded start, which here is the puzzle intent.
		Intent it = shadowOf(chose).getNextStartedActivity();
		assertEquals(PinTuActivity.class.getName(), it.getComponent().getClassName());
		assertEquals(1, it.getIntExtra("level", -1));
		Gallery gallery = chose.findViewById(R.id.gallery);
		// The selected gallery item is the drawable id sent as pic_id. The non-zero check rules
		// out a match on the default value 0.
		assertEquals(gallery.getSelectedItem(), it.getIntExtra("pic_id", 0));
		assertTrue(it.getIntExtra("pic_id", 0) != 0);
	}

	private Intent askForLocalPicture() {
		click(R.id.local_pic);
		Intent request = shadowOf(chose).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
		// The request asks the picker to crop to 480x800 and to write the result to a fixed file
		// URI, which is the URI the tests later serve.
		assertEquals("true", request.getStringExtra("crop"));
		assertEquals(480, request.getIntExtra("outputX", 0));
		assertEquals(800, request.getIntExtra("outputY", 0));
		assertEquals(Uri.parse("file:///sdcard/temp.jpg"), request.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		return request;
	}

	@Test
	public void localPictureIsConfirmedAndStartsPuzzle() {
		chose.level = 2;
		Intent request = askForLocalPicture();
		// A 48x80 single-colour PNG is served at the crop output URI, so the decoded picture has a
		// known width and pixel colour.
		Bitmap picture = Bitmap.createBitmap(48, 80, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xFF2050C0);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		shadowOf(chose.getContentResolver()).registerInputStream(Uri.parse("file:///sdcard/temp.jpg"),
				new ByteArrayInputStream(png.toByteArray()));
		shadowOf(chose).receiveResult(request, Activity.RESULT_OK, new Intent());
		idle();

		AlertDialog confirm = latestDialog();
		assertEquals("确定图片", title(confirm));
		// The decoded bitmap is left in the static PinTuUtil.mBitmap, where the puzzle picks it up
		// for local pictures. A width of 48 shows it was not scaled.
		Bitmap shown = PinTuUtil.mBitmap;
		assertEquals(48, shown.getWidth());
		assertEquals(0xFF2050C0, shown.getPixel(10, 10));
		// Clears earlier recorded starts, so the next one read is the start that the confirm
		// button makes.
		shadowOf(chose).clearNextStartedActivities();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent it = shadowOf(chose).getNextStartedActivity();
		assertEquals(PinTuActivity.class.getName(), it.getComponent().getClassName());
		assertTrue(it.getBooleanExtra("isLocal", false));
		assertEquals(2, it.getIntExtra("level", -1));
	}

	@Test
	public void unreadablePictureOffersToChooseAgain() {
		Intent request = askForLocalPicture();
		// No stream is registered for the URI this time, so reading the picture fails and the
		// error dialog appears.
		shadowOf(chose).receiveResult(request, Activity.RESULT_OK, new Intent());
		idle();
		AlertDialog error = latestDialog();
		assertEquals("图片不符合要求", title(error));
		// The positive button sends the GET_CONTENT request again, so the user can pick another
		// picture.
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Intent.ACTION_GET_CONTENT,
				shadowOf(chose).getNextStartedActivityForResult().intent.getAction());
	}

	private PopupWindow openMenu() {
		key(chose, KeyEvent.KEYCODE_MENU);
		// The popup is read from the shadow application, which records each PopupWindow that is
		// shown.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull(popup);
		assertTrue(popup.isShowing());
		return popup;
	}

	@Test
	public void menuKeyTogglesPopupOfFourItems() {
		PopupWindow popup = openMenu();
		GridView grid = popup.getContentView().findViewById(R.id.menuGrid);
		ListAdapter adapter = grid.getAdapter();
		String[] names = chose.getResources().getStringArray(R.array.menu_item_name_array1);
		assertEquals(4, adapter.getCount());
		List<Bitmap> icons = new ArrayList<>();
		// For each of the four items the loop checks the name, that the level equals the position,
		// and that the icon bitmap differs from every earlier one, so each level picks its own
		// drawable entry.
		for (int i = 0; i < 4; i++) {
			View item = adapter.getView(i, null, grid);
			assertEquals(names[i], ((TextView) item.findViewById(R.id.mtext)).getText().toString());
			ImageView image = item.findViewById(R.id.mimage);
			assertEquals(i, image.getDrawable().getLevel());
			Bitmap icon = ((BitmapDrawable) image.getDrawable().getCurrent()).getBitmap();
			for (Bitmap other : icons) {
				assertFalse(icon.sameAs(other));
			}
			icons.add(icon);
		}
		// The menu key goes to the grid inside the popup, and handling it there dismisses the
		// popup.
		grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse(popup.isShowing());
	}

	private Dialog clickMenuItem(int position) {
		PopupWindow popup = openMenu();
		GridView grid = popup.getContentView().findViewById(R.id.menuGrid);
		// performItemClick gets the view, the position and an id equal to the position, as
		// GridViewAdapter.getItemId returns.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void menuItemsReachOffersFeedbackAboutAndExit() {
		// Positions 0 to 3 open the offers, feedback, about and exit dialogs. The about title is
		// the app name and version on two lines.
		assertEquals("赚取积分", title(clickMenuItem(0)));
		assertEquals("意见反馈", title(clickMenuItem(1)));
		Dialog about = clickMenuItem(2);
		assertEquals(chose.getString(R.string.app_name) + "\n" + chose.getString(R.string.version),
				title(about));
		assertEquals(chose.getString(R.string.about_app), shadowOf((AlertDialog) about).getMessage().toString());
		assertEquals("退出", title(clickMenuItem(3)));
	}

	@Test
	public void backTwiceWithinOneSecondOpensExitDialog() {
		key(chose, KeyEvent.KEYCODE_BACK);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// Idling 1001 ms moves the clock past the one-second Exit window, so the second press
		// starts a new window and only shows the toast again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
		// The reset makes sure the next assert sees a newly shown toast.
		ShadowToast.reset();
		key(chose, KeyEvent.KEYCODE_BACK);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		// The third press comes within one second of the second, so Exit.isExit() is true and the
		// exit dialog opens.
		key(chose, KeyEvent.KEYCODE_BACK);
		AlertDialog exit = latestDialog();
		assertEquals("退出", title(exit));
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The exit dialog's positive button finishes the chooser.
		assertTrue(chose.isFinishing());
	}
}
