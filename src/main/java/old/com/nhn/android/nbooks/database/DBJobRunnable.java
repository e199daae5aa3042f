/*
 * Runnable job that stores its failure, which the launcher reads through getException after run
 * returns.
 */
package old.com.nhn.android.nbooks.database;

public interface DBJobRunnable extends Runnable {
    Exception getException();
}
