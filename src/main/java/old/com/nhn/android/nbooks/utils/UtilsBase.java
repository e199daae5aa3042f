/*
 * Declares an empty abstract class with no fields or methods.
 */
package old.com.nhn.android.nbooks.utils;

public abstract class UtilsBase {
}
