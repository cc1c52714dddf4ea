/*
 * Holds an activity's name and calorie text as public strings, and toString joins them with two
 * spaces.
 */
package com.solvevo.activities.classes;

public class ActivityObject {
	public String nom;
	public String cal;

	public ActivityObject(String nom,String cal){
		this.nom=nom;
		this.cal=cal;
	}
    
    
    public String toString() {
        return nom+"  " +cal;
    }
}
