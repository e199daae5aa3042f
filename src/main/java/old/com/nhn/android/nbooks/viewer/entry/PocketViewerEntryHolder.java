/*
 * Declares an empty abstract holder type with no members at all.
 */
package old.com.nhn.android.nbooks.viewer.entry;

public abstract class PocketViewerEntryHolder {
}
