/*
 * Adapts a list of string maps, one per promoted app under the Utils key names, to qc_item rows.
 * Each row gets the title and description, loads its image from the IMAGE address with a
 * placeholder drawable until it arrives, and opens LINKAPP with ACTION_VIEW when tapped. The list
 * is held by reference, so the adapter reads whatever the list holds at the time.
 */
package com.mellenix.tivionline.libs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.mellenix.tivionline.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Promoted apps: a row per app with its title, description and image; a tap opens its LINKAPP.
 */
public class QcListViewAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;

	public QcListViewAdapter(Activity activity,
			ArrayList<HashMap<String, String>> data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = activity.getLayoutInflater().inflate(R.layout.qc_item, null);
		// Declared final so the listener below captures this row's map. A recycled view gets a new
		// listener on each bind, so a tap follows the row's current data.
		final HashMap<String, String> app = data.get(position);
		((TextView) vi.findViewById(R.id.qcTitle)).setText(app.get(Utils.TITLE));
		((TextView) vi.findViewById(R.id.qcDesc)).setText(app.get(Utils.DESC));
		UrlImageViewHelper.setUrlDrawable((ImageView) vi.findViewById(R.id.qcImage),
				app.get(Utils.IMAGE), R.drawable.photo_downloading);
		vi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// startActivity throws ActivityNotFoundException when no installed app handles the
				// link.
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(app.get(Utils.LINKAPP))));
			}
		});
		return vi;
	}
}
