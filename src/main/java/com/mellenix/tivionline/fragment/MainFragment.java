/*
 * Runs the main screen: a ViewFlipper whose child 0 lists channel categories and whose child 1
 * lists the channels of one category. Both lists come from the channel JSON kept in MyDataPref,
 * which Gson parses into objTrangChu. showTab(1, obj) switches to a category's channels, and
 * tapping a channel goes through playTivi, which opens Playtube for youtube.com links and PlayNew
 * for everything else. currentScreen records which child is shown, so handleBackButton can go from
 * the channel list back to home, or otherwise ask whether to quit. A delayed task compares the
 * installed versionCode with MyConstants and offers an update.
 */
package com.mellenix.tivionline.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.logs.looger;
import com.google.android.gms.logs.sh;
import com.google.gson.Gson;
import com.mellenix.tivionline.PlayNew;
import com.mellenix.tivionline.Playtube;
import com.mellenix.tivionline.R;
import com.mellenix.tivionline.adapter.adapterListTivi;
import com.mellenix.tivionline.adapter.adapterTrangChu;
import com.mellenix.tivionline.dba.objListTrangChu;
import com.mellenix.tivionline.dba.objTivi;
import com.mellenix.tivionline.dba.objTrangChu;
import com.mellenix.tivionline.utility.MyConstants;
import com.mellenix.tivionline.utility.MyDataPref;
import com.mellenix.tivionline.utility.MyUtil;

import java.util.ArrayList;

public class MainFragment extends Fragment {
	private ViewFlipper viewFlipper;
	private ListView lvTrangChu;
	/**
	 * showTrangChu replaces this with the parsed categoryList on every load; the empty list made
	 * in initViewFragment is only a starting value.
	 */
	private ArrayList<objListTrangChu> arrTrangChu;
	private ListView vListTivi;
	/**
	 * showTab and handleBackButton set this to the upper-cased title of the visible screen.
	 */
	public TextView tvTitle;
	private MyUtil myUtil;
	private MyDataPref myData;
	private View view;
	private char[] list = { 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E',
			'R' };
	private LinearLayout adview;
	/**
	 * Bound to the looper of the thread that constructs the fragment; here it carries only the
	 * delayed updateVersion task.
	 */
	private Handler handler = new Handler();

	/**
	 * Callback the host activity implements; it is invoked after every home-button tap.
	 */
	public interface OnMainClickListener {

		public void onMainClick();
	}

	OnMainClickListener listener;
	private View.OnClickListener homeClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			showPopup();
			// onAttach guarantees listener is set, or attachment fails with ClassCastException.
			listener.onMainClick();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept in a field because initbanner and getAllTrangChu look up
		// children in it later.
		view = inflater.inflate(R.layout.mainslide, container, false);
		ImageView imgback = view.findViewById(R.id.imgMainback);
		imgback.setOnClickListener(homeClickListener);

		tvTitle = view.findViewById(R.id.tvMainTitle);
		viewFlipper = view.findViewById(R.id.vfMainFliper1);
		// myUtil and myData exist only from here on, and playTivi and getAllTrangChu depend on
		// both.
		myUtil = new MyUtil(getActivity());
		myData = new MyDataPref(getActivity());

		// Order matters: initViewFragment finds the list views that showTab(0) then fills, and
		// tvTitle must already be found before showTab sets it.
		initViewFragment(view);
		initbanner();
		showTab(0, null);

