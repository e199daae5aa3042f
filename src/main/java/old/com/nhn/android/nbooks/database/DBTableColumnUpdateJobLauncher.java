/*
 * Runs the queued DBJobRunnable jobs in insertion order inside one transaction on the given
 * database. After each run it reads the job's exception. The first failure stops the loop and is
 * logged through NeloLog. Because the transaction is then never marked successful, endTransaction
 * rolls back the changes of every earlier job too. Jobs must be added before start, and
 * isSucceeded stays false until a start finishes with no error.
 */
package old.com.nhn.android.nbooks.database;

import android.database.sqlite.SQLiteDatabase;

import com.nhncorp.nelo2.android.NeloLog;

import java.util.ArrayList;
import java.util.List;

public class DBTableColumnUpdateJobLauncher implements JobLaunchable {
    private SQLiteDatabase database;
    private List<DBJobRunnable> jobs;
    private boolean succeeded;

    public DBTableColumnUpdateJobLauncher(SQLiteDatabase db) {
        this.database = db;
        this.jobs = new ArrayList();
    }

    @Override
    public void addJob(DBJobRunnable runnable) {
        this.jobs.add(runnable);
    }

    @Override
    public boolean isSucceeded() {
        return this.succeeded;
    }

    @Override
    public void start() {
        Exception err = null;
        this.database.beginTransaction();
        for (DBJobRunnable job : this.jobs) {
            job.run();
            Exception e = job.getException();
            if (e != null) {
                err = e;
                this.succeeded = false;
                NeloLog.j(e, "", e.toString());
                break;
            }
        }
        // Only an error-free pass commits; a failed run leaves succeeded false and rolls
        // everything back.
        if (err == null) {
            this.succeeded = true;
            this.database.setTransactionSuccessful();
        }
        this.database.endTransaction();
    }
}
