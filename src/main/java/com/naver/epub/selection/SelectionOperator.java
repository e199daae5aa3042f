/*
 * Commands for changing, reporting, clearing and resuming a selection, and for memo, highlight and
 * delete actions on highlights.
 */
package com.naver.epub.selection;

public interface SelectionOperator {
	void changeStartPosition(float x, float y);

	void changeEndPosition(float x, float y);

	void select(int pageIndex, int startX, int startY, int selectionLength,
			String highlightUri, String text, String[] possibleMemoURIs);

	void clear();

	void resume();

	void memo(int pageIndex, int startX, int startY, int selectionLength,
			String[] memoTargetURIs);

	void highlight(int pageIndex, String highlightUri, String text, String tag);

	void delete(String highlightUri);
}
