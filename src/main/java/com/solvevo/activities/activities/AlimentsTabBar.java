/*
 * Hosts four tabs (history, categories, search and barcode), each running its own activity, and
 * opens on categories. Each tab has its own colour theme. On a tab change, the status bar (on
 * Lollipop and later) and every tab background are recoloured, and a Tagger event records the tab.
 * Tab ids are the localized tab labels, so onTabChanged matches them against the same string
 * resources used to create the tabs. A "Failure" action on the launching intent shows the barcode
 * error toast.
 */
package com.solvevo.activities.activities;

import analytics.Tagger;

import android.annotation.TargetApi;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;
import android.widget.Toast;

import com.solvevo.activities.dailycalorie.R;
import com.google.analytics.tracking.android.EasyTracker;

@SuppressWarnings("deprecation")
public class AlimentsTabBar extends TabActivity {
	
	
	@Override
	public void onBackPressed(){
		
		super.onBackPressed();
	overridePendingTransition(R.anim.animation3 , R.anim.animation4);
	}
	
	
	
	
	@Override
	 protected void onStart() {
	    super.onStart();
	    EasyTracker.getInstance(this).activityStart(this);
	  }
	 
	  @Override
	  protected void onStop() {
	    super.onStop();
	   
	    EasyTracker.getInstance(this).activityStop(this);
	  }
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_aliment_tabbar);
		// Plays the opening slide animation as this screen appears.
		overridePendingTransition(R.anim.animation1 , R.anim.animation2);
		
		Intent getintent= getIntent();
		
		if ((getintent.getAction()!=null)&&(getintent.getAction().equals("Failure")))
		{
			Toast.makeText(getApplicationContext(),R.string.barcode_error, Toast.LENGTH_LONG).show();
		}
		
		 TabHost tabHost = getTabHost();  


		    // Tab for history
		    TabSpec   historiqueSpec = tabHost.newTabSpec(getString(R.string.historique));                 
		    Intent historiqueIntent = new Intent().setClass(this, HistoriqueActivity.class);
		    historiqueSpec.setIndicator(getString(R.string.historique));
		    historiqueSpec.setContent(historiqueIntent);
		  

		    // Tab for categories
		    TabSpec categoriesSpec = tabHost.newTabSpec(getString(R.string.categories));        
		    Intent categoriesIntent = new Intent().setClass(this, CategorieListe.class);      
		    categoriesSpec.setIndicator(getString(R.string.categories));
		    categoriesSpec.setContent(categoriesIntent);
		    

		    // Tab for search
		    TabSpec rechercheSpec = tabHost.newTabSpec(getString(R.string.recherche));
		    // The search tab's intent carries the "RECHERCHE" action, which makes
		    // CategorieDetailleListe list all foods instead of one category.
		    Intent rechercheIntent = new Intent(this, CategorieDetailleListe.class);
		    rechercheIntent.setAction("RECHERCHE");
		    rechercheSpec.setIndicator(getResources().getString(R.string.recherche));
		    rechercheSpec.setContent(rechercheIntent);
		    

		    // Tab for barcode
		    TabSpec barcode = tabHost.newTabSpec(getString(R.string.barcode));
		    Intent barcodeIntent = new Intent(this, barcodeActivity.class);
		    
		    barcode.setIndicator(getResources().getString(R.string.barcode));
		    barcode.setContent(barcodeIntent);
		    

		    tabHost.addTab(historiqueSpec); // Adding history tab
		    tabHost.addTab(categoriesSpec); // Adding categories tab
		    tabHost.addTab(rechercheSpec); // Adding search tab
		    tabHost.addTab(barcode); // Adding barcode tab
		    // Index 1 is the categories tab, the second one added, so the red theme set below
		    // matches the first tab shown.
		    tabHost.setCurrentTab(1);
		    
		    
		    Window window = this.getWindow();

		    // The window has to draw the system bar background and drop the translucent status
		    // flag for setStatusBarColor to take effect.
		    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);   

		 int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    
			   
			    // setStatusBarColor exists only from API 21, so older devices keep the default
			    // status bar and only the tabs are recoloured.
			    if (Build.VERSION_CODES.LOLLIPOP<=currentapiVersion) {
				    
			    	window.setStatusBarColor(getResources().getColor(R.color.red_800));
			    	
			    }
			    
			    this.setTabColor(tabHost, R.color.red_300);
			    
			    
			    
		    // Loops over exactly the four tabs added above; adding a fifth tab would need this
		    // bound raised.
		    for(int i=0;i<4;i++)
		    {
		         
		        TextView title = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
		        title.setTextColor(Color.BLACK);
		        title.setTextSize(9);
		        
		        
		        
		    }
		    
		    
		    tabHost.setOnTabChangedListener( new OnTabChangeListener() {
		    	
		    	
				@TargetApi(Build.VERSION_CODES.LOLLIPOP)
				@Override
				public void onTabChanged(String tabId) {
					Window window = AlimentsTabBar.this.getWindow();

				    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);   

				 int currentapiVersion = android.os.Build.VERSION.SDK_INT;
				    
				    // The four checks are separate ifs, so an id matching none of the labels
				    // leaves the colours unchanged but still logs the event.
				    if (tabId.equals(AlimentsTabBar.this.getString(R.string.barcode))) 
				    {
				    if (Build.VERSION_CODES.LOLLIPOP<=currentapiVersion) {
					    
				    	window.setStatusBarColor(getResources().getColor(R.color.blue_900));
				    	
				    }
				
				    AlimentsTabBar.this.setTabColor(tabHost, R.color.blue_600);
				    }
				    
				
				    
				    if (tabId.equals(AlimentsTabBar.this.getString(R.string.recherche))) 
				    {
				    if (Build.VERSION_CODES.LOLLIPOP<=currentapiVersion) {
					    
				    	window.setStatusBarColor(getResources().getColor(R.color.amber_800));
				    	
				    	
				    }
				   
				    AlimentsTabBar.this.setTabColor(tabHost, R.color.amber_400);
				   
				    }
				    if (tabId.equals(AlimentsTabBar.this.getString(R.string.categories))) 
				    {
				    if (Build.VERSION_CODES.LOLLIPOP<=currentapiVersion) {
					    
				    	window.setStatusBarColor(getResources().getColor(R.color.red_800));
				    }
				    AlimentsTabBar.this.setTabColor(tabHost, R.color.red_300);
				    
				    }
				    if (tabId.equals(AlimentsTabBar.this.getString(R.string.historique))) {
				    if (Build.VERSION_CODES.LOLLIPOP<=currentapiVersion) {
					    
				    	window.setStatusBarColor(getResources().getColor(R.color.lgreen_800));
				    }
				
				    AlimentsTabBar.this.setTabColor(tabHost, R.color.lgreen_500);
				    }
				    
				    Tagger.trackEvent(getApplicationContext(), getClass().getName(),"Aliment "+tabId);
					
				}
			});
		    
		    
	}
	
	
	
	 /**
	  * Paints every tab's background with the given colour resource, for example R.color.blue_600
	  * for the barcode tab; the selected tab gets no separate colour.
	  */
	 public void setTabColor (TabHost tabhost , int color) {
		 
		 for(int i=0;i<tabhost.getTabWidget().getChildCount();i++)
		    {
		        tabhost.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(color));
		        
		    }	 
		
		 }
	
	

}
