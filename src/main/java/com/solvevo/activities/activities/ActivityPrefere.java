/*
 * Lets the user pick favourite sports from a list and stores the picks. The list is built from two
 * parallel string arrays of names and calories, each click toggles a row's checked flag, and the
 * search field filters the adapter. Pressing finish replaces all stored records with the checked
 * items and opens MainMenu. It then sets the "activity_executed" flag in the "ActivityPREF"
 * preferences and closes this screen.
 */
package com.solvevo.activities.activities;

import analytics.Tagger;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import baseDeDonnees.DbActivities;

import com.solvevo.activities.Holder.ActivitiePrefereAdapter;
import com.solvevo.activities.classes.ActivityPreferObject;
import com.solvevo.activities.dailycalorie.R;

import java.util.ArrayList;

public class ActivityPrefere extends Activity {
	
	ListView listView;
	EditText search;
	Button finish;
	/**
	 * Created anew on each finish click, and closed once the records are written.
	 */
	private DbActivities dbHelper;
	
	

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activites_prefered);
		
		
		assigneView();
		String[] activitiesName = getResources().getStringArray(R.array.sports_array);
		String[] activitiesCal = getResources().getStringArray(R.array.sports_calorie);
		ArrayList<ActivityPreferObject> itemListe= new ArrayList<ActivityPreferObject>();
		
		 // Pairs names and calories by index, so sports_calorie needs at least as many entries as
		 // sports_array; every row starts unchecked.
		 for(int i=0; i<activitiesName.length;i++){
			 itemListe.add(new ActivityPreferObject(activitiesName[i],activitiesCal[i],false));
			 
		 }
		     
	        ActivitiePrefereAdapter adapter = new ActivitiePrefereAdapter(
	                ActivityPrefere.this, R.layout.cell_prefere,
	                itemListe);

	        
	        listView.setAdapter(adapter);
	        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
	        	
	        	@Override
	        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        		
	        		// Toggles the checked flag of the clicked row, then notifyDataSetChanged
	        		// redraws the list so the new checkbox state shows.
	        		if (adapter.getItem(position).isChecked()==true)
	        			adapter.getItem(position).setChecked(false);
	        		else
	        			adapter.getItem(position).setChecked(true);
	        		
	        		adapter.notifyDataSetChanged();
	        	} 
	        });
	        
	      //------------ on ajoute un text changed listener sur le champ de recherche----------------------------
	        
	        search.addTextChangedListener(new TextWatcher() {
	 			 
	             @Override
	             public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
	                 // When user changed the Text
	                 String st = cs.toString().trim();
	                 // The trimmed text goes to the adapter's filter; an empty string is passed on
	                 // too, as the filter text.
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
	        
	        
	        
	        finish.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//------- ouvrir la base de donnée-------------------------
	            	dbHelper = new DbActivities(ActivityPrefere.this);
	      		  	dbHelper.open();
	      		
	      		 //------ supprimer la base 
	           
	      		  	dbHelper.deleteAll();	
	      		  	
					//---------enregistrement des activités cochées--------------------
	      		
			         ArrayList<ActivityPreferObject> selectedItems = adapter.getCheckedItems();
			         // Old records were deleted just above, so after this loop the table holds
			         // exactly the items checked now; with nothing checked it stays empty.
			         for(int i=0; i<selectedItems.size();i++){
			        	 dbHelper.createRecord(selectedItems.get(i).getName(),selectedItems.get(i).getCalories());
			        	 
			        	 }
			         dbHelper.close();
			       
	      		  	                         	       	
	       			
					Intent intent = new Intent(ActivityPrefere.this, MainMenu.class);
					
					Toast.makeText(ActivityPrefere.this,R.string.merci_enregistrement, Toast.LENGTH_SHORT).show();
					
					startActivity(intent);
					overridePendingTransition(R.anim.animwelcome1, R.anim.animwelcome2);
					
					// Marks this screen as done in private preferences; commit writes the change
					// synchronously before the screen closes.
					SharedPreferences pref = getSharedPreferences("ActivityPREF", MODE_PRIVATE);
					SharedPreferences.Editor ed = pref.edit();
					ed.putBoolean("activity_executed", true);
					ed.commit(); 
					
					
					Tagger.trackEvent(getApplicationContext(), getClass().getName(),"activities preferé");
					// Closes this screen so that Back from MainMenu doesn't return to it.
					finish();
				}
			});
	        
	      
		
	}
	
	/**
	 * Must run after setContentView, because findViewById looks the views up in the layout that
	 * call installed.
	 */
	public void assigneView(){
		 
		 finish=(Button)findViewById(R.id.button_finish);
		 listView=(ListView)findViewById(R.id.listView_prefers);
		 search=(EditText)findViewById(R.id.editText_search);
		
		 
	 }
	

}
