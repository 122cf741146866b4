/*
 * Supplies one thumbnail image per channel, for the horizontal list built inside each
 * adapterTrangChu row. getView reuses a recycled view when one is given and looks up the image
 * view. It then loads the channel's thumbnail through UrlImageViewHelper, with a downloading
 * placeholder shown until the image arrives. A thumbnail that is a full "http" address is used as
 * is. Any other value is treated as a path relative to MyConstants.API_IMG.
 */
package com.mellenix.tivionline.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.mellenix.tivionline.R;
import com.mellenix.tivionline.dba.objTivi;
import com.mellenix.tivionline.fragment.MainFragment;
import com.mellenix.tivionline.utility.MyConstants;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class adapterHorizonalPhim extends ArrayAdapter<objTivi> {

    private LayoutInflater inflater = null;

	DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	MainFragment context;
	int resource;
	private ArrayList<objTivi> items;

	/**
	 * The fragment supplies the Activity used for the superclass and the inflater; items shares
	 * the caller's list rather than copying it.
	 */
	public adapterHorizonalPhim(MainFragment context, int textViewResourceId,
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
        
        // Inflates only when there is no recycled view, so the same row view is reused while
        // scrolling.
        if (convertView == null)
            vi = inflater.inflate(R.layout.item_listphim_thumbnail, null);

        
        ImageView imgPhim = vi.findViewById(R.id.itemImgPhim);
        
        try {
        	if (item.thumbnail.startsWith("http"))
        		UrlImageViewHelper.setUrlDrawable(imgPhim,item.thumbnail,R.drawable.photo_downloading);
        	else{
        		 // copyValueOf builds a String from the characters of MyConstants.API_IMG.
        		 String img = String.copyValueOf(MyConstants.API_IMG);
        		 
                UrlImageViewHelper.setUrlDrawable(imgPhim,img+ item.thumbnail,R.drawable.photo_downloading);

        	}
				
			} catch (Exception e) {
				// A null thumbnail throws here; the row then shows the placeholder.
				e.printStackTrace();
				// Resetting the image keeps a recycled view from showing the previous channel's
				// picture.
				imgPhim.setImageResource(R.drawable.photo_downloading);
			}

        return vi;
    }
}
