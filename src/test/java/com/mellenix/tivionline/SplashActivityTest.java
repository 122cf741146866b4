/*
 * Tests SplashActivity's config load against the AppRun server. A good reply is saved through
 * MyDataPref and opens MainActivity. A failed request or an undecryptable reply hides the loading
 * layout and shows the error layout until a reload succeeds.
 */
package com.mellenix.tivionline;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.mellenix.tivionline.utility.MyConstants;
import com.mellenix.tivionline.utility.MyDataPref;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Rule
	public final AppRun app = new AppRun();

	@Test
	public void loadsSavesConfigAndOpensMain() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), AppRun.nextStarted(splash).getComponent().getClassName());
		// The saved config must equal the server's channels.json exactly, read as UTF-8 from a
		// path relative to the working folder.
		assertEquals(new String(Files.readAllBytes(Paths.get("stubs/configserver/channels.json")), "UTF-8"),
				new MyDataPref(splash).getDataTivi());
	}

	@Test
	public void failedLoadShowsErrorAndReloadRequestsAgain() throws Exception {
		String config = MyConstants.apien;
		// A path the server does not serve makes the request fail.
		MyConstants.apien = config.replace("/config", "/missing");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		final View loading = splash.findViewById(R.id.loading_layout);
		final View error = splash.findViewById(R.id.loading_layout_error);
		// The reply reaches the main looper later, so the looper is run until the error layout
		// shows.
		AppRun.idleUntil(() -> error.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, loading.getVisibility());

		// A reply that is not encrypted with the key does not decrypt.
		MyConstants.apien = MyConstants.LinkAds;
		splash.findViewById(R.id.loading_tailai).performClick();
		// Reload swaps back to the loading layout at once, before any reply arrives.
		assertEquals(View.VISIBLE, loading.getVisibility());
		AppRun.idleUntil(() -> error.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, loading.getVisibility());

		// The same activity reloads from the real address and goes on to MainActivity.
		MyConstants.apien = config;
		splash.findViewById(R.id.loading_tailai).performClick();
		assertEquals(MainActivity.class.getName(), AppRun.nextStarted(splash).getComponent().getClassName());
	}
}
