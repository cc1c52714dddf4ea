/*
 * Binds AlimentObject items to rows of the given layout; the list's filter, which ArrayAdapter
 * runs on each item's toString, leaves only the foods whose names match.
 */
package com.solvevo.activities.Holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvevo.activities.classes.AlimentObject;
import com.solvevo.activities.dailycalorie.R;

import java.util.ArrayList;

/**
 * Shows each food's name and its calories for its quantity.
 */
public class AlimentAdapter extends ArrayAdapter<AlimentObject> {
	private int layout;

	public AlimentAdapter(Context context, int layout, ArrayList<AlimentObject> aliments) {
		super(context, layout, aliments);
		this.layout=layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows get both texts set again, so no earlier food shows through.
		if (convertView==null)
			convertView=LayoutInflater.from(getContext()).inflate(layout, parent, false);
		// The calorie is a double, so e.g. 52 shows as "52.0 Kcal pour 100g".
		AlimentObject aliment=getItem(position);
		((TextView)convertView.findViewById(R.id.nomAliment)).setText(aliment.getName());
		((TextView)convertView.findViewById(R.id.calAliment)).setText(aliment.getCalorie()+" Kcal pour "+aliment.getQuantite());
		return convertView;
	}
}
