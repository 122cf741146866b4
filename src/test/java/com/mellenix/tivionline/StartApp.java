package com.mellenix.tivionline;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mellenix.tivionline.dba.objListTrangChu;
import com.mellenix.tivionline.dba.objTivi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android's launcher would, under Robolectric, against the config server
 * stand-in, and prints what the home screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Rule
	public final AppRun app = new AppRun();

	@Test
	public void start() throws Exception {
		// The same launch the tests use, so the output shows what they check.
		MainActivity main = AppRun.launch();
		System.out.println(((TextView) main.findViewById(R.id.tvMainTitle)).getText());
		ListView home = (ListView) main.findViewById(R.id.listTrangChu);
		for (int i = 0; i < home.getAdapter().getCount(); i++) {
			objListTrangChu category = (objListTrangChu) home.getAdapter().getItem(i);
			// The category header comes from the row view; the channels come from the item itself.
			View row = home.getAdapter().getView(i, null, home);
			System.out.println("  " + ((TextView) row.findViewById(R.id.itemText)).getText());
			for (objTivi channel : category.channelList)
				System.out.println("    " + channel.channelName + " - " + channel.description);
		}
	}
}
