/*
 * Binds ActivityPreferObject items to rows and reports which are ticked. The tick lives in each
 * object, and the adapter's current items and the full list hold the same objects, so a tick set
 * while filtering is seen by getCheckedItems.
 */
package com.solvevo.activities.Holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solvevo.activities.classes.ActivityPreferObject;
import com.solvevo.activities.dailycalorie.R;

import java.util.ArrayList;

/**
 * One row a sport: its tick, its name and its calories per hour.
 */
public class ActivitiePrefereAdapter extends ArrayAdapter<ActivityPreferObject> {
	private int layout;
	// The filter replaces the adapter's items, not this list, so it always holds every sport.
	private ArrayList<ActivityPreferObject> activites;

	public ActivitiePrefereAdapter(Context context, int layout, ArrayList<ActivityPreferObject> activites) {
		super(context, layout, activites);
		this.layout=layout;
		this.activites=activites;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row gets every view set again below, so it never keeps the tick or the text
		// of the sport it showed before.
		if (convertView==null)
			convertView=LayoutInflater.from(getContext()).inflate(layout, parent, false);
		// getItem reads the adapter's current, possibly filtered, items, so position counts only
		// the rows shown.
		ActivityPreferObject activite=getItem(position);
		((CheckBox)convertView.findViewById(R.id.checkPrefere)).setChecked(activite.isChecked());
		((TextView)convertView.findViewById(R.id.nomPrefere)).setText(activite.getName());
		((TextView)convertView.findViewById(R.id.calPrefere)).setText(activite.getCalories()+" Kcal/h");
		return convertView;
	}

	/**
	 * The ticked sports of the whole list, also while a filter is on.
	 */
	public ArrayList<ActivityPreferObject> getCheckedItems() {
		// Ticked sports in the full list's order; the list is empty if none are ticked.
		ArrayList<ActivityPreferObject> cochees=new ArrayList<ActivityPreferObject>();
		for(int i=0;i<activites.size();i++)
			if (activites.get(i).isChecked()) cochees.add(activites.get(i));
		return cochees;
	}
}
