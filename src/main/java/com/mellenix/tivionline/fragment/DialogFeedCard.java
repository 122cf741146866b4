/*
 * Shows a single-choice list of objOptionFeed rows in a dialog whose content is the screen width
 * minus 150dp. The views and the adapter are built only in onCreate, which the platform runs when
 * the dialog is first created or shown. So setOnDialogOptionClick must be called before that
 * point, and setSelectItem has an effect only after it.
 */
package com.mellenix.tivionline.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mellenix.tivionline.R;
import com.mellenix.tivionline.adapter.adapteSelection;
import com.mellenix.tivionline.objtive.objOptionFeed;

import java.util.ArrayList;

public class DialogFeedCard extends Dialog {

	private Context mContext;
	private ArrayList<objOptionFeed> mlistOption;
	private ListView mList;
	private AdapterView.OnItemClickListener onItemClick;
	private adapteSelection adapter;

	public void setOnDialogOptionClick(AdapterView.OnItemClickListener onclick) {
		this.onItemClick = onclick;
	}

	public DialogFeedCard(Context context, int theme,
			ArrayList<objOptionFeed> listOption) {
		super(context, theme);
		mContext = context;
		mlistOption = listOption;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_feed_card);

		mList = findViewById(R.id.dialogList);
		LinearLayout llparent = findViewById(R.id.dialoglllParent);
		// getWidth is in pixels while the margin is in dp, so the margin is scaled by density; on
		// a 1080px-wide screen with density 3 the content becomes 1080 - 450 = 630px.
		int width = getWindow().getWindowManager().getDefaultDisplay()
				.getWidth();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The screen width less a 150dp margin.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width
				- (int) (metrics.density * 150), LinearLayout.LayoutParams.MATCH_PARENT);
		llparent.setLayoutParams(param);

		adapter = new adapteSelection(getContext(),
				R.layout.item_dialog_feed_card, mlistOption);
		adapter.setChoiceMode(adapteSelection.ChoiceMode.SINGLE);
		mList.setAdapter(adapter);
		mList.setOnItemClickListener(onItemClick);

	}

	/**
	 * Before onCreate the adapter is null, and the call is ignored without any error.
	 */
	public void setSelectItem(int position) {
		if (adapter != null) {
			adapter.setItemChecked(position, true);
		}
	}

	public interface DialogOptionClick {
		public void OnViewClick();
	}
}
