/*
 * Plays one YouTube video whose id comes from the launching intent, with ads around it. onCreate
 * first calls Functions.getRandom: on 2 it shows a popup ad, otherwise a second draw of 1 starts
 * TuQC. It then loads a banner, parses the id into the static VIDEO and initializes the player,
 * and onInitializationSuccess loads that id. TuQC lists the installed packages and downloads an ad
 * list on a background thread, keeping only ads for apps not yet installed. onPostExecute then
 * shows the kept ads in a dialog on the main thread. The options menu also reads VIDEO, to open
 * the same video in a browser or the YouTube app.
 */
package com.mellenix.tivionline;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.logs.looger;
import com.google.android.gms.logs.sh;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.mellenix.tivionline.libs.JSONfunctions;
import com.mellenix.tivionline.libs.QcListViewAdapter;
import com.mellenix.tivionline.libs.Utils;
import com.mellenix.tivionline.utility.Functions;
import com.mellenix.tivionline.utility.MyConstants;
import com.mellenix.tivionline.utility.MyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class Playtube.
 */
public class Playtube extends YouTubeBaseActivity implements
		YouTubePlayer.OnInitializedListener {

	/** The context. */
	final Context context = this;
	/**
	 * Static, so the value is shared by every instance and survives between launches; each
	 * onCreate overwrites it, and it is reset to this fallback id whenever parsing fails.
	 */
	private static String VIDEO = "Z8pOGt-TdPE";
	private static int countAds = 0;

	/** The Qc auto array. */
	// 1. Khai báo mảng quảng cáo
	ArrayList<HashMap<String, String>> arrQC;

	/** The jsobject QC. */
	JSONObject jsObjectQC;

	/** The QC listview adapter. */
	QcListViewAdapter adapterQC;

	/** The jsarray QC. */
	JSONArray jsArrayQC;

	/** The dialog QC. */
	ProgressDialog dialogQC;

	/** The QC listview. */
	ListView lvQC;

	/**
	 * The deprecation warning being suppressed comes from setBackgroundDrawable and getDrawable in
	 * TuQC.onPostExecute.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xemphim_acitivity);
		// The draw decides between the popup ad and the ad-list task, so one onCreate never
		// triggers both.
		int category = Functions.getRandom(1, 2);
		if (category == 2) {
			try {
				showFull();
			} catch (Exception ex) {
			}
		} else {
			// A second, independent draw, so the ad-list task runs only when both draws land on 1.
			if (Functions.getRandom(1, 2) == 1) {
				try {
					TuQC task = new TuQC();
					task.execute();
				} catch (Exception ex) {
				}
			}
		}
		// The banner loads whether or not the network is available.
		initbanner();
		if (Functions.isNetworkAvailable(Playtube.this)) {
			try {
				Bundle bundle = getIntent().getExtras();
				VIDEO = bundle.getString("server").split("=")[1];
				// Strips the suffix markers, so "abc:::2" becomes "abc".
				VIDEO = VIDEO.replace(":::0", "");
				VIDEO = VIDEO.replace(":::2", "");
				MyLog.E("Videotry:" + VIDEO);
			} catch (Exception e1) {
				VIDEO = "Z8pOGt-TdPE";
			}
			// The player starts only on this branch, so without a network onInitializationSuccess
			// never runs and no video loads.
			YouTubePlayerView youTubeView = findViewById(R.id.youtube_view);
			youTubeView.initialize(MyConstants.keygcm, this);
		} else {
			Toast.makeText(Playtube.this,
					getResources().getString(R.string.CheckInternet),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Loads a banner only when the shared config and its banner entry exist; the id passed on is
	 * getBantrangchu, not getBanner.
	 */
	private void initbanner() {
		if (sh.getInstance(this).getUapps() != null
				&& sh.getInstance(Playtube.this).getUapps().getBanner() != null) {
			LinearLayout llAdview = findViewById(R.id.bannerAdmob);
			int bannerhome = sh.getInstance(Playtube.this).getUapps()
					.getBantrangchu();
			looger.loadBnAds(this, llAdview, bannerhome);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.xemphim_online, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection

		if (item.getItemId() == R.id.action_back) {
			finish();
		}
		// Both checks run in turn, and each path still falls through to super.
		if (item.getItemId() == R.id.action_youtube) {
			// Uses the current static VIDEO, so the link matches the video loaded by the player.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://www.youtube.com/watch?v=" + VIDEO));
			startActivity(intent);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
			YouTubeInitializationResult error) {
		// YouTube error
		Toast.makeText(Playtube.this, "Error :" + error.toString(),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider,
			YouTubePlayer player, boolean wasRestored) {
		// Loads the id parsed in onCreate, or the fallback id when parsing failed.
		player.loadVideo(VIDEO);
	}

	/**
	 * Show full.
	 */
	public void showFull() {
		// Shows a popup only when the config and its popup entry exist; the id passed is
		// getPopvideo.
		if (sh.getInstance(Playtube.this).getUapps() != null
				&& sh.getInstance(Playtube.this).getUapps().getPopup() != null) {
			looger.showPopupTypeInApp(
					Playtube.this,
					sh.getInstance(Playtube.this).getUapps()
							.getPopvideo());
		}
	}

	// 2. Tạo 1 Task Lấy danh sách quảng cáo
	class TuQC extends AsyncTask<Void, Void, Boolean> {

		// Kiểm tra ứng dụng đã đc cài đặt hay chưa
		String[] arrayPackage;

		/**
		 * Linear scan of the package names gathered in doInBackground; it needs that array filled
		 * first, or the loop dereferences null.
		 */
		public boolean isInstall(String packgeCheck) {
			boolean t = false;
			for (int i = 0; i < arrayPackage.length; i++) {
				if (arrayPackage[i].equals(packgeCheck)) {
					t = true;
					break;
				}
			}
			return t;
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			try {

				// ======Kiem tra app da dc cai dat chua===

				// get a list of installed apps.
				List<PackageInfo> packinfo = getPackageManager()
						.getInstalledPackages(PackageManager.GET_ACTIVITIES);

				// Takes a snapshot of installed package names before the download, so the filter
				// uses the state at that moment.
				arrayPackage = new String[packinfo.size()];
				for (int i = 0; i < packinfo.size(); i++) {
					arrayPackage[i] = packinfo.get(i).packageName;
				}
				// The list is rebuilt on every run, so no ads carry over from an earlier run.
				arrQC = new ArrayList<HashMap<String, String>>();
				// A failed download or parse throws, and the task returns false with no dialog.
				jsObjectQC = JSONfunctions.getJSONfromURL(MyConstants.LinkAds);
			} catch (Exception e) {
				return false;
			}
			try {
				try {

					// Chuyển đối tượng vừa lấy từ mạng thành mảng JSON
					jsArrayQC = jsObjectQC.getJSONArray("listAds");
					// Số lượng ứng dụng
					if (jsArrayQC.length() < 1)
						return false;
					// Đưa dữ liệu vào mảng hashmap
					for (int i = 0; i < jsArrayQC.length(); i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						// Overwrites the field holding the root object with each element; after
						// the loop it holds the last ad.
						jsObjectQC = jsArrayQC.getJSONObject(i);

						// Thêm quảng cáo vào mảng
						map.put(Utils.TITLE, jsObjectQC.getString(Utils.TITLE));
						map.put(Utils.DESC, jsObjectQC.getString(Utils.DESC));
						map.put(Utils.PACKAGE,
								jsObjectQC.getString(Utils.PACKAGE));
						map.put(Utils.LINKAPP,
								jsObjectQC.getString(Utils.LINKAPP));
						map.put(Utils.IMAGE, jsObjectQC.getString(Utils.IMAGE));
						// Ads whose package is already installed are dropped. Any missing key
						// throws JSONException and the task returns false, even if earlier ads
						// were kept.
						if (!isInstall(jsObjectQC.getString(Utils.PACKAGE)))
							arrQC.add(map);
					}
				} catch (JSONException e) {
					return false;
				}
			} catch (Exception e) {
				return false;
			}

			// False when every listed ad was for an installed app, which leaves the dialog hidden.
			if (arrQC.size() < 1)
				return false;
			return true;
		}

		/*
		 * This method will run on a main thread
		 */
		@Override
		protected void onPostExecute(Boolean result) {
			try {

				// The dialog appears only when at least one ad survived the filter.
				if (result) {
					// Uses the activity as the dialog's context.
					final Dialog dialog = new Dialog(context);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

					dialog.setContentView(R.layout.qcmain);
					dialog.setTitle("Free Apps of the day");
					// ====Set Adapter cho listview
					ListView lvChannelnhieu = dialog.findViewById(R.id.listview);
					// The adapter receives the same list that doInBackground filled.
					adapterQC = new QcListViewAdapter(Playtube.this, arrQC);
					lvChannelnhieu.setAdapter(adapterQC);

					Button btExit = dialog.findViewById(R.id.btExit);
					RelativeLayout layout_title = dialog.findViewById(R.id.layout_title);
					layout_title.setBackgroundColor(Color.rgb(179, 200, 51));
					btExit.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.qcic_action_cancel));
					btExit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Closing the dialog is the only action wired to the button; a failure
							// anywhere in setup is swallowed and no dialog shows.
							dialog.dismiss();
						}
					});
					dialog.show();
				}
			} catch (Exception ex) {
			}
		}
	}

}
