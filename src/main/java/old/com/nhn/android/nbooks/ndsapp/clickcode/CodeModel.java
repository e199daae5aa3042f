/*
 * Declares an empty public class with no members of its own.
 */
package old.com.nhn.android.nbooks.ndsapp.clickcode;

public class CodeModel {
}
