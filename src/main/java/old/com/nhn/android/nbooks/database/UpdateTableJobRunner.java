/*
 * Adds any missing columns to an existing table, one ALTER TABLE statement per column name not yet
 * present. The run method reads the table's current column names from a one-row select, then pairs
 * each entry of columns with columnTypes by index. Any exception is stored for getException
 * instead of being thrown, so a launcher can stop and roll back.
 */
package old.com.nhn.android.nbooks.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class UpdateTableJobRunner implements DBJobRunnable {
    private String[] columnTypes;
    private String[] columns;
    private SQLiteDatabase database;
    private Exception error;
    private String tableName;

    public UpdateTableJobRunner(SQLiteDatabase db, String tableName, String[] columns, String[] columnTypes) {
        this.database = db;
        this.tableName = tableName;
        this.columns = columns;
        this.columnTypes = columnTypes;
    }

    @Override
    public Exception getException() {
        return this.error;
    }

    /**
     * Returns null when the column already exists, matched case-sensitively. For example, with
     * existing [id, title], column title gives null, while column author with type TEXT on table
     * books gives "ALTER TABLE books ADD COLUMN author TEXT;".
     */
    private String buildAddColumnSql(String tableName, ArrayList<String> tableColumns, String type, String column) {
        for (String c : tableColumns) {
            if (!TextUtils.isEmpty(c) && c.equals(column)) {
                return null;
            }
        }
        return String.format("ALTER TABLE %s ADD COLUMN %s %s;", new Object[]{tableName, column, type});
    }

    @Override
    public void run() {
        // A null database and arrays of unequal length both stop here with error set; equal
        // lengths are required because index i pairs each name with its type.
        if (this.database == null || this.columns.length != this.columnTypes.length) {
            this.error = new Exception("tableColumn.length And tableColumnType.length not match");
            return;
        }
        Cursor cursor = null;
        try {
            // Only the column names are needed, so one row is enough, and the names are available
            // even when the table has no rows.
            cursor = this.database.rawQuery(String.format("select * from %s limit 1", new Object[]{this.tableName}), null);
            if (cursor != null) {
                int i = 0;
                ArrayList<String> tableColumns = new ArrayList(Arrays.asList(cursor.getColumnNames()));
                for (String column : this.columns) {
                    String req = buildAddColumnSql(this.tableName, tableColumns, this.columnTypes[i], column);
                    if (!TextUtils.isEmpty(req)) {
                        this.database.execSQL(req);
                    }
                    i++;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            this.error = e;
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }
}
