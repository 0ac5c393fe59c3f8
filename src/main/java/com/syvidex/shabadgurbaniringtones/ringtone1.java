/*
 * Plays twelve raw audio clips one at a time, looping the current one. A play button toggles
 * pause, and horizontal swipes step to the previous or next clip, wrapping around at either end.
 * Every handler works on the single shared mp field, which is released and replaced whenever the
 * clip changes. onPause and onResume hand the playback offset to each other through
 * currentposition and pausedone. The options menu either makes the current clip the default
 * ringtone by copying it to external storage and registering it with MediaStore, or copies it to
 * the cache directory and offers it through a share chooser.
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
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ringtone1 extends Activity implements View.OnTouchListener {

	/**
	 * The single image view that the flipper holds; each track change removes all children and
	 * adds this view back.
	 */
	ImageView iv;

	TextView songnameview;
	Button play;
	MediaPlayer mp;

	/**
	 * Parallel to songnamelist; both have 12 entries and are indexed by currenttrack.
	 */
	Integer[] songidlist;
	String[] songnamelist;
	/**
	 * Playback offset in milliseconds, saved by onPause and passed to seekTo in onResume.
	 */
	int currentposition;
	/**
	 * Index into both lists, always kept in 0..11 by the wrap-around in onTouch.
	 */
	int currenttrack;
	/**
	 * X coordinate of the last ACTION_DOWN, compared with the ACTION_UP x to tell the swipe
	 * direction.
	 */
	float downXValue;
	AudioManager manager;
	int volumevalue;
	/**
	 * Volume given to every new player; it is assigned only in onCreate, so replacement players
	 * match the first one.
	 */
	float finalvolumevalue;
	boolean ispaused;
	PowerManager powermanager;
	/**
	 * Acquired in onCreate and released in onDestroy, so the screen stays on but dimmed for the
	 * activity's lifetime.
	 */
	android.os.PowerManager.WakeLock mainlock;
	ViewFlipper flipper;
	/**
	 * Lets the first onResume after onCreate skip re-creating a player that onCreate has just
	 * built.
	 */
	boolean hasoncreatebeencalled = false;
	/**
	 * True only while onPause has released a playing player that onResume still has to recreate.
	 */
	boolean pausedone;
	private AdView adView;
	private InterstitialAd interstitial;

	int screenheight;
	int screenwidth;

	private StartAppAd startAppAd = new StartAppAd(this);

	/**
	 * Index of the clip the player opens on: 0 here, N-1 for the players ringtone3 .. ringtone12.
	 */
	final int firsttrack;

	/**
	 * Android creates activities through a public no-argument constructor, so this one delegates
	 * with starting index 0.
	 */
	public ringtone1() {
		this(0);
	}

	/**
	 * Lets a subclass in the package open on another clip; the value must be 0..11 or onCreate
	 * fails when it indexes songidlist.
	 */
	ringtone1(int firsttrack) {
		this.firsttrack = firsttrack;
	}

	/**
	 * setContentView must run before every findViewById, and both lists must be filled before the
	 * first MediaPlayer.create reads songidlist[currenttrack].
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Initialisation comes before showAd on the same ad object.
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");

		setContentView(R.layout.ringtonemain);

		startAppAd.showAd();

		iv = new ImageView(this);

		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		// The banner is added to the adlay container of the ringtonemain layout, so that id must
		// exist there.
		LinearLayout layout = (LinearLayout) findViewById(R.id.adlay);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		// Create ad request.
		adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		final Display display = wm.getDefaultDisplay();
		screenheight = display.getHeight();
		screenwidth = display.getWidth();

		@SuppressWarnings("deprecation")
		final ActionBar actionBar = getActionBar();

		actionBar.show();

		songidlist = new Integer[12];
		songidlist[0] = R.raw.one;
		songidlist[1] = R.raw.two;
		songidlist[2] = R.raw.three;
		songidlist[3] = R.raw.four;
		songidlist[4] = R.raw.five;
		songidlist[5] = R.raw.six;
		songidlist[6] = R.raw.seven;
		songidlist[7] = R.raw.eight;
		songidlist[8] = R.raw.nine;
		songidlist[9] = R.raw.ten;
		songidlist[10] = R.raw.eleven;
		songidlist[11] = R.raw.twelve;

		songnamelist = new String[12];
		songnamelist[0] = "1.Gurbani Ringtones 1";
		songnamelist[1] = "2.Gurbani Ringtones 2";
		songnamelist[2] = "3.Gurbani Ringtones 3";
		songnamelist[3] = "4.Gurbani Ringtones 4";
		songnamelist[4] = "5.Gurbani Ringtones 5";
		songnamelist[5] = "6.Gurbani Ringtones 6";
		songnamelist[6] = "7.Gurbani Ringtones 7";
		songnamelist[7] = "8.Gurbani Ringtones 8";
		songnamelist[8] = "9.Gurbani Ringtones 9";
		songnamelist[9] = "10.Gurbani Ringtones 10";
		songnamelist[10] = "11.Gurbani Ringtones 11";
		songnamelist[11] = "12.Gurbani Ringtones 12";

		currentposition = 0;
		currenttrack = firsttrack;
		manager = (AudioManager) getSystemService(AUDIO_SERVICE);

		hasoncreatebeencalled = true;

		ispaused = false;

		flipper = (ViewFlipper) findViewById(R.id.viewflipper);
		LinearLayout laymain = (LinearLayout) findViewById(R.id.mainlayout);
		laymain.setOnTouchListener(this);

		songnameview = (TextView) findViewById(R.id.audioclipname);
		play = (Button) findViewById(R.id.play);

		powermanager = (PowerManager) getSystemService(Context.POWER_SERVICE);

		// SCREEN_DIM_WAKE_LOCK keeps the screen on at low brightness while the activity lives.
		mainlock = powermanager.newWakeLock(
				PowerManager.SCREEN_DIM_WAKE_LOCK, "mylock");
		mainlock.acquire();

		// The player is prepared but not started, so nothing plays until the button is pressed.
		mp = MediaPlayer.create(ringtone1.this, songidlist[currenttrack]);
		// Half volume on both channels is stored in finalvolumevalue so that players created later
		// use the same level.
		mp.setVolume(0.5f, 0.5f);
		finalvolumevalue = 0.5f;

		flipper.removeAllViews();
		flipper.addView(iv);

		songnameview.setText(songnamelist[currenttrack]);

		// Toggles between pause and start on the shared player; a paused player keeps its
		// position, so the next start resumes from there.
		play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mp.isPlaying()) {
					mp.pause();
					play.setBackgroundResource(R.drawable.playbutton_ui);

					ispaused = true;
				} else {

					ispaused = false;
					mp.start();
					songnameview.setText(songnamelist[currenttrack]);
					// Looping is set on every start, so the clip repeats until it is paused or
					// replaced.
					mp.setLooping(true);

					play.setBackgroundResource(R.drawable.pausebutton_ui);

				}

			}
		});
	}

	/**
	 * Copies the current clip into one fixed file in the external cache, so each share overwrites
	 * the previous copy, then opens a chooser with an ACTION_SEND intent pointing at that file.
	 * Any exception is printed, and then nothing is shared.
	 */
	private void shareRingtone() {
		try {
			File newSoundFile = new File(getExternalCacheDir(),
					"/shabadgurbaniringtones.ogg");

			// An android.resource URI made of the package and the numeric resource id resolves to
			// the raw clip, which lets the content resolver open it.
			Uri mUri = Uri.parse("android.resource://"
					+ "com.syvidex.shabadgurbaniringtones"
					+ "/" + songidlist[currenttrack]);
			AssetFileDescriptor soundFile;
			soundFile = getContentResolver().openAssetFileDescriptor(mUri, "r");

			byte[] readData = new byte[1024];
			FileInputStream fis;

			fis = soundFile.createInputStream();

			FileOutputStream fos = new FileOutputStream(newSoundFile);
			// Copies in 1024-byte chunks and writes only the count read; for example, a 2348-byte
			// clip gives writes of 1024, 1024 and 300 bytes before read returns -1.
			int i = fis.read(readData);

			while (i != -1) {
				fos.write(readData, 0, i);
				i = fis.read(readData);
			}

			fos.close();
			fis.close();

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("audio/ogg");

			Uri soundUri = Uri.fromFile(newSoundFile);

			intent.putExtra(Intent.EXTRA_STREAM, soundUri);
			startActivity(Intent.createChooser(intent, "Share ringtone via:"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the clip at currenttrack, whatever argument is passed, to a fixed path, overwriting
	 * any earlier copy. It asks the media scanner to index the file, replaces its MediaStore row
	 * and makes the new row the default ringtone. It returns true when no IOException occurs and
	 * false otherwise.
	 */
	public boolean saveas(int ressound) {
		// Get an input stream for the raw resource and get its size
		InputStream fIn = getBaseContext().getResources().openRawResource(
				songidlist[currenttrack]);
		int size;
		try {
			// available() is taken as the full size, and a single read fills the buffer sized from
			// it.
			size = fIn.available();

			// Read the entire resource into a local byte buffer.
			byte[] buffer = new byte[size];
			fIn.read(buffer);
			fIn.close();

			// Define the file
			String filename = "shabadgurbaniringtones-1.mp3";
			String path = "/sdcard/sounds/media/";

			boolean exists = (new File(path)).exists();
			if (!exists) {
				// mkdirs also creates any missing parent folders on the path.
				new File(path).mkdirs();
			}

			// Write the file to the sdcard
			FileOutputStream save = new FileOutputStream(path + filename);
			save.write(buffer);
			save.flush();
			save.close();

			// Scan the file so we can access it from the Settings menu
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.parse("file://" + path
							+ filename)));

			// Once the file is written we can access it and set up our ringtone
			File ringtoneFile = new File(path, filename);
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA,
					ringtoneFile.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, "shabadgurbaniringtones");
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.Media.ARTIST, "exampleapps");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.Media.IS_ALARM, false);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);
			// Picks the MediaStore audio table that matches the storage holding this path.
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile
					.getAbsolutePath());

			// Delete any ringtones we already set up so we don't have
			// duplicates
			getContentResolver().delete(
					uri,
					MediaStore.MediaColumns.DATA + "=\""
							+ ringtoneFile.getAbsolutePath() + "\"", null);

			// Insert the new ringtone and record what URI was assigned to it
			Uri newUri = getContentResolver().insert(uri, values);

			// Last step, set it as the default ringtone
			RingtoneManager.setActualDefaultRingtoneUri(this,
					RingtoneManager.TYPE_RINGTONE, newUri);

			return true;
		} catch (IOException e) {
			// Couldn't read our ringtone file or write to the sdcard
		}
		return false;
	}

	/**
	 * Does the same work as saveas and also shows a toast naming the folder; the save menu item
	 * calls it.
	 */
	public boolean save(int ressound) {

		// Get an input stream for the raw resource and get its size
		InputStream fIn = getBaseContext().getResources().openRawResource(
				songidlist[currenttrack]);
		int size;
		try {
			size = fIn.available();

			// Read the entire resource into a local byte buffer.
			byte[] buffer = new byte[size];
			fIn.read(buffer);
			fIn.close();

			// Define the file
			String filename = "shabadgurbaniringtones-1.mp3";
			String path = "/sdcard/sounds/media/";

			boolean exists = (new File(path)).exists();
			if (!exists) {
				new File(path).mkdirs();
			}

			// Write the file to the sdcard
			FileOutputStream save = new FileOutputStream(path + filename);
			save.write(buffer);
			save.flush();
			save.close();

			// Scan the file so we can access it from the Settings menu
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.parse("file://" + path
							+ filename)));

			// Once the file is written we can access it and set up our ringtone
			File ringtoneFile = new File(path, filename);
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA,
					ringtoneFile.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, "shabadgurbaniringtones");
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.Media.ARTIST, "exampleapps");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.Media.IS_ALARM, false);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile
					.getAbsolutePath());

			// Delete any ringtones we already set up so we don't have
			// duplicates
			getContentResolver().delete(
					uri,
					MediaStore.MediaColumns.DATA + "=\""
							+ ringtoneFile.getAbsolutePath() + "\"", null);

			// Insert the new ringtone and record what URI was assigned to it
			Uri newUri = getContentResolver().insert(uri, values);

			// Last step, set it as the default ringtone
			RingtoneManager.setActualDefaultRingtoneUri(this,
					RingtoneManager.TYPE_RINGTONE, newUri);

			Toast.makeText(this, "Saved to /sounds/media/ ", Toast.LENGTH_LONG)
					.show();
			return true;
		} catch (IOException e) {
			// Couldn't read our ringtone file or write to the sdcard
		}
		return false;

	}

	/**
	 * A swipe is the x change between ACTION_DOWN and ACTION_UP; equal x values change nothing,
	 * and other actions are ignored. Returning true consumes the down event, which is needed for
	 * the matching up event to arrive here.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			downXValue = event.getX();
			break;

		case MotionEvent.ACTION_UP: {

			float currentX = event.getX();

			// The finger moved right, for example from a down at x 100 to an up at x 300, so the
			// previous clip is chosen.
			if (downXValue < currentX) {
				// The old player is stopped only when music is active and it is playing, and
				// released either way before the field is reassigned.
				if (manager.isMusicActive() && mp.isPlaying()) {

					mp.stop();
					mp.reset();

				}
				mp.release();

				// Wraps from the first clip to the last one, index 11.
				if (currenttrack == 0) {

					currenttrack = songidlist.length - 1;
				} else {
					currenttrack--;
				}
				// The new clip starts at once, even if the old one was paused, so the button shows
				// the pause image.
				mp = MediaPlayer.create(ringtone1.this,
						songidlist[currenttrack]);
				mp.setVolume(finalvolumevalue, finalvolumevalue);
				mp.start();
				mp.setLooping(true);

				songnameview.setText(songnamelist[currenttrack]);
				play.setBackgroundResource(R.drawable.pausebutton_ui);
				flipper.removeAllViews();
				flipper.addView(iv);
				flipper.setInAnimation(ringtone1.this, R.anim.push_right_in);
				flipper.setOutAnimation(ringtone1.this, R.anim.push_right_out);

				flipper.showPrevious();

			}

			// The finger moved left, so the next clip is chosen.
			if (downXValue > currentX) {
				if (manager.isMusicActive() && mp.isPlaying()) {
					mp.stop();
					mp.reset();
				}
				mp.release();

				// Wraps from the last clip back to index 0.
				if (currenttrack == songidlist.length - 1) {
					currenttrack = 0;
				} else {
					currenttrack++;
				}

				mp = MediaPlayer.create(ringtone1.this,
						songidlist[currenttrack]);
				mp.setVolume(finalvolumevalue, finalvolumevalue);
				mp.start();
				mp.setLooping(true);

				songnameview.setText(songnamelist[currenttrack]);
				play.setBackgroundResource(R.drawable.pausebutton_ui);
				flipper.removeAllViews();
				flipper.addView(iv);
				flipper.setInAnimation(ringtone1.this, R.anim.push_left_in);
				flipper.setOutAnimation(ringtone1.this, R.anim.push_left_out);

				flipper.showNext();

			}

		}
			break;

		}
		return true;
	}

	/**
	 * Pauses the banner and forwards the pause to the StartAppAd object before handling the
	 * player.
	 */
	@Override
	public void onPause() {

		if (adView != null) {
			adView.pause();
		}
		super.onPause();

		startAppAd.onPause();

		// A playing clip is released here and, through pausedone, started again at this position
		// by onResume.
		if (mp.isPlaying()) {
			// The position must be read before release, because a released player can no longer be
			// queried.
			currentposition = mp.getCurrentPosition();
			mp.release();
			pausedone = true;
		}
	}

	/**
	 * The first resume after onCreate is skipped, since that player is still live. Later, a clip
	 * that onPause released is rebuilt and sought back; for example, clip 3 released at 12000 ms
	 * restarts at 12000 ms.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		startAppAd.onResume();

		if (hasoncreatebeencalled == true) {

			hasoncreatebeencalled = false;
		} else {
			if (pausedone == true) {
				mp = MediaPlayer.create(ringtone1.this,
						songidlist[currenttrack]);
				mp.setVolume(finalvolumevalue, finalvolumevalue);
				mp.start();
				mp.setLooping(true);
				mp.seekTo(currentposition);
				pausedone = false;
			}
		}

		if (adView != null) {
			adView.resume();
		}

	}

	/**
	 * Stops the clip only when it is playing and music is active; releasing the player is left to
	 * onDestroy.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();

		if (manager.isMusicActive()) {
			if (mp.isPlaying()) {

				mp.stop();

			}
		}

	}

	/**
	 * Releases the wake lock taken in onCreate and the current player before the banner is
	 * destroyed.
	 */
	@Override
	protected void onDestroy() {

		mainlock.release();
		mp.release();
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates optionsmenu, which supplies the share and save items handled below.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.optionsmenu, menu);
		return super.onCreateOptionsMenu(menu);

	}

	/**
	 * The share item opens a two-choice dialog and the save item calls save directly. Every path
	 * returns false.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.share:
			// Index 0 sets the ringtone and index 1 opens the share list; the click handler's
			// which argument matches these positions.
			String[] arrayfordialog = { "Set Ringtone", "Share Via" };

			// Alert Dialog caller for options
			AlertDialog.Builder builder = new AlertDialog.Builder(ringtone1.this);

			builder.setIcon(R.drawable.options);
			builder.setTitle("Set As ").setItems(arrayfordialog,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							if (which == 0) {
								// The chain stops at the first saveas call that returns true and
								// shows Ringtone Set; if all twelve return false, No Ringtone Set
								// is shown.
								if (saveas(R.raw.one))
									Toast.makeText(ringtone1.this,
											"Ringtone Set", Toast.LENGTH_LONG)
											.show();
								else if (saveas(R.raw.two))
									Toast.makeText(ringtone1.this,
											"Ringtone Set", Toast.LENGTH_LONG)
											.show();
								else if (saveas(R.raw.three))
									Toast.makeText(ringtone1.this,
											"Ringtone Set", Toast.LENGTH_LONG)
											.show();
								else if (saveas(R.raw.four))
									Toast.makeText(ringtone1.this,
											"Ringtone Set", Toast.LENGTH_LONG)
											.show();
								else if (saveas(R.raw.five))
									Toast.makeText(ringtone1.this,
											"Ringtone Set", Toast.LENGTH_LONG)
											.show();
								else if (saveas(R.raw.six))
									Toast.makeText(ringtone1.this,
											"Ringtone Set", Toast.LENGTH_LONG)
											.show();
								else if (saveas(R.raw.seven))
									Toast.makeText(ringtone1.this,
											"Ringtone Set", Toast.LENGTH_LONG)
											.show();
								else if (saveas(R.raw.eight))
									Toast.makeText(ringtone1.this,
											"Ringtone Set", Toast.LENGTH_LONG)
											.show();
								else if (saveas(R.raw.nine))
									Toast.makeText(ringtone1.this,
											"Ringtone Set", Toast.LENGTH_LONG)
											.show();
								else if (saveas(R.raw.ten))
									Toast.makeText(ringtone1.this,
											"Ringtone Set", Toast.LENGTH_LONG)
											.show();
								else if (saveas(R.raw.eleven))
									Toast.makeText(ringtone1.this,
											"Ringtone Set", Toast.LENGTH_LONG)
											.show();
								else if (saveas(R.raw.twelve))
									Toast.makeText(ringtone1.this,
											"Ringtone Set", Toast.LENGTH_LONG)
											.show();
								else
									Toast.makeText(ringtone1.this,
											"No Ringtone Set", Toast.LENGTH_LONG)
											.show();
							}
							if (which == 1) {

								// A second dialog lists array_share_action, and picking any entry
								// calls shareRingtone.
								AlertDialog.Builder builder = new AlertDialog.Builder(
										ringtone1.this);
								builder.setIcon(R.drawable.options);
								builder.setTitle("Share:")
										.setItems(
												R.array.array_share_action,
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														shareRingtone();
													}
												});
								// Get the AlertDialog from create()
								AlertDialog dialog1 = builder.create();
								dialog1.show();

							}
						}
					});

			AlertDialog dialog = builder.create();
			dialog.show();

			break;

		// Saves the current clip and sets it as the ringtone without asking, then shows the folder
		// toast.
		case R.id.save:
			save(0);
			break;

		}
		return false;

	}
}
