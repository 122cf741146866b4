/*
 * Hosts the main and menu fragments from activity_main and routes events between them. A click in
 * the main fragment toggles the menu panel. A menu choice shows that tab in the main fragment and
 * then hides the panel. Back goes to the main fragment.
 */
package com.mellenix.tivionline;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import com.mellenix.tivionline.dba.objListTrangChu;
import com.mellenix.tivionline.fragment.MainFragment;
import com.mellenix.tivionline.fragment.MenuFragment;

/**
 * Holds the home screen and the side menu and joins them.
 */
public class MainActivity extends FragmentActivity implements
		MainFragment.OnMainClickListener, MenuFragment.OnMenuClickListener {

	private MainFragment mainFragment;
	private View llMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android throws once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		llMenu = findViewById(R.id.llMenu);
		mainFragment = (MainFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragMain);
		mainFragment.onKeyMetric();
		((MenuFragment) getSupportFragmentManager().findFragmentById(
				R.id.fragMenu)).onKeyMetric();
	}

	@Override
	public void onMainClick() {
		// VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
		llMenu.setVisibility(llMenu.getVisibility() == View.VISIBLE ? View.GONE
				: View.VISIBLE);
	}

	@Override
	public void OnMenuClick(int type, objListTrangChu item) {
		mainFragment.showTab(type, item);
		llMenu.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so Back never finishes the activity by itself.
		mainFragment.handleBackButton();
	}
}
