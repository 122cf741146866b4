package com.mellenix.tivionline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import com.mellenix.tivionline.utility.MyConstants;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part, shared by the start and the tests: the config server stand-in, running while a
 * test runs, and the launch.
 */
public class AppRun extends ExternalResource {
	private HttpServer server;

	/** Starts the config server stand-in on a free port and points the settings at it. */
	@Override
	protected void before() throws Exception {
		// Port 0 lets the system pick a free port, so parallel runs do not clash.
		server = ConfigServer.start(0);
		String base = "http://localhost:" + server.getAddress().getPort();
		// Rules run before @Before, so a launch in setUp already reads these addresses.
		MyConstants.apien = MyConstants.apivn = base + "/config";
		MyConstants.LinkAds = base + "/apps";
		MyConstants.API_IMG = (base + "/img/").toCharArray();
	}

	@Override
	protected void after() {
		// A delay of 0 stops at once, without waiting for open exchanges.
		server.stop(0);
	}

	/** Runs the main looper, its clock with it, until the condition holds. */
	public static void idleUntil(Callable<Boolean> condition) throws Exception {
		// 500 rounds of 10 ms, about 5 seconds, before the wait fails.
		for (int i = 0; !condition.call(); i++) {
			if (i == 500)
				throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			// The real sleep gives background request threads time to answer; idleFor only moves
			// the looper's clock.
			Thread.sleep(10);
		}
	}

	/** Runs the main looper until the activity has started another one, and returns its intent. */
	public static Intent nextStarted(final Activity activity) throws Exception {
		// An array, since the lambda may capture only effectively final locals.
		final Intent[] next = new Intent[1];
		idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Launches SplashActivity as the launcher does and opens the MainActivity that it starts. */
	public static MainActivity launch() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent main = nextStarted(splash);
		// Built from SplashActivity's intent so MainActivity gets the extras it was given.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main);
		return controller.setup().get();
	}
}
