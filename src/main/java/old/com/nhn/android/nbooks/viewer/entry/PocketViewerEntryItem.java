/*
 * Declares an empty abstract item type; it has no fields or methods.
 */
package old.com.nhn.android.nbooks.viewer.entry;

public abstract class PocketViewerEntryItem {
}
