/*
 * Covers the app's start and its home menu. The launcher intent opens the splash screen, which
 * shows the logo and, from its own thread, opens the home screen and finishes, either after a wait
 * or as soon as it is touched. Each of the twelve home rows opens the player class of its number
 * on its clip, unstarted, and an AdView is the last child of the home layout.
 */
package com.syvidex.shabadgurbaniringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's splash, skipping it, and the home menu's rows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Starts the activity named by the package's launch intent, as the launcher would.
	 */
	private static Activity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		return Players.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
	}

	/** Waits for the splash thread to open the next screen and finish the splash. */
	private static Intent awaitNext(Activity splash) throws InterruptedException {
		// The splash works off the main thread, so the test polls for up to 5 s, running the main
		// looper every 10 ms, until a next activity was started and the splash is finishing; null
		// means it timed out.
		long deadline = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(splash).peekNextStartedActivity();
			if (next != null && splash.isFinishing()) {
				return next;
			}
			Thread.sleep(10);
		}
		return null;
	}

	@Test
	public void launcherShowsSplashThenOpensHome() throws Exception {
		long start = System.currentTimeMillis();
		Activity splash = launch();
		assertTrue(splash instanceof Bootscreen);
		ImageView logo = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.sgrlogo, shadowOf(logo.getDrawable()).getCreatedFromResId());
		assertNull(shadowOf(splash).peekNextStartedActivity());

		Intent next = awaitNext(splash);
		assertEquals(Ringtonehome.class.getName(), next.getComponent().getClassName());
		// Without a touch, at least 1400 ms pass before the home screen is opened.
		assertTrue(System.currentTimeMillis() - start >= 1400);
	}

	@Test
	public void touchSkipsTheSplash() throws Exception {
		Activity splash = launch();
		long touched = System.currentTimeMillis();
		splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));

		Intent next = awaitNext(splash);
		assertEquals(Ringtonehome.class.getName(), next.getComponent().getClassName());
		// A touch opens the home screen in under 500 ms, well before the timed wait would end.
		assertTrue(System.currentTimeMillis() - touched < 500);
	}

	@Test
	public void eachHomeRowOpensItsPlayerOnItsClip() throws Exception {
		// clips[n - 1] is the raw resource of row n, for example clips[6] for row 7, R.raw.seven.
		int[] clips = {R.raw.one, R.raw.two, R.raw.three, R.raw.four, R.raw.five, R.raw.six, R.raw.seven,
				R.raw.eight, R.raw.nine, R.raw.ten, R.raw.eleven, R.raw.twelve};
		for (int n = 1; n <= 12; n++) {
			Activity player = Players.open(n).get();
			assertEquals("ringtone" + n, player.getClass().getSimpleName());
			Players.assertOnClip(player, n, clips[n - 1]);
			assertFalse(Players.player(player).isPlaying());
		}

		LinearLayout home = Players.home().findViewById(R.id.home);
		assertTrue(home.getChildAt(home.getChildCount() - 1) instanceof AdView);
	}
}
