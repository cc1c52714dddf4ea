/*
 * Reads every logged portion from the statistiques table into HistoriqueObject items and shows
 * each one through its toString in a plain one-line list.
 */
package com.solvevo.activities.activities;

import android.app.ListActivity;
import android.database.Cursor;
import android.widget.ArrayAdapter;

import baseDeDonnees.DbStatistiques;

import com.solvevo.activities.classes.HistoriqueObject;

import java.util.ArrayList;

/**
 * What was added, one row a portion: its date, the food with its calories, and the quantity.
 */
public class HistoriqueActivity extends ListActivity {
	private DbStatistiques dbHelper;

	// Read again each time the screen comes back, so a portion just added shows.
	@Override
	protected void onResume() {
		super.onResume();
		// A fresh helper each time, opened here and closed once the rows are copied, so no cursor
		// outlives this method.
		dbHelper = new DbStatistiques(this);
		dbHelper.open();
		Cursor cursor = dbHelper.fetchAllStatistiques();
		ArrayList<HistoriqueObject> historique = new ArrayList<HistoriqueObject>();
		// The cursor starts before the first row, so moveToNext reads every row; an empty table
		// leaves an empty list.
		while (cursor.moveToNext())
			historique.add(new HistoriqueObject(cursor.getString(cursor.getColumnIndexOrThrow("date")),
					cursor.getString(cursor.getColumnIndexOrThrow("calorie")),
					cursor.getString(cursor.getColumnIndexOrThrow("quantite"))));
		cursor.close();
		dbHelper.close();
		setListAdapter(new ArrayAdapter<HistoriqueObject>(this, android.R.layout.simple_list_item_1, historique));
	}
}
