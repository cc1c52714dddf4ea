/*
 * Drives the food screens under Robolectric, from a tap in the categories tab to the logged
 * portion: filtering by category, searching by name, adding a portion, refusing an empty one, and
 * the French data. Each test builds its screens afresh, and Robolectric gives each test an empty
 * database, so counts start at zero.
 */
package com.solvevo.activities.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import baseDeDonnees.DbDates;
import baseDeDonnees.DbStatistiques;

import com.solvevo.activities.Json.Parser;
import com.solvevo.activities.classes.AlimentObject;
import com.solvevo.activities.dailycalorie.Bruler;
import com.solvevo.activities.dailycalorie.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlimentsTest {
	Context context = RuntimeEnvironment.getApplication();

	/** Picks a category in the tab bar's categories tab and opens what it starts. */
	CategorieDetailleListe categorie(int position) {
		AlimentsTabBar onglets = Robolectric.buildActivity(AlimentsTabBar.class).setup().get();
		// Assumes the tab bar opens on its categories tab, so the current activity is
		// CategorieListe.
		CategorieListe categories = (CategorieListe) onglets.getLocalActivityManager().getCurrentActivity();
		ListView liste = categories.getListView();
		// performItemClick with a null view still reaches onListItemClick with that position.
		liste.performItemClick(null, position, position);
		// A tab's activity starts screens through its host, so the intent is recorded on the tab
		// bar, not on CategorieListe.
		Intent intent = shadowOf((Activity) onglets).getNextStartedActivity();
		return Robolectric.buildActivity(CategorieDetailleListe.class, intent).setup().get();
	}

	static ListAdapter liste(CategorieDetailleListe ecran) {
		return ((ListView) ecran.findViewById(R.id.listcat)).getAdapter();
	}

	@Test
	public void categorieMontreSeulementSesAliments() {
		// Position 1 is the vegetables category, which the data gives three foods.
		ListAdapter aliments = liste(categorie(1));
		assertEquals(3, aliments.getCount());
		for (int i = 0; i < aliments.getCount(); i++)
			assertEquals("Vegetables", ((AlimentObject) aliments.getItem(i)).getCategorie());
	}

	@Test
	public void rechercheFiltreLesNoms() throws Exception {
		CategorieDetailleListe recherche = Robolectric.buildActivity(CategorieDetailleListe.class,
				new Intent(context, CategorieDetailleListe.class).setAction("RECHERCHE")).setup().get();
		// The action RECHERCHE lists every food before any text is typed.
		assertEquals(Parser.getAliments(context).size(), liste(recherche).getCount());
		((EditText) recherche.findViewById(R.id.editText1)).setText("ora");
		// The filter runs on a worker thread and posts its result to the main looper, so this
		// idles the looper for up to about one second until the two matches show.
		for (int i = 0; i < 50 && liste(recherche).getCount() != 2; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertEquals("Orange", ((AlimentObject) liste(recherche).getItem(0)).getName());
		assertEquals("Orange juice", ((AlimentObject) liste(recherche).getItem(1)).getName());
	}

	/** Taps the first food of the category, enters the amount and adds it. */
	PortionAliement ajouter(String quantite) {
		// Category 0 is fruits; its first food is the one the assertions below name.
		CategorieDetailleListe fruits = categorie(0);
		((ListView) fruits.findViewById(R.id.listcat)).performItemClick(null, 0, 0);
		// CategorieDetailleListe is not in a tab, so its own shadow records the start.
		Intent intent = shadowOf(fruits).getNextStartedActivity();
		assertEquals("FromManuel", intent.getAction());
		PortionAliement portion = Robolectric.buildActivity(PortionAliement.class, intent).setup().get();
		((EditText) portion.findViewById(R.id.editPortion)).setText(quantite);
		portion.findViewById(R.id.buttonAjouter).performClick();
		return portion;
	}

	@Test
	public void portionAjouteeDansLHistorique() {
		// Two portions: the food's calories × 2 round to 104.
		PortionAliement portion = ajouter("2");
		Intent bruler = shadowOf(portion).getNextStartedActivity();
		assertEquals(Bruler.class.getName(), bruler.getComponent().getClassName());
		assertEquals("+104Kcal", bruler.getStringExtra(Bruler.cal));
		assertEquals("Apple", bruler.getStringExtra(Bruler.nom));

		DbDates dbDates = new DbDates(context);
		dbDates.open();
		// One day row after one portion, since today's date is stored only once.
		assertEquals(1, dbDates.getDates().getCount());

		HistoriqueActivity historique = Robolectric.buildActivity(HistoriqueActivity.class).setup().get();
		assertEquals(1, historique.getListAdapter().getCount());
		String ligne = historique.getListAdapter().getItem(0).toString();
		assertTrue(ligne, ligne.contains("Apple +104 kcal  2.0 x 100g"));
	}

	@Test
	public void quantiteVideRefusee() {
		// Empty text fails Double.parseDouble, so only the toast appears and nothing is written.
		PortionAliement portion = ajouter("");
		assertEquals(context.getString(R.string.portion_invalide), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(portion).getNextStartedActivity());
		DbStatistiques dbStatistiques = new DbStatistiques(context);
		dbStatistiques.open();
		assertEquals(0, dbStatistiques.fetchAllStatistiques().getCount());
	}

	@Test
	@Config(qualifiers = "fr")
	public void appareilFrancaisDonneLesAlimentsFrancais() {
		// The qualifier sets the resource locale and this line sets the JVM default, so French is
		// in effect for both.
		Locale.setDefault(Locale.FRENCH);
		ListAdapter legumes = liste(categorie(1));
		assertEquals(3, legumes.getCount());
		assertEquals("Carotte", ((AlimentObject) legumes.getItem(0)).getName());
		assertEquals("Légumes", ((AlimentObject) legumes.getItem(0)).getCategorie());
	}
}
