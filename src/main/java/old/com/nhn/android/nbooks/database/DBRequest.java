/*
 * One database operation run on a given SQLiteDatabase, reporting false when its SQL fails.
 */
package old.com.nhn.android.nbooks.database;

import android.database.sqlite.SQLiteDatabase;

public interface DBRequest {
    boolean execute(SQLiteDatabase db);
}
