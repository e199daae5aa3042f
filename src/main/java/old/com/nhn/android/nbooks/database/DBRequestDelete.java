/*
 * Deletes rows from a table in one of two ways: it clears every row when only a table is given, or
 * it first runs a check query and deletes with the where clause only if that query returns at
 * least one row. Any SQLException prints its stack trace and returns false. Listeners are notified
 * when notifyCode is 4 and a listener list exists. A null database is logged and returns true, so
 * callers cannot tell it apart from success.
 */
package old.com.nhn.android.nbooks.database;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.utils.DebugLogger;

public class DBRequestDelete implements DBRequest {
    private String query;
    private String tableName;
    private String whereClause;
    /**
     * The constructor replaces this empty list with its argument, which may be null;
     * notifyListeners checks for that.
     */
    private ArrayList listeners = new ArrayList();
    private int notifyCode;
    private String[] whereArgs;

    public DBRequestDelete(String query, String table, String where, ArrayList listeners, int notifyCode) {
        this.query = query;
        this.tableName = table;
        this.whereClause = where;
        this.listeners = listeners;
        this.notifyCode = notifyCode;
    }

    /**
     * The same request with its values as parameters: whereArgs fill the ? of both query and
     * where, in order.
     */
    public DBRequestDelete(String query, String table, String where, String[] whereArgs, ArrayList listeners, int notifyCode) {
        this(query, table, where, listeners, notifyCode);
        this.whereArgs = whereArgs;
    }

    /**
     * Reloads MyLibraryList before telling each listener, so listeners see reloaded data; 11
     * identifies a delete failure.
     */
    private void notifyListeners() {
        if (this.listeners != null && this.notifyCode == 4) {
            MyLibraryList.getInstance().reload();
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((DBInvalidRequestListener) it.next()).onInvalidRequest(11);
            }
        }
    }

    @Override
    public boolean execute(SQLiteDatabase db) {
        if (db == null) {
            DebugLogger.error("DatabaseRequestDelete", "DBRequestDelete.execute(). db is null.");
            return true;
        }
        Cursor cursor;
        // With no query and no where clause the request means "empty the table": a null where
        // clause deletes all rows.
        if (this.query == null && this.tableName != null && this.whereClause == null) {
            try {
                db.delete(this.tableName, null, null);
                return true;
            } catch (SQLException e) {
                e.printStackTrace();
                notifyListeners();
                return false;
            }
        }
        try {
            cursor = db.rawQuery(this.query, this.whereArgs);
        } catch (SQLException e2) {
            e2.printStackTrace();
            notifyListeners();
            return false;
        }
        if (cursor == null) {
            return true;
        }
        // The query only decides whether to delete: zero matching rows skips the delete and still
        // returns true, while one or more rows deletes everything the where clause selects.
        if (cursor.getCount() > 0) {
            try {
                db.delete(this.tableName, this.whereClause, this.whereArgs);
            } catch (SQLException e3) {
                e3.printStackTrace();
                // The cursor is closed here because the early return skips the close below.
                cursor.close();
                notifyListeners();
                return false;
            }
        }
        cursor.close();
        return true;
    }
}
