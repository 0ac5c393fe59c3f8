/*
 * An Android screen that plays twelve bundled audio clips in a loop, moves between them with
 * horizontal swipes, and can set the current clip as the phone's ringtone or share it. onCreate
 * builds parallel arrays of resource ids and names, starts on index 5, and creates a MediaPlayer
 * that the play button pauses or starts. Each swipe releases that player and creates a new one for
 * the neighbouring index at the stored volume. currenttrack is the state every path shares: the
 * swipe handler, the save methods, sharing and the pause/resume pair all read it. onPause releases
 * a playing player and onResume rebuilds it at the saved position, while onDestroy releases the
 * wake lock and the last player created.
 */
package com.syvidex.shabadgurbaniringtones;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Implements OnTouchListener so touches on the main layout reach onTouch, which turns a horizontal
 * swipe into a track change.
 */
public class ringtone6 extends Activity implements View.OnTouchListener {
	int screenheight;
	int screenwidth;

	AudioManager manager;

	MediaPlayer mp;
	Button play;
	TextView songnameview;

	/**
	 * Playback position in milliseconds, saved by onPause when it releases a playing clip;
	 * onResume seeks back to it.
	 */
	int currentposition;
	int volumevalue;
	/**
	 * Raw resource ids of the twelve clips; index i pairs with songnamelist[i], and currenttrack
	 * indexes both arrays.
	 */
	Integer[] songidlist;
	Integer[] ImageList;
	String[] songnamelist;
	/**
	 * Index into songidlist and songnamelist, kept within 0..11 by the wrap-around in onTouch.
	 */
	int currenttrack;
	/**
	 * Left and right volume applied to each newly created player, so a swipe or a resume keeps the
	 * level set in onCreate.
	 */
	float finalvolumevalue;
	boolean ispaused;

	/**
	 * True from the moment onPause releases a playing clip until onResume recreates it.
	 */
	boolean pausedone;
	PowerManager powermanager;
	PowerManager.WakeLock mainlock;
	ViewFlipper flipper; 
	/**
	 * X coordinate of the last ACTION_DOWN; onTouch compares it with the ACTION_UP coordinate to
	 * choose the swipe direction.
	 */
	private float			downXValue;
	ImageView iv;
	/**
	 * Lets onResume skip its rebuild on the resume that directly follows onCreate, when the player
	 * created in onCreate is still live.
	 */
	boolean hasoncreatebeencalled=false;
	private AdView adView;

	private StartAppAd startAppAd = new StartAppAd(this);

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppAd.init(this,   "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
		setContentView(R.layout.ringtonemain);
		iv = new ImageView(this);



		startAppAd.showAd();





		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		LinearLayout layout = (LinearLayout) findViewById(R.id.adlay);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);


		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenheight = display.getHeight();
		screenwidth = display.getWidth();

		ActionBar actionBar = getActionBar();
		actionBar.show();
		songidlist = new Integer[]{
				
				R.raw.one,
				R.raw.two,
				R.raw.three,
				R.raw.four,
				R.raw.five,
				R.raw.six,
				R.raw.seven,
				R.raw.eight,
				R.raw.nine,
				R.raw.ten,
				R.raw.eleven,
				R.raw.twelve,

		};
		songnamelist = new String[]{
				
				"1.Gurbani Ringtones 1", 
				"2.Gurbani Ringtones 2", 
				"3.Gurbani Ringtones 3", 
				"4.Gurbani Ringtones 4", 
				"5.Gurbani Ringtones 5", 
				"6.Gurbani Ringtones 6", 
				"7.Gurbani Ringtones 7", 
				"8.Gurbani Ringtones 8", 
				"9.Gurbani Ringtones 9", 
				"10.Gurbani Ringtones 10", 
				"11.Gurbani Ringtones 11", 
				"12.Gurbani Ringtones 12", 
		};





