/*
 * One unit of database work, run on a given SQLite database.
 */
package com.nhn.android.nbooks.database;

import android.database.sqlite.SQLiteDatabase;

public interface DBRequest {

	public boolean execute(SQLiteDatabase db);
}
