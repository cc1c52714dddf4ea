/*
 * Reads the food catalogue from a JSON asset chosen by the device language and turns each entry
 * into an AlimentObject; it also returns the category names from a string-array resource.
 * getAliments calls loadJSONFromAsset, takes the "FoodListe" array and reads four fields from each
 * entry. It uses French keys when the language is "fr" and English keys otherwise. Both the file
 * choice and the key choice read Locale.getDefault() on their own, so they agree only while the
 * locale stays the same between the two reads.
 */
package com.solvevo.activities.Json;

import android.content.Context;

import com.solvevo.activities.classes.AlimentObject;
import com.solvevo.activities.dailycalorie.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Parser  {

	
	
		/**
		 * Returns the whole asset as text, or null when it can't be opened or read; any language
		 * code other than "fr" (for example "de") gets the English file.
		 */
		public static String loadJSONFromAsset(Context context) {
		    String json = null;
		    try {
		    	String path;
		    	String LangueSystem = Locale.getDefault().getLanguage();
		    	
		    	if(LangueSystem.equals("fr")){path="frenchJson.txt";}else
		    	{path="englishJson.txt";}
		        InputStream is = context.getAssets().open(path);
		        // The buffer is sized from available() and filled by a single read() call; the
		        // bytes are decoded as ISO-8859-1, so the asset has to be stored in that charset
		        // for accented characters to come out right.
		        int size = is.available();
		        byte[] buffer = new byte[size];
		        is.read(buffer);
		        is.close();
		        
		        json = new String(buffer, "ISO-8859-1");
		    } catch (IOException ex) {
		    	ex.printStackTrace();
		    
		        return null;
		    }
		    return json;
		}
		@SuppressWarnings({ "unused"})
		public static ArrayList<AlimentObject> getAliments(Context context) {
			
			 
			 	ArrayList<AlimentObject> AlimentList = new ArrayList<AlimentObject>(); 
				
			 	
			 	//---------------------------- les objets que nous recherchons, en français et en anglais------------
			 	
			 	
			 	
		        String frenchObjects[] = {"ALIMENTS","FAMILLES","CALORIES","QUANTITE"};
		        String englishObjects[] = {"FOOD","CATEGORIES","CALORIES","AMOUNT"};
		 	
		
		//----------------------- on lit l'objet JSON depuis les assets-----------------------------
		try{
		
				// A JSONException here or in any entry stops the loop, and the method then returns
				// only the entries read before it.
				JSONObject obj = new JSONObject(loadJSONFromAsset(context));
				//----Recuperer un tableaux-----------------
			
				JSONArray Array = obj.getJSONArray("FoodListe"); //"FoodListe" est enregistre dans notre Json
				
				
				//---parcourir les elements
				for (int i = 0; i < Array.length(); i++ ){
				    JSONObject object = Array.getJSONObject(i);
				    AlimentObject alimentObject;
				    
				    if(Locale.getDefault().getLanguage().equals("fr"))
				    {
				    	
				    
				    	alimentObject = new AlimentObject(
				    			object.getString(frenchObjects[0]),//->ALIMENTS
				    			object.getString(frenchObjects[1]),//->CATEGORIES
				    			object.getDouble(frenchObjects[2]),//->CALORIES
				    			object.getString(frenchObjects[3]));//->QUANTITE
				    	
				    }
				    else
				    {
				    	alimentObject = new AlimentObject(
				    			object.getString(englishObjects[0]),//->ALIMENTS
				    			object.getString(englishObjects[1]),//->CATEGORIES
				    			object.getDouble(englishObjects[2]),//->CALORIES
				    			object.getString(englishObjects[3]));//->QUANTITE
				    }
				   
					AlimentList.add(alimentObject);
					
				}
				
		}		catch (JSONException e) {
		        e.printStackTrace();//si il y a une erreur
			}return AlimentList;
		
		}
		public static String[]  getCategories(Context context){
			
			return context.getResources().getStringArray(R.array.categoires_array);
		}
		
}
