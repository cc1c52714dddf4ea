/*
 * Entry screen offering four ways to choose a food: history, search, category list, or a barcode
 * scan. Each button starts the matching activity with a slide animation and logs a Tagger event.
 * The search button sets the "RECHERCHE" action that CategorieDetailleListe checks. A scan's
 * result comes back through onActivityResult, which passes the scanned contents to
 * FoodAPIRestClientUsage. When the launching or returned intent carries the "Failure" action, a
 * toast asks the user to find the food manually.
 */
package com.solvevo.activities.activities;

import analytics.Tagger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import barcodeDetection.models.FoodAPIRestClientUsage;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import com.solvevo.activities.dailycalorie.R;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;

public class AlimentChoice extends Activity {
	
	
	/**
	 * Plays the reverse slide animation after the normal back handling closes the screen.
	 */
	@Override
	public void onBackPressed(){
		
		super.onBackPressed();
	overridePendingTransition(R.anim.animation3 , R.anim.animation4);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_aliment_choice);
		
		Button buttonManuel = (Button)findViewById(R.id.buttonManuel);
		Button buttonAuto = (Button)findViewById(R.id.buttonAuto);
		Button buttonRecherche = (Button)findViewById(R.id.buttonRecherche);
		Button buttonHisto = (Button)findViewById(R.id.buttonHistorique);
		

		Intent intent=getIntent();
		Log.e("AlimentChoise","no results");
		
		buttonHisto.setOnClickListener(new View.OnClickListener() {
			
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(AlimentChoice.this ,HistoriqueActivity.class);
		   startActivity(intent);
		   overridePendingTransition(R.anim.animation1 , R.anim.animation2);
		   Tagger.trackEvent(getApplicationContext(), getClass().getName(),"Historiques");
		}
	});
		buttonRecherche.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AlimentChoice.this ,CategorieDetailleListe.class);
				intent.setAction("RECHERCHE");
			   startActivity(intent);
			   overridePendingTransition(R.anim.animation1 , R.anim.animation2);
			   Tagger.trackEvent(getApplicationContext(), getClass().getName(),"Recherche");
			}
		});
		buttonManuel.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AlimentChoice.this ,CategorieListe.class);
				
			   startActivity(intent);
			   overridePendingTransition(R.anim.animation1 , R.anim.animation2);
			   Tagger.trackEvent(getApplicationContext(), getClass().getName(),"Categories");
			}
		});
		buttonAuto.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				Tagger.trackEvent(getApplicationContext(), getClass().getName(),"Barcode");
				// IntentIntegrator starts the scan, and its result arrives later in
				// onActivityResult.
				IntentIntegrator scanIntegrator = new IntentIntegrator(AlimentChoice.this);
				scanIntegrator.initiateScan();
		
			}
		});
		// The action is null-checked first, so a plain launch with no action shows no toast.
		if ((intent.getAction()!=null)&&(intent.getAction().equals("Failure")))
		{
			Toast.makeText(getApplicationContext(),"aucun resultat ! essayez de trouver votre aliment manuellement" , Toast.LENGTH_LONG).show();
			
		}
		 // Banner ads are added only while the static ads flag on MainMenu is set.
		 if (MainMenu.ads) {
				//Load ads
				AdView adView = new AdView(this, AdSize.BANNER, getString(R.string.banner_ad_unit_id));
				   LinearLayout layout = (LinearLayout)findViewById(R.id.adLayout);
				   layout.addView(adView);
				   AdRequest adRequest = new AdRequest();
				
				adView.loadAd(adRequest);
				
			}
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		 // parseActivityResult gives null for results that don't belong to the scan, so other
		 // request codes skip the product lookup.
		 IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
		  if (scanningResult != null) {
		    FoodAPIRestClientUsage api = new FoodAPIRestClientUsage();
		    api.getProduct(scanningResult.getContents() , this);
		  }
		  // The result intent itself may be null, hence the checks before its action is compared
		  // with "Failure".
		  if ((intent!=null)&&(intent.getAction()!=null)&&(intent.getAction().equals("Failure")))
			{
			  Tagger.trackEvent(getApplicationContext(), getClass().getName(),"Scan no resualt");
				Log.e("AlimentChoise","no results");
				Toast.makeText(getApplicationContext(),"aucun resultat ! essayez de trouver votre aliment manuellement" , Toast.LENGTH_LONG).show();
				
			}
		  
	}
	
	@Override
    public void onStart() {
        super.onStart();
        // Starts analytics tracking for this screen; onStop stops it, keeping the two calls
        // paired.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
	
}
