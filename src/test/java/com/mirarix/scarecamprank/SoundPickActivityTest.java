/*
 * Robolectric tests for the sound-picking screen. Each test launches it through the package's
 * launcher intent, then drives its twelve play buttons and checks toasts, button icons, the shadow
 * players and the stored preference. Setup gives every clip a length and records each MediaPlayer
 * the screen creates, so a row's player can be found by its resource data source. Tap tests
 * advance the main looper by each clip's length. Long-press tests relaunch for every row because
 * selecting closes the screen.
 */
package com.mirarix.scarecamprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundPickActivityTest {

	/**
	 * BUTTONS and CLIPS are parallel: the button at index i should preview and store the clip at
	 * the same index, so both need twelve entries in matching order.
	 */
	private static final int[] BUTTONS = { R.id.play1, R.id.play2, R.id.play3, R.id.play4, R.id.play5,
			R.id.play6, R.id.play7, R.id.play8, R.id.play9, R.id.play10, R.id.play11, R.id.play12 };
	private static final int[] CLIPS = { R.raw.s1, R.raw.hu, R.raw.psychoscream, R.raw.ps, R.raw.evillaugh,
			R.raw.femalestabed, R.raw.screamndie, R.raw.zombiebraineater, R.raw.malecartoonscream,
			R.raw.echoscream, R.raw.male, R.raw.littlegirl };

	/**
	 * Filled by the create listener while the screen launches; player() scans it, and the last
	 * test expects exactly one entry per clip.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void registerClips() {
		// The host's part: each clip gets its own length, 1100 ms for row 1 up to 2200 ms for row 12.
		for (int row = 0; row < CLIPS.length; row++) {
			// The second argument is a zero preparation delay; row 3 (index 2), for example, gets
			// 1100 + 200 = 1300 ms.
			ShadowMediaPlayer.addMediaInfo(source(CLIPS[row]), new MediaInfo(1100 + 100 * row, 0));
		}
		// Appends every player the screen builds, in creation order.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	private static DataSource source(int clip) {
		// The URI ends with the raw resource id and must equal the data source the screen sets, or
		// player() throws.
		return DataSource.toDataSource("android.resource://com.mirarix.scarecamprank/" + clip);
	}

	/** Starts the screen as the launcher does. */
	private static SoundPickActivity launch() {
		return start().get();
	}

	private static ActivityController<SoundPickActivity> start() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails if the launcher intent resolves to another activity, so the tests cover the real
		// entry point.
		assertEquals(SoundPickActivity.class.getName(), intent.getComponent().getClassName());
		// setup() runs create, start, resume and visible, so views are attached and isShown can be
		// true.
		return Robolectric.buildActivity(SoundPickActivity.class, intent).setup();
	}

	/** The player that the screen made for this clip. */
	private MediaPlayer player(int clip) {
		for (MediaPlayer player : players) {
			// The first player whose data source equals this clip's URI wins.
			if (source(clip).equals(shadowOf(player).getDataSource())) {
				return player;
			}
		}
		throw new AssertionError("no player for clip " + clip);
	}

	private static int icon(View button) {
		// Compares icons by the drawable resource id the background was created from.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void opensWithUpArrowBannersAndEveryButtonInPlay() {
		SoundPickActivity activity = launch();
		assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertTrue(activity.findViewById(R.id.adViewSoundtop).isShown());
		assertTrue(activity.findViewById(R.id.adViewSoundbtm).isShown());
		for (int id : BUTTONS) {
			Button button = activity.findViewById(id);
			assertTrue(button.isShown());
			assertFalse(button.getText().toString().isEmpty());
			assertEquals(R.drawable.ico_play, icon(button));
		}
	}

	@Test
	public void tapPreviewsEachRowsOwnClipUntilItsLengthHasPassed() {
		SoundPickActivity activity = launch();
		for (int row = 0; row < BUTTONS.length; row++) {
			Button button = activity.findViewById(BUTTONS[row]);
			MediaPlayer player = player(CLIPS[row]);
			assertTrue(button.performClick());
			// Shown toasts accumulate across the loop, so the count equals the number of taps so
			// far.
			assertEquals(row + 1, ShadowToast.shownToastCount());
			assertEquals("Tap and Hold to select!!!", ShadowToast.getTextOfLatestToast());
			assertTrue("row " + (row + 1), player.isPlaying());
			assertEquals(R.drawable.ico_stop, icon(button));
			// Idling one ms short of the length keeps the stop icon; the next ms reaches the full
			// length, where completion restores the play icon. For row 1 that is 1099 ms, then
			// 1100 ms.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player.getDuration() - 1));
			assertEquals(R.drawable.ico_stop, icon(button));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
			assertEquals("row " + (row + 1), R.drawable.ico_play, icon(button));
		}
	}

	@Test
	public void longPressStoresEachRowsClipAndCloses() {
		for (int row = 0; row < BUTTONS.length; row++) {
			// A fresh launch for each row, since a long press finishes the activity.
			SoundPickActivity activity = launch();
			Button button = activity.findViewById(BUTTONS[row]);
			assertTrue(button.performLongClick());
			assertEquals(R.drawable.ico_select, icon(button));
			// Preference file "SCP", key "sound"; 0 is returned if nothing was written.
			assertEquals("row " + (row + 1), CLIPS[row],
					activity.getSharedPreferences("SCP", Context.MODE_PRIVATE).getInt("sound", 0));
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void upArrowClosesAndOtherItemsLeaveTheScreenOpen() {
		ActivityController<SoundPickActivity> controller = start();
		SoundPickActivity activity = controller.get();
		// An unhandled item id returns false and must not close the screen.
		assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.play1)));
		assertFalse(activity.isFinishing());
		// Starts a preview so that destroy has a playing player to stop.
		assertTrue(activity.findViewById(R.id.play1).performClick());
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(activity.isFinishing());
		// Once the closed screen is destroyed, the preview still playing stops and no player is kept.
		controller.pause().stop().destroy();
		// Twelve players means one per clip was made and the tap created no extra one.
		assertEquals(CLIPS.length, players.size());
		for (MediaPlayer player : players) {
			assertEquals(State.END, shadowOf(player).getState());
		}
	}
}
