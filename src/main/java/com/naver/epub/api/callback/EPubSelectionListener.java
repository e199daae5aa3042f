/*
 * Callbacks for text selection and highlights: selection start, change, end, clearing and removal,
 * plus highlight and text-selected reports. Change and highlight positions come as start and end
 * line and length pairs with path strings. Three methods have empty defaults.
 */
package com.naver.epub.api.callback;

public interface EPubSelectionListener {

    /**
     * 선택된표현
     */
    void onSelectionChanged(final int line, final int length, final int lineEnd, final int lengthEnd, final String[] cfiPathArr);

    /**
     * 선택취소
     */
    void onSelectionCleared();

    void onHighlightChanged(final int line, final int length, final int lineEnd, final int lengthEnd, final String cfiPathArr, final String highlightUid, final String[] memoArr);

    void onSelectionEnd();

    void onSelectionRemoved();

    default void onLongPressRestricted() {}

    default void onSelectionStarted() {}

    default void onTextSelected(final int annotationType, final String annotationId, final int page, final int chapterNo, final String uri, final String selectedText, final String[] boundaryIds) {}
}
