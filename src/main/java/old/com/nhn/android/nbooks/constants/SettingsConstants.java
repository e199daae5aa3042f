/*
 * Declares an empty public interface with no constants or methods.
 */
package old.com.nhn.android.nbooks.constants;

public interface SettingsConstants {
}
