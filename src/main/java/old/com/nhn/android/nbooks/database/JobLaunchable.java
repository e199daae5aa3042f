/*
 * Contract for queuing database jobs, starting them, then checking whether all succeeded.
 */
package old.com.nhn.android.nbooks.database;

public interface JobLaunchable {
    void addJob(DBJobRunnable job);

    boolean isSucceeded();

    void start();
}
