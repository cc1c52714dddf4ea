/*
 * Keeps the set of logged days in the dates table; open must be called before either method.
 */
package baseDeDonnees;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The days on which portions were added, one row a day, in the order added.
 */
public class DbDates extends DbHelper {

	public DbDates(Context context) {
		super(context);
	}

	/**
	 * A day already stored is not added again.
	 */
	public long createDate(String date) {
		ContentValues values = new ContentValues();
		values.put("date", date);
		// The UNIQUE date column makes a repeat of the same string a conflict, which is skipped
		// and returns -1; days match only as exact text.
		return mDb.insertWithOnConflict("dates", null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	public Cursor getDates() {
		return mDb.query("dates", new String[] { "_id", "date" }, null, null, null, null, "_id");
	}
}
