/*
 * Declares a checked exception that only passes its message on to Exception.
 */
package old.com.nhn.android.nbooks.viewer;

public class RequestServerSyncNotCalledException extends Exception {

	public RequestServerSyncNotCalledException(String message) {
		super(message);
	}
}
