/*
 * Keeps its own checked state per position in a SparseBooleanArray, apart from any ListView choice
 * mode. setItemChecked writes that state and redraws, and getView reads it into each
 * CheckedTextView row.
 */
package com.mellenix.tivionline.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.mellenix.tivionline.objtive.objOptionFeed;

import java.util.ArrayList;

/**
 * Option list whose rows show whether they are checked; in SINGLE mode one option at a time.
 */
public class adapteSelection extends ArrayAdapter<objOptionFeed> {

	/**
	 * SINGLE is the only mode, and while no mode is set, checks pile up across positions.
	 */
	public enum ChoiceMode {
		SINGLE
	}

	private int resource;
	private ChoiceMode choiceMode;
	private SparseBooleanArray checked = new SparseBooleanArray();

	public adapteSelection(Context context, int resource,
			ArrayList<objOptionFeed> objects) {
		super(context, resource, objects);
		this.resource = resource;
	}

	public void setChoiceMode(ChoiceMode choiceMode) {
		this.choiceMode = choiceMode;
	}

	public void setItemChecked(int position, boolean value) {
		// Clearing first leaves only the new position. For example, checking 1 then 2 leaves 2
		// true, and 1 reads as false, the default for absent keys.
		if (choiceMode == ChoiceMode.SINGLE)
			checked.clear();
		checked.put(position, value);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row layout's root must be a CheckedTextView, or this cast throws.
		CheckedTextView vi = (CheckedTextView) convertView;
		if (convertView == null)
			vi = (CheckedTextView) LayoutInflater.from(getContext()).inflate(
					resource, parent, false);
		vi.setText(getItem(position).title);
		vi.setChecked(checked.get(position));
		return vi;
	}
}
