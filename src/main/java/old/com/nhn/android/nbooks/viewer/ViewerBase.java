/*
 * Declares an empty abstract class with no fields or methods.
 */
package old.com.nhn.android.nbooks.viewer;

public abstract class ViewerBase {
}
