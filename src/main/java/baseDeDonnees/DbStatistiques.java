/*
 * Stores and reads back the portion log; open must be called first, and close releases the
 * database.
 */
package baseDeDonnees;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * One row an added portion: its date, its calorie text (e.g. "Pomme +104 kcal") and its quantity.
 */
public class DbStatistiques extends DbHelper {

	public DbStatistiques(Context context) {
		super(context);
	}

	public long createRecord(String date, String calorie, String quantite) {
		ContentValues values = new ContentValues();
		values.put("date", date);
		values.put("calorie", calorie);
		values.put("quantite", quantite);
		return mDb.insert("statistiques", null, values);
	}

	public Cursor fetchAllStatistiques() {
		// Ordered by _id, so rows come back in the order they were added, which the history list
		// shows as is.
		return mDb.query("statistiques", new String[] { "_id", "date", "calorie", "quantite" }, null, null, null, null, "_id");
	}
}
