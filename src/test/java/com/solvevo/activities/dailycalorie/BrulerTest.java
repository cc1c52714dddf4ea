/*
 * Robolectric tests for the calorie-burning screen: ActivityPrefere's sports list is filtered and
 * ticked, then Bruler is opened with a calorie surplus string. Bruler lists the ticked sports and
 * turns the surplus into the time needed for the one touched. filtrer waits for the filtered list
 * to reach a count, toucher clicks a row, and bruler builds the screen with the surplus under
 * Bruler.cal. The second test calls getCal and calculTime directly through the fields they use.
 */
package com.solvevo.activities.dailycalorie;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import baseDeDonnees.DbActivities;

import com.solvevo.activities.activities.ActivityPrefere;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BrulerTest {
	Context context = RuntimeEnvironment.getApplication();

	/**
	 * The list count may change only after queued main-thread work runs, so the loop sleeps 20 ms
	 * and idles the looper up to 50 times, about one second, before the final check fails.
	 */
	static void filtrer(ActivityPrefere sports, String texte, int attendus) throws Exception {
		((EditText) sports.findViewById(R.id.editText_search)).setText(texte);
		ListView liste = sports.findViewById(R.id.listView_prefers);
		for (int i = 0; i < 50 && liste.getAdapter().getCount() != attendus; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(attendus, liste.getAdapter().getCount());
	}

	static void toucher(ListView liste, int position) {
		// The row position doubles as the row id, and no row view is passed, so the click listener
		// must work from the position alone.
		liste.performItemClick(null, position, position);
	}

	Bruler bruler(String calories) {
		// The string carries the surplus as the number between '+' and Kcal, which is how getCal
		// reads it below.
		Intent intent = new Intent(context, Bruler.class).putExtra(Bruler.cal, calories);
		return Robolectric.buildActivity(Bruler.class, intent).setup().get();
	}

	@Test
	public void sportsCochesAvecFiltrePuisAucun() throws Exception {
		ActivityPrefere sports = Robolectric.buildActivity(ActivityPrefere.class).setup().get();
		ListView liste = sports.findViewById(R.id.listView_prefers);
		// Filtering on cyc leaves one row, ticked at position 0; the cleared filter shows all 6
		// and position 1 is ticked too, so two sports are saved.
		filtrer(sports, "cyc", 1);
		toucher(liste, 0);
		filtrer(sports, "", 6);
		toucher(liste, 1);
		sports.findViewById(R.id.button_finish).performClick();

		Bruler bruler = bruler("+250Kcal");
		ListView activites = bruler.findViewById(R.id.actPrefs);
		assertEquals(2, activites.getAdapter().getCount());
		assertEquals("250.0", ((TextView) bruler.findViewById(R.id.caloriesBruler)).getText().toString());
		toucher(activites, 1);
		// Touching position 1 selects Cycling, and the 250 kcal surplus is expected to take 00 :
		// 50.
		assertEquals("Cycling", ((TextView) bruler.findViewById(R.id.actChoisi)).getText().toString());
		assertEquals("00 : 50", ((TextView) bruler.findViewById(R.id.result)).getText().toString());

		// A fresh ActivityPrefere finished with nothing touched must leave the activities table
		// empty, so finishing replaces the saved choice.
		Robolectric.buildActivity(ActivityPrefere.class).setup().get().findViewById(R.id.button_finish).performClick();
		DbActivities dbActivities = new DbActivities(context);
		dbActivities.open();
		assertEquals(0, dbActivities.getActivities().getCount());
	}

	@Test
	public void reglesDeGetCalEtCalculTime() throws Exception {
		Bruler bruler = bruler("+0Kcal");
		// getCal keeps only the number after '+' and before Kcal, so the 1800 in front is ignored.
		assertEquals(250.0, bruler.getCal("1800+250Kcal"), 0);
		assertEquals(78.0, bruler.getCal("+78Kcal"), 0);

		// The expected times fit 300 kcal an hour, written as two-digit hours and minutes: 250
		// gives 50 min, 3000 gives 10 : 00, and 3100 gives 620 min, shown as 10 : 20.
		bruler.activitesCal.add("300");
		double[] calories = { 250, 30, 3000, 3100 };
		String[] temps = { "00 : 50", "00 : 06", "10 : 00", "10 : 20" };
		for (int i = 0; i < calories.length; i++) {
			bruler.caloriesforburning = calories[i];
			bruler.calculTime(0);
			assertEquals(temps[i], bruler.time.getText().toString());
		}
	}
}
