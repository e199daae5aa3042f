/*
 * Contract for jumping to a page and reading the current page and page count.
 */
package old.com.nhn.android.nbooks.viewer.activities;

public interface PageMovable {
	public void moveToPage(int page, boolean fromTOC);

	int getCurrentPage();

	int getPageCount();
}
