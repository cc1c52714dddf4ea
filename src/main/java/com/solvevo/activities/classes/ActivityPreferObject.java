/*
 * Holds one sport for the preferences list: its name, its calories per hour as text, and whether
 * it is ticked, the only field that can change after construction.
 */
package com.solvevo.activities.classes;

public class ActivityPreferObject {
	private String name;
	private String calories;
	private boolean checked;

	public ActivityPreferObject(String name, String calories, boolean checked){
		this.name=name;
		this.calories=calories;
		this.checked=checked;
	}

	public String getName() {
		return name;
	}

	public String getCalories() {
		return calories;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked=checked;
	}

	/**
	 * Only the name, so the list's filter matches names.
	 */
	public String toString() {
		return name;
	}
}
