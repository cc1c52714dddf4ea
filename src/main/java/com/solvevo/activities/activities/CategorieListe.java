/*
 * Lists the category names from Parser and, on a tap, starts the detail screen with the tapped
 * name and the action "CATEGORIE".
 */
package com.solvevo.activities.activities;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solvevo.activities.Json.Parser;
import com.solvevo.activities.dailycalorie.R;

/**
 * The food categories; a tapped one opens its foods in CategorieDetailleListe.
 */
public class CategorieListe extends ListActivity {
	String[] categories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same array backs the adapter, so a list position is an index into it.
		categories = Parser.getCategories(getApplicationContext());
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, categories));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(CategorieListe.this, CategorieDetailleListe.class);
		intent.putExtra(CategorieDetailleListe.MESSAGE, categories[position]);
		// CategorieDetailleListe reads the action without a null check.
		intent.setAction("CATEGORIE");
		startActivity(intent);
		// Called right after startActivity so the two animations apply to this change of screen.
		overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}
}
