/*
 * Launch screen that fetches the app config, then opens MainActivity. loadData picks an endpoint
 * by device language and sends a GET with the package name and device id. On success it decrypts
 * the body, stores it in MyDataPref and in the sh cache, then fillData starts MainActivity after
 * 200 ms and finishes. A failed request or decrypt swaps the loading layout for an error layout
 * whose reload button runs loadData again.
 */
package com.mellenix.tivionline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.android.gms.logs.lg;
import com.google.android.gms.logs.sh;
import com.google.android.gms.logs.st;
import com.mellenix.tivionline.utility.MyConstants;
import com.mellenix.tivionline.utility.MyDataPref;

import java.util.Locale;

public class SplashActivity extends Activity implements View.OnClickListener {

	private MyDataPref myData;
	private LinearLayout llError, llLoading;
	private Button btnReload;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.frag_splash);
		llLoading = findViewById(R.id.loading_layout);
		llError = findViewById(R.id.loading_layout_error);
		btnReload = findViewById(R.id.loading_tailai);
		myData = new MyDataPref(SplashActivity.this);
		llLoading.setVisibility(View.VISIBLE);
		llError.setVisibility(View.GONE);
		btnReload.setOnClickListener(this);
		loadData();

	}

	/**
	 * Load data.
	 */
	private void loadData() {
		String api = MyConstants.apien;
		// Only a Vietnamese device language switches to the Vietnamese endpoint; every other
		// language uses the English one.
		if (Locale.getDefault().getLanguage().equals("vi"))
			api = MyConstants.apivn;
		// An endpoint without "http" sends no request and leaves the loading layout showing.
		if (api.contains("http")) {
			// Resets the layouts so a reload from the error screen shows progress again.
			llLoading.setVisibility(View.VISIBLE);
			llError.setVisibility(View.GONE);
			// The URL is cached before the request, so it is stored even when the request fails.
			sh.getInstance(SplashActivity.this).storeString("CACHE_URL",
					api);
			AndroidNetworking
					.get(api + "?package=" + getPackageName()+"&did="+MyConstants.deviceid)
					.setTag("Configapp").setUserAgent("Android66")
					.setPriority(Priority.HIGH).build()
					.getAsString(new StringRequestListener() {
						@Override
						public void onResponse(String response) {

							try {
								String stringJSON = st.sv.decrypt(response,
										MyConstants.prikey);
								// Both stores happen only after decryption succeeds; a decrypt
								// failure lands in the catch and shows the error layout.
								myData.saveDataTivi(stringJSON);
								sh.getInstance(SplashActivity.this).storeString("CACHE_DATA", stringJSON);
								fillData();
							} catch (Exception e) {
								lg.logs("Configapp",
										"ANError parser 2 ");
								llLoading.setVisibility(View.GONE);
								llError.setVisibility(View.VISIBLE);
							}

						}

						@Override
						public void onError(ANError anError) {
							lg.logs("Configapp",
									"ANError" + anError.getErrorDetail());
							llLoading.setVisibility(View.GONE);
							llError.setVisibility(View.VISIBLE);
						}
					});
		}
	}

	/**
	 * Fill data.
	 */
	private void fillData() {

		// The 200 ms delay runs before MainActivity starts.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				Intent i = new Intent(SplashActivity.this, MainActivity.class);
				startActivity(i);
				// Finishing removes the splash from the back stack, so Back from MainActivity does
				// not return here.
				finish();

			}
		}, 200);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The reload button is the only view with an action; it repeats the whole fetch.
		case R.id.loading_tailai:
			loadData();
			break;

		default:
			break;
		}
	}
}
