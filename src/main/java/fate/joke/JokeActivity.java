/*
 * Shows jokes one at a time from an SQLite table, copying the bundled database file to external
 * storage on first run and reading rows through one cursor. Two text views inside a view flipper
 * take turns: odd-numbered records go in the first and even-numbered ones in the second, so moving
 * one record forward or back flips the other page into view. The current record and the font size
 * live in shared fields that load() fills before the views are built and save() writes back on
 * pause and before exit. The options menu adds dialogs for font size, jumping to a record and an
 * about box with a feedback link.
 */
package fate.joke;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.adview.AdViewLayout;
import com.feedback.NotificationType;
import com.feedback.UMFeedbackService;
import com.mobclick.android.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JokeActivity extends Activity {
	TextView view1;
	TextView view2;
	TextView titleView;
	ViewFlipper flipper;
	Cursor cursor;
	SQLiteDatabase database;
	Button backBtn;
	Button shareBtn;
	Button nextBtn;
	Button exitBtn;
	ScrollView scrollView;
	/**
	 * Text size passed to both joke views; kept between 20 and 50 by the seek bar, 30 when nothing
	 * is saved.
	 */
	int FontSize;
	/**
	 * One-based number of the joke on screen, so its cursor position is always Record-1; its
	 * parity says which flipper page holds it.
	 */
	int Record;
	Dialog jumpDialog;
	
	Button okBtn;
	Button jumpButton;
	EditText jumpEdit;
	TextView dialogView;
	SeekBar seekBar;
	
	@Override
	protected void onPause() {
		super.onPause();
		// Persisting here keeps the position and font size even when the process is later killed
		// without the exit dialog.
		save();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both can still be null when onCreate finished early because the database could not be
		// opened.
		if(cursor!=null) cursor.close();
		if(database!=null) database.close();
	}

	static final int FONT_SIZE_ITEM=0;
	static final int JUMP_ITEM=1;
	static final int ABOUT_ITEM=2;
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(Menu.NONE, FONT_SIZE_ITEM, Menu.NONE,"字体大小").setIcon(android.R.drawable.ic_menu_edit);
		menu.add(Menu.NONE, JUMP_ITEM, Menu.NONE,"跳转到..").setIcon(android.R.drawable.ic_menu_search);
		menu.add(Menu.NONE, ABOUT_ITEM, Menu.NONE,"关于").setIcon(android.R.drawable.ic_menu_info_details);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case FONT_SIZE_ITEM:
			{
				final Dialog dialog=new Dialog(this);
				dialog.setContentView(R.layout.dialog);
				dialog.setTitle("字体大小");
				dialogView=(TextView) dialog.findViewById(R.id.dialog_text);
				dialogView.setText("字体大小:"+FontSize);
				// seek bar progress is the font size minus 20
				seekBar=(SeekBar) dialog.findViewById(R.id.dialog_seekbar);
				// With an offset of 20, a maximum of 30 limits the font size to 20..50; the
				// default 30 starts the bar at 10.
				seekBar.setMax(30);
				seekBar.setProgress(FontSize-20);
				seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onStopTrackingTouch(SeekBar bar) {
					}
					public void onStartTrackingTouch(SeekBar bar) {
						FontSize=bar.getProgress()+20;
						dialogView.setText("字体大小:"+FontSize);
						view1.setTextSize(FontSize);
						view2.setTextSize(FontSize);
					}
					public void onProgressChanged(SeekBar bar, int progress,
						boolean fromUser) {
						FontSize=progress+20;
						dialogView.setText("字体大小:"+FontSize);
						view1.setTextSize(FontSize);
						view2.setTextSize(FontSize);
					}
				});
				okBtn=(Button)dialog.findViewById(R.id.dialog_ok);
				okBtn.setOnClickListener(new Button.OnClickListener(){
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
			break;
		case JUMP_ITEM:
			jumpDialog=new Dialog(this);
			jumpDialog.setContentView(R.layout.jump);
			jumpEdit=(EditText) jumpDialog.findViewById(R.id.jump_edit);
			jumpButton=(Button) jumpDialog.findViewById(R.id.jump_btn);
			// The title shows the valid range, from 1 to the row count of the cursor.
			jumpDialog.setTitle("跳转到:  1~"+cursor.getCount());
			jumpButton.setOnClickListener(new Button.OnClickListener(){
				public void onClick(View v) {
					if(jumpEdit.getText().length()!=0)
					{
						int number=Integer.parseInt(jumpEdit.getText().toString());
						// Numbers outside 1..count only raise a toast and leave the dialog open.
						if(number>=1&&number<=cursor.getCount()){
							read(number);
							// the two flipper pages alternate between odd and even records
							if(Record%2!=number%2) flipper.showNext();
							Record=number;
							jumpDialog.dismiss();
						}
						else {
							Toast.makeText(JokeActivity.this, "跳转范围不正确", Toast.LENGTH_SHORT).show();
						}
					}
				}
			});
			jumpDialog.show();
		break;
		case ABOUT_ITEM:{
			new AlertDialog.Builder(JokeActivity.this).setIcon(R.drawable.icon)
				.setTitle("关于").setMessage("笑话汇编v1.0\n\nandroid最给力的笑话应用\n支持:feedback@mail.example")
				.setPositiveButton("反馈", 
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialogInterface, int i) {
								UMFeedbackService.openUmengFeedbackSDK(JokeActivity.this);
							}
				}).setNegativeButton("返回", null)
				.show();
			}
		break;
		}
		// Each handled item still falls through to the superclass, whose result is returned.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the views are set up, since FontSize and Record are read just below.
		load();
		// A window feature has to be requested before setContentView, or the custom title cannot
		// be applied.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.view);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.view_title);
		database=openDatabase();
		// openDatabase returns null on any failure, so the activity closes instead of querying a
		// missing table.
		if(database==null){
			Toast.makeText(this, "无法打开笑话数据库", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		exitBtn=(Button) findViewById(R.id.btn_exit);
		exitBtn.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				new AlertDialog.Builder(JokeActivity.this).setIcon(R.drawable.icon).setTitle("退出确认").setMessage("确定退出程序？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		            	
		            }
				}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {
		            	save();
		            	// The settings are written first because exiting the process this way
		            	// skips the normal lifecycle.
		            	System.exit(0);
		            }
		        }).show();
			}
		});
		titleView=(TextView) findViewById(R.id.view_title);
	    flipper=(ViewFlipper) findViewById(R.id.viewFlipper);
        view1=(TextView) findViewById(R.id.book_view1);
        view1.setTextColor(Color.BLACK);
        view1.setTextSize(FontSize);
        view2=(TextView) findViewById(R.id.book_view2);
        view2.setTextColor(Color.BLACK);
        view2.setTextSize(FontSize);
        cursor=database.query("joke",new String[]{"jokes"},null,null,null,null,null);
        // Restores the saved position; with Record 4 the cursor moves to row 3, the text goes into
        // view2 and the flipper advances so the even page is visible.
        cursor.moveToPosition(Record-1);
        if(Record%2==1) view1.setText(cursor.getString(cursor.getColumnIndexOrThrow("jokes")));
        else {
        	view2.setText(cursor.getString(cursor.getColumnIndexOrThrow("jokes")));
        	flipper.showNext();
        }
        titleView.setText(Record+"/"+cursor.getCount());
        backBtn=(Button) findViewById(R.id.view_back);
        backBtn.setOnClickListener(new Button.OnClickListener(){
        	public void onClick(View v) {
        		// Record never drops below 1, so read() is never asked for row -1.
        		if(Record==1) Toast.makeText(JokeActivity.this, "已到第一条", Toast.LENGTH_SHORT).show();
        		else {
        			Record--;
        			read(Record);
        			flipper.setInAnimation(AnimationHelper.inFromLeftAnimation());
        			flipper.setOutAnimation(AnimationHelper.outToRightAnimation());
                	// Going back one record flips parity, so the previous flipper page is the one
                	// read() just filled.
                	flipper.showPrevious();
                }
            }
        });
        shareBtn=(Button) findViewById(R.id.view_share);
        shareBtn.setOnClickListener(new Button.OnClickListener(){
        	public void onClick(View v) {
        		Intent intent=new Intent(Intent.ACTION_SEND);
        		// Repositions the cursor so the shared text is always the joke currently shown.
        		cursor.moveToPosition(Record-1);
        		intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, "笑话分享");
				intent.putExtra(Intent.EXTRA_TEXT, cursor.getString(cursor.getColumnIndexOrThrow("jokes")));
				startActivity(Intent.createChooser(intent, getTitle()));
            }
        });
        nextBtn=(Button) findViewById(R.id.view_next);
        nextBtn.setOnClickListener(new Button.OnClickListener(){
        	public void onClick(View v) {
        		// The upper bound is the cursor row count, matching the range offered by the jump
        		// dialog.
        		if(Record==cursor.getCount()) Toast.makeText(JokeActivity.this, "已到最后一条", Toast.LENGTH_SHORT).show();
        		else {
        			Record++;
        			read(Record);
        			flipper.setInAnimation(AnimationHelper.inFromRightAnimation());
                    flipper.setOutAnimation(AnimationHelper.outToLeftAnimation());
        			flipper.showNext();
                }
            }
        });
        scrollView=(ScrollView) findViewById(R.id.scroll);
        UMFeedbackService.enableNewReplyNotification(this, NotificationType.NotificationBar);
        LinearLayout adLayout=(LinearLayout)findViewById(R.id.adLayout);
    	if(adLayout != null)
    	{
    		AdViewLayout adViewLayout = new AdViewLayout(this,"YOUR_ADVIEW_SDK_KEY");
    		adLayout.addView(adViewLayout);
    	    adLayout.invalidate();
    	}
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			new AlertDialog.Builder(JokeActivity.this).setIcon(R.drawable.icon)
			.setTitle("退出确认")
			.setMessage("确定退出程序？")
			.setNegativeButton("取消", 
			new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            }
			}).setPositiveButton("确定", 
			new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	            	save();
	            	System.exit(0);
	            }
	        }).show();
			// Returning true consumes the back key, so the activity only closes through the
			// dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The keys and the preference file must match save(). The defaults are font size 30 and
	 * record 1.
	 */
	public void load(){
		SharedPreferences settings =getSharedPreferences("fate.joke",MODE_PRIVATE);
		FontSize=settings.getInt("FontSize", 30);
		Record=settings.getInt("Record", 1);
	}
	
	/**
	 * commit() writes synchronously, which matters when System.exit follows right after.
	 */
	public void save(){
		SharedPreferences settings =getSharedPreferences("fate.joke",MODE_PRIVATE);
		SharedPreferences.Editor editor=settings.edit();
		editor.putInt("FontSize", FontSize);
		editor.putInt("Record", Record);
		editor.commit();
	}
	
	/**
	 * Takes the one-based record number; with i = 7 it reads row 6 into view1 and the title shows
	 * 7 over the count. It does not flip pages or change Record, so callers do both.
	 */
	public void read(int i){
		cursor.moveToPosition(i-1);
		if(i%2==1) view1.setText(cursor.getString(cursor.getColumnIndexOrThrow("jokes")));
		else view2.setText(cursor.getString(cursor.getColumnIndexOrThrow("jokes")));
		titleView.setText(i+"/"+cursor.getCount());
		// Scrolls the text back to the top so a new joke is not opened partway down.
		scrollView.scrollTo(0, -10);
	}
	
	/**
	 * Instance initializers run before onCreate, so this path and DATABASE_FILENAME are set by the
	 * time openDatabase is called even though the filename is declared later.
	 */
	private final String DATABASE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/joke";
	private SQLiteDatabase openDatabase() {
		SQLiteDatabase database = null;
		try {
			String databaseFilename = DATABASE_PATH + "/" + DATABASE_FILENAME;
			File dir = new File(DATABASE_PATH);
			if (!dir.exists()) {
				// mkdir creates only the last directory, so this relies on the external storage
				// root already existing.
				dir.mkdir();
			}
			// copy the bundled database out of the raw resources on first run
			if (!(new File(databaseFilename)).exists()) {
				InputStream is = this.getResources().openRawResource(
						R.raw.joke);
				try {
					FileOutputStream fos = new FileOutputStream(databaseFilename);
					try {
						byte[] buffer = new byte[8192];
						int count = 0;
						// Copies in 8 KB chunks until read() reports no more bytes.
						while ((count = is.read(buffer)) > 0) {
							fos.write(buffer, 0, count);
						}
					} finally {
						fos.close();
					}
				} catch (IOException e) {
					// a partial copy would pass the exists() check above on the next run
					new File(databaseFilename).delete();
					// Rethrowing lands in the outer catch, so a failed copy makes the method
					// return null.
					throw e;
				} finally {
					is.close();
				}
			}
			// Opens the copied file for reading and writing; any exception here also leaves
			// database null.
			database = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
		} catch (Exception e) {
		}
		return database;
	}

	private final String DATABASE_FILENAME = "joke.db";
}
