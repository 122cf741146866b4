package com.sileria.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** Stand-in for Sileria's horizontal list view: the framework's Gallery lists its items in a row. */
public class HorzListView extends Gallery {
	public HorzListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
