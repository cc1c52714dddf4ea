/*
 * Reads and writes the activities table through the database that DbHelper.open opens, so open
 * must be called before either method.
 */
package baseDeDonnees;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * The preferred sports: name and calories per hour.
 */
public class DbActivities extends DbHelper {

	public DbActivities(Context context) {
		super(context);
	}

	public long createRecord(String nom, String calorie) {
		ContentValues values = new ContentValues();
		values.put("nom", nom);
		values.put("calorie", calorie);
		// Calories are stored as text, exactly as given; insert returns -1 if the row could not be
		// written.
		return mDb.insert("activities", null, values);
	}

	public void deleteAll() {
		mDb.delete("activities", null, null);
	}

	public Cursor getActivities() {
		return mDb.query("activities", new String[] { "_id", "nom", "calorie" }, null, null, null, null, "_id");
	}
}
