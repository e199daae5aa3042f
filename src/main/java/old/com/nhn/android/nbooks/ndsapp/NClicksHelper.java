/*
 * Declares an empty public class that adds no members to Object.
 */
package old.com.nhn.android.nbooks.ndsapp;

public class NClicksHelper {
}
