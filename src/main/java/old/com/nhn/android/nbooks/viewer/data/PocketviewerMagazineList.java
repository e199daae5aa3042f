/*
 * Declares an empty class with no fields or methods.
 */
package old.com.nhn.android.nbooks.viewer.data;

public class PocketviewerMagazineList {
}
