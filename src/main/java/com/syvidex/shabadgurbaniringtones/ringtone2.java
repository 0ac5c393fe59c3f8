/*
 * Plays one of twelve bundled audio clips on loop and lets the user save the current clip as the
 * default ringtone or share it. The index currenttrack ties the parts together: the play button,
 * horizontal swipes on the main layout, the save and share paths and the lifecycle callbacks all
 * read it to pick the raw resource and its title. One MediaPlayer is held in mp and replaced on
 * each swipe. onPause releases it mid-play and onResume rebuilds it at the saved position, using
 * pausedone and hasoncreatebeencalled to tell these cases apart. A dim-screen wake lock is taken
 * in onCreate and released in onDestroy, and ads are set up alongside.
 */
package com.syvidex.shabadgurbaniringtones;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ringtone2 extends Activity implements OnTouchListener {

	int screenheight;
	int screenwidth;

	/**
	 * The single active player; swipes and onResume replace it, so any reference held elsewhere
	 * goes stale after a track change.
	 */
	MediaPlayer mp;

	TextView songnameview;

	/**
	 * Raw resource ids of the clips, parallel to songnamelist: index i in one matches index i in
	 * the other, and both are indexed by currenttrack.
	 */
	Integer[]songidlist;
	Integer[]ImageList;

	String[]songnamelist;

	/**
	 * Playback offset in milliseconds, saved by onPause and passed to seekTo in onResume.
	 */
	int currentposition;
	/**
	 * Index into songidlist and songnamelist, kept within 0..length-1 by the wraparound in
	 * onTouch.
	 */
	int currenttrack;


	Button play;
	AudioManager manager;
	/**
	 * Volume applied to each new player, so a swipe or resume keeps the same level; set to 0.5 in
	 * onCreate and not changed elsewhere in this class.
	 */
	float finalvolumevalue;
	int volumevalue;

	WakeLock mainlock;
	/**
	 * True only between onCreate and the first onResume, so that onResume does not rebuild the
	 * player onCreate has just made.
	 */
	boolean hasoncreatebeencalled=false;

	ViewFlipper flipper;

	/**
	 * X coordinate of the last ACTION_DOWN, compared with the ACTION_UP x to find the swipe
	 * direction.
	 */
	private float downXValue;

	ImageView iv;

	PowerManager powermanager;

	private StartAppAd startAppAd = new StartAppAd(this);

	boolean ispaused;
	/**
	 * Set when onPause released a playing player; onResume rebuilds the player only when this is
	 * true.
	 */
	boolean pausedone;

	private InterstitialAd interstitial;


	private AdView adView;


	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
		setContentView(R.layout.ringtonemain);

		/////////Admob ad code below
		iv= new ImageView(this);


		startAppAd.showAd(); 

		adView = new AdView(this);

		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		LinearLayout layout=(LinearLayout)findViewById(R.id.adlay);
		layout.addView(adView);
		AdRequest adRequest=new AdRequest.Builder().build();

		adView.loadAd(adRequest);

		interstitial =new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		adRequest=new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		//Screen dimensions
		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		screenheight = display.getHeight();

		screenwidth = display.getWidth();

		ActionBar actionBar = getActionBar();
		actionBar.show();

		songidlist= new Integer[] {R.raw.one,R.raw.two,R.raw.three,R.raw.four,R.raw.five,R.raw.six,R.raw.seven,R.raw.eight,
				R.raw.nine,R.raw.ten,R.raw.eleven,R.raw.twelve};
		songnamelist= new String[] {"1.Gurbani Ringtones 1","2.Gurbani Ringtones 2","3.Gurbani Ringtones 3","4.Gurbani Ringtones 4","5.Gurbani Ringtones 5",
				"6.Gurbani Ringtones 6","7.Gurbani Ringtones 7","8.Gurbani Ringtones 8","9.Gurbani Ringtones 9","10.Gurbani Ringtones 10",
				"11.Gurbani Ringtones 11","12.Gurbani Ringtones 12"};

		// Starting at index 1 means the first clip loaded and titled is the second array entry,
		// "2.Gurbani Ringtones 2". currentposition is overwritten in onPause before onResume ever
		// reads it.
		currentposition=1;

		currenttrack=1;

		manager = (AudioManager) getSystemService(AUDIO_SERVICE);


		hasoncreatebeencalled=true;
		ispaused=false;

		flipper= (ViewFlipper)findViewById(R.id.viewflipper);


		LinearLayout layMain= (LinearLayout)findViewById(R.id.mainlayout);

		// Swipes are detected on the whole main layout; see onTouch.
		layMain.setOnTouchListener(this);


		songnameview= (TextView)findViewById(R.id.audioclipname);

		play= (Button) findViewById(R.id.play);

		powermanager= (PowerManager) getSystemService(POWER_SERVICE);
		// SCREEN_DIM_WAKE_LOCK keeps the screen on, at least dimmed, while the activity lives; it
		// is acquired once here and released in onDestroy, so the two must stay paired.
		mainlock =	powermanager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "mylock");
		mainlock.acquire();


		// The player is created but not started; playback begins on the first play click or swipe.
		mp=  MediaPlayer.create(this, songidlist[currenttrack]);
		mp.setVolume(0.5f, 0.5f);
		finalvolumevalue=0.5f;

		iv.setScaleType(ScaleType.FIT_XY);

		// The flipper holds one blank ImageView; each swipe swaps in a fresh one, and only the
		// animation direction differs.
		flipper.removeAllViews();
		flipper.addView(iv);


		songnameview.setText(songnamelist[currenttrack]);

		play.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Pausing keeps the player and its position, so the next click resumes from there;
				// ispaused records which state the button shows.
				if(mp.isPlaying())
				{
					mp.pause();

					play.setBackgroundResource(
							R.drawable.playbutton_ui);

					ispaused=true;
				}


				else {

					ispaused=false;

					mp.start();

					songnameview.setText(songnamelist[currenttrack]);
					// Looping is set on each start, so a clip repeats until it is paused or swiped
					// away.
					mp.setLooping(true);

					play.setBackgroundResource(
							R.drawable.pausebutton_ui);

				}

			}
		});

	}
	private void shareRingtone() {
		try {

			// The copy goes to one fixed file in the app's external cache, so each share
			// overwrites the last.
			File newSoundFile = new File(getExternalCacheDir(), "/shabadgurbaniringtones.ogg");
			// An android.resource URI built from the package name and the resource id lets the
			// content resolver open the raw clip as a file descriptor.
			Uri mUri = Uri.parse("android.resource://com.syvidex.shabadgurbaniringtones/" + songidlist[currenttrack]);
			AssetFileDescriptor soundFile = getContentResolver().openAssetFileDescriptor(mUri, "r");

			byte[] readData = new byte[1024];
			FileInputStream fis = soundFile.createInputStream();
			FileOutputStream fos = new FileOutputStream(newSoundFile);
			// Copies in 1024-byte chunks until read returns -1; a 2500-byte clip gives writes of
			// 1024, 1024 and 452 bytes.
			int i = fis.read(readData);

			while (i != -1) {
				fos.write(readData, 0, i);
				i = fis.read(readData);
			}
			fos.close();
			fis.close();

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("audio/ogg");


			// The file is sent as a file URI with MIME type audio/ogg, and the chooser lets the
			// user pick the receiving app.
			Uri soundUri= Uri.fromFile(newSoundFile);
			intent.putExtra(Intent.EXTRA_STREAM, soundUri);
		

			startActivity(Intent.createChooser(intent, "Share ringtone via:"));
		}

		catch(Exception e)
		{
			// Any failure in the copy or the launch is only printed; the user sees no message.
			e.printStackTrace();

		}
	}


	/**
	 * Copies the current track to a fixed file on external storage, registers it in MediaStore as
	 * a ringtone and makes it the default; the ressound argument is not read. It returns false
	 * only when reading or writing the file throws.
	 */
	public boolean saveas(int ressound)
	{

		//Reading the file..
		InputStream fIn =getBaseContext().getResources().openRawResource(songidlist[currenttrack]);
		byte[]buffer=null;

		try {
			// Read the entire resource into a local byte buffer.
			buffer= new byte[fIn.available()];
			fIn.read(buffer);
			fIn.close();
		} catch (IOException e) {
			return false;

		}
		// Path and file name are fixed, so every save overwrites the same file whichever track is
		// current.
		String path="/sdcard/sounds/media/";
		String filename="shabadgurbaniringtones-1.mp3";

		boolean exists=(new File(path)).exists();
		if(!exists)
		{
			// A failure to create the directories shows up as FileNotFoundException from the
			// stream below, which returns false.
			new File(path).mkdirs();

		}


		try {
			// Write the entire buffer to a local file..
			FileOutputStream save= new FileOutputStream(path+filename);
			save.write(buffer);
			save.flush();
			save.close();

		} catch (FileNotFoundException e) {

			return false;

		} catch (IOException e) {

			return false;
		}


		// Asks the media scanner to index the new file.
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://"+path+filename)));

		//Creating a local ringtone... 
		File savedFile= new File(path,filename);

		ContentValues values= new ContentValues();

		// The row points at the file by absolute path and is flagged as a ringtone only, not as a
		// notification, alarm or music track.
		values.put(MediaStore.MediaColumns.DATA,savedFile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE,"shabadgurbaniringtones");
		values.put(MediaStore.MediaColumns.MIME_TYPE,"audio/mp3");
		values.put(MediaStore.Audio.Media.ARTIST, "examplestudio");

		values.put(MediaStore.Audio.Media.IS_RINGTONE,true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION,false);
		values.put(MediaStore.Audio.Media.IS_ALARM,false);
		values.put(MediaStore.Audio.Media.IS_MUSIC,false );

		Uri uri =MediaStore.Audio.Media.getContentUriForPath(savedFile.getAbsolutePath());

		// Deleting any row with the same DATA path first keeps MediaStore from holding two entries
		// for the one file after repeated saves; insert then returns the URI of the fresh row.
		getContentResolver().delete(uri,MediaStore.MediaColumns.DATA + "=\""+savedFile.getAbsolutePath()+"\"",null);

		Uri newUri= getContentResolver().insert(uri, values);

		// The new row's URI becomes the system default ringtone.
		RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);

		return true;

	}



	/**
	 * Same steps as saveas, including setting the default ringtone and ignoring ressound, but it
	 * ends with a toast telling the user where the file went.
	 */
	public boolean save(int ressound)
	{

		//Reading the file..
		InputStream fIn =getBaseContext().getResources().openRawResource(songidlist[currenttrack]);
		byte[]buffer=null;

		try {
			// Read the entire resource into a local byte buffer.
			buffer= new byte[fIn.available()];
			fIn.read(buffer);
			fIn.close();
		} catch (IOException e) {
			return false;

		}
		String path="/sdcard/sounds/media/";
		String filename="shabadgurbaniringtones-1.mp3";

		boolean exists=(new File(path)).exists();
		if(!exists)
		{
			new File(path).mkdirs();

		}


		try {
			// Write the entire buffer to a local file..
			FileOutputStream save= new FileOutputStream(path+filename);
			save.write(buffer);
			save.flush();
			save.close();

		} catch (FileNotFoundException e) {

			return false;

		} catch (IOException e) {

			return false;
		}


		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://"+path+filename)));

		//Creating a local ringtone... 
		File savedFile= new File(path,filename);

		ContentValues values= new ContentValues();

		values.put(MediaStore.MediaColumns.DATA,savedFile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE,"shabadgurbaniringtones");
		values.put(MediaStore.MediaColumns.MIME_TYPE,"audio/mp3");
		values.put(MediaStore.Audio.Media.ARTIST, "examplestudio");

		values.put(MediaStore.Audio.Media.IS_RINGTONE,true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION,false);
		values.put(MediaStore.Audio.Media.IS_ALARM,false);
		values.put(MediaStore.Audio.Media.IS_MUSIC,false );

		Uri uri =MediaStore.Audio.Media.getContentUriForPath(savedFile.getAbsolutePath());

		getContentResolver().delete(uri,MediaStore.MediaColumns.DATA + "=\""+savedFile.getAbsolutePath()+"\"",null);

		Uri newUri= getContentResolver().insert(uri, values);

		RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
		// Reached only after the read, the write and the MediaStore update have all completed.
		Toast.makeText(this,"Saved to /sounds/media/ ",Toast.LENGTH_LONG).show();

		return true;

	}

	/**
	 * Returning true for every event, ACTION_DOWN included, keeps the view sending the rest of the
	 * gesture, so ACTION_UP arrives here.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			downXValue = event.getX();

			break;
		case MotionEvent.ACTION_UP:
		{

			float currentX = event.getX();

			// A finger moving right (down x below up x) goes to the previous track, and a leftward
			// move goes to the next. Any difference counts, even one pixel, and equal x, as in a
			// tap, changes nothing.
			if (downXValue < currentX) {
				// The old player is stopped only when it is currently playing, and released either
				// way before mp is replaced.
				if (manager.isMusicActive() && mp.isPlaying()) {
					mp.stop();

					mp.reset();
				}
				// Release frees the old player before mp is reassigned; without it the old player
				// would stay alive, unreferenced.
				mp.release();

				// Wraps from the first track to the last: with twelve clips, index 0 goes to 11.
				if (currenttrack == 0) {
					currenttrack = songidlist.length - 1;
				} else {

					currenttrack--;
				}

				// A swipe always starts playback at the shared volume and on loop, and sets the
				// button to its pause look to match.
				mp = MediaPlayer.create(this, songidlist[currenttrack]);

				mp.setVolume(finalvolumevalue, finalvolumevalue);

				mp.start();

				mp.setLooping(true);

				songnameview.setText(songnamelist[currenttrack]);

				play.setBackgroundResource(
						R.drawable.pausebutton_ui);


				// The flipper is cleared and given one new blank view before showPrevious, with
				// push-right animations for this direction.
				iv= new ImageView(this);

				iv.setScaleType(ScaleType.FIT_XY);


				flipper.removeAllViews();
				flipper.addView(iv);
				flipper.setInAnimation(this,
						R.anim.push_right_in);
				flipper.setOutAnimation(this,
						R.anim.push_right_out);
				flipper.showPrevious();

			}

			if (downXValue > currentX) {
				if (manager.isMusicActive() && mp.isPlaying()) {
					mp.stop();

					mp.reset();
				}
				mp.release();
				// Wraps from the last track to the first: with twelve clips, index 11 goes to 0.
				if (currenttrack == songidlist.length - 1) {
					currenttrack = 0;
				} else {
					currenttrack++;
				}

				mp = MediaPlayer.create(this, songidlist[currenttrack]);
				mp.setVolume(finalvolumevalue, finalvolumevalue);
				mp.start();
				mp.setLooping(true);

				songnameview.setText(songnamelist[currenttrack]);

				play.setBackgroundResource(
						R.drawable.pausebutton_ui);


				// Mirror of the rightward case, using push-left animations and showNext.
				iv= new ImageView(this);

				iv.setScaleType(ScaleType.FIT_XY);

				flipper.removeAllViews();
				flipper.addView(iv);
				flipper.setInAnimation(this,
						R.anim.push_left_in);
				flipper.setOutAnimation(this,
						R.anim.push_left_out);
				flipper.showNext();

			}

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

		super.onPause();
		startAppAd.onPause();

		// A playing clip is released here and, through pausedone, started again at this position
		// by onResume.
		if(mp.isPlaying())
		{
			// A clip paused by the button is not playing, so it keeps its player here and onResume
			// leaves it alone.
			currentposition=mp.getCurrentPosition();
			mp.release();
			pausedone=true;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();

		// Right after onCreate nothing is rebuilt, since onCreate's player is still present and
		// unstarted.
		if(hasoncreatebeencalled)
		{
			hasoncreatebeencalled=false;
		}
		else  if(pausedone)
		{


			// Rebuilds the released player for the same track. seekTo after start moves playback
			// to the saved point, so 42000 ms saved in onPause resumes 42 seconds in.
			mp=  MediaPlayer.create(this, songidlist[currenttrack]);
			mp.setVolume(finalvolumevalue, finalvolumevalue);
			mp.start();
			mp.setLooping(true);

			mp.seekTo(currentposition);



			// Clearing the flag stops a later resume from building a second player over the live
			// one.
			pausedone=false;


		}
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onBackPressed() {

		// super finishes the activity first; playback is then stopped only if something is
		// playing, and the player itself is released in onDestroy.
		super.onBackPressed();

		startAppAd.onBackPressed();

		if(manager.isMusicActive() && mp.isPlaying())	{


			mp.stop();


		}

	}

	@Override
	protected void onDestroy() {

		// Releases the wake lock taken in onCreate and the current player.
		mainlock.release();
		mp.release();


		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater menuinflater=getMenuInflater();
		menuinflater.inflate(R.menu.optionsmenu, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {


		// Each handled item returns false, as does any other item.
		switch (item.getItemId()) {

		case R.id.save:	
			// save does not read its argument; it always saves the current track.
			save(1);


			return false;

		case R.id.share:

			// Index 0 sets the ringtone and index 1 opens a share dialog; the click handler's
			// which parameter carries this index.
			final CharSequence[]arrayfordialog={"Set Ringtone","Share Via"};
			AlertDialog.Builder builder= new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.options);
			builder.setTitle("Set As "
					)
					.setItems(arrayfordialog, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							if(which==0)

							{

								// saveas ignores its argument, so each call in this chain saves
								// the current track. A later call runs only if the earlier one
								// returned false, and "No Ringtone Set" appears only after all
								// twelve return false.
								if(saveas(R.raw.one))
								{
									Toast.makeText(ringtone2.this, "Ringtone Set", Toast.LENGTH_LONG).show();
								}

								else if(saveas(R.raw.two))
								{
									Toast.makeText(ringtone2.this, "Ringtone Set", Toast.LENGTH_LONG).show();
								}
								else if(saveas(R.raw.three))
								{
									Toast.makeText(ringtone2.this, "Ringtone Set", Toast.LENGTH_LONG).show();
								}
								else if(saveas(R.raw.four))
								{
									Toast.makeText(ringtone2.this, "Ringtone Set", Toast.LENGTH_LONG).show();
								}

								else if(saveas(R.raw.five))
								{
									Toast.makeText(ringtone2.this, "Ringtone Set", Toast.LENGTH_LONG).show();
								}


								else if(saveas(R.raw.six))
								{
									Toast.makeText(ringtone2.this, "Ringtone Set", Toast.LENGTH_LONG).show();
								}

								else if(saveas(R.raw.seven))
								{
									Toast.makeText(ringtone2.this, "Ringtone Set", Toast.LENGTH_LONG).show();
								}
								else if(saveas(R.raw.eight))
								{
									Toast.makeText(ringtone2.this, "Ringtone Set", Toast.LENGTH_LONG).show();
								}
								else if(saveas(R.raw.nine))
								{
									Toast.makeText(ringtone2.this, "Ringtone Set", Toast.LENGTH_LONG).show();
								}

								else if(saveas(R.raw.ten))
								{
									Toast.makeText(ringtone2.this, "Ringtone Set", Toast.LENGTH_LONG).show();
								}

								else if(saveas(R.raw.eleven))
								{
									Toast.makeText(ringtone2.this, "Ringtone Set", Toast.LENGTH_LONG).show();
								}

								else if(saveas(R.raw.twelve))
								{
									Toast.makeText(ringtone2.this, "Ringtone Set", Toast.LENGTH_LONG).show();
								}

								else{
									Toast.makeText(ringtone2.this,
											"No Ringtone Set", Toast.LENGTH_LONG).show();
								}

							}

							if(which==1)
							{

								AlertDialog.Builder builder1= new AlertDialog.Builder(ringtone2.this);
								builder1.setIcon(R.drawable.options);
								// Whichever item is picked from array_share_action, the same
								// shareRingtone call runs; the item index is not read.
								builder1.setTitle("Share:").setItems(R.array.array_share_action, new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {

										shareRingtone();

									}
								});

								AlertDialog dialog1=builder1.create();
								dialog1.show();
							}

						}
					});
			builder.create();
			builder.show();

			return  false;

		}
		return false;
	}
}
