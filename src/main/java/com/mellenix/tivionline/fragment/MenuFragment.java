/*
 * Builds the side menu: a ListView with a header view, one synthetic home row, and then each
 * category parsed from the same stored JSON that MainFragment reads. Taps go to the host activity
 * through OnMenuClickListener, with type 0 for home and type 1 plus the chosen category otherwise.
 * Each tap shows the in-app popup first. The click handler calls listener without a null check, so
 * onAttach must succeed before any tap.
 */
package com.mellenix.tivionline.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.logs.looger;
import com.google.gson.Gson;
import com.mellenix.tivionline.R;
import com.mellenix.tivionline.adapter.adapterMenu;
import com.mellenix.tivionline.dba.objListTrangChu;
import com.mellenix.tivionline.dba.objTrangChu;
import com.mellenix.tivionline.utility.MyConstants;
import com.mellenix.tivionline.utility.MyDataPref;
import com.mellenix.tivionline.utility.MyLog;
import com.mellenix.tivionline.utility.MyUtil;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

public class MenuFragment extends Fragment implements View.OnClickListener {
	private View view;
	private OnMenuClickListener listener;
	private TextView tvFavourite, tvHistory;
	private ListView lvTuyenChon;
	private ArrayList<objListTrangChu> listTuyenChon;

	private adapterMenu adapterTuyenChon;

	private MyUtil myUtil;
	private MyDataPref myData;
	private StartAppAd startAppAd;
	public static final char[] list = { 'P', 'L', 'A', 'C', 'E', 'H', 'O',
			'L', 'D', 'E', 'R' };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_menu, container, false);

		lvTuyenChon = view.findViewById(R.id.lvMenu);

		// addHeaderView shifts every adapter row down by one, so ListView position p is
		// listTuyenChon index p - 1; the position test in the click handler depends on this
		// offset.
		View headerView = ((LayoutInflater) getActivity().getSystemService(
				getActivity().LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.header_menu, null, false);
		lvTuyenChon.addHeaderView(headerView);

		myData = new MyDataPref(getActivity());

		try {
			getAllTrangChu();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	/**
	 * Logs a custom Menu analytics event with Category Menu and a fixed Length of 350.
	 */
	public void onKeyMetric(){
		Answers.getInstance().logCustom(new CustomEvent("Menu")
		     .putCustomAttribute("Category", "Menu")
		     .putCustomAttribute("Length", 350));
	}
	
	/**
	 * Adds up the channels of every category; three categories with 10, 5 and 0 channels give 15.
	 * That count is stored as the string categoryId of a home row inserted at index 0, with an
	 * empty thumbnail. A category with a null channelList throws, and the catch only logs it, so
	 * the menu is left without an adapter.
	 */
	private void getAllTrangChu() throws Exception {
		// Set before parsing, so listTuyenChon is an empty list rather than null if fromJson
		// returns null and the next step throws.
		listTuyenChon = new ArrayList<objListTrangChu>();
		try {
			Gson myGson = new Gson();
			objTrangChu objtrangchu = myGson.fromJson(myData.getDataTivi(),
					objTrangChu.class);
			listTuyenChon = objtrangchu.categoryList;

			int total = 0;
			for (objListTrangChu obj : listTuyenChon) {
				total += obj.channelList.size();
			}
			listTuyenChon.add(0, new objListTrangChu(getResources().getString(
					R.string.home), total + "", ""));

			adapterTuyenChon = new adapterMenu(MenuFragment.this,
					R.layout.item_list, listTuyenChon);
			lvTuyenChon.setAdapter(adapterTuyenChon);
			lvTuyenChon.setOnItemClickListener(new onItemMenuClick());
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.E(">>>>EEEEERRRRR");
		}
	}

	private class onItemMenuClick implements AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			showPopup();
			// The header (position 0) and the home row (position 1) go to the home tab; every other
			// position is a category.
			if (position <= 1)
				listener.OnMenuClick(0, null);
			else {
				// parent.getAdapter() is the header-aware wrapper, whose getItem already accounts
				// for the header, so position is passed as is.
				objListTrangChu obj = (objListTrangChu) parent.getAdapter()
						.getItem(position);
				listener.OnMenuClick(1, obj);
			}

		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * The cast is rethrown with a message that names the activity, so a host without the interface
	 * fails at attach time.
	 */
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// The host activity must implement OnMenuClickListener.
			listener = (OnMenuClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnMenuClickListener");

		}
	}

	/**
	 * Type 0 means home with a null item; type 1 carries the tapped category.
	 */
	public interface OnMenuClickListener {

		public void OnMenuClick(int type, objListTrangChu item);
	}

	@Override
	public void onClick(View v) {

	}

 
	private void showPopup() {
		looger.showPopupTypeInApp(getActivity(), MyConstants.poptrangchu);
	}

	/**
	 * Starts the StartApp SDK with the developer and app ids from MyConstants; any exception is
	 * ignored.
	 */
	private void initStartApp() {
		try {
			StartAppAd.init(getActivity(), MyConstants.DEV_ID,
					MyConstants.APP_ID);
		} catch (Exception e) {
		}
	}
}
