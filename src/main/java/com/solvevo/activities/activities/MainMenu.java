/*
 * Runs at each creation of the screen: it first schedules the hourly alarm, then either hands over
 * to the sports screen on first run or wires the buttons. Each menu button starts its screen with
 * the same slide animation, and the save button stores the daily need through DbUser, replacing
 * any earlier value.
 */
package com.solvevo.activities.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import baseDeDonnees.DbUser;

import com.solvevo.activities.dailycalorie.R;
import com.solvevo.activities.recievers.NotificationReciever;

import graphes.AlimentsGraphe;

import java.util.Calendar;

/**
 * The start: opens the food screens, the graph and the preferred sports, and saves the user's
 * daily calorie need.
 */
public class MainMenu extends Activity {
	/**
	 * Shows the banner on the screens that have one.
	 */
	public static boolean ads = true;
	private DbUser dbUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);

		// Runs before the first-run check, so the alarm is set even when this screen hands over at
		// once.
		programmerNotifications();

		// On first run the preferred sports come first; ActivityPrefere sets the flag and comes
		// back here.
		SharedPreferences pref = getSharedPreferences("ActivityPREF", MODE_PRIVATE);
		if (!pref.getBoolean("activity_executed", false)) {
			startActivity(new Intent(this, ActivityPrefere.class));
			overridePendingTransition(R.anim.animwelcome1, R.anim.animwelcome2);
			// finish takes this screen off the back stack, and return keeps the buttons from being
			// wired on a screen that is closing.
			finish();
			return;
		}

		ouvrir(R.id.buttonTabBar, AlimentsTabBar.class);
		ouvrir(R.id.buttonChoix, AlimentChoice.class);
		ouvrir(R.id.buttonGraphe, AlimentsGraphe.class);
		ouvrir(R.id.buttonSports, ActivityPrefere.class);

		final EditText besoin = (EditText) findViewById(R.id.editTextBesoin);
		findViewById(R.id.buttonEnregistrer).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String calorieideal = besoin.getText().toString().trim();
				// Only blank input is refused; any other text is stored as typed, since the column
				// is text.
				if (calorieideal.equals("")) {
					Toast.makeText(MainMenu.this, R.string.besoin_vide, Toast.LENGTH_SHORT).show();
					return;
				}
				dbUser = new DbUser(MainMenu.this);
				dbUser.open();
				dbUser.createUser(calorieideal);
				dbUser.close();
				Toast.makeText(MainMenu.this, R.string.merci_enregistrement, Toast.LENGTH_SHORT).show();
			}
		});
	}

	void ouvrir(int bouton, final Class<?> ecran) {
		findViewById(bouton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainMenu.this, ecran));
				overridePendingTransition(R.anim.animation1, R.anim.animation2);
			}
		});
	}

	/**
	 * Sends "DailyNotification" to NotificationReciever every hour on the hour; the receiver posts
	 * only at 9:00, 21:00 and 22:00.
	 */
	void programmerNotifications() {
		Intent intent = new Intent(this, NotificationReciever.class);
		intent.setAction("DailyNotification");
		// The same request code, the same intent and FLAG_UPDATE_CURRENT give the same
		// PendingIntent on every start, so setRepeating replaces the earlier alarm instead of
		// adding one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Calendar heure = Calendar.getInstance();
		// Next full hour: at 14:37:12, adding one hour gives 15:37:12, and zeroing minutes,
		// seconds and milliseconds then gives 15:00:00.000; at 23:30 the add carries into the next
		// day.
		heure.add(Calendar.HOUR_OF_DAY, 1);
		heure.set(Calendar.MINUTE, 0);
		heure.set(Calendar.SECOND, 0);
		heure.set(Calendar.MILLISECOND, 0);

		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, heure.getTimeInMillis(), AlarmManager.INTERVAL_HOUR, pendingIntent);
	}
}
