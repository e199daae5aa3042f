/*
 * Declares an empty abstract meta type with no fields or methods.
 */
package old.com.nhn.android.nbooks.viewer.entry;

public abstract class PocketViewerEntryMeta {
}
