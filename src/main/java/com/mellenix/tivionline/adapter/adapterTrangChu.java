/*
 * Builds the home screen as one row per category. Each row shows the category name in upper case
 * above a horizontal list of that category's channel thumbnails. A new adapterHorizonalPhim fills
 * the horizontal list. A single click listener resolves the tapped objTivi from that list's
 * adapter and hands it to MainFragment.playTivi.
 */
package com.mellenix.tivionline.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mellenix.tivionline.R;
import com.mellenix.tivionline.dba.objListTrangChu;
import com.mellenix.tivionline.dba.objTivi;
import com.mellenix.tivionline.fragment.MainFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.sileria.android.view.HorzListView;

import java.util.ArrayList;

public class adapterTrangChu extends ArrayAdapter<objListTrangChu> {
    private LayoutInflater inflater = null;
	DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	MainFragment context;
	int resource;
	private ArrayList<objListTrangChu> items;

	/**
	 * The MainFragment is kept both for building the inner adapters and for the playTivi callback.
	 */
	public adapterTrangChu(MainFragment context, int textViewResourceId, ArrayList<objListTrangChu> objects) {
		super(context.getActivity(), textViewResourceId, objects);
		this.context = context;
		this.resource = textViewResourceId;
		this.items = objects;
		inflater = (LayoutInflater) context.getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		   options = new DisplayImageOptions.Builder()
	        .showStubImage(R.drawable.photo_downloading)
	        .showImageForEmptyUri(R.drawable.photo_downloading)
	        .showImageOnFail(R.drawable.photo_downloading)
	        .resetViewBeforeLoading()
	        .cacheOnDisc()
	        .imageScaleType(ImageScaleType.EXACTLY)
	        .bitmapConfig(Bitmap.Config.RGB_565)
	        .build();


	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        objListTrangChu item = items.get(position);
        
        // The row view is inflated only when none is recycled, but its inner list is refilled
        // below on every call.
        if (convertView == null)
            vi = inflater.inflate(R.layout.item_trangchu, null);
        TextView[] tvtext = new TextView[1];
		tvtext[0] = vi.findViewById(R.id.itemText);
		
		tvtext[0].setText(item.categoryName.toUpperCase());
		
		HorzListView listPhim = vi.findViewById(R.id.listiTem);
		// A new adapter is made on each getView call, so a recycled row always shows the current
		// category's channels.
		adapterHorizonalPhim adapter = new adapterHorizonalPhim(this.context, R.layout.item_listphim_thumbnail, item.channelList);
		listPhim.setAdapter(adapter);
		listPhim.setOnItemClickListener(onItemPhimClick);

        return vi;
    }
	
	/**
	 * One listener serves every row, because it reads the item from whichever list was tapped.
	 */
	private AdapterView.OnItemClickListener onItemPhimClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
        	// getItem returns the objTivi at that position in the tapped row's channelList.
        	objTivi obj = (objTivi) parent.getAdapter().getItem(position);
        	context.playTivi(obj);


        }
    };
}
