/*
 * Runs the single SQL statement in sql inside a transaction and commits only if execSQL does not
 * throw. Any exception prints its stack trace and returns false. When notifyCode is 4 and
 * listeners exist, it also reloads MyLibraryList and reports 13 to each listener.
 */
package old.com.nhn.android.nbooks.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.utils.DebugLogger;

public class DBRequestQuery implements DBRequest {
    private String sql;
    private ArrayList listeners;
    private int notifyCode;

    private void notifyListeners() {
        if (this.listeners != null && this.notifyCode == 4) {
            MyLibraryList.getInstance().reload();
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((DBInvalidRequestListener) it.next()).onInvalidRequest(13);
            }
        }
    }

    @Override
    public boolean execute(SQLiteDatabase db) {
        if (db == null) {
            DebugLogger.error("DBRequestQuery", "DBRequestQuery.execute(). db is null.");
            return true;
        }
        boolean failed = false;
        db.beginTransaction();
        try {
            db.execSQL(this.sql);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            failed = true;
            e.printStackTrace();
            notifyListeners();
        } finally {
            // Ending the transaction in finally covers both paths; without
            // setTransactionSuccessful it rolls back.
            db.endTransaction();
        }
        return !failed;
    }
}
