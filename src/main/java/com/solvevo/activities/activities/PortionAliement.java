/*
 * Shows the food handed in by the intent, then on Ajouter logs calorie × portions for today in
 * both the statistiques and the dates tables, moves on to Bruler and closes itself. The food comes
 * from extras: its name, its calories for the quantity as a double (0 if absent), and the quantity
 * text.
 */
package com.solvevo.activities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import baseDeDonnees.DbDates;
import baseDeDonnees.DbStatistiques;

import com.solvevo.activities.dailycalorie.Bruler;
import com.solvevo.activities.dailycalorie.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Adds to today's log a number of portions of the food chosen in a list or found by its barcode,
 * then opens Bruler for what was added.
 */
public class PortionAliement extends Activity {
	private DbStatistiques dbStatistiques;
	private DbDates dbDates;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_portion);

		Intent intent = getIntent();
		final String nom = intent.getStringExtra("Message.text");
		final double calorie = intent.getDoubleExtra("Message2.text", 0);
		final String quantite = intent.getStringExtra("Message3.text");

		((TextView) findViewById(R.id.nomAliment)).setText(nom);
		((TextView) findViewById(R.id.calAliment)).setText(calorie + " Kcal pour " + quantite);
		final EditText portion = (EditText) findViewById(R.id.editPortion);

		findViewById(R.id.buttonAjouter).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				double nombre;
				try {
					// A comma is taken as the decimal mark, so "2,5" reads as 2.5; empty or
					// non-numeric text throws, only shows the toast and writes nothing.
					nombre = Double.parseDouble(portion.getText().toString().replace(',', '.'));
				} catch (NumberFormatException e) {
					Toast.makeText(PortionAliement.this, R.string.portion_invalide, Toast.LENGTH_SHORT).show();
					return;
				}
				// Rounded to whole kcal: 52 × 2 = 104, and 539 × 0.3 = 161.7, which rounds to 162.
				long total = Math.round(calorie * nombre);
				// The day as dd/MM/yyyy, the exact text that DbDates compares to keep one row a
				// day.
				String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

				// "Pomme +104 kcal" is the form that AlimentsGraphe.caloriePicker reads.
				dbStatistiques = new DbStatistiques(PortionAliement.this);
				dbStatistiques.open();
				// nombre prints as a double, so an entry of "2" is stored as "2.0 x 100g".
				dbStatistiques.createRecord(date, nom + " +" + total + " kcal", nombre + " x " + quantite);
				dbDates = new DbDates(PortionAliement.this);
				dbDates.open();
				dbDates.createDate(date);
				dbStatistiques.close();
				dbDates.close();

				// "+104Kcal" is the form that Bruler.getCal reads.
				Intent bruler = new Intent(PortionAliement.this, Bruler.class);
				bruler.putExtra(Bruler.cal, "+" + total + "Kcal");
				bruler.putExtra(Bruler.nom, nom);
				startActivity(bruler);
				overridePendingTransition(R.anim.animation1, R.anim.animation2);
				// finish drops this screen from the back stack, so going back from Bruler skips
				// it.
				finish();
			}
		});
	}
}
