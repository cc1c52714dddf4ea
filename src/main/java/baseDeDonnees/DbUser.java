/*
 * Keeps the daily calorie need in the user table, stored as text; open must be called before
 * either method.
 */
package baseDeDonnees;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * The user's daily calorie need, in a single row.
 */
public class DbUser extends DbHelper {

	public DbUser(Context context) {
		super(context);
	}

	/**
	 * Saving again replaces the value.
	 */
	public long createUser(String calorieideal) {
		mDb.delete("user", null, null);
		ContentValues values = new ContentValues();
		values.put("calorieideal", calorieideal);
		return mDb.insert("user", null, values);
	}

	public Cursor getUser() {
		// The cursor is empty until createUser has run once, and holds one row after that.
		return mDb.query("user", new String[] { "_id", "calorieideal" }, null, null, null, null, null);
	}
}
