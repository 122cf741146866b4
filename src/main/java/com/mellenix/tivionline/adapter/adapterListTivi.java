/*
 * Shows each channel as a row with its name, description and thumbnail. getView reuses a recycled
 * view when one is given and fills two text views. It then loads the thumbnail through
 * UrlImageViewHelper with a downloading placeholder. A thumbnail starting with "http" is used as
 * is, and any other value is appended to MyConstants.API_IMG. This is the same image rule
 * adapterHorizonalPhim uses.
 */
package com.mellenix.tivionline.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellenix.tivionline.R;
import com.mellenix.tivionline.dba.objTivi;
import com.mellenix.tivionline.fragment.MainFragment;
import com.mellenix.tivionline.utility.MyConstants;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class adapterListTivi extends ArrayAdapter<objTivi> {

    private LayoutInflater inflater = null;

	DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	MainFragment context;
	int resource;
	private ArrayList<objTivi> items;

	/**
	 * Keeps the caller's list itself, so changes to it show after the adapter is notified.
	 */
	public adapterListTivi(MainFragment context, int textViewResourceId,
			ArrayList<objTivi> objects) {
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
        objTivi item = items.get(position);
        
        // A row view is inflated only when none is recycled.
        if (convertView == null)
            vi = inflater.inflate(R.layout.item_listtivi, null);
        // Both text views are looked up again on each call, because a recycled view may come from
        // any position.
        TextView[] tvtext = new TextView[2];
		tvtext[0] = vi.findViewById(R.id.itemText1);
		tvtext[1] = vi.findViewById(R.id.itemText2);
		
		tvtext[0].setText(item.channelName);
		tvtext[1].setText(item.description);

        
        ImageView imgPhim = vi.findViewById(R.id.itemImg2);
        
        try {
        	// For example, "ch1.png" is loaded from API_IMG followed by "ch1.png", while a full
        	// "http" URL is used directly.
        	if (item.thumbnail.startsWith("http"))
        		UrlImageViewHelper.setUrlDrawable(imgPhim,item.thumbnail,R.drawable.photo_downloading);
        	else{
        		 String img = String.copyValueOf(MyConstants.API_IMG);
        		 
                UrlImageViewHelper.setUrlDrawable(imgPhim,img+ item.thumbnail,R.drawable.photo_downloading);

        	}
				
			} catch (Exception e) {
				// A null thumbnail is logged and the row shows the placeholder.
				e.printStackTrace();
				// Resetting the image clears any picture left from the recycled row.
				imgPhim.setImageResource(R.drawable.photo_downloading);
			}

        return vi;
    }
}
