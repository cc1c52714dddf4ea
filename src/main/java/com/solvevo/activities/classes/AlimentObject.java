/*
 * Holds one food that never changes after construction: its name, its category, and its calories
 * as a double for the amount given as text in quantite, e.g. 52 for "100g".
 */
package com.solvevo.activities.classes;

public class AlimentObject {
	private String name;
	private String categorie;
	private double calorie;
	private String quantite;

	public AlimentObject(String name, String categorie, double calorie, String quantite){
		this.name=name;
		this.categorie=categorie;
		this.calorie=calorie;
		this.quantite=quantite;
	}

	public String getName() {
		return name;
	}

	public String getCategorie() {
		return categorie;
	}

	public double getCalorie() {
		return calorie;
	}

	public String getQuantite() {
		return quantite;
	}

	/**
	 * Only the name, so the list's filter matches names.
	 */
	public String toString() {
		return name;
	}
}
