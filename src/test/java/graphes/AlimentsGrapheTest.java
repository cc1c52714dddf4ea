/*
 * Robolectric tests for the food graph screen. One test fills the user, statistics and dates
 * tables, opens AlimentsGraphe and reads the per-day totals it logs under the tag of exclamation
 * marks. The other opens the screen with empty tables. Both expect one chart view in the
 * container, and caloriePicker is checked on its own for names with and without a calorie figure.
 */
package graphes;

import static org.junit.Assert.*;

import android.content.Context;
import android.widget.LinearLayout;

import baseDeDonnees.DbDates;
import baseDeDonnees.DbStatistiques;
import baseDeDonnees.DbUser;

import com.solvevo.activities.dailycalorie.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AlimentsGrapheTest {
	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void sommeParJourContreLeBesoin() {
		DbUser dbUser = new DbUser(context);
		dbUser.open();
		dbUser.createUser("2000");
		DbStatistiques dbStatistiques = new DbStatistiques(context);
		dbStatistiques.open();
		dbStatistiques.createRecord("15/12/2026", "Apple +104 kcal", "2.0 x 100g");
		dbStatistiques.createRecord("16/12/2026", "Banana +89 kcal", "1.0 x 100g");
		dbStatistiques.createRecord("15/12/2026", "Milk +84 kcal", "2.0 x 100ml");
		// A record without kcal in its name must add nothing to its day.
		dbStatistiques.createRecord("15/12/2026", "Water", "1");
		DbDates dbDates = new DbDates(context);
		dbDates.open();
		dbDates.createDate("15/12/2026");
		dbDates.createDate("16/12/2026");
		// The repeated date is expected to give one logged line only, in the order dates were
		// first stored.
		dbDates.createDate("15/12/2026");

		AlimentsGraphe graphe = Robolectric.buildActivity(AlimentsGraphe.class).setup().get();
		assertEquals(1, ((LinearLayout) graphe.findViewById(R.id.container)).getChildCount());
		ArrayList<String> jours = new ArrayList<String>();
		for (ShadowLog.LogItem ligne : ShadowLog.getLogsForTag("!!!!!!!"))
			jours.add(ligne.msg);
		// 188.0 for 15/12 is 104 + 84: the kcal in each name are added as they stand, without the
		// 2.0 quantity, and Water adds nothing; 16/12 has 89.
		assertEquals("[188.0   15/12/2026, 89.0   16/12/2026]", jours.toString());

		// caloriePicker returns the number between '+' and kcal as text, and an empty string when
		// the name has no '+'.
		assertEquals("52", graphe.caloriePicker("Pomme +52 kcal"));
		assertEquals("", graphe.caloriePicker("Pomme"));
	}

	@Test
	public void nouvelUtilisateurSansDonnees() {
		AlimentsGraphe graphe = Robolectric.buildActivity(AlimentsGraphe.class).setup().get();
		// With empty tables the chart is still added and no day is logged.
		assertEquals(1, ((LinearLayout) graphe.findViewById(R.id.container)).getChildCount());
		assertTrue(ShadowLog.getLogsForTag("!!!!!!!").isEmpty());
	}
}
