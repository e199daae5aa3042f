/*
 * Inserts or updates one row in a table, using a check query run without bind arguments to choose
 * between them. A null cursor or an empty result leads to an insert of values; any row found leads
 * to an update of the rows the where clause selects. Failures print their stack trace and return
 * false. When notifyCode is 4 and listeners exist, MyLibraryList is reloaded and each listener
 * receives 12. A null database is logged and returns true.
 */
package old.com.nhn.android.nbooks.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.utils.DebugLogger;

public class DBRequestInsert implements DBRequest {
    private String query;
    private String tableName;
    private String whereClause;
    private ContentValues values;
    private ArrayList listeners = new ArrayList();
    private int notifyCode;

    public DBRequestInsert(String query, String table, String where, ContentValues values, ArrayList listeners, int notifyCode) {
        this.query = query;
        this.tableName = table;
        this.whereClause = where;
        this.values = values;
        this.listeners = listeners;
        this.notifyCode = notifyCode;
    }

    private void notifyListeners() {
        if (this.listeners != null && this.notifyCode == 4) {
            MyLibraryList.getInstance().reload();
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((DBInvalidRequestListener) it.next()).onInvalidRequest(12);
            }
        }
    }

    @Override
    public boolean execute(SQLiteDatabase db) {
        if (db == null) {
            DebugLogger.error("DatabaseRequestInsert", "DBRequestInsert.execute(). db is null.");
            return true;
        }
        Cursor cursor = null;
        try {
            // No bind arguments are passed, so the check query must carry its values in the SQL
            // text itself.
            cursor = db.rawQuery(this.query, null);
        } catch (SQLException e) {
            e.printStackTrace();
            notifyListeners();
            return false;
        }
        // For example, a check returning 0 rows inserts a new row; a check returning 2 rows
        // updates every row matching whereClause.
        if (cursor == null || cursor.getCount() == 0) {
            try {
                if (db.insert(this.tableName, null, this.values) == -1) {
                    // insert reports failure as -1 instead of throwing, so it is turned into an
                    // SQLException to share the failure path below.
                    throw new SQLException("insert into " + this.tableName + " failed");
                }
            } catch (SQLException e2) {
                e2.printStackTrace();
                if (cursor != null) {
                    cursor.close();
                }
                notifyListeners();
                return false;
            }
        } else {
            try {
                // The update's changed-row count is ignored, so an update touching zero rows still
                // returns true.
                db.update(this.tableName, this.values, this.whereClause, null);
            } catch (SQLException e22) {
                e22.printStackTrace();
                cursor.close();
                notifyListeners();
                return false;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return true;
    }
}
