/*
 * Robolectric tests of Playtube, PlayNew and Playtube's promoted-apps dialog. Intents come from
 * the app's own path: AppRun launches MainActivity, play calls MainFragment.playTivi on a channel
 * of the home list, and the started intent then builds the player activity. Installed packages and
 * network state are faked through shadows, and the apps list comes from the AppRun server's /apps
 * address.
 */
package com.mellenix.tivionline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.mellenix.tivionline.dba.objListTrangChu;
import com.mellenix.tivionline.fragment.MainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaytubeTest {
	@Rule
	public final AppRun app = new AppRun();

	/** The intent MainFragment starts for a channel of a category of the home list. */
	private Intent play(int category, int channel) throws Exception {
		MainActivity main = AppRun.launch();
		ListView home = (ListView) main.findViewById(R.id.listTrangChu);
		// Indices follow the home list. Category 1 is MUSIC, so play(1, 2) is its third channel.
		objListTrangChu item = (objListTrangChu) home.getAdapter().getItem(category);
		((MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragMain))
				.playTivi(item.channelList.get(channel));
		// playTivi starts the activity rather than returning an intent, so the intent is read back
		// from the shadow.
		return shadowOf(main).getNextStartedActivity();
	}

	private Playtube playtube(Intent intent) {
		// setup runs create, start and resume, so Playtube's start-up work is done when it
		// returns.
		return Robolectric.buildActivity(Playtube.class, intent).setup().get();
	}

	private String youtubeLink(Playtube playtube) {
		shadowOf(playtube).clickMenuItem(R.id.action_youtube);
		return shadowOf(playtube).getNextStartedActivity().getDataString();
	}

	@Test
	public void youtubeChannelPlaysItsIdAndTheMenuActs() throws Exception {
		Playtube playtube = playtube(play(1, 2));
		// The test reads the id handed to the player from the youtube_view's text.
		assertEquals("4Tr0otuiQuU", ((TextView) playtube.findViewById(R.id.youtube_view)).getText().toString());
		assertEquals("https://www.youtube.com/watch?v=4Tr0otuiQuU", youtubeLink(playtube));
		shadowOf(playtube).clickMenuItem(R.id.action_back);
		assertTrue(playtube.isFinishing());
	}

	@Test
	public void serverWithoutAnIdFallsBackToTheDefault() {
		// A server value with no v= parameter makes Playtube fall back to a fixed default id.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Playtube.class)
				.putExtra("server", "https://www.youtube.com/live");
		assertEquals("https://www.youtube.com/watch?v=Z8pOGt-TdPE", youtubeLink(playtube(intent)));
	}

	@Test
	public void withoutNetworkTheCheckInternetToastShows() throws Exception {
		Intent intent = play(0, 0);
		// The network goes away after the intent is built, so only Playtube's own start-up sees
		// the loss.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Playtube playtube = playtube(intent);
		assertEquals(playtube.getString(R.string.CheckInternet), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void streamChannelPlaysItsUrlUnderItsName() throws Exception {
		Intent intent = play(0, 1);
		// Channel 1 of category 0 is City TV, a stream, so the intent targets PlayNew and is used
		// as it is.
		PlayNew playNew = Robolectric.buildActivity(PlayNew.class, intent).setup().get();
		assertEquals("City TV", playNew.getTitle().toString());
		VideoView video = (VideoView) playNew.findViewById(R.id.videoPlay);
		assertEquals("http://localhost:8765/live/citytv.m3u8", shadowOf(video).getVideoURIString());
		assertTrue(video.isPlaying());
	}

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// The shadow package manager then reports this package as installed.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** Runs the promoted-apps task to its end and returns the dialog shown, if any. */
	private Dialog promotedApps() throws Exception {
		Playtube playtube = playtube(play(0, 0));
		// TuQC is an inner class, so it is created through the Playtube instance and run directly.
		final Playtube.TuQC task = playtube.new TuQC();
		task.execute();
		// The task works off the main thread and posts its result to the main looper, so both are
		// waited on until the status is FINISHED.
		AppRun.idleUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED);
		// Gives null when no dialog was shown.
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void promotedAppsListOnlyAppsNotInstalled() throws Exception {
		install("com.example.radio");
		Dialog dialog = promotedApps();
		ListView apps = (ListView) dialog.findViewById(R.id.listview);
		// Two apps are served, and the installed radio app is left out, so one remains.
		assertEquals(1, apps.getAdapter().getCount());
		View row = apps.getAdapter().getView(0, null, apps);
		assertEquals("Weather Now", ((TextView) row.findViewById(R.id.qcTitle)).getText().toString());
		row.performClick();
		assertEquals("market://details?id=com.example.weather",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		dialog.findViewById(R.id.btExit).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void promotedAppsShowNothingWhenAllAreInstalled() throws Exception {
		install("com.example.radio");
		install("com.example.weather");
		// With both apps installed, no dialog is shown at all.
		assertNull(promotedApps());
	}
}
