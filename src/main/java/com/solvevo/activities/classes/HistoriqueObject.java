/*
 * Holds a name, calorie text and quantity as public strings, and toString joins the three with two
 * spaces between each.
 */
package com.solvevo.activities.classes;

public class HistoriqueObject {
	public String nom;
	public String cal;
	public String qtt;

	public HistoriqueObject(String nom,String cal, String qtt){
		this.nom=nom;
		this.cal=cal;
		this.qtt=qtt;
	}
    
    
    public String toString() {
        return nom+"  " +cal+"  " +qtt;
    }
}
