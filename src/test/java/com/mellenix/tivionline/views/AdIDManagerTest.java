/*
 * Checks AdIDManager's banner. A load with the banner unit reports no fill and logs it, and the
 * one shared ad layout moves to whichever parent addtoParent is given.
 */
package com.mellenix.tivionline.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdIDManagerTest {

	@Test
	public void bannerLoadsMovesIntoTheGivenLayoutAndLogsNoFill() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdIDManager.initAdManager(activity, new AdSize(), "banner-unit");
		assertEquals("onAdFailedToLoad(No fill)", ShadowLog.getLogsForTag("onAdFailedToLoad").get(0).msg);

		LinearLayout menu = new LinearLayout(activity);
		LinearLayout home = new LinearLayout(activity);
		AdIDManager.setAdview(menu);
		// A view can have only one parent, so each move must first take the layout out of the old
		// parent, or addView throws IllegalStateException.
		AdIDManager.addtoParent(home);
		assertSame(AdIDManager.adviewLayout, home.getChildAt(0));
		AdIDManager.addtoParent(menu);
		// Moving it to menu leaves home empty.
		assertEquals(0, home.getChildCount());
		assertSame(AdIDManager.adviewLayout, menu.getChildAt(0));
	}
}
