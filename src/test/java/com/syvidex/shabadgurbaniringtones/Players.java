package com.syvidex.shabadgurbaniringtones;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Opens the players as the app does: a tap on a row of the home menu, then the activity that the
 * tap starts. The host is told first that every clip is playable media.
 */
final class Players {

	static final String PACKAGE = "com.syvidex.shabadgurbaniringtones";

	private Players() {
	}

	static Ringtonehome home() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
		return Robolectric.buildActivity(Ringtonehome.class).setup().get();
	}

	/** Taps home row n and returns the controller of the player that the tap starts. */
	static ActivityController<? extends Activity> open(int row) throws ClassNotFoundException {
		Ringtonehome home = home();
		home.findViewById(home.getResources().getIdentifier("ringtone" + row + "layout", "id", PACKAGE))
				.performClick();
		return start(shadowOf(home).getNextStartedActivity());
	}

	/** Starts the activity that the intent names, as the host would. */
	static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup();
	}

	/** The clip player that the player screen holds now. */
	static MediaPlayer player(Activity screen) {
		if (screen instanceof ringtone2) {
			return ((ringtone2) screen).mp;
		}
		if (screen instanceof ringtone6) {
			return ((ringtone6) screen).mp;
		}
		return ((ringtone1) screen).mp;
	}

	/** Checks that the player shows the label of clip n and holds that clip, raw resource rawId. */
	static void assertOnClip(Activity screen, int n, int rawId) {
		assertEquals(n + ".Gurbani Ringtones " + n,
				((TextView) screen.findViewById(R.id.audioclipname)).getText().toString());
		assertEquals(DataSource.toDataSource("android.resource://" + PACKAGE + "/" + rawId),
				shadowOf(player(screen)).getDataSource());
	}

	/** A finger put down at fromX and lifted at toX on the player's main layout. */
	static void swipe(Activity player, float fromX, float toX) {
		View main = player.findViewById(R.id.mainlayout);
		main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		main.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
	}
}
