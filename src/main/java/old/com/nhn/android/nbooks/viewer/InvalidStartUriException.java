/*
 * Declares an unchecked exception with no added members, extending IllegalArgumentException.
 */
package old.com.nhn.android.nbooks.viewer;

public class InvalidStartUriException extends IllegalArgumentException {
}