		// The version check runs one second later, unless the fragment is destroyed first.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				updateVersion();
			}
		}, 1000);

		return view;
	}
	
	/**
	 * Logs a custom Main analytics event with Category Main and a fixed Length of 350.
	 */
	public void onKeyMetric(){
		Answers.getInstance().logCustom(new CustomEvent("Main")
		     .putCustomAttribute("Category", "Main")
		     .putCustomAttribute("Length", 350));
	}

	/**
	 * A banner is loaded into llAds only when getUapps() and its getBanner() are both non-null;
	 * otherwise the container stays as inflated. It reads the view field, so it must run after
	 * inflation.
	 */
	private void initbanner() {
		if (sh.getInstance(getActivity()).getUapps() != null
				&& sh.getInstance(getActivity()).getUapps().getBanner() != null) {
			LinearLayout llAdview = view.findViewById(R.id.llAds);

			int bannerhome = sh.getInstance(getActivity()).getUapps()
					.getBantrangchu();
			looger.loadBnAds(getActivity(), llAdview, bannerhome);
		}

	}

	/**
	 * Only finds the two list views and starts arrTrangChu empty; showTab loads the data.
	 */
	private void initViewFragment(View view) {
		lvTrangChu = view.findViewById(R.id.listTrangChu);
		arrTrangChu = new ArrayList<objListTrangChu>();
		vListTivi = view.findViewById(R.id.lvListTivi);
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	/**
	 * The cast is rethrown with a message that names the activity, so a host without the interface
	 * fails at attach time rather than on the first tap.
	 */
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// The host activity must implement OnMainClickListener.
			listener = (OnMainClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnMainClickListener");

		}
	}

	/**
	 * Starts at -1, so slide's early return never skips the first showTab(0); after that it holds
	 * the ViewFlipper child index: 0 for home and 1 for a channel list.
	 */
	private int currentScreen = -1;
	private int lastScreen = -1;

	/**
	 * Tag 0 shows the home list and ignores obj. Tag 1 needs a non-null obj with a non-null
	 * categoryName, because that name is upper-cased for the title. Any other tag does nothing.
	 */
	public void showTab(int tag, objListTrangChu obj) {
		switch (tag) {
		case 0:
			tvTitle.setText(getResources().getString(R.string.home)
					.toUpperCase());
			showTrangChu();
			break;
		case 1:
			tvTitle.setText(obj.categoryName.toUpperCase());
			showListPhim(obj);
			break;
		}

	}

	/**
	 * Slides to child 0 and re-parses the whole JSON on each call, including when going back from
	 * a channel list.
	 */
	private void showTrangChu() {
		slide(0, true);
		try {
			getAllTrangChu();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a new adapter from obj.channelList on every call, and also sets the click listener
	 * again each time.
	 */
	private void showListPhim(objListTrangChu obj) {
		slide(1, true);
		ArrayList<objTivi> listTivi = obj.channelList;

		adapterListTivi adapter = new adapterListTivi(MainFragment.this,
				R.layout.item_listtivi, listTivi);
		vListTivi.setAdapter(adapter);
		vListTivi.setOnItemClickListener(onItemPhimClick);

	}

	/**
	 * Each item is cast to objTivi, so the adapter set in showListPhim must return objTivi from
	 * getItem.
	 */
	private AdapterView.OnItemClickListener onItemPhimClick = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			showPopup();
			objTivi obj = (objTivi) parent.getAdapter().getItem(position);
			playTivi(obj);

		}
	};

	/**
	 * The player is chosen by a plain substring test, so a urls value that contains youtube.com
	 * anywhere goes to Playtube under the extra server. Any other value goes to PlayNew with
	 * URLPLAY, FILM_NAME and idfpt. If isInternet reports no connection, nothing launches, and a
	 * null obj only shows a generic Error toast. urls must be non-null, or contains throws.
	 */
	public void playTivi(objTivi obj) {

		if (obj != null) {
			if (myUtil.isInternet(getActivity())) {
				if (obj.urls.contains("youtube.com")) {
					Intent intent = new Intent(getActivity(), Playtube.class);
					intent.putExtra("server", obj.urls);
					getActivity().startActivity(intent);
				} else {
					Intent i = new Intent(getActivity(), PlayNew.class);
					i.putExtra("URLPLAY", obj.urls);
					i.putExtra("FILM_NAME", obj.channelName);
					i.putExtra("idfpt", obj.idfpt);
					getActivity().startActivity(i);
				}

			} else
				Toast.makeText(getActivity(),
						getResources().getString(R.string.error_network),
						Toast.LENGTH_SHORT).show();
		} else
			Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();

	}

	/**
	 * With forceSlide true, asking for the child already on screen returns at once, so repeated
	 * showTab(0) calls do not rewrite currentScreen and lastScreen; with false it always switches.
	 */
	private void slide(int newSlide, boolean forceSlide) {

		if (forceSlide && newSlide == currentScreen)
			return; // nothing to do

		viewFlipper.setInAnimation(inFromRightAnimation());
		viewFlipper.setOutAnimation(outToLeftAnimation());
		viewFlipper.setDisplayedChild(newSlide);

		// remember history
		lastScreen = currentScreen;
		currentScreen = newSlide;
	}

	/**
	 * Moves the incoming child from one parent width to the right into place; the duration of 0
	 * makes the switch immediate.
	 */
	private Animation inFromRightAnimation() {
		Animation inFromRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromRight.setDuration(0);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;
	}

	/**
	 * Mirror of inFromRightAnimation: the outgoing child moves one parent width to the left, also
	 * with zero duration.
	 */
	private Animation outToLeftAnimation() {
		Animation outtoLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoLeft.setDuration(0);
		outtoLeft.setInterpolator(new AccelerateInterpolator());
		return outtoLeft;
	}

	/**
	 * Only currentScreen 1 counts as a sub-screen; on home (0), or before any slide (-1), back
	 * opens the quit dialog.
	 */
	public void handleBackButton() {
		if (currentScreen == 1) {
			tvTitle.setText(getResources().getString(R.string.home)
					.toUpperCase());
			showTrangChu();
		} else
			quitApp();
	}

	/**
	 * Three buttons: exit shows the popup and then finishes the host activity, rate opens a market
	 * details URI for MyConstants.packagename, and skip only closes the dialog.
	 */
	public void quitApp() {
		AlertDialog.Builder editDialog = new AlertDialog.Builder(getActivity());
		editDialog.setTitle(getResources().getString(R.string.exit));
		editDialog.setMessage(getResources()
				.getString(R.string.exit_question));
		editDialog.setIcon(R.drawable.tivi50);
		editDialog.setPositiveButton(getResources().getString(R.string.exit),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						showPopup();
						getActivity().finish();
					}
				});
		editDialog.setNegativeButton(getResources().getString(R.string.rate),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent i = new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id="
										+ MyConstants.packagename));
						startActivity(i);

					}

				});
		editDialog.setNeutralButton(getResources().getString(R.string.skip),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		editDialog.show();
	}
	
	/**
	 * Home taps, channel taps and exit all come through here, always with the poptrangchu
	 * constant.
	 */
	private void showPopup() {
		looger.showPopupTypeInApp(getActivity(),
				MyConstants.poptrangchu);
	}

	/**
	 * Prompts only when the versionCode in MyConstants is strictly greater than the installed one;
	 * 12 against an installed 11 prompts, 11 against 11 does not. A failed lookup yields 0, so any
	 * positive constant prompts.
	 */
	private void updateVersion() {

		if (MyConstants.versionCode > getVersionApp()) {
			showDialogUpdate(MyConstants.versionName, MyConstants.LinkDownload);
		}
	}

	/**
	 * NameNotFoundException is swallowed and turned into 0; getActivity must be non-null, which
	 * holds while the fragment is attached.
	 */
	public int getVersionApp() {
		PackageManager manager = getActivity().getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(getActivity().getPackageName(), 0);

		} catch (PackageManager.NameNotFoundException e) {
		}

		return info != null ? info.versionCode : 0;
	}

	/**
	 * versionName fills the placeholder in dialog_update_content. urldownload is final because the
	 * anonymous Yes listener captures it and opens it with ACTION_VIEW.
	 */
	public void showDialogUpdate(String versionName,
			final String urldownload) {
		AlertDialog.Builder editDialog = new AlertDialog.Builder(getActivity());
		editDialog.setTitle(getResources().getString(
				R.string.dialog_update_title));
		editDialog.setMessage(String.format(
				getResources().getString(R.string.dialog_update_content),
				versionName));

		editDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent i = new Intent(Intent.ACTION_VIEW,
								Uri.parse(urldownload));
						startActivity(i);

					}

				});
		editDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		editDialog.show();
	}

	/**
	 * Hides the loading and error views, then parses the JSON synchronously on the calling thread.
	 * For a null or empty string Gson returns null, so reading categoryList throws; the inner
	 * catch only prints this, and no new adapter is set.
	 */
	private void getAllTrangChu() throws Exception {
		View viewLoading = view.findViewById(R.id.llTrangchuLoading);
		// Both views are children of llTrangchuLoading, so that container must exist in the
		// mainslide layout.
		View llError = viewLoading.findViewById(R.id.loading_error);
		View llLoading = viewLoading.findViewById(R.id.loading_layout);
		llError.setVisibility(View.GONE);
		llLoading.setVisibility(View.GONE);
		
		try {
			Gson myGson = new Gson();
			objTrangChu objtrangchu = myGson.fromJson(myData.getDataTivi(),
					objTrangChu.class);
			// The parsed list replaces arrTrangChu rather than being merged, so each reload drops
			// the earlier categories.
			arrTrangChu = objtrangchu.categoryList;

			adapterTrangChu adapter = new adapterTrangChu(MainFragment.this,
					R.layout.item_trangchu, arrTrangChu);
			lvTrangChu.setAdapter(adapter);

		} catch (Exception e) {
			e.printStackTrace();		
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A null token removes every pending callback and message on this handler.
		handler.removeCallbacksAndMessages(null);
	}


}
