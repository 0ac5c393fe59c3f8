/*
 * Opens each player by tapping its home row through Players, then drives it with clicks on the
 * play button, swipes on the main layout, back key events or lifecycle steps from the activity
 * controller, and checks the MediaPlayer that Players.player reads from the activity through
 * Robolectric's shadow of it. The play button's look is checked by the drawable resource its
 * background was made from. Tests that loop over PLAYER_CLASSES run once per player class, since
 * rows 3 to 12 reuse ringtone1's code and need no row of their own.
 */
package com.syvidex.shabadgurbaniringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;

/** Play and pause, swiping between clips, and leaving the player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	/** A row for each player class: ringtone1 (which rows 3 to 12 extend), ringtone2 and ringtone6. */
	private static final int[] PLAYER_CLASSES = {1, 2, 6};

	/**
	 * In the MediaPlayer state machine only release() leads to END, so this tells a released clip
	 * from one that is merely paused or stopped.
	 */
	private static boolean released(MediaPlayer mp) {
		return shadowOf(mp).getState() == ShadowMediaPlayer.State.END;
	}

	/**
	 * Returns the resource id that the play button's background drawable was created from, so the
	 * tests can compare it with the play or pause drawable.
	 */
	private static int look(Activity player) {
		return shadowOf(player.findViewById(R.id.play).getBackground()).getCreatedFromResId();
	}

	@Test
	public void playButtonStartsLoopingThenPauses() throws Exception {
		Activity player = Players.open(6).get();
		MediaPlayer mp = Players.player(player);

		// The first click starts the clip in looping mode and shows the pause drawable; the second
		// click pauses it and shows the play drawable again.
		player.findViewById(R.id.play).performClick();
		assertTrue(mp.isPlaying());
		assertTrue(mp.isLooping());
		assertEquals(R.drawable.pausebutton_ui, look(player));

		player.findViewById(R.id.play).performClick();
		assertFalse(mp.isPlaying());
		assertEquals(R.drawable.playbutton_ui, look(player));
	}

	@Test
	public void swipesMoveToTheNextAndPreviousClip() throws Exception {
		Activity player = Players.open(2).get();

		// A finger moving left, from x 300 to x 50, goes from clip 2 to the next clip, 3, and
		// starts it at once; moving right, from 50 to 300, goes back to clip 2.
		Players.swipe(player, 300, 50);
		Players.assertOnClip(player, 3, R.raw.three);
		assertTrue(Players.player(player).isPlaying());
		assertTrue(Players.player(player).isLooping());
		assertEquals(R.drawable.pausebutton_ui, look(player));

		Players.swipe(player, 50, 300);
		Players.assertOnClip(player, 2, R.raw.two);
		assertTrue(Players.player(player).isPlaying());
	}

	@Test
	public void swipesWrapAroundAtBothEnds() throws Exception {
		// Clip 12 wraps forward to clip 1, and clip 1 wraps back to clip 12.
		Activity last = Players.open(12).get();
		Players.swipe(last, 300, 50);
		Players.assertOnClip(last, 1, R.raw.one);

		Activity first = Players.open(1).get();
		Players.swipe(first, 50, 300);
		Players.assertOnClip(first, 12, R.raw.twelve);
	}

	@Test
	public void tapWithoutMovementKeepsTheClip() throws Exception {
		Activity player = Players.open(7).get();
		MediaPlayer before = Players.player(player);

		// Down and up at the same x, 120, is not a swipe, so the player keeps the very same
		// MediaPlayer instance, and the clip stays unstarted.
		Players.swipe(player, 120, 120);
		assertSame(before, Players.player(player));
		Players.assertOnClip(player, 7, R.raw.seven);
		assertFalse(before.isPlaying());
	}

	@Test
	public void backKeyStopsThePlayingClipAndClosesThePlayer() throws Exception {
		ActivityController<? extends Activity> controller = Players.open(1);
		Activity player = controller.get();
		player.findViewById(R.id.play).performClick();
		MediaPlayer mp = Players.player(player);
		AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
		// Reports music as active, so the back key is tested while audio is said to be playing.
		shadowOf(audio).setIsMusicActive(true);

		// A full key press, down then up, is sent.
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(mp.isPlaying());
		assertTrue(player.isFinishing());

		// After finishing, the latest wake lock is still held; only the pause, stop and destroy
		// steps let it go.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause().stop().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void swipeAfterPauseReleasesThePausedClip() throws Exception {
		for (int row : PLAYER_CLASSES) {
			Activity player = Players.open(row).get();
			player.findViewById(R.id.play).performClick();
			// Play and then pause again, so the swipe leaves a paused clip, not a stopped or
			// playing one.
			player.findViewById(R.id.play).performClick();
			MediaPlayer paused = Players.player(player);

			Players.swipe(player, 300, 50);
			assertTrue("row " + row, released(paused));
		}
	}

	@Test
	public void leavingForAnotherAppStopsTheClipAndComingBackPlaysItOn() throws Exception {
		for (int row : PLAYER_CLASSES) {
			ActivityController<? extends Activity> controller = Players.open(row);
			Activity player = controller.get();
			player.findViewById(R.id.play).performClick();
			MediaPlayer before = Players.player(player);
			// Moves the main looper clock on 400 ms, so the position is past 0 but still inside
			// the 1500 ms clip that Players.home gives every source.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
			int position = before.getCurrentPosition();

			controller.pause().stop();
			assertFalse("row " + row, before.isPlaying());
			assertTrue("row " + row, released(before));

			// The player is expected to come back with a new MediaPlayer that plays the same
			// source from the saved position; idle() runs the work this posts to the main looper
			// before the checks.
			controller.restart().resume();
			shadowOf(Looper.getMainLooper()).idle();
			MediaPlayer after = Players.player(player);
			assertTrue("row " + row, after.isPlaying());
			assertEquals("row " + row, position, after.getCurrentPosition());
			assertEquals("row " + row, shadowOf(before).getDataSource(), shadowOf(after).getDataSource());
		}
	}

	@Test
	public void destroyingThePlayerReleasesItsClip() throws Exception {
		for (int row : PLAYER_CLASSES) {
			ActivityController<? extends Activity> controller = Players.open(row);
			MediaPlayer mp = Players.player(controller.get());

			// The clip is never played here, so this checks that destroy releases even an idle
			// clip.
			controller.pause().stop().destroy();
			assertTrue("row " + row, released(mp));
		}
	}
}
