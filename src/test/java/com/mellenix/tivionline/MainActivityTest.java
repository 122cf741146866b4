/*
 * Robolectric tests of the home screen and side menu. Each test gets a MainActivity launched
 * through SplashActivity by AppRun, against the local config server that the rule starts, which
 * serves two categories holding five channels. Tests drive the views by clicks and Back, and read
 * started intents and dialogs from shadows. MyConstants fields are static and shared, so a test
 * that changes one must undo it.
 */
package com.mellenix.tivionline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.mellenix.tivionline.utility.MyConstants;
import com.sileria.android.view.HorzListView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule
	public final AppRun app = new AppRun();
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		main = AppRun.launch();
	}

	@After
	public void tearDown() {
		// Some tests raise versionCode to trigger the update dialog, and resetting it here keeps
		// that from reaching later tests in the same JVM.
		MyConstants.versionCode = 1;
	}

	private String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private String title() {
		return ((TextView) main.findViewById(R.id.tvMainTitle)).getText().toString();
	}

	private ListView list(int id) {
		return (ListView) main.findViewById(id);
	}

	private int shownTab() {
		return ((ViewFlipper) main.findViewById(R.id.vfMainFliper1)).getDisplayedChild();
	}

	private void openMenuRow(int position) {
		// The title-bar button opens the menu first, as a user must, and position and id are
		// passed as equal values.
		main.findViewById(R.id.imgMainback).performClick();
		list(R.id.lvMenu).performItemClick(null, position, position);
	}

	private void idle() {
		// Advances the main looper's clock by one second, so posted and delayed work runs, such as
		// the version check these tests wait for.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private String started() {
		Intent intent = shadowOf(main).getNextStartedActivity();
		// A started activity has a component, while a store or web link has only data, so either
		// comes back as one string.
		return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getDataString();
	}

	@Test
	public void homeShowsEachCategoryAboveItsChannelsAndPlaysATappedOne() {
		assertEquals("HOME", title());
		ListView home = list(R.id.listTrangChu);
		// Two categories are served, and row 1 is MUSIC, whose strip holds three channels.
		assertEquals(2, home.getAdapter().getCount());
		View row = home.getAdapter().getView(1, null, home);
		assertEquals("MUSIC", text(row, R.id.itemText));
		HorzListView strip = (HorzListView) row.findViewById(R.id.listiTem);
		assertEquals(3, strip.getAdapter().getCount());
		// Tapping the strip's second channel starts PlayNew at once, with the channel name as
		// FILM_NAME.
		strip.performItemClick(null, 1, 1);
		Intent play = shadowOf(main).getNextStartedActivity();
		assertEquals(PlayNew.class.getName(), play.getComponent().getClassName());
		assertEquals("Hits FM", play.getStringExtra("FILM_NAME"));
		// The installed version is the newest: no update is offered.
		idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void menuCountsChannelsAndSwitchesBetweenCategoryAndHome() {
		View menu = main.findViewById(R.id.llMenu);
		main.findViewById(R.id.imgMainback).performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		ListView rows = list(R.id.lvMenu);
		// Menu row 0 is a header, row 1 is HOME, row 2 is the first category and row 3 is MUSIC.
		// HOME counts every channel, 2 + 3 = 5.
		View homeRow = rows.getAdapter().getView(1, null, rows);
		assertEquals("HOME", text(homeRow, R.id.itemText1));
		assertEquals("5", text(homeRow, R.id.itemText2));
		assertEquals("3", text(rows.getAdapter().getView(3, null, rows), R.id.itemText2));

		// A category row hides the menu, retitles the screen and flips to child 1, which lists
		// that category's channels.
		rows.performItemClick(null, 3, 3);
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals("MUSIC", title());
		assertEquals(1, shownTab());
		assertEquals(3, list(R.id.lvListTivi).getAdapter().getCount());

		openMenuRow(1);
		assertEquals("HOME", title());
		assertEquals(0, shownTab());
		// The header row, above the home row, goes home too.
		openMenuRow(2);
		openMenuRow(0);
		assertEquals("HOME", title());
		assertEquals(0, shownTab());
	}

	@Test
	public void channelListShowsChannelsAndPlaysEachInItsPlayer() {
		openMenuRow(2);
		ListView channels = list(R.id.lvListTivi);
		View row = channels.getAdapter().getView(1, null, channels);
		assertEquals("City TV", text(row, R.id.itemText1));
		assertEquals("Local news and weather", text(row, R.id.itemText2));

		// Channel 0 is a YouTube link and goes to Playtube with ':::0' appended as server. Channel
		// 1 is a stream and goes to PlayNew with its URL and its idfpt value.
		channels.performItemClick(null, 0, 0);
		Intent youtube = shadowOf(main).getNextStartedActivity();
		assertEquals(Playtube.class.getName(), youtube.getComponent().getClassName());
		assertEquals("https://www.youtube.com/watch?v=dQw4w9WgXcQ:::0", youtube.getStringExtra("server"));
		channels.performItemClick(null, 1, 1);
		Intent stream = shadowOf(main).getNextStartedActivity();
		assertEquals(PlayNew.class.getName(), stream.getComponent().getClassName());
		assertEquals("http://localhost:8765/live/citytv.m3u8", stream.getStringExtra("URLPLAY"));
		assertEquals("citytv", stream.getStringExtra("idfpt"));
	}

	@Test
	public void withoutNetworkATapShowsTheNetworkError() {
		openMenuRow(2);
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		// With no active network, the tap starts nothing and toasts error_network instead.
		list(R.id.lvListTivi).performItemClick(null, 0, 0);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(main.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backGoesHomeThenAsksToExit() {
		openMenuRow(2);
		// From a category, Back returns home, and from home it opens the exit dialog.
		main.onBackPressed();
		assertEquals("HOME", title());
		assertEquals(0, shownTab());

		main.onBackPressed();
		// Each button closes the dialog, so each needs a new Back. Neutral keeps the app open,
		// negative opens the store page and positive finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("market://details?id=com.mellenix.tivionline", started());
		main.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void newerVersionOffersTheUpdate() {
		MyConstants.versionCode = 2;
		MyConstants.versionName = "2.0";
		// With versionCode and versionName raised to 2 and 2.0, the check that runs within the
		// idled second shows a dialog naming 2.0, and its positive button opens LinkDownload.
		idle();
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(update).getMessage().toString().contains("2.0"));
		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(MyConstants.LinkDownload, started());
	}

	@Test
	public void rotatedWithinASecondTheNewScreenAloneChecksTheVersion() {
		MyConstants.versionCode = 2;
		// recreate destroys this activity and builds a new one, and the dialog left after a second
		// must be showing, so it belongs to the live screen.
		main.recreate();
		idle();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
