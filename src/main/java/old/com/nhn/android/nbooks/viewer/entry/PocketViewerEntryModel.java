/*
 * Declares an empty abstract model type that has no members.
 */
package old.com.nhn.android.nbooks.viewer.entry;

public abstract class PocketViewerEntryModel {
}
