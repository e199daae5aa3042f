/*
 * Callback that DBRequestDelete, DBRequestInsert and DBRequestQuery call on failure, passing 11,
 * 12 or 13 respectively.
 */
package old.com.nhn.android.nbooks.database;

public interface DBInvalidRequestListener {
    void onInvalidRequest(int what);
}
