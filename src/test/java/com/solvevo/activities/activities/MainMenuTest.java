/*
 * Robolectric tests drive the app's screens through their buttons and check where each one leads,
 * what it saves and what it shows. Most tests start MainMenu through demarrer, which first stores
 * the preference flag. Without that flag, a first launch is sent on to ActivityPrefere.
 * ecranOuvert pops the next started activity from the shadow's queue, so each check must follow
 * the click it belongs to; a click left unchecked would be seen by the next check. The reminder
 * test moves the default time zone with heureLocale and puts the old one back afterwards.
 */
package com.solvevo.activities.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import baseDeDonnees.DbUser;

import com.solvevo.activities.dailycalorie.R;

import graphes.AlimentsGraphe;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	/**
	 * The application Robolectric builds for each test; it gives the strings, colours, system
	 * services and databases that the checks compare against.
	 */
	Context context = RuntimeEnvironment.getApplication();

	/**
	 * The commit is synchronous, so the flag is in place before MainMenu reads it during setup;
	 * without it MainMenu finishes at once and opens ActivityPrefere, as the first test shows.
	 */
	static MainMenu demarrer() {
		RuntimeEnvironment.getApplication().getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE)
				.edit().putBoolean("activity_executed", true).commit();
		return Robolectric.buildActivity(MainMenu.class).setup().get();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so two calls after one click give its
	 * class name and then null; null also means nothing was started since the previous call.
	 */
	static String ecranOuvert(android.app.Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void premierLancementOuvreLesSportsPuisMainMenu() {
		// With no flag stored, the first MainMenu is expected to finish and hand over to
		// ActivityPrefere.
		MainMenu premier = Robolectric.buildActivity(MainMenu.class).setup().get();
		assertTrue(premier.isFinishing());
		assertEquals(ActivityPrefere.class.getName(), ecranOuvert(premier));

		// Pressing finish on the sports screen must open MainMenu and record the first launch,
		// since the next MainMenu below is expected to stay open and start nothing.
		ActivityPrefere sports = Robolectric.buildActivity(ActivityPrefere.class).setup().get();
		sports.findViewById(R.id.button_finish).performClick();
		assertEquals(MainMenu.class.getName(), ecranOuvert(sports));

		MainMenu second = Robolectric.buildActivity(MainMenu.class).setup().get();
		assertFalse(second.isFinishing());
		assertNull(ecranOuvert(second));
	}

	@Test
	public void besoinEnCaloriesEnregistreEtRemplace() {
		MainMenu menu = demarrer();
		EditText besoin = menu.findViewById(R.id.editTextBesoin);
		// An empty need must be refused with the besoin_vide toast.
		besoin.setText("");
		menu.findViewById(R.id.buttonEnregistrer).performClick();
		assertEquals(context.getString(R.string.besoin_vide), ShadowToast.getTextOfLatestToast());

		besoin.setText("2000");
		menu.findViewById(R.id.buttonEnregistrer).performClick();
		besoin.setText("2500");
		menu.findViewById(R.id.buttonEnregistrer).performClick();
		// Two saves, 2000 then 2500, must leave one user row holding 2500, so a save replaces the
		// stored need instead of adding a row.
		DbUser dbUser = new DbUser(context);
		dbUser.open();
		Cursor cu = dbUser.getUser();
		assertEquals(1, cu.getCount());
		cu.moveToFirst();
		assertEquals("2500", cu.getString(cu.getColumnIndexOrThrow("calorieideal")));
	}

	@Test
	public void mainMenuOuvreChaqueEcran() {
		MainMenu menu = demarrer();
		// The two arrays are read in step: the button at index i must open the screen at index i,
		// so their order must match.
		int[] boutons = { R.id.buttonTabBar, R.id.buttonChoix, R.id.buttonGraphe, R.id.buttonSports };
		Class<?>[] ecrans = { AlimentsTabBar.class, AlimentChoice.class, AlimentsGraphe.class, ActivityPrefere.class };
		for (int i = 0; i < boutons.length; i++) {
			// Each check pops the intent of its own click, so the queue is empty again before the
			// next button.
			menu.findViewById(boutons[i]).performClick();
			assertEquals(ecrans[i].getName(), ecranOuvert(menu));
		}
	}

	@Test
	public void alimentChoiceOuvreSesEcransEtDitEchec() {
		AlimentChoice choix = Robolectric.buildActivity(AlimentChoice.class).setup().get();
		choix.findViewById(R.id.buttonHistorique).performClick();
		assertEquals(HistoriqueActivity.class.getName(), ecranOuvert(choix));
		choix.findViewById(R.id.buttonManuel).performClick();
		assertEquals(CategorieListe.class.getName(), ecranOuvert(choix));
		choix.findViewById(R.id.buttonRecherche).performClick();
		// peekNextStartedActivity leaves the intent queued, so the search intent's RECHERCHE
		// action is checked first and the same intent then gives its class to ecranOuvert.
		assertEquals("RECHERCHE", shadowOf(choix).peekNextStartedActivity().getAction());
		assertEquals(CategorieDetailleListe.class.getName(), ecranOuvert(choix));

		// Started with the Failure action, AlimentChoice is expected to show a toast whose text
		// starts with aucun resultat.
		Robolectric.buildActivity(AlimentChoice.class, new Intent(context, AlimentChoice.class).setAction("Failure")).setup();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("aucun resultat"));
	}

	@Test
	public void ongletsDansLeursCouleursEtEchec() {
		// A Failure action on the tab bar must show the barcode_error toast while the four tabs
		// still build.
		AlimentsTabBar onglets = Robolectric.buildActivity(AlimentsTabBar.class,
				new Intent(context, AlimentsTabBar.class).setAction("Failure")).setup().get();
		assertEquals(context.getString(R.string.barcode_error), ShadowToast.getTextOfLatestToast());
		TabHost tabHost = onglets.getTabHost();
		assertEquals(4, tabHost.getTabWidget().getChildCount());
		// The tab open at start is CategorieListe, index 1 in the table below, with the red_800
		// status bar.
		assertTrue(onglets.getLocalActivityManager().getCurrentActivity() instanceof CategorieListe);
		assertEquals(context.getColor(R.color.red_800), onglets.getWindow().getStatusBarColor());

		// Tab i must hold ecrans[i] and tint the status bar with couleurs[i], for example index 2
		// opens CategorieDetailleListe with amber_800 and index 3 barcodeActivity with blue_900.
		Class<?>[] ecrans = { HistoriqueActivity.class, CategorieListe.class, CategorieDetailleListe.class, barcodeActivity.class };
		int[] couleurs = { R.color.lgreen_800, R.color.red_800, R.color.amber_800, R.color.blue_900 };
		for (int i = 0; i < 4; i++) {
			tabHost.setCurrentTab(i);
			assertEquals(ecrans[i], onglets.getLocalActivityManager().getCurrentActivity().getClass());
			assertEquals(context.getColor(couleurs[i]), onglets.getWindow().getStatusBarColor());
		}
		// The first tab's title view must show the historique string.
		TextView titre = tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
		assertEquals(context.getString(R.string.historique), titre.getText().toString());
	}

	@Test
	public void rappelPosteA22hPasA22h01() throws Exception {
		demarrer();
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// demarrer alone must schedule the reminder: an hourly repeating alarm whose trigger time
		// falls on a whole minute, such as 10:00:00.000 and never 10:00:12.345.
		ShadowAlarmManager.ScheduledAlarm alarme = shadowOf(alarmManager).peekNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_HOUR, alarme.getIntervalMs());
		assertEquals(0, alarme.getTriggerAtMs() % 60000);

		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The default zone is saved so the finally block restores it even when an assertion fails,
		// keeping later tests on the real zone.
		TimeZone avant = TimeZone.getDefault();
		try {
			// At 22:01:30 local time the alarm's broadcast must post nothing, so the reminder
			// fires only in the 22:00 minute.
			heureLocale(22 * 60 + 1);
			alarme.operation.send();
			// Idling the main looper delivers the broadcast sent through the PendingIntent before
			// the count is checked.
			ShadowLooper.idleMainLooper();
			assertEquals(0, shadowOf(notifications).size());

			// At 22:00:30 the same alarm must post one notification with the notificationContent
			// text, whose tap intent opens MainMenu.
			heureLocale(22 * 60);
			alarme.operation.send();
			ShadowLooper.idleMainLooper();
			Notification rappel = shadowOf(notifications).getAllNotifications().get(0);
			assertEquals(context.getString(R.string.notificationContent), shadowOf(rappel).getContentText());
			Intent ouvre = shadowOf(rappel.contentIntent).getSavedIntents()[0];
			assertEquals(MainMenu.class.getName(), ouvre.getComponent().getClassName());
		} finally {
			TimeZone.setDefault(avant);
		}
	}

	/** Moves the local time to the middle of the given minute of the day. */
	static void heureLocale(int minuteDuJour) {
		// maintenant is the milliseconds since midnight UTC, and the offset makes now plus offset
		// land 30 s into the wanted minute: at 10:00:00 UTC and minute 1320, 79,200,000 + 30,000 −
		// 36,000,000 = 43,230,000 ms, so local time reads 22:00:30.
		long maintenant = System.currentTimeMillis() % 86400000L;
		// The offset can be negative, as at 23:00 UTC where it is −3,570,000 ms, and its size
		// stays under one day, so the int cast holds; the half minute keeps the clock inside the
		// minute while the test runs.
		TimeZone.setDefault(new SimpleTimeZone((int) (minuteDuJour * 60000L + 30000 - maintenant), "essai"));
	}
}
