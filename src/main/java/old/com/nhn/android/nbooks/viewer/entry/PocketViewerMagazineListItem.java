/*
 * Declares an empty class with an empty nested Builder; nothing is stored.
 */
package old.com.nhn.android.nbooks.viewer.entry;

public class PocketViewerMagazineListItem {

	public static class Builder{
		public Builder(){

		}
	}
}
