/*
 * Builds a list of four section titles and reports each pick to the host activity through the
 * callback captured in onAttach, including position 0 during the first onCreate. The activity
 * calls setUp after the views exist to bind a DrawerLayout and an ActionBarDrawerToggle to the
 * action bar's home button. Until setUp runs, mDrawerLayout and mDrawerToggle are null: selectItem
 * then only fires the callback, and isDrawerOpen answers false.
 */
package com.jalnolor.math.numbersystemconverter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The drawer listing the four number systems. A pick is handed to the activity through
 * {@link NavigationDrawerCallbacks}.
 */
public class NavigationDrawerFragment extends Fragment {

	/**
	 * The host activity must implement this, because onAttach casts the activity to it without a
	 * check.
	 */
	public static interface NavigationDrawerCallbacks {
		void onNavigationDrawerItemSelected(int position);
	}

	/**
	 * Set in onAttach and used by selectItem without a null check, so no selection may happen
	 * before attach.
	 */
	private NavigationDrawerCallbacks mCallbacks;
	/**
	 * The drawer fields below are assigned only in setUp.
	 */
	private ActionBarDrawerToggle mDrawerToggle;
	private DrawerLayout mDrawerLayout;
	private View mFragmentContainerView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the activity does not implement the callbacks interface.
		mCallbacks = (NavigationDrawerCallbacks) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The toggle handles the home button through this fragment's menu.
		setHasOptionsMenu(true);

		// A re-created activity gets its section back from the fragment manager.
		if (savedInstanceState == null) {
			// This runs before setUp, so mDrawerLayout is still null and selectItem only reports
			// position 0, the first title.
			selectItem(0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout's root must be a ListView, or this cast fails.
		ListView listView = (ListView) inflater.inflate(
				R.layout.fragment_navigation_drawer, container, false);
		// The order of this array fixes the positions 0 to 3 that reach the callback.
		listView.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, new String[] {
						getString(R.string.title_section1),
						getString(R.string.title_section2),
						getString(R.string.title_section3),
						getString(R.string.title_section4), }));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				selectItem(position);
			}
		});
		return listView;
	}

	/**
	 * Wires the drawer to the action bar's home button; opening or closing it rebuilds the
	 * options menu, so the activity can show its title and menu again.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		// The view with this id is the drawer panel that selectItem closes and isDrawerOpen
		// checks.
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;

		// The activity must be an ActionBarActivity with a support action bar, or this cast or the
		// calls below fail.
		ActionBar actionBar = ((ActionBarActivity) getActivity())
				.getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout,
				R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				getActivity().supportInvalidateOptionsMenu();
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				getActivity().supportInvalidateOptionsMenu();
			}
		};

		// The syncState call is posted to run later, so the indicator matches the drawer's open or
		// closed state once the layout has run.
		mDrawerLayout.post(new Runnable() {
			@Override
			public void run() {
				mDrawerToggle.syncState();
			}
		});
		// Registering the toggle as the listener is what makes its onDrawerOpened and
		// onDrawerClosed overrides run.
		mDrawerLayout.setDrawerListener(mDrawerToggle);
	}

	public boolean isDrawerOpen() {
		return mDrawerLayout != null
				&& mDrawerLayout.isDrawerOpen(mFragmentContainerView);
	}

	private void selectItem(int position) {
		if (mDrawerLayout != null) {
			mDrawerLayout.closeDrawer(mFragmentContainerView);
		}
		// The callback fires even when no drawer is set up.
		mCallbacks.onNavigationDrawerItemSelected(position);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// mDrawerToggle is set only in setUp, so this needs setUp to have run; the toggle consumes
		// the home button and anything else goes to the default handling.
		return mDrawerToggle.onOptionsItemSelected(item)
				|| super.onOptionsItemSelected(item);
	}
}
