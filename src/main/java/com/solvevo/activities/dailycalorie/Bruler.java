/*
 * Shows how long each stored activity takes to burn a calorie amount that arrives as text in the
 * launching Intent. onCreate must call findViewsById before displayListView and before setting any
 * text, because both use the view fields it fills. displayListView fills the list from the
 * activities database and copies each row's name and calorie string into two parallel lists. A tap
 * reads those lists at the tapped position, and calculTime shows the duration as hours and
 * minutes. The database helper and the adapter's cursor stay open until onDestroy closes them.
 */
package com.solvevo.activities.dailycalorie;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import baseDeDonnees.DbActivities;

import com.solvevo.activities.activities.MainMenu;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

public class Bruler extends Activity {
	/**
	 * Extra key read in onCreate; calh holds the same text.
	 */
	public final static String cal = "message.txt";

	double caloriesforburning;

	ListView activitiesListView;
	TextView time;
	TextView activiteChoisi;

	TextView calories;
	String calbuler;

	ArrayList<String> activites = new ArrayList<String>();
	ArrayList<String> activitesCal = new ArrayList<String>();

	private DbActivities dbHelper;
	private SimpleCursorAdapter dataAdapter;
	public static final String calh = "message.txt";
	public static final String nom = "message1.txt";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bruler);

		if (MainMenu.ads) {
			// Create an ad
			AdView adView = new AdView(this, AdSize.BANNER,
					getString(R.string.banner_ad_unit_id));

			// Add the ad to the layout
			LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
			layout.addView(adView);

			// Lancer une requête pour le chargement d'une annonce
			adView.loadAd(new AdRequest());
		}

		findViewsById();

		displayListView();

		Intent intent = getIntent();
		// getCal expects this text to hold a '+', then the number, then a 'K'.
		String calbuler = intent.getStringExtra(cal);

		caloriesforburning = getCal(calbuler);
		calories.setText("" + caloriesforburning);
		activitiesListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The position indexes the parallel lists filled in cursor order, so they
						// line up with the adapter's rows.
						activiteChoisi.setText(activites.get(position));

						try {
							calculTime(position);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

					}
				});

	}

	void calculTime(int position) throws InterruptedException {

		int calchoisi = Integer.parseInt(activitesCal.get(position));

		// The cast applies to caloriesforburning before the multiply, so its fraction is dropped;
		// 300 calories with an activity value of 400 gives 300*60/400 = 45 minutes, and a stored
		// value of 0 throws ArithmeticException.
		int result = (int) caloriesforburning * 60 / calchoisi;

		// From 45 minutes, hour is 0 and min is 45; from 135, hour is 2 and min is 15.
		int hour = result / 60;
		int min = result - hour * 60;

		// Each field is padded to two digits, so 45 minutes shows "00 : 45".
		if (hour < 10 && min < 10) {
			time.setText("0" + hour + " : " + "0" + min);
		} else if (hour >= 10 && min < 10) {
			time.setText(hour + " : " + "0" + min);
		} else if (hour < 10 && min >= 10) {
			time.setText("0" + hour + " : " + min);
		} else {
			time.setText(hour + " : " + min);
		}

	}

	/**
	 * Parses the characters strictly between the first '+' and the first 'K'; for "x+250Kcal", '+'
	 * is at 1 and 'K' at 5, so indices 2 to 4 give 250.
	 */
	double getCal(String text) {
		int pluspos = 0;
		int Kpos = 0;
		int k = 0;
		char[] finalchars;
		char[] charArray;

		charArray = text.toCharArray();

		for (int i = 0; i < charArray.length; i++) {
			if (charArray[i] == '+') {
				pluspos = i;
				break;
			}
		}

		for (int i = 0; i < charArray.length; i++) {
			if (charArray[i] == 'K') {
				Kpos = i;

				break;
			}
		}

		finalchars = new char[Kpos - pluspos];

		for (int i = pluspos + 1; i < Kpos; i++) {

			finalchars[k] = charArray[i];
			k++;
		}

		return Double.parseDouble(String.copyValueOf(finalchars));
	}


	private void displayListView() {
		dbHelper = new DbActivities(this);
		dbHelper.open();

		Cursor cursor = dbHelper.getActivities();

		// Each row's "nom" and "calorie" columns go into the two TextViews named in the same order
		// below.
		String[] columns = new String[] { "nom", "calorie" };

		int[] to = new int[] { R.id.nomactivite, R.id.activitecal };

		dataAdapter = new SimpleCursorAdapter(this,
				R.layout.cell_activities_pref, cursor, columns, to, 0);

		activitiesListView.setAdapter(dataAdapter);
		activitiesListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		registerForContextMenu(activitiesListView);

		// The same cursor is walked once to copy every row into activites and activitesCal; the
		// adapter moves it itself when it draws rows.
		cursor.moveToFirst();

		for (int i = 0; i < cursor.getCount(); i++) {
			String nom = cursor.getString(cursor.getColumnIndexOrThrow("nom"));
			String cal = cursor.getString(cursor
					.getColumnIndexOrThrow("calorie"));

			activites.add(nom);
			activitesCal.add(cal);

			cursor.moveToNext();
		}

	}

	void findViewsById() {

		activitiesListView = (ListView) findViewById(R.id.actPrefs);

		time = (TextView) findViewById(R.id.result);

		activiteChoisi = (TextView) findViewById(R.id.actChoisi);

		calories = (TextView) findViewById(R.id.caloriesBruler);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter's cursor is closed before the helper that produced it.
		dataAdapter.getCursor().close();
		dbHelper.close();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The analytics tracker start here is paired with the stop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
