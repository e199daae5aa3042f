/*
 * Declares a public class with no fields or methods.
 */
package old.com.nhn.android.nbooks.constants;

public class NotificationId {
}