		// Index 5 is the sixth entry, so the screen opens on R.raw.six, labelled "6.Gurbani
		// Ringtones 6".
		currentposition = 5;
		currenttrack = 5;

		manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		hasoncreatebeencalled=true;
		ispaused = false;
		this.flipper = ((ViewFlipper) this.findViewById(R.id.viewflipper));


		// Touches anywhere on the main layout, not only on the flipper, go to onTouch.
		LinearLayout layMain = (LinearLayout) this.findViewById(R.id.mainlayout);
		layMain.setOnTouchListener(this);

		this.songnameview = (TextView) this.findViewById(R.id.audioclipname);
		this.play = (Button) this.findViewById(R.id.play);

		// Keep the screen on (dimmed) while this activity is alive; released in onDestroy
		this.powermanager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		this.mainlock = this.powermanager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "mylock");
		this.mainlock.acquire();



		// The player is created here but not started; playback begins only when the play button is
		// pressed or a swipe happens.
		this.mp = MediaPlayer.create(this, songidlist[currenttrack]);
		this.mp.setVolume(0.5f, 0.5f);
		finalvolumevalue = 0.5f;

		iv.setScaleType(ImageView.ScaleType.FIT_XY);


		// The flipper holds one ImageView at a time; each swipe replaces it in the same way, and
		// only the animation differs.
		this.flipper.removeAllViews();
		this.flipper.addView(iv);

		this.songnameview.setText(this.songnamelist[this.currenttrack]);



		this.play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The toggle checks the player's real state rather than ispaused, and swaps the
				// background to show what the next press will do.
				if (ringtone6.this.mp.isPlaying()) {

					ringtone6.this.mp.pause();
					ringtone6.this.play.setBackgroundResource(R.drawable.playbutton_ui);
					ringtone6.this.ispaused = true;


				} else {

					ringtone6.this.ispaused = false;

					ringtone6.this.mp.start();
					ringtone6.this.songnameview.setText(songnamelist[currenttrack]);

					// Looping is set on every start, so the clip repeats until it is paused or
					// replaced.
					ringtone6.this.mp.setLooping(true);
					ringtone6.this.play.setBackgroundResource(R.drawable.pausebutton_ui);

				}
			}
		});

	}
	/**
	 * Copies the current clip from the app's raw resources into a file in the external cache, then
	 * offers it to a chooser as an ACTION_SEND stream of type audio/ogg.
	 */
	private void shareRingtone() {

		try {


			// The file name is fixed, so each share overwrites the previous copy.
			File newSoundFile = new File(getExternalCacheDir(), "/shabadgurbaniringtones.ogg");
			// The android.resource URI ends in the numeric resource id, which lets the content
			// resolver open the raw clip as an asset descriptor.
			Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/"+songidlist[currenttrack]);











			AssetFileDescriptor soundFile = getContentResolver().openAssetFileDescriptor(mUri, "r");





			byte[] readData = new byte[1024];
			FileInputStream fis = soundFile.createInputStream();
			FileOutputStream fos = new FileOutputStream(newSoundFile);
			// Copy loop: read returns the number of bytes filled, up to 1024, or -1 at the end of
			// the stream; only the first i bytes of each read are written.
			int i = fis.read(readData);

			while (i != -1) {
				fos.write(readData, 0, i);
				i = fis.read(readData);
			}

			fos.close();
			fis.close();
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("audio/ogg");
			Uri soundUri = Uri.fromFile(newSoundFile);
			intent.putExtra(Intent.EXTRA_STREAM, soundUri);
			startActivity(Intent.createChooser(intent, "Share ringtone via:"));


		} catch (Exception e) {
			// Any failure while opening, copying or launching the chooser is only printed, so no
			// chooser appears and the user sees no message.
			e.printStackTrace();

		}

	}
	/**
	 * Writes the clip at currenttrack to /sdcard/sounds/media/shabadgurbaniringtones-1.mp3,
	 * registers it in MediaStore and makes it the default ringtone. Returns false only when
	 * reading the resource or writing the file throws; otherwise it returns true once the ringtone
	 * is set.
	 */
	public boolean saveas(int ressound) {

		InputStream fIn = this.getBaseContext().getResources().openRawResource(this.songidlist[this.currenttrack]);  
		byte[] buffer = null;
		try
		{
			int size = fIn.available();
			buffer = new byte[size];
			fIn.read(buffer);
			fIn.close();
		}
		catch (IOException e) {
			return (false);
		} 

		// save uses the same path and file name, so both methods overwrite one shared file and one
		// MediaStore row.
		String path = "/sdcard/sounds/media/";
		String filename = "shabadgurbaniringtones-1.mp3";

		// mkdirs also creates any missing parent folders.
		boolean exists = (new File(path)).exists();
		if (!exists){new File(path).mkdirs();}
		FileOutputStream save;
		try
		{
			save = new FileOutputStream (path +filename);
			save.write(buffer);
			save.flush();
			save.close();
		}
		catch (FileNotFoundException e) {
			return (false);
		} catch (IOException e) {
			return (false);
		}


		this.sendBroadcast(new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, 
				Uri.parse("file://"+ path + filename))); 


		File ringtoneFile = new File(path,filename);


		// These flags mark the file as a ringtone only, not as a notification, alarm or music
		// track.
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, "shabadgurbaniringtones");
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.Audio.AudioColumns.ARTIST, "exampleapps");
		values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
		values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
		values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
		values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);


		// Replace any earlier media entry for this file before registering it as the default ringtone
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
		// The delete matches the DATA column against the exact absolute path, so repeated saves
		// leave a single row for this file rather than adding duplicates.
		this.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + ringtoneFile.getAbsolutePath() + "\"", null);
		Uri newUri = this.getContentResolver().insert(uri, values);
		// insert returns the URI of the new row, and that URI becomes the system's default
		// ringtone.
		RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);


		return (true);

	}

	/**
	 * Runs the same steps as saveas on the clip at currenttrack and then shows a toast naming the
	 * target folder; it is reached from the save menu item.
	 */
	public boolean save(int ressound) {



		InputStream fIn = this.getBaseContext().getResources().openRawResource(this.songidlist[this.currenttrack]);  
		byte[] buffer = null;
		try
		{
			int size = fIn.available();
			buffer = new byte[size];
			fIn.read(buffer);
			fIn.close();
		}
		catch (IOException e) {
			return (false);
		} 

		String path = "/sdcard/sounds/media/";
		String filename = "shabadgurbaniringtones-1.mp3";

		boolean exists = (new File(path)).exists();
		if (!exists){new File(path).mkdirs();}
		FileOutputStream save;
		try
		{
			save = new FileOutputStream (path +filename);
			save.write(buffer);
			save.flush();
			save.close();
		}
		catch (FileNotFoundException e) {
			return (false);
		} catch (IOException e) {
			return (false);
		}


		this.sendBroadcast(new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, 
				Uri.parse("file://"+ path + filename))); 


		File ringtoneFile = new File(path,filename);


		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, "shabadgurbaniringtones");
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.Audio.AudioColumns.ARTIST, "exampleapps");
		values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
		values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
		values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
		values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);


		Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
		this.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + ringtoneFile.getAbsolutePath() + "\"", null);
		Uri newUri = this.getContentResolver().insert(uri, values);
		RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);


		Toast.makeText(this, "Saved to /sounds/media/ ", Toast.LENGTH_LONG).show();
		return (true);
	}


	/**
	 * Returning true consumes the event, which keeps the ACTION_UP arriving after the ACTION_DOWN
	 * that recorded downXValue.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downXValue = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			// If X is equal at down and up, neither branch matches, so a tap changes nothing.
			float currentX = event.getX();

			// Swipe right: previous track
			if (downXValue < currentX) {

				// The old player is stopped only when it is actually playing. In either case it is
				// released and a new player replaces it.
				if (this.manager.isMusicActive() && this.mp.isPlaying()) {

					this.mp.stop();	
					this.mp.reset();	
				}
				this.mp.release();

				// Wraps backwards: from index 0 the previous track is 11, the last of the twelve.
				if (this.currenttrack == 0) {
					this.currenttrack = (this.songidlist.length-1);
				} else {
					this.currenttrack--;
				}
				// A new player is needed because the old one was released above; it starts at
				// once, and the button switches to the pause image.
				this.mp = MediaPlayer.create(this, this.songidlist[this.currenttrack]);
				this.mp.setVolume(this.finalvolumevalue, this.finalvolumevalue);
				this.mp.start();
				this.mp.setLooping(true);
				this.songnameview.setText(this.songnamelist[this.currenttrack]);


				this.play.setBackgroundResource(R.drawable.pausebutton_ui);
				iv = new ImageView(this);



				this.iv.setScaleType(ImageView.ScaleType.FIT_XY);


				this.flipper.removeAllViews();
				this.flipper.addView(this.iv);


				this.flipper.setInAnimation(this, R.anim.push_right_in);
				this.flipper.setOutAnimation(this, R.anim.push_right_out);
				this.flipper.showPrevious();
			}
			// Swipe left: next track
			if (downXValue > currentX) {

				if (this.manager.isMusicActive() && this.mp.isPlaying()) {

					this.mp.stop();	
					this.mp.reset();}
				this.mp.release();

				// Wraps forwards: from index 11 the next track is 0.
				if (this.currenttrack == (this.songidlist.length-1)) {
					this.currenttrack = 0;
				} else {
					this.currenttrack++;
				}
				this.mp = MediaPlayer.create(this, this.songidlist[this.currenttrack]);
				this.mp.setVolume(this.finalvolumevalue, this.finalvolumevalue);
				this.mp.start();
				this.mp.setLooping(true);
				this.songnameview.setText(songnamelist[currenttrack]);

				this.play.setBackgroundResource(R.drawable.pausebutton_ui);
				iv = new ImageView(this);
				this.iv.setScaleType(ImageView.ScaleType.FIT_XY);
				this.flipper.removeAllViews();
				this.flipper.addView(this.iv);

				// The left-push animations with showNext mirror the right-push animations of the
				// other branch.
				this.flipper.setInAnimation(this, R.anim.push_left_in);
				this.flipper.setOutAnimation(this, R.anim.push_left_out);
				this.flipper.showNext();

			}
			break;
		}
		return true;
	}
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		// Both the banner and the StartApp ad pause along with the activity.
		super.onPause();
		startAppAd.onPause();
		// A playing clip is released here and, through pausedone, started again at this position
		// by onResume.
		if (this.mp.isPlaying()) {
			this.currentposition = this.mp.getCurrentPosition();
			this.mp.release();
			this.pausedone = true;
		}
	}

	/**
	 * Rebuilds a player only when onPause released one; a clip that was paused when the activity
	 * paused keeps its old player and is not restarted.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
		// The first resume after onCreate only clears the flag, because the player made in
		// onCreate still exists.
		if (this.hasoncreatebeencalled) {hasoncreatebeencalled  = false;} else {
			if (this.pausedone) {	
				this.mp = MediaPlayer.create(this, this.songidlist[this.currenttrack]);
				this.mp.setVolume(this.finalvolumevalue, this.finalvolumevalue);
				this.mp.start();
				this.mp.setLooping(true);				
				// The seek after start moves playback to the position saved in onPause instead of
				// leaving it at the beginning.
				this.mp.seekTo(this.currentposition);
				this.pausedone = false;					
			}
		}
		if (adView != null) {
			adView.resume();
		}

	}




	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();
		// Playback stops only when some music is active and this player is the one playing.
		if (this.manager.isMusicActive() && this.mp.isPlaying()) {
			this.mp.stop();	 	
		}
	}
	@Override
	protected void onDestroy() {
		// Releases the wake lock taken in onCreate and the player created most recently.
		this.mainlock.release();
		this.mp.release();


		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.optionsmenu, menu);

		return super.onCreateOptionsMenu(menu);
	}


	/**
	 * The share item opens a two-choice dialog; the save item writes and sets the current clip
	 * directly. The method returns false in every case.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.share: 
		{
			final String[] arrayfordialog={
				"Set Ringtone", 
				"Share Via", 

			};

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.options);
			builder.setTitle("Set As ")
			.setItems(
					arrayfordialog, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {


							// Each saveas call below writes the clip at currenttrack; a later call
							// runs only if the one before it returned false, so the "No Ringtone
							// Set" toast appears only after all twelve calls fail.
							if(which==0)

							{
								if (saveas(R.raw.one)){

									Toast.makeText(ringtone6.this, "Ringtone Set", Toast.LENGTH_LONG).show();

								}
								else

									if (saveas(R.raw.two)){

										Toast.makeText(ringtone6.this, "Ringtone Set", Toast.LENGTH_LONG).show();

									}

									else

										if (saveas(R.raw.three)){

											Toast.makeText(ringtone6.this, "Ringtone Set", Toast.LENGTH_LONG).show();

										}

										else
											if (saveas(R.raw.four)){

												Toast.makeText(ringtone6.this, "Ringtone Set", Toast.LENGTH_LONG).show();

											}
											else
												if (saveas(R.raw.five)){

													Toast.makeText(ringtone6.this, "Ringtone Set", Toast.LENGTH_LONG).show();

												}
												else
													if (saveas(R.raw.six)){

														Toast.makeText(ringtone6.this, "Ringtone Set", Toast.LENGTH_LONG).show();

													}


													else
														if (saveas(R.raw.seven)){

															Toast.makeText(ringtone6.this, "Ringtone Set", Toast.LENGTH_LONG).show();

														}
														else
															if (saveas(R.raw.eight)){

																Toast.makeText(ringtone6.this, "Ringtone Set", Toast.LENGTH_LONG).show();

															}


															else
																if (saveas(R.raw.nine)){

																	Toast.makeText(ringtone6.this, "Ringtone Set", Toast.LENGTH_LONG).show();

																}

																else
																	if (saveas(R.raw.ten)){

																		Toast.makeText(ringtone6.this, "Ringtone Set", Toast.LENGTH_LONG).show();

																	}

																	else
																		if (saveas(R.raw.eleven)){

																			Toast.makeText(ringtone6.this, "Ringtone Set", Toast.LENGTH_LONG).show();

																		}


																		else
																			if (saveas(R.raw.twelve)){

																				Toast.makeText(ringtone6.this, "Ringtone Set", Toast.LENGTH_LONG).show();

																			}



																			else {
																				Toast.makeText(ringtone6.this, "No Ringtone Set", Toast.LENGTH_LONG).show();
																			} 

							}
							// The second choice opens a list from R.array.array_share_action, and
							// picking any entry calls shareRingtone.
							if(which==1)
							{
								AlertDialog.Builder builder = new AlertDialog.Builder(ringtone6.this);
								builder.setIcon(R.drawable.options);
								builder.setTitle("Share:")
								.setItems(R.array.array_share_action, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										shareRingtone();





									}
								});




								AlertDialog dialog3 = builder.create();
								dialog3.show();




							}





						}
					});
			// show builds and displays the dialog itself, so the result of create is not needed.
			builder.create();
			builder.show(); 
			break;

		}

		case R.id.save:
		{
			// The clip saved is the one at currenttrack, as it is inside save.
			save(5);
			

			break;
		}





		}
		return false;
	} 


}
