/*
 * Checks DialogFeedCard with three options. Once shown, its root layout gets a positive width,
 * setSelectItem keeps one option checked at a time, and a list tap reaches the listener given to
 * setOnDialogOptionClick.
 */
package com.mellenix.tivionline.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.mellenix.tivionline.R;
import com.mellenix.tivionline.objtive.objOptionFeed;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogFeedCardTest {

	@Test
	public void listsOptionsChecksOneAtATimeAndReportsTaps() {
		// A bare activity serves as the dialog's context.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DialogFeedCard dialog = new DialogFeedCard(activity, 0, new ArrayList<objOptionFeed>(Arrays.asList(
				new objOptionFeed("Newest"), new objOptionFeed("Most viewed"), new objOptionFeed("Oldest"))));
		// An array lets the lambda write the tapped position back, and -1 means no tap yet.
		final int[] tapped = { -1 };
		dialog.setOnDialogOptionClick((parent, view, position, id) -> tapped[0] = position);
		dialog.show();
		assertTrue(dialog.findViewById(R.id.dialoglllParent).getLayoutParams().width > 0);

		ListView list = (ListView) dialog.findViewById(R.id.dialogList);
		// Selecting 1 then 2 must leave only 2 checked.
		dialog.setSelectItem(1);
		dialog.setSelectItem(2);
		// Rows built fresh by getView show the adapter's current checked state.
		CheckedTextView second = (CheckedTextView) list.getAdapter().getView(1, null, list);
		CheckedTextView third = (CheckedTextView) list.getAdapter().getView(2, null, list);
		assertEquals("Most viewed", second.getText().toString());
		assertFalse(second.isChecked());
		assertTrue(third.isChecked());

		list.performItemClick(null, 2, 2);
		assertEquals(2, tapped[0]);
	}
}
