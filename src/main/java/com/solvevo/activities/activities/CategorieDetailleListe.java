/*
 * Lists foods read by Parser: all of them for the "RECHERCHE" action, or only those whose category
 * equals the name passed in the MESSAGE extra. The search field filters the list as the user
 * types. Tapping a row opens PortionAliement with that food's name, calories and quantity. The
 * helpers getCalorie and AjouterAliment work on strings and HashMap rows and aren't called from
 * onCreate.
 */
package com.solvevo.activities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solvevo.activities.Holder.AlimentAdapter;
import com.solvevo.activities.Json.Parser;
import com.solvevo.activities.classes.AlimentObject;
import com.solvevo.activities.dailycalorie.R;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class CategorieDetailleListe extends Activity {
	/**
	 * Extra key under which the category name to show is passed in.
	 */
	public  final static String MESSAGE = "message5.txt";
	/**
	 * Static, so shared by every instance; onCreate replaces listItem with a new empty list each
	 * time it runs.
	 */
	static ArrayList<HashMap<String, String>> listItem ;
	static ListView list;

	
	@Override
	public void onBackPressed(){
		
		super.onBackPressed();
	overridePendingTransition(R.anim.animation3, R.anim.animation4);
	
	
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aliments_liste);
		// Keeps the keyboard hidden when the screen opens, even though it has a search field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); 
		
		 
		 if (MainMenu.ads) {
				//Load ads
				AdView adView = new AdView(this, AdSize.BANNER, getString(R.string.banner_ad_unit_id));
				   LinearLayout layout = (LinearLayout)findViewById(R.id.adLayout);
				   layout.addView(adView);
				   AdRequest adRequest = new AdRequest();
				
				adView.loadAd(adRequest);
				
			}
		 
		 Intent intent=getIntent();
		 String nomCat="";
		 // getAction() is dereferenced without a null check, so the launching intent must carry an
		 // action.
		 if (!intent.getAction().equals("RECHERCHE"))
		 nomCat=intent.getStringExtra(MESSAGE);
		 
		 list=(ListView)findViewById(R.id.listcat);
		 listItem = new ArrayList<HashMap<String, String>>();    
		
		 ArrayList<AlimentObject> alimetsListe = new ArrayList<AlimentObject>();
		 ArrayList<AlimentObject> alimetsListeFiltered = new ArrayList<AlimentObject>();
		 
		 alimetsListe.addAll(Parser.getAliments(getApplicationContext()));
		 
		 // The category match uses equals, so the extra must match the JSON category text exactly,
		 // case included; a missing extra gives null and nothing matches.
		 if (!intent.getAction().equals("RECHERCHE"))
		  for(int i=0;i<alimetsListe.size();i++)
			 if (alimetsListe.get(i).getCategorie().equals(nomCat)){alimetsListeFiltered.add(alimetsListe.get(i));}
		
		 final AlimentAdapter adapter;
		if (intent.getAction().equals("RECHERCHE"))
		 adapter = new AlimentAdapter(this ,R.layout.alimentitem , alimetsListe);
		else {
			 adapter = new AlimentAdapter(this ,R.layout.alimentitem , alimetsListeFiltered);
			 // Afterwards alimetsListe holds the same entries as the filtered list.
			 alimetsListe.clear();
			 alimetsListe.addAll(alimetsListeFiltered);
			 
		}
			list.setAdapter(adapter);
			
			
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
			

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				 
				 Intent intent=new  Intent (CategorieDetailleListe.this,PortionAliement.class);
				 AlimentObject aliment=adapter.getItem(position);
				
				 intent.putExtra("Message.text", aliment.getName());
                
		 intent.putExtra("Message2.text",aliment.getCalorie());
		 intent.putExtra("Message3.text",aliment.getQuantite());
		 // PortionAliement gets the name, calories and quantity under the Message*.text keys,
		 // together with the "FromManuel" action.
		 intent.setAction("FromManuel");
		 startActivity(intent);
		 overridePendingTransition(R.anim.animation1 , R.anim.animation2);
				
			}
			});
			EditText inputSearch = (EditText) findViewById(R.id.editText1);
	         inputSearch.addTextChangedListener(new TextWatcher() {
	 			 
	             @Override
	             public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
	                 // When user changed the Text
	                 String st = cs.toString().trim();
	                 adapter.getFilter().filter(st);
	                 
	             }
	              
	             @Override
	             public void beforeTextChanged(CharSequence arg0, int arg1, 
	                     int arg2, int arg3) {
	                  
	             }
	              
	             @Override
	             public void afterTextChanged(Editable arg0) {
	             }
	         });
			
	}
	/**
	 * Returns the text before the first space, for example "250 kcal" gives "250"; a string with
	 * no space, or one starting with a space, leaves an empty prefix and so returns null.
	 */
	public String getCalorie(String str)
	{
		 char [] strChar=str.toCharArray();
		 int indice=0;
		
		 
		 for(int i=0;i<strChar.length;i++)
			 if (strChar[i]==' '){ indice=i;
			
			 break;
			
			}
		 	 char [] strFinal =new char[indice];
		
		
		 
		 for(int i=0;i<indice;i++){
		
			 strFinal[i]=strChar[i];
		
		 }
		 if (strFinal.length>0)
			 return String.valueOf(strFinal);
		 return null;
		 
		
		
	}
	 public void AjouterAliment(ArrayList<HashMap<String, String>> listItem,
			 HashMap <String, String> map,
			 String nom, String cal,String cat, String quantite) {
		
		 // Commas become dots, so "12,5" turns into "12.5", and with quantite "100g" the "cal"
		 // entry reads "12.5 Kcal pour 100g". The map argument is replaced by a new HashMap, so
		 // each call appends a distinct row to listItem.
		 char [] calchar=cal.toCharArray();
		
		 
		 for(int i=0;i<cal.length();i++)
			 if (cal.charAt(i)==','){ calchar[i]='.';
			
		}
		 
    cal=String.valueOf(calchar); 
	 map = new HashMap<String, String>(); 
	 map.put("nom", nom); 
	 map.put("cal", cal +" Kcal pour " +quantite); 
	 map.put("qtt", quantite);
	 
	 
	 map.put("cat", cat);   
	 listItem.add(map); 
	 } 
	 
	 
	 
	 
	 @Override
	    public void onStart() {
	        super.onStart();
	        EasyTracker.getInstance(this).activityStart(this);
	    }

	    @Override
	    public void onStop() {
	        super.onStop();
	        EasyTracker.getInstance(this).activityStop(this);
	    }
	

}
