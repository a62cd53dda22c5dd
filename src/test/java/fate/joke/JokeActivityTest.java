/*
 * Drives JokeActivity under Robolectric and checks what a user sees: the "n/total" counter, the
 * joke text on the flipper's two pages, the slide direction, the font size, and the dialogs and
 * toasts. Every test first calls launch, which fills controller and activity, and the helpers read
 * from both. Expected text comes from the activity's own database and cursor rather than fixed
 * strings, so the tests follow whatever joke rows the database holds. Jokes are counted from 1, as
 * the counter shows them. The exit and relaunch tests read the preferences file "fate.joke" to
 * check the saved joke number and size.
 */
package fate.joke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.File;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JokeActivityTest {
	/**
	 * Kept so that tests can drive the lifecycle themselves, as relaunchResumesAtSavedJokeAndSize
	 * does with pause, stop and destroy before launching again.
	 */
	ActivityController<JokeActivity> controller;
	JokeActivity activity;

	/** Starts the app as the launcher does, from the manifest's MAIN/LAUNCHER intent. */
	void launch() {
		Intent intent=RuntimeEnvironment.getApplication().getPackageManager()
			.getLaunchIntentForPackage("fate.joke");
		// Fails at once if the manifest's launcher entry names any activity other than
		// JokeActivity.
		assertEquals(JokeActivity.class.getName(), intent.getComponent().getClassName());
		controller=Robolectric.buildActivity(JokeActivity.class, intent).setup();
		activity=controller.get();
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	void click(int id) {
		activity.findViewById(id).performClick();
	}

	void clickButton(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Clicking a dialog button only posts some of its work, such as dismissing the dialog or
		// showing the next one, so the main looper is idled before the caller asserts anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	int count() {
		return activity.cursor.getCount();
	}

	String joke(int record) {
		// Opens its own cursor and closes it, so the activity's cursor position is left alone;
		// record is 1-based, so joke(2) reads row index 1.
		Cursor rows=activity.database.rawQuery("select jokes from joke", null);
		rows.moveToPosition(record-1);
		String joke=rows.getString(0);
		rows.close();
		return joke;
	}

	int shownPage() {
		return ((ViewFlipper) activity.findViewById(R.id.viewFlipper)).getDisplayedChild();
	}

	float textSize(int id) {
		return ((TextView) activity.findViewById(id)).getTextSize();
	}

	/**
	 * getTextSize returns pixels, so a size in sp is turned into pixels with the same display
	 * metrics; at a scale of 1, sp(30) is 30.
	 */
	float sp(int size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
			activity.getResources().getDisplayMetrics());
	}

	/** Where an animation starts, as a share of the parent's width (1 is one width to the right). */
	float startX(Animation animation) {
		// A width and parent width of 100 turn RELATIVE_TO_PARENT fractions into pixels out of
		// 100, and asking for time 0 with a start time of 0 gives the first frame; the code
		// divides by 100 to get the fraction back, so an in-from-right slide gives 100/100=1.
		animation.initialize(100, 100, 100, 100);
		animation.setStartTime(0);
		Transformation transformation=new Transformation();
		animation.getTransformation(0, transformation);
		float[] values=new float[9];
		transformation.getMatrix().getValues(values);
		return values[Matrix.MTRANS_X]/100;
	}

	@Test
	public void launchCopiesDatabaseAndShowsFirstJoke() {
		launch();
		assertTrue(new File(Environment.getExternalStorageDirectory(), "joke/joke.db").exists());
		// Later tests read jokes up to number 4, so at least five rows are needed for them to mean
		// anything.
		assertTrue(count()>=5);
		assertEquals("1/"+count(), text(R.id.view_title));
		assertEquals(joke(1), text(R.id.book_view1));
		assertEquals(0, shownPage());
		assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.book_view1)).getCurrentTextColor());
		assertEquals(sp(30), textSize(R.id.book_view1), 0.01f);
		assertEquals(sp(30), textSize(R.id.book_view2), 0.01f);
		assertEquals("退出", text(R.id.btn_exit));
		// The ad layout is expected to hold exactly one child, the banner view.
		assertEquals(1, ((LinearLayout) activity.findViewById(R.id.adLayout)).getChildCount());
	}

	@Test
	public void launchEndsWithAMessageWhenTheDatabaseCannotBeCopied() throws Exception {
		File dir=new File(Environment.getExternalStorageDirectory(), "joke");
		// A plain file is made where the "joke" directory belongs, so the database copy cannot
		// create that directory and launch has to take its failure path.
		assertTrue(dir.createNewFile());
		launch();
		assertTrue(activity.isFinishing());
		assertEquals("无法打开笑话数据库", ShadowToast.getTextOfLatestToast());
		controller.destroy();
	}

	@Test
	public void nextAndBackSlideBetweenJokes() {
		launch();
		ViewFlipper flipper=(ViewFlipper) activity.findViewById(R.id.viewFlipper);
		// The pages take turns: joke 2 goes to page 1 (book_view2) and joke 3 back to page 0
		// (book_view1). Going back from 3 lands on page 1 again. The in-animation starts at 1
		// (from the right) for next and at -1 (from the left) for back.
		click(R.id.view_next);
		assertEquals("2/"+count(), text(R.id.view_title));
		assertEquals(joke(2), text(R.id.book_view2));
		assertEquals(1, shownPage());
		assertEquals(1f, startX(flipper.getInAnimation()), 0.01f);
		click(R.id.view_next);
		assertEquals(joke(3), text(R.id.book_view1));
		assertEquals(0, shownPage());
		click(R.id.view_back);
		assertEquals("2/"+count(), text(R.id.view_title));
		assertEquals(joke(2), text(R.id.book_view2));
		assertEquals(1, shownPage());
		assertEquals(-1f, startX(flipper.getInAnimation()), 0.01f);
	}

	@Test
	public void nextAndBackStopAtTheEnds() {
		launch();
		click(R.id.view_back);
		assertEquals("已到第一条", ShadowToast.getTextOfLatestToast());
		assertEquals("1/"+count(), text(R.id.view_title));
		// count-1 clicks reach the last joke; the page shown is stored so the test can check that
		// the refused next does not flip.
		for(int i=1;i<count();i++) click(R.id.view_next);
		int page=shownPage();
		click(R.id.view_next);
		assertEquals("已到最后一条", ShadowToast.getTextOfLatestToast());
		assertEquals(count()+"/"+count(), text(R.id.view_title));
		assertEquals(page, shownPage());
	}

	@Test
	public void shareSendsTheCurrentJoke() {
		launch();
		click(R.id.view_next);
		click(R.id.view_share);
		// Share starts a chooser, and the ACTION_SEND intent inside it carries the joke being
		// shown.
		Intent chooser=shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send=chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("笑话分享", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(joke(2), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void fontSizeDialogResizesBothPages() {
		launch();
		shadowOf(activity).clickMenuItem(JokeActivity.FONT_SIZE_ITEM);
		Dialog dialog=ShadowDialog.getLatestDialog();
		assertEquals("字体大小:30", ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
		SeekBar bar=(SeekBar) dialog.findViewById(R.id.dialog_seekbar);
		assertEquals(30, bar.getMax());
		assertEquals(10, bar.getProgress());
		// A progress of 10 shows size 30, so size = progress + 20 and the maximum of 30 allows 20
		// to 50; a progress of 15 gives 35, which both pages use at once, before OK is pressed.
		bar.setProgress(15);
		assertEquals("字体大小:35", ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
		assertEquals(sp(35), textSize(R.id.book_view1), 0.01f);
		assertEquals(sp(35), textSize(R.id.book_view2), 0.01f);
		dialog.findViewById(R.id.dialog_ok).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void jumpChecksItsRangeAndShowsTheJoke() {
		launch();
		shadowOf(activity).clickMenuItem(JokeActivity.JUMP_ITEM);
		Dialog dialog=ShadowDialog.getLatestDialog();
		assertEquals("跳转到:  1~"+count(), shadowOf(dialog).getTitle().toString());
		EditText edit=(EditText) dialog.findViewById(R.id.jump_edit);
		// With the field empty, a click shows no toast and leaves the dialog open.
		dialog.findViewById(R.id.jump_btn).performClick();
		assertNull(ShadowToast.getLatestToast());
		assertTrue(dialog.isShowing());
		edit.setText(String.valueOf(count()+1));
		dialog.findViewById(R.id.jump_btn).performClick();
		assertEquals("跳转范围不正确", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// Eleven digits are more than an int can hold (2147483647 has ten), and this input too
		// must end in the range toast with the dialog still open.
		edit.setText("12345678901");
		dialog.findViewById(R.id.jump_btn).performClick();
		assertEquals("跳转范围不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		assertEquals("1/"+count(), text(R.id.view_title));
		edit.setText("4");
		// A valid jump closes the dialog and shows the joke on page 1, book_view2.
		dialog.findViewById(R.id.jump_btn).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("4/"+count(), text(R.id.view_title));
		assertEquals(joke(4), text(R.id.book_view2));
		assertEquals(1, shownPage());
	}

	@Test
	public void aboutOpensFeedbackOrCloses() {
		launch();
		shadowOf(activity).clickMenuItem(JokeActivity.ABOUT_ITEM);
		AlertDialog about=ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("关于", shadowOf(about).getTitle().toString());
		assertTrue(shadowOf(about).getMessage().toString().startsWith("笑话汇编v1.0"));
		// The positive button opens the feedback form as a new dialog; the negative one only
		// closes the about box.
		clickButton(about, DialogInterface.BUTTON_POSITIVE);
		Dialog feedback=ShadowDialog.getLatestDialog();
		assertNotSame(about, feedback);
		assertTrue(feedback.isShowing());
		shadowOf(activity).clickMenuItem(JokeActivity.ABOUT_ITEM);
		about=ShadowAlertDialog.getLatestAlertDialog();
		clickButton(about, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(about.isShowing());
	}

	@Test
	public void exitAsksFirstThenSavesAndEnds() {
		launch();
		click(R.id.btn_exit);
		AlertDialog confirm=ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出确认", shadowOf(confirm).getTitle().toString());
		assertEquals("确定退出程序？", shadowOf(confirm).getMessage().toString());
		clickButton(confirm, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(confirm.isShowing());
		assertFalse(activity.isFinishing());

		click(R.id.view_next);
		// The back key returns true, which means it is consumed, and it brings up the same exit
		// confirmation.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		confirm=ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出确认", shadowOf(confirm).getTitle().toString());
		SecurityManager previous=System.getSecurityManager();
		int[] exitStatus={-1};
		// checkPermission allows everything, so only exit is caught; checkExit records the status
		// and throws, which keeps System.exit from ending the test JVM, and the finally block puts
		// the previous manager back.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}
			public void checkExit(int status) {
				exitStatus[0]=status;
				throw new SecurityException("exit");
			}
		});
		try {
			clickButton(confirm, DialogInterface.BUTTON_POSITIVE);
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(previous);
		}
		// Status 0 shows that exit was reached, and by then Record holds 2 (one next from joke 1)
		// and FontSize holds the starting 30.
		assertEquals(0, exitStatus[0]);
		SharedPreferences settings=activity.getSharedPreferences("fate.joke", Context.MODE_PRIVATE);
		assertEquals(2, settings.getInt("Record", 0));
		assertEquals(30, settings.getInt("FontSize", 0));
	}

	@Test
	public void relaunchResumesAtSavedJokeAndSize() {
		launch();
		click(R.id.view_next);
		shadowOf(activity).clickMenuItem(JokeActivity.FONT_SIZE_ITEM);
		((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_seekbar)).setProgress(20);
		// No exit dialog is used here, so the joke number and the size chosen with progress 20
		// (40) must be saved by the lifecycle calls alone for the relaunch to show joke 2 on page
		// 1 at 40sp.
		controller.pause().stop().destroy();
		launch();
		assertEquals("2/"+count(), text(R.id.view_title));
		assertEquals(joke(2), text(R.id.book_view2));
		assertEquals(1, shownPage());
		assertEquals(sp(40), textSize(R.id.book_view1), 0.01f);
	}
}
