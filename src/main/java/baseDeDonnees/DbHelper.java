/*
 * Opens the one SQLite file that all Db subclasses share; each subclass instance is its own helper
 * on that file, and open must run before any query, since mDb stays null until then.
 */
package baseDeDonnees;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one database of the app, shared by the Db classes: preferred sports, added portions, the
 * days they were added on, and the user's daily calorie need.
 */
public class DbHelper extends SQLiteOpenHelper {
	protected SQLiteDatabase mDb;

	public DbHelper(Context context) {
		super(context, "dailycalorie.db", null, 1);
	}

	public void open() {
		mDb = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE activities (_id integer PRIMARY KEY autoincrement, nom text, calorie text)");
		db.execSQL("CREATE TABLE statistiques (_id integer PRIMARY KEY autoincrement, date text, calorie text, quantite text)");
		db.execSQL("CREATE TABLE dates (_id integer PRIMARY KEY autoincrement, date text UNIQUE)");
		db.execSQL("CREATE TABLE user (_id integer PRIMARY KEY autoincrement, calorieideal text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
