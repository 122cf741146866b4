/*
 * Lists categories for the menu, one row per objListTrangChu. Each row shows the category name in
 * upper case and a second line of text. For the first row that line is the categoryId. For every
 * other row it is the number of channels in the category.
 */
package com.mellenix.tivionline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mellenix.tivionline.R;
import com.mellenix.tivionline.dba.objListTrangChu;
import com.mellenix.tivionline.fragment.MenuFragment;

import java.util.ArrayList;

public class adapterMenu extends ArrayAdapter<objListTrangChu> {
    private LayoutInflater inflater = null;

	MenuFragment context;
	int resource;
	private ArrayList<objListTrangChu> items;

	/**
	 * The fragment supplies the Activity for the superclass and inflater; items is the caller's
	 * list.
	 */
	public adapterMenu(MenuFragment context, int textViewResourceId, ArrayList<objListTrangChu> objects) {
		super(context.getActivity(), textViewResourceId, objects);
		this.context = context;
		this.resource = textViewResourceId;
		this.items = objects;
		inflater = (LayoutInflater) context.getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		
		
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        objListTrangChu item = items.get(position);
        
        if (convertView == null)
            vi = inflater.inflate(R.layout.item_list, null);
        TextView[] tvtext = new TextView[2];
		tvtext[0] = vi.findViewById(R.id.itemText1);
		tvtext[1] = vi.findViewById(R.id.itemText2);
		
		tvtext[0].setText(item.categoryName.toUpperCase());
		// Row 0 shows categoryId instead of a count, for example "5"; a category holding 12
		// channels elsewhere shows "12".
		if (position == 0)
		tvtext[1].setText("" +item.categoryId );
		else 
			tvtext[1].setText("" +item.channelList.size() );

        return vi;
    }
}
