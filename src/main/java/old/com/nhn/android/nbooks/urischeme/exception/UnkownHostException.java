/*
 * Checked exception that adds no fields or constructors to Exception.
 */
package old.com.nhn.android.nbooks.urischeme.exception;

public class UnkownHostException extends Exception {

}
