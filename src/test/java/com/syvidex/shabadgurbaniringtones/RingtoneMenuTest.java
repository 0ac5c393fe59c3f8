/*
 * Checks the three menu actions on the clip that a player shows: set as ringtone and save write
 * its raw bytes to SAVED, insert one media row for that path and make that row the default
 * ringtone, while share copies the clip into the external cache and starts a chooser around a send
 * intent. Set as ringtone and share are picked from the dialog that the share menu item opens, and
 * save has its own menu item. @Before and @After remove whatever folders and file the test leaves
 * under SAVED's path, so each test starts from the same disk.
 */
package com.syvidex.shabadgurbaniringtones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/** Set as ringtone, save, and share the clip on screen. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneMenuTest {

	private static final File SAVED = new File("/sdcard/sounds/media/shabadgurbaniringtones-1.mp3");

	/** The first folder of the saved file's path that the test finds missing, so it can remove it after. */
	private File created;

	@Before
	public void noteWhatExists() {
		// Walks up from SAVED's folder while each folder is missing, so created ends on the
		// topmost missing one. For example, if /sdcard exists but /sdcard/sounds does not, created
		// becomes /sdcard/sounds.
		for (File f = SAVED.getParentFile(); f != null && !f.exists(); f = f.getParentFile()) {
			created = f;
		}
	}

	@After
	public void removeWhatWasWritten() throws IOException {
		// When no folder was missing, only the file itself is removed.
		remove(created != null ? created : SAVED);
	}

	private static void remove(File f) throws IOException {
		// Depth first, so a folder is empty before it is deleted; listFiles gives null for a plain
		// file or a missing path, which ends the loop, and deleteIfExists allows a missing path.
		File[] inside = f.listFiles();
		for (int i = 0; inside != null && i < inside.length; i++) {
			remove(inside[i]);
		}
		Files.deleteIfExists(f.toPath());
	}

	private static byte[] bytesOf(Activity player, int rawId) throws IOException {
		// Reads the whole raw clip for a byte-by-byte comparison; the stream is closed on return.
		try (InputStream in = player.getResources().openRawResource(rawId)) {
			return in.readAllBytes();
		}
	}

	/** Checks that the clip's bytes are saved, registered in one media row, and that row is the ringtone. */
	private static void assertRingtoneIs(Activity player, int rawId) throws IOException {
		assertArrayEquals(bytesOf(player, rawId), Files.readAllBytes(SAVED.toPath()));
		ShadowContentResolver resolver = shadowOf(player.getContentResolver());
		assertEquals(1, resolver.getInsertStatements().size());
		ShadowContentResolver.InsertStatement row = resolver.getInsertStatements().get(0);
		assertEquals(SAVED.getAbsolutePath(), row.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
		// The default ringtone must be the uri of the one inserted row with id 1 appended.
		Uri inserted = Uri.withAppendedPath(row.getUri(), "1");
		assertEquals(inserted, RingtoneManager.getActualDefaultRingtoneUri(player, RingtoneManager.TYPE_RINGTONE));
	}

	private static void pickShare(Activity player, int item) {
		shadowOf(player).clickMenuItem(R.id.share);
		// In the dialog, item 0 sets the ringtone and item 1 shares the clip.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void setRingtoneWritesTheClipOnScreen() throws Exception {
		Activity player = Players.open(7).get();
		pickShare(player, 0);

		assertRingtoneIs(player, R.raw.seven);
		assertEquals("Ringtone Set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setRingtoneSaysSoWhenTheFileCannotBeWritten() throws Exception {
		// With SAVED made as a folder, the clip file cannot be written there, so the set fails
		// with a toast and inserts no media row. created is noted in @Before, before these folders
		// exist, so @After removes them.
		assertTrue(SAVED.mkdirs());
		Activity player = Players.open(2).get();
		pickShare(player, 0);

		assertEquals("No Ringtone Set", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(player.getContentResolver()).getInsertStatements().isEmpty());
	}

	@Test
	public void saveWritesTheClipOnScreen() throws Exception {
		Activity player = Players.open(6).get();
		// The swipe moves from clip six to clip seven, so save has to use the clip on screen, not
		// the one the player opened on.
		Players.swipe(player, 300, 50);
		shadowOf(player).clickMenuItem(R.id.save);

		assertRingtoneIs(player, R.raw.seven);
		assertEquals("Saved to /sounds/media/ ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsACopyOfTheClipOnScreen() throws Exception {
		Activity player = Players.open(2).get();
		pickShare(player, 1);
		// Sharing opens a second dialog, and its first item is picked.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

		File copy = new File(player.getExternalCacheDir(), "shabadgurbaniringtones.ogg");
		assertArrayEquals(bytesOf(player, R.raw.two), Files.readAllBytes(copy.toPath()));
		Intent chooser = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share ringtone via:", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("audio/ogg", send.getType());
		assertEquals(Uri.fromFile(copy), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
